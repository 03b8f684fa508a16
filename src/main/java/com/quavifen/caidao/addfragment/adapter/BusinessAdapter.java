/*
 * Binds goods list entries into the shared item_business row, showing each name with a forward
 * arrow unless the entry reports no next level.
 */
package com.quavifen.caidao.addfragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.caidao.R;

import java.util.List;

import operation.ResultBean.GetGoods;

public class BusinessAdapter extends BaseQuickAdapter<GetGoods.DataBean.GoodslistBean, BaseViewHolder> {
    public BusinessAdapter(@Nullable List<GetGoods.DataBean.GoodslistBean> data) {
        super(R.layout.item_business, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetGoods.DataBean.GoodslistBean item) {
        helper.setText(R.id.tv_item_name, item.getName());
        // Only a value of exactly 0 hides the arrow; any other value, not just 1, shows it.
        if (item.getHasnextlevel() == 0)//无下级
            helper.setVisible(R.id.iv_arrow, false);
        else helper.setVisible(R.id.iv_arrow, true);
    }
}
