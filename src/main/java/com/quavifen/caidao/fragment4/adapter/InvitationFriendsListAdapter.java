/*
 * Fills a list of invited workers using item_invitation_friends rows, one per
 * InvitingWorker.DataBean.ListBean entry. BaseQuickAdapter creates and recycles the holders.
 */
package com.quavifen.caidao.fragment4.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.quavifen.caidao.R;

import java.util.List;

import operation.ResultBean.InvitingWorker;

/**
 * 已邀请的工友列表
 */
public class InvitationFriendsListAdapter extends BaseQuickAdapter<InvitingWorker.DataBean.ListBean, BaseViewHolder> {
    public InvitationFriendsListAdapter(@Nullable List<InvitingWorker.DataBean.ListBean> data) {
        // Hands the row layout and the data list to BaseQuickAdapter, which inflates that layout
        // for each holder.
        super(R.layout.item_invitation_friends, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitingWorker.DataBean.ListBean item) {
        SimpleDraweeView ivHead = helper.getView(R.id.iv_head);
        if (item.getHeadpic() != null) {
            ivHead.setImageURI(item.getHeadpic());
        }
        helper.setText(R.id.tv_nickname, item.getNickname());
        helper.setText(R.id.tv_mobile, item.getMobile());
        helper.setText(R.id.tv_date, item.getDate());
    }
}
