package com.quavifen.caidao.message.activity;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.quavifen.caidao.R;

import operation.GetMyData;
import operation.OkGoFinishListener;

/**
 * Paged list of system messages: the order-message list with its own layout, title, empty text
 * and request.
 */
public class SysMessageActivity extends OrderMessageActivity {

    @Override
    public int setLayout() {
        return R.layout.activity_sys_message;
    }

    @Override
    String title() {
        return "系统消息";
    }

    @Override
    String emptyText() {
        return "暂无系统消息";
    }

    @Override
    void requestPage(GetMyData getMyData, OkGoFinishListener listener, String token, int page) {
        getMyData.GetSyslist(listener, token, page);
    }

    @Override
    public void init() {
        super.init();
        // The list sits in a frame (room for the empty view), so the refresh gesture asks the
        // list itself whether it can still scroll up.
        srlRefresh.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                return lvMain.canScrollVertically(-1);
            }
        });
    }
}
