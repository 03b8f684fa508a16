/*
 * Fills item_rv_main rows from IndexaBean.DataBean items: the title, the author with a 发布者:
 * prefix, the click count as text, and a thumbnail that Picasso loads into iv_rv_chart.
 */
package com.quavifen.caidao.fragment1.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.caidao.R;
import com.squareup.picasso.Picasso;

import java.util.List;

import operation.ResultBean.IndexaBean;

public class CommonAdapter extends BaseQuickAdapter<IndexaBean.DataBean,BaseViewHolder> {
    public CommonAdapter(@Nullable List<IndexaBean.DataBean> data) {
        super(R.layout.item_rv_main, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexaBean.DataBean item) {
        helper.setText(R.id.tv_rv_title, item.getTitle());
        helper.setText(R.id.tv_rv_name,"发布者:"+item.getAuthor());
        // Appending an empty string turns the count into a String, so the text overload of setText
        // is used.
        helper.setText(R.id.tv_rv_number,item.getClick()+"");
        Picasso.with(mContext).load(item.getThumb()).into((ImageView) helper.getView(R.id.iv_rv_chart));
    }
}
