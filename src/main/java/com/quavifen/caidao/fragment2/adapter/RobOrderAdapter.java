/*
 * Feeds a RecyclerView list of orders: BaseQuickAdapter inflates item_rob_order for each row and
 * calls convert to fill it from one OrderList.DataBean. Each row shows the goods name, a
 * ¥-prefixed amount, the order number, the appointment time and a service address joined from
 * city, district and address.
 */
package com.quavifen.caidao.fragment2.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.caidao.R;

import java.util.List;

import operation.ResultBean.OrderList;

/**
 * 抢单大厅列表：每行一个可抢的需求单
 */
public class RobOrderAdapter extends BaseQuickAdapter<OrderList.DataBean, BaseViewHolder> {
    /**
     * The list may be null, as the annotation allows.
     */
    public RobOrderAdapter(@Nullable List<OrderList.DataBean> data) {
        super(R.layout.item_rob_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList.DataBean item) {
        helper.setText(R.id.tv_goodsname, item.getGoodsname());
        // Plain string joining: an amount of 120 shows as ¥120.
        helper.setText(R.id.tv_totalamount, "¥" + item.getTotalamount());
        // These fields are joined without a null check, so a null value would print as the text
        // null.
        helper.setText(R.id.tv_ordersn, "订单编号：" + item.getOrdersn());
        helper.setText(R.id.tv_yysj, "预约时间：" + item.getYysj());
        // 城市、区县为空时不显示 "null"
        helper.setText(R.id.tv_address, "服务地址：" + notNull(item.getCity()) + notNull(item.getDistrict()) + notNull(item.getAddress()));
    }

    /**
     * Turns null into an empty string so the parts can be joined directly; other strings pass
     * unchanged.
     */
    private String notNull(String s) {
        return s == null ? "" : s;
    }
}
