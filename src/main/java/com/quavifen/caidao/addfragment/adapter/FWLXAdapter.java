/*
 * Binds service option entries into the item_business row by name and always hides the arrow. This
 * matches FwTypeActivity, where a tap returns the choice instead of opening another level.
 */
package com.quavifen.caidao.addfragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.caidao.R;

import java.util.List;

import operation.ResultBean.GetGoods;

public class FWLXAdapter extends BaseQuickAdapter<GetGoods.DataBean.FwfyBean, BaseViewHolder> {
    public FWLXAdapter(@Nullable List<GetGoods.DataBean.FwfyBean> data) {
        super(R.layout.item_business, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGoods.DataBean.FwfyBean item) {
        helper.setText(R.id.tv_item_name, item.getName());
        helper.setVisible(R.id.iv_arrow, false);
    }
}
