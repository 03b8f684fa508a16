/*
 * Binds City.DataBean entries into the shared item_business row, showing each entry's name. The
 * forward arrow is hidden only for level-3 entries, so entries at every other level show it.
 */
package com.quavifen.caidao.addfragment.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.caidao.R;

import java.util.List;

import operation.ResultBean.City;

public class AddressAdapter extends BaseQuickAdapter<City.DataBean, BaseViewHolder> {
    public AddressAdapter(@Nullable List<City.DataBean> data) {
        super(R.layout.item_business, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, City.DataBean item) {
        helper.setText(R.id.tv_item_name, item.getName());
        if (item.getLevel()==3)
            helper.setVisible(R.id.iv_arrow,false);
        else helper.setVisible(R.id.iv_arrow,true);
    }
}
