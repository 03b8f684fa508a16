/*
 * Shows a list of order-list data beans in a ListView, one inflated row per item with its title,
 * date, content and a status marker. setData replaces the whole list and triggers a redraw. Rows
 * are recycled through a ViewHolder stored in each row's tag, so the four findViewById lookups run
 * once per inflated row and not on every scroll.
 */
package com.quavifen.caidao.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.quavifen.caidao.R;

import java.util.List;

import operation.ResultBean.OrderListBean;

/**
 * 订单消息与系统消息列表，未读(status 不为 1)显示红点
 */
public class OrderMessageAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This stays null until setData runs. getCount reports 0 in that case, so the list asks for no
     * rows and getItem and getView are not reached with a null list.
     */
    private List<OrderListBean.DataBean> data;

    public OrderMessageAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The list is kept as passed in, not copied. Later changes to it appear only after another
     * setData or notifyDataSetChanged.
     */
    public void setData(List<OrderListBean.DataBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing the parent with attachToRoot false gives the row its list layout params
            // without adding it to the parent, which the ListView does itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_order_message, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderListBean.DataBean item = data.get(position);
        holder.tvTitle.setText(item.getTitle());
        holder.tvDate.setText(item.getDate());
        holder.tvContent.setText(item.getContent());
        // Only status 1 hides the marker. For example, status 0 or status 2 both leave it visible.
        holder.vStatus.setVisibility(item.getStatus() == 1 ? View.GONE : View.VISIBLE);
        return convertView;
    }

    static class ViewHolder {
        View vStatus;
        TextView tvTitle;
        TextView tvDate;
        TextView tvContent;

        ViewHolder(View view) {
            vStatus = view.findViewById(R.id.v_msg_status);
            tvTitle = view.findViewById(R.id.tv_msg_title);
            tvDate = view.findViewById(R.id.tv_msg_date);
            tvContent = view.findViewById(R.id.tv_msg_content);
        }
    }
}
