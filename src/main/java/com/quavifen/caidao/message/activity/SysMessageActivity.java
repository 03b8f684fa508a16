package com.quavifen.caidao.message.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.BaseToolbarInterface;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.message.adapter.OrderMessageAdapter;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.util.List;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.OrderListBean;
import operation.ResultBean.SysListBean;

import org.greenrobot.eventbus.EventBus;

import view.ListViewSetEmptyView;

/**
 * Paged list of system messages. p is the next page to request and grows by one after each
 * successful response.
 */
public class SysMessageActivity extends BaseActivity implements BaseToolbarInterface {
    LinearLayout llLeft;
    TextView tvTitle;
    LinearLayout llRight;
    ListView lvMain;
    SwipeRefreshLayout srlRefresh;

    private int p = 1;
    private List<OrderListBean.DataBean> data = null;
    private OrderMessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initToolbar();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_sys_message;
    }

    @Override
    public void initToolbar() {
        tvTitle.setText("系统消息");//消息标题
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //发出通知  请求刷新
        EventBus.getDefault().post(new MyEvent(7, "刷新"));
    }

    @Override
    public void initData() {
        if (MainFragmentActivity.user != null) {
            String token = MainFragmentActivity.user.getToken();
            GetMyData getMyData = new GetMyData(this);
            final int page = p;
            getMyData.GetSyslist(new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    SysListBean mBean = (SysListBean) s;
                    if (mBean.getErrcode() == 1 && page == p) {
                        // Page 1 replaces the list. Later pages are appended to the list returned
                        // by the first page. An answer for a page no longer in p (asked twice, or
                        // paging restarted meanwhile) is dropped.
                        if (p == 1) {
                            data = mBean.getData();
                        } else {
                            data.addAll(mBean.getData());
                        }
                        mAdapter.setData(data);
                        p++;
                    } else if (mBean.getErrcode() == -2) {
                        Toasty.error(getApplicationContext(), mBean.getMessage()).show();
                    }
                }
            }, token, p);
        }
    }

    @Override
    public void init() {
        llLeft = findViewById(R.id.llay_back);
        tvTitle = findViewById(R.id.tv_title);
        llRight = findViewById(R.id.ll_right);
        lvMain = findViewById(R.id.lv_main);
        srlRefresh = findViewById(R.id.srl_refresh);
        // The list sits in a frame (room for the empty view), so the refresh gesture asks the
        // list itself whether it can still scroll up.
        srlRefresh.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(@NonNull SwipeRefreshLayout parent, @Nullable View child) {
                return lvMain.canScrollVertically(-1);
            }
        });
        //列表初始化
        initData();
        mAdapter = new OrderMessageAdapter(this);
        lvMain.setAdapter(mAdapter);
        //设置数据为空的#空视图
        ListViewSetEmptyView.CallBack callback = new ListViewSetEmptyView.CallBack() {
            @Override
            public void onClick() {
                Logger.d("点击空视图触发的事件,此处可写刷新事件");
                // Tapping the empty view restarts from page 1 with a cleared list.
                p = 1;
                if (data != null) {
                    data.clear();
                }
                initData();
            }
        };
        new ListViewSetEmptyView(this, lvMain, "暂无系统消息", callback);
        //Listview加载更多
        lvMain.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:      //用户在手指离开屏幕之前，由于用力的滑了一下，视图仍依靠惯性继续滑动
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:       //视图已经停止滑动
                        // When scrolling stops with the last row visible, the page in p is
                        // requested.
                        if (lvMain.getLastVisiblePosition() == (mAdapter.getCount() - 1)) {
                            initData();
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL://手指没有离开屏幕，视图正在滑动
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
        //消息数据
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 1000 ms delay, this reloads from page 1. The spinner is cleared right
                // after the request is sent.
                srlRefresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        p = 1;
                        initData();
                        srlRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }
}
