/*
 * Binds wallet order records to item_wallet rows. The tixian flag, set from outside via setTixian,
 * picks one icon for every row: 1 gives ico_in, any other value ico_tixian. The gold text shows
 * either the full total or the total minus money with the total in brackets, and the other fields
 * show the order number and the dksj value.
 */
package com.quavifen.caidao.fragment4.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quavifen.caidao.R;

import java.util.List;

import operation.ResultBean.MyWalletBean;

public class WalletAdapter extends BaseQuickAdapter<MyWalletBean.DataBean.OrderlistBean, BaseViewHolder> {
    /**
     * Starts at 0, so rows use ico_tixian until setTixian(1) is called.
     */
    int tixian = 0;

    public WalletAdapter(@Nullable List<MyWalletBean.DataBean.OrderlistBean> data) {
        super(R.layout.item_wallet, data);
    }


    /**
     * Only rows bound after this call change; the method does not request a redraw.
     */
    public void setTixian(int tixian) {
        this.tixian = tixian;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyWalletBean.DataBean.OrderlistBean item) {
        ViewHolder holder = new ViewHolder(helper.itemView);
        if (tixian == 1) {
            holder.ivTixian.setImageResource(R.mipmap.ico_in);
        } else {
            holder.ivTixian.setImageResource(R.mipmap.ico_tixian);
        }
        // getMoney is compared as a string, so only exactly "0" takes the first branch; "0.0" goes
        // to the subtraction.
        if (item.getMoney().equals("0")) {
            holder.tvItemGold.setText(item.getType() + item.getTotalamount() + "元");
        } else {
            // Example: type "+", totalamount "100", money "5" gives "+95.0元" and then "(100)" on a
            // second line; float arithmetic prints the difference with a decimal, and non-numeric
            // strings make Float.valueOf throw NumberFormatException.
            holder.tvItemGold.setText(item.getType() + (Float.valueOf(item.getTotalamount()) - Float.valueOf(item.getMoney())) + "元\n" + "(" + item.getTotalamount() + ")");
        }
        holder.tvItemName.setText("订单号：" + item.getOrdersn());
        // Appending "" converts the dksj value, even null, to text before display.
        holder.tvItemTime.setText(item.getDksj() + "");
    }


    /**
     * Holds the row's views; WalletAdapter$ViewHolder_ViewBinding fills and clears its fields.
     */
    static class ViewHolder {
        @BindView(R.id.iv_tixian)
        ImageView ivTixian;
        @BindView(R.id.tv_item_name)
        TextView tvItemName;
        @BindView(R.id.tv_item_time)
        TextView tvItemTime;
        @BindView(R.id.tv_item_gold)
        TextView tvItemGold;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
