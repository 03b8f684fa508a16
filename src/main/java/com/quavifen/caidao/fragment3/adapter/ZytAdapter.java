/*
 * Shows each image string from its data list in an item_photo cell via PicassoUtil, and reports a
 * tap on an image through the optional Preview callback with the tapped row's layout position.
 * With no Preview set, taps are ignored.
 */
package com.quavifen.caidao.fragment3.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.caidao.R;

import java.util.List;

import tool.PicassoUtil;

public class ZytAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    Preview preview;

    public Preview getPreview() {
        return preview;
    }

    public void setPreview(Preview preview) {
        this.preview = preview;
    }

    public ZytAdapter(@Nullable List<String> data) {
        super(R.layout.item_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        PicassoUtil.setPhoto(mContext, item, 0, helper.getView(R.id.img_sel));
        helper.setOnClickListener(R.id.img_sel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (preview != null) {
                    // The layout position is read at click time, so it reflects where the row is
                    // now rather than where it was when bound.
                    preview.show(helper.getLayoutPosition());
                }
            }
        });
    }

    public interface Preview {
        void show(int position);
    }
}
