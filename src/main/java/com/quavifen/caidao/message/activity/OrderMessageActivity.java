/*
 * Shows the order messages as a paged list that grows as the user scrolls. p holds the next page
 * to ask for, initData fetches it and appends it to data, and pull-to-refresh and a tap on the
 * empty view reset p to 1. title, emptyText and requestPage are the hooks a subclass overrides to
 * show another message list. On destroy it posts MyEvent 7, so other screens that subscribe to it
 * can refresh.
 */
package com.quavifen.caidao.message.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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

import org.greenrobot.eventbus.EventBus;

import view.ListViewSetEmptyView;

public class OrderMessageActivity extends BaseActivity implements BaseToolbarInterface {
    @BindView(R.id.llay_back)
    LinearLayout llLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.lv_main)
    ListView lvMain;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Next page to ask for; it grows by one only after a page is received, so a failed page is
     * asked for again on the next try.
     */
    private int p = 1;
    private int psize = 10;
    /**
     * Null until page 1 arrives; later pages are added to the list object that page 1 returned.
     */
    private List<OrderListBean.DataBean> data = null;
    private OrderMessageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initToolbar();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_order_message;
    }

    @Override
    public void initToolbar() {
        tvTitle.setText(title());//消息标题
        llLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The list's title, empty text and request; SysMessageActivity gives the system messages'.
     */
    String title() {
        return "订单消息";
    }

    String emptyText() {
        return "暂无订单消息";
    }

    /**
     * The default fetches order messages for the given page.
     */
    void requestPage(GetMyData getMyData, OkGoFinishListener listener, String token, int page) {
        getMyData.GetOrderList(listener, token, page);
    }

    /**
     * Posting MyEvent with id 7 on close asks any subscriber for that id to reload.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //发出通知  请求刷新
        EventBus.getDefault().post(new MyEvent(7,"刷新"));
    }

    @Override
    public void initData() {
        if (MainFragmentActivity.user!=null){
            String token = MainFragmentActivity.user.getToken();
            GetMyData getMyData = new GetMyData(this);
            // The page number is kept when the request is sent and compared with p when the answer
            // comes back.
            final int page = p;
            requestPage(getMyData, new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    OrderListBean mBean = (OrderListBean) s;
                    if (mBean.getErrcode() == 1 && page == p) {
                        // Page 1 replaces the list. Later pages are appended to the list returned
                        // by the first page. An answer for a page no longer in p (asked twice, or
                        // paging restarted meanwhile) is dropped.
                        if (p == 1) {
                            data = mBean.getData();
                        } else {
                            // Relies on page 1 having set data, because p only rises past 1 after
                            // that.
                            data.addAll(mBean.getData());
                        }
                        mAdapter.setData(data);
                        // For example, after page 1 arrives, p becomes 2 and the next scroll to
                        // the bottom asks for page 2.
                        p++;
                    } else if (mBean.getErrcode() == -2) {
                        // Errcode -2 shows the server's message; other failures do nothing.
                        Toasty.error(getApplicationContext(),mBean.getMessage()).show();
                    }
                }
            }, token, p);
        }
    }

    @Override
    public void init() {
        //列表初始化
        initData();
        // The callback from initData above uses mAdapter, which is assigned here.
        mAdapter = new OrderMessageAdapter(this);
        lvMain.setAdapter(mAdapter);
        //设置数据为空的#空视图
        ListViewSetEmptyView.CallBack callback = new ListViewSetEmptyView.CallBack() {
            @Override
            public void onClick() {
                Logger.d("点击空视图触发的事件,此处可写刷新事件");
                // Clearing data in place, rather than setting it to null, keeps the list the
                // adapter was given.
                p = 1;
                if (data != null) {
                    data.clear();
                }
                initData();
            }
        };
        // Shows emptyText while the list is empty; a tap on it runs the callback above.
        new ListViewSetEmptyView(this, lvMain, emptyText(), callback);
        //Listview加载更多
        lvMain.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:      //用户在手指离开屏幕之前，由于用力的滑了一下，视图仍依靠惯性继续滑动
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:       //视图已经停止滑动
                        // When scrolling stops with the last row visible, the next page is
                        // fetched; with 10 rows, reaching row 9 asks for page p.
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
                        // p is reset but data is not: the answer for page 1 replaces the list.
                        p = 1;
                        initData();
                        srlRefresh.setRefreshing(false);
                    }
                }, 1000);
            }
        });
    }
}
