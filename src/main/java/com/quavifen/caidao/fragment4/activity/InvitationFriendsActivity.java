/*
 * Shows the user's invited-worker list with its total amount, head count and a share action,
 * loaded page by page from the server. getData asks for the current `page` with the user's token.
 * A page-1 response replaces mList, and on the first load setData builds the header, adapter and
 * share listener. Later pages are appended to mList. After each successful response `page`
 * advances, and `isData` turns false once a page brings fewer than 10 items, so later load-more
 * calls only end the list. Swipe-to-refresh resets both fields and fetches again.
 */
package com.quavifen.caidao.fragment4.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment4.Fragment4;
import com.quavifen.caidao.fragment4.adapter.InvitationFriendsListAdapter;
import com.quavifen.caidao.fragment4.bean.InvitationBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ResultBean.InvitingWorker;

public class InvitationFriendsActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_person_number)
    TextView tvPersonNumber;
    @BindView(R.id.tv_ljfy)
    TextView tvLjfy;
    @BindView(R.id.iv_headpit)
    SimpleDraweeView ivHeadpit;
    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_share_list)
    RecyclerView rvShareList;

    /**
     * Latest server response; the share button reads its URL at click time, so it always uses the
     * response that arrived last.
     */
    private InvitingWorker mBean;
    /**
     * Rows shown by the adapter: a page-1 response swaps in a new list, and later pages are added
     * to the current one.
     */
    private List<InvitingWorker.DataBean.ListBean> mList;

    private LinearLayoutManager linearLayoutManager;
    private InvitationFriendsListAdapter listAdapter;
    private List<InvitationBean> data = new ArrayList<>();
    /**
     * Next page number to request; starts at 1 and is set to one past the last page that loaded.
     */
    private int page = 1;
    /**
     * Whether more pages may exist; cleared by a short page and set again only by a refresh.
     */
    private boolean isData = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTitle.setText("邀请工友");
    }

    @Override
    public void init() {
        // The refresh listener is attached before the first fetch, so a pull during loading goes
        // through the same page-1 path.
        initRefreshData();
        ivHeadpit.setImageURI(Fragment4.HeadPic);
        getData();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_invitation_friends;
    }

    private void initRefreshData() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes its response replace mList instead of appending to
                // it.
                page = 1;
                isData = true;
                getData();
            }
        });
    }


    @OnClick(R.id.llay_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Runs on the first load, on refresh and on each load-more; nothing is sent when there is no
     * logged-in user.
     */
    public void getData() {
        if (isData) {
            if (MainFragmentActivity.user != null) {
                // The requested page is captured here so the callback works on that page even if a
                // refresh resets `page` before the response arrives.
                final int p = page;
                new GetMyData(this).GetInviting_Worker(MainFragmentActivity.user.getToken(),p, new OkGoFinishListener() {
                    @Override
                    public void onSuccess(Object s) {
                        mBean = (InvitingWorker) s;
                        if (mBean.getErrcode() == 1) {
                            // A page-1 response comes from the first load or a refresh.
                            if (p == 1) {
                                mList = mBean.getData().getList();
                                // The adapter is built only once; on a refresh the existing
                                // adapter receives the new list through setNewData below.
                                if (listAdapter == null) {
                                    setData();
                                }
                            } else {
                                mList.addAll(mBean.getData().getList());
                            }
                            listAdapter.setNewData(mList);
                            listAdapter.loadMoreComplete();
                            // For example, a successful page 2 sets `page` to 3 for the next
                            // load-more.
                            page = p + 1;
                            // fewer than a full page means there is nothing more to load
                            if (mBean.getData().getList().size() < 10) {
                                isData = false;
                                listAdapter.loadMoreEnd();
                            }

                        } else {
                            // After a failed first load there is no adapter yet, so only the toast
                            // is shown.
                            if (listAdapter != null) {
                                listAdapter.loadMoreFail();
                            }
                            Toasty.normal(InvitationFriendsActivity.this, mBean.getMessage()).show();
                        }
                        // The refresh spinner stops whether the server reports success or an error
                        // code.
                        srlRefresh.setRefreshing(false);

                    }
                });

            }
        } else {
            // With no more data, each load-more request simply marks the list as ended again.
            listAdapter.loadMoreEnd();
        }
    }

    /**
     * Needs mBean and mList from a page-1 response; getData calls it once, before the adapter
     * exists.
     */
    public void setData() {
        tvPrice.setText(mBean.getData().getPrice() + "元");
        tvPersonNumber.setText("(" + mBean.getData().getCount() + "人)");

        linearLayoutManager = new LinearLayoutManager(this);
        rvShareList.setLayoutManager(linearLayoutManager);
        rvShareList.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL));
        listAdapter = new InvitationFriendsListAdapter(mList);
        rvShareList.setAdapter(listAdapter);
        // Scrolling rvShareList to the bottom calls getData, which requests the next `page`.
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData();
            }
        }, rvShareList);

        tvLjfy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the invitation URL as plain text through the system chooser.
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                textIntent.putExtra(Intent.EXTRA_TEXT, mBean.getData().getUrl());
                startActivity(Intent.createChooser(textIntent, "分享APP"));

            }
        });


    }




}
