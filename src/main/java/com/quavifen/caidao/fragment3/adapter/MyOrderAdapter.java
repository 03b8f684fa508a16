/*
 * Fills each row of an order list from one MyOrderList.DataBean and turns the numeric status into
 * a text label. A cancel button and a remind button appear only when the user check passes and the
 * order is still open. Taps on those buttons pass the row's order id to callbacks that the owner
 * registers through setQuXiao and setCuiDan.
 */
package com.quavifen.caidao.fragment3.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;

import java.util.List;

import operation.ResultBean.MyOrderList;

/**
 * 我的订单列表。商家身份时：待接单(0)可取消，进行中(1)可取消、催单
 */
public class MyOrderAdapter extends BaseQuickAdapter<MyOrderList.DataBean, BaseViewHolder> {
    /**
     * Optional callbacks. While one is unset, taps on its button do nothing.
     */
    private QuXiao quXiao;
    private CuiDan cuiDan;

    public MyOrderAdapter(@Nullable List<MyOrderList.DataBean> data) {
        super(R.layout.item_my_order, data);
    }

    public void setQuXiao(QuXiao quXiao) {
        this.quXiao = quXiao;
    }

    public void setCuiDan(CuiDan cuiDan) {
        this.cuiDan = cuiDan;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyOrderList.DataBean item) {
        helper.setText(R.id.tv_ordersn, "订单编号：" + item.getOrdersn());
        helper.setText(R.id.tv_status, getStatusText(item.getOrderstatus()));
        helper.setText(R.id.tv_goodsname, item.getGoodsname());
        helper.setText(R.id.tv_price, "¥" + item.getPrice());
        helper.setText(R.id.tv_yysj, "预约时间：" + item.getYysj());
        helper.setText(R.id.tv_address, "服务地址：" + item.getAddress());

        // Compares two static values held by MainFragmentActivity, so the result is the same for
        // every row.
        boolean business = MainFragmentActivity.USER_IDENTIFICATION == MainFragmentActivity.USER_TYPE;
        // For example, status 1 shows both buttons and status 0 shows only cancel. Status 2 hides
        // the whole ll_btn bar, as does any status when the user check fails.
        boolean canCancel = business && (item.getOrderstatus() == 0 || item.getOrderstatus() == 1);
        boolean canRemind = business && item.getOrderstatus() == 1;
        // 复用的行每次都重设按钮状态
        helper.getView(R.id.tv_quxiao).setVisibility(canCancel ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_cuidan).setVisibility(canRemind ? View.VISIBLE : View.GONE);
        helper.getView(R.id.ll_btn).setVisibility(canCancel || canRemind ? View.VISIBLE : View.GONE);
        // A new listener is set on each bind so that it captures this row's item. Without it, a
        // recycled row would act on the order it showed before.
        helper.setOnClickListener(R.id.tv_quxiao, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (quXiao != null) {
                    quXiao.QuXiao(item.getOrderid());
                }
            }
        });
        helper.setOnClickListener(R.id.tv_cuidan, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cuiDan != null) {
                    cuiDan.cuidan(item.getOrderid());
                }
            }
        });
    }

    /**
     * Codes other than 0, 1 and 2 give an empty label instead of failing.
     */
    private String getStatusText(int orderstatus) {
        switch (orderstatus) {
            case 0:
                return "待接单";
            case 1:
                return "进行中";
            case 2:
                return "已完成";
            default:
                return "";
        }
    }

    /**
     * 取消订单
     */
    public interface QuXiao {
        void QuXiao(int id);
    }

    /**
     * 催单
     */
    public interface CuiDan {
        void cuidan(int id);
    }
}
