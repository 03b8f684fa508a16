/*
 * Builds the home screen: a banner carousel, a scrolling notice strip, a three-member team panel,
 * a check-in button, order counts, an unread-message badge and a paged content list. onCreateView
 * binds the views and then starts two independent requests through the host activity's
 * getIndexData. The head request fills news, banner and userlist and then calls Init to wire the
 * banner, list and notice strip. The content request pages items into data, the list the adapter
 * displays. Head data is reloaded on pull-to-refresh and on EventBus events 6 and 7, and a city
 * picked in AddressActivity comes back through onActivityResult.
 */
package com.quavifen.caidao.fragment1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.activity.AddressActivity;
import com.quavifen.caidao.fragment1.adapter.CommonAdapter;
import com.quavifen.caidao.fragment4.activity.InvitationFriendsActivity;
import com.quavifen.caidao.message.activity.MessageActivity;
import com.quavifen.caidao.user.activity.LoginActivity;
import com.squareup.picasso.Picasso;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import config.Service.helper.CityNameSet;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import open.tbs.WebCoreAction;

import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.IndexBean;
import operation.ResultBean.IndexaBean;
import operation.ResultBean.LoginBean;
import operation.ResultBean.PubResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PicassoUtil;

import view.VerticalTextview;

public class Fragment1 extends Fragment {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, after which the
     * bound view fields must not be used.
     */
    private Unbinder unbinde;
    @BindView(R.id.banner)
    Banner Banner;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.sv_main)
    ScrollView svMain;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_msg_number)
    TextView tvMsgNumber;
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_hp)
    TextView tvHp;
    @BindView(R.id.tv_jd)
    TextView tvJd;
    @BindView(R.id.iv_portrait2)
    ImageView ivPortrait2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_hp2)
    TextView tvHp2;
    @BindView(R.id.tv_jd2)
    TextView tvJd2;
    @BindView(R.id.iv_portrait3)
    ImageView ivPortrait3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_hp3)
    TextView tvHp3;
    @BindView(R.id.tv_jd3)
    TextView tvJd3;
    @BindView(R.id.tv_qd)
    TextView tvQd;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.img_msg)
    ImageView imgMsg;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.vt_notice)
    VerticalTextview vtNotice;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_yq)
    TextView tvYq;
    @BindView(R.id.tv_myorder)
    TextView tvMyorder;
    @BindView(R.id.tv_qdorder)
    TextView tvQdorder;
    @BindView(R.id.ll_right_order)
    LinearLayout llRightOrder;
    @BindView(R.id.ll_left_order)
    LinearLayout llLeftOrder;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    /**
     * Host activity cast in onCreateView, which throws ClassCastException if the fragment is
     * placed in any other activity; it supplies the request helper, press-colour helper, density,
     * login check and fragment switching.
     */
    MainFragmentActivity activity;
    /**
     * Turns false once a content page comes back with fewer than 10 items, after which load-more
     * sends no request.
     */
    private boolean hasMore = true;
    /**
     * Next content page to request; page 1 replaces data, and later pages append to it.
     */
    private int page = 1;

    /**
     * Read from MainFragmentActivity.user on each head load, or empty when there is no user; the
     * check-in request reuses it.
     */
    private String token = "";
    /**
     * Makes the push-in animation on the order panel play only the first time the panel is shown.
     */
    boolean isFirst = true;

    /**
     * news, banner and userlist are null until the first successful head response, and Init and
     * SetUserList read them.
     */
    private List<IndexBean.DataBean.NewsBean> news;
    private List<IndexaBean.DataBean> data;
    List<IndexBean.DataBean.BannerBean> banner;

    private CommonAdapter commonAdapter;
    private List<IndexBean.DataBean.UserlistBean> userlist;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment1_layout, null);
        // Binding must come before initData, which writes to bound views.
        unbinde = ButterKnife.bind(this, view);
        activity = (MainFragmentActivity) getActivity();
        // initData must run before GetMainData, because that callback calls setNewData on the
        // adapter initData creates.
        initData();
        GetMainDataHead();
        GetMainData();
        // Registered after both requests are sent, so a sticky event delivered here with id 6 or 7
        // starts a second head request.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Creates the empty list and its adapter, but the adapter is not attached to the RecyclerView
     * until Init runs after the head data arrives.
     */
    public void initData() {
        data = new ArrayList<>();
        commonAdapter = new CommonAdapter(data);
        // The corner value is 15 multiplied by the screen density, so it scales with the device.
        activity.backgroundUtil.setPressColor(tvYq, R.color.darkorange, 15 * activity.density);
        new CityNameSet(getActivity(), tvCity, 1);
        tvTitle.setText(R.string.app_name);
        vtNotice.setText(14,5, R.color.gray);
        vtNotice.setTextStillTime(3000);
        vtNotice.setAnimTime(1000);
    }

    /**
     * Runs after every successful head response, refreshes included, so the layout manager,
     * adapter, listeners and banner images are set again each time with the newest lists.
     */
    public void Init() {
        initBanner();
        rvMain.setNestedScrollingEnabled(false);
        rvMain.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvMain.setHasFixedSize(true);
        // Content pages that arrived before the head data become visible here, because the adapter
        // already holds them.
        rvMain.setAdapter(commonAdapter);
        rvMain.setFocusable(false);

        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes data, which is also the adapter's list, so the clicked row and
                // its link match.
                new WebCoreAction(getActivity(), data.get(position).getLink(), data.get(position).getTitle());
            }
        });
        // Each load-more request calls GetMainData, which uses the current page and hasMore.
        commonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                GetMainData();
            }
        }, rvMain);
        vtNotice.setTextList(news);
        vtNotice.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the notice link without a title; position indexes news, the same list
                // given to setTextList above.
                new WebCoreAction(getActivity(), news.get(position).getLink());
            }
        });
        vtNotice.startAutoScroll();
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads only the head data; the paged content list keeps its page and
                // hasMore.
                GetMainDataHead();
            }
        });
        // Stops the pull-to-refresh spinner once head data has been applied; the failure path
        // stops it in the head callback instead.
        srlRefresh.setRefreshing(false);
    }

    private void initBanner() {
        //设置banner样式
        Banner.setBannerStyle(1);
        //设置图片加载器
        Banner.setImageLoader(new ImageLoader() {

            // Each path is a BannerBean, because setImages below receives the banner list itself
            // rather than URL strings, so the cast holds.
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                IndexBean.DataBean.BannerBean bean = (IndexBean.DataBean.BannerBean) path;
                Picasso.with(activity).load(bean.getAdimg()).into(imageView);
            }
        });
        // Images must be set before start(), which the library requires to be the last setup call.
        Banner.setImages(banner);
        //设置banner动画效果
        Banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        Banner.isAutoPlay(true);
        //设置轮播时间
        Banner.setDelayTime(3000);
        //设置指示器位置
        Banner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        Banner.start();
        Banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes banner, the same list handed to setImages, so the
                // tapped image maps to its link.
                new WebCoreAction(getActivity(), banner.get(position).getLink());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Restarts the auto-scroll that onStop halted, as the fragment becomes visible again.
        vtNotice.startAutoScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Auto-scroll is started in Init and onStart and stopped here.
        vtNotice.stopAutoScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinde.unbind();
        // Unregistering here pairs with the register in onCreateView, so a recreated view
        // registers again without a duplicate.
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.tv_qd, R.id.ll_left, R.id.rl_right, R.id.ll_left_order, R.id.ll_right_order, R.id.tv_yq})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_qd:
                // Users who need to log in are sent to the login screen instead of checking in.
                if (activity.needsLogin()) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    activity.getIndexData.Qiandao(token, new OkGoFinishListener() {
                        @Override
                        public void onSuccess(Object s) {
                            // The request can finish after onDestroyView has unbound the views;
                            // returning here avoids touching them.
                            if (getView() == null) return;
                            PubResult mBean = (PubResult) s;
                            // errcode 1 marks a successful check-in, and the button turns the same
                            // grey that QdType uses for 1; the server message is shown in either
                            // case.
                            if (mBean.getErrcode() == 1) {
                                activity.backgroundUtil.setPressColor(tvQd, R.color.gainsboro, 15 * activity.density);
                            }
                            Toasty.normal(activity, mBean.getMessage()).show();
                        }
                    });
                }
                break;
            case R.id.ll_left:
                Intent intent = new Intent(getActivity(), AddressActivity.class);
                // Request code 1 is the one onActivityResult matches to read the chosen province
                // and city.
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_right:
                startActivity(new Intent(getActivity(), MessageActivity.class));
                break;
            case R.id.ll_left_order:
                activity.showFragment(2);
                break;
            case R.id.ll_right_order:
                activity.showFragment(1);
                break;
            case R.id.tv_yq:
                if (!activity.needsLogin()) {
                    startActivity(new Intent(getActivity(), InvitationFriendsActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
        }
    }

    //获取首页头部数据
    public void GetMainDataHead() {
         if(MainFragmentActivity.user!=null){
             token = MainFragmentActivity.user.getToken();
         }else{
             token = "";
         }
         // Success applies all head sections; failure shows the message and stops the refresh
         // spinner.
         activity.getIndexData.getIndexData(token, new OkGoFinishListener() {
             @Override
             public void onSuccess(Object s) {
                 // Same guard as the check-in callback: skip the work if the view was destroyed
                 // before the response.
                 if (getView() == null) return;
                 IndexBean mBean = (IndexBean) s;
                 if (mBean.getErrcode() == 1) {
                     news = mBean.getData().getNews();
                     banner = mBean.getData().getBanner();
                     userlist = mBean.getData().getUserlist();
                     // Init runs before SetUserList and the other setters, so the adapter and
                     // banner are wired first.
                     Init();
                     SetUserList();
                     QdType(mBean.getData().getQiandao());
                     SetOrder(mBean.getData().getOrder());
                     setMsgNumber(mBean.getData().getMessage());

                 } else {
                     // On that exact server message the static user is replaced with a placeholder
                     // built from zeros and empty strings, and SetOrder then decides the panel
                     // visibility from that user's token.
                     if (mBean.getMessage().equals("获取用户信息失败")) {
                         MainFragmentActivity.user = new LoginBean.DataBean(0, 0, "", 0, "");
                         SetOrder(mBean.getData().getOrder());
                     }
                     Toasty.normal(activity, mBean.getMessage()).show();
                     // Only the failure path stops the spinner here; on success Init does it.
                     srlRefresh.setRefreshing(false);
                 }

             }
         });
    }
    //获取首页内容数据
    public void GetMainData() {
        // Once a short page arrives, every later load-more request only calls loadMoreEnd and
        // sends no request.
        if (hasMore) {
            activity.getIndexData.getIndexaData(page, new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    IndexaBean mBean = (IndexaBean) s;
                    if (mBean.getErrcode() == 1) {
                        // Page 1 replaces the list and later pages append, so data is the very
                        // list the adapter holds and item clicks index into it. Pages of 10, 10
                        // and 4 items leave page at 4 and hasMore false.
                        if (page == 1) {
                            data = mBean.getData();
                        } else {
                            data.addAll(mBean.getData());
                        }
                        commonAdapter.setNewData(data);
                        page++;
                        // A page shorter than 10 items is treated as the last one: with pages of
                        // 10 and 7, the second call sets hasMore false and ends load-more.
                        if (mBean.getData().size() < 10) {
                            hasMore = false;
                            commonAdapter.loadMoreEnd();
                        }
                    } else {
                        // A failed page leaves page and hasMore unchanged but still ends
                        // load-more, so the adapter stops asking.
                        Toasty.normal(activity, mBean.getMessage()).show();
                        commonAdapter.loadMoreEnd();
                    }
                }
            });
        } else {
            // With hasMore false no request is sent, and the adapter is told again that loading
            // has ended.
            commonAdapter.loadMoreEnd();
        }
    }

    //设置 团队人员信息
    public void SetUserList() {
        // Only a list of exactly three fills the three slots; any other size leaves the panel as
        // it was.
        if (userlist.size() == 3) {
            PicassoUtil.setPhoto(activity, userlist.get(0).getHeadpic(), 1, ivPortrait);
            tvName.setText(userlist.get(0).getNickname());
            tvHp.setText("好评率:" + userlist.get(0).getGoodsrank());
            tvJd.setText("接单量:" + userlist.get(0).getJdl());
            PicassoUtil.setPhoto(activity, userlist.get(1).getHeadpic(), 1, ivPortrait2);
            tvName2.setText(userlist.get(1).getNickname());
            tvHp2.setText("好评率:" + userlist.get(1).getGoodsrank());
            tvJd2.setText("接单量:" + userlist.get(1).getJdl());
            PicassoUtil.setPhoto(activity, userlist.get(2).getHeadpic(), 1, ivPortrait3);
            tvName3.setText(userlist.get(2).getNickname());
            tvHp3.setText("好评率:" + userlist.get(2).getGoodsrank());
            tvJd3.setText("接单量:" + userlist.get(2).getJdl());
        }
    }

    //设置 签到按钮
    public void QdType(int qiandao) {
        // 1 means today's check-in is done and the button turns grey; any other value shows the
        // orange active colour.
        if (qiandao == 1) {
            activity.backgroundUtil.setPressColor(tvQd, R.color.gainsboro, 15 * activity.density);
        } else {
            activity.backgroundUtil.setPressColor(tvQd, R.color.darkorange, 15 * activity.density);
        }
    }

    //设置 两端订单数量
    public void SetOrder(IndexBean.DataBean.OrderBean order) {
        // With no user, or a user whose token is empty, both the message entry and the order panel
        // are hidden, and the method returns before reading order.
        if (MainFragmentActivity.user == null || "".equals(MainFragmentActivity.user.getToken())) {
            rlRight.setVisibility(View.GONE);
            llOrder.setVisibility(View.GONE);
            llOrder.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out));
            return;
        } else {
            rlRight.setVisibility(View.VISIBLE);
        }
        // The panel is also hidden when the server sends no order data or when USER_IDENTIFICATION
        // equals USER_TYPE.
        if (order == null||MainFragmentActivity.USER_IDENTIFICATION==MainFragmentActivity.USER_TYPE) {
            llOrder.setVisibility(View.GONE);
            llOrder.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out));
            return;
        }
        llOrder.setVisibility(View.VISIBLE);
        if(isFirst) {
            llOrder.setAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.push_in));
            isFirst =false;
        }
        // Both counts get a unit suffix, so a count of 3 shows as "3 单".
        tvMyorder.setText(order.getMyorder() + " 单");
        tvQdorder.setText(order.getQdorder() + " 单");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result of the address request started with code 1 and confirmed with RESULT_OK
        // is handled.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            String province = data.getStringExtra("province");
            String city = data.getStringExtra("city");

            // When city is one of the three listed names, the province is shown instead of the
            // city.
            if (city.equals("市辖区") || city.equals("市辖县") || city.equals("县")) {
                tvCity.setText(province);
            } else {
                tvCity.setText(city);
            }
            // Broadcasts the picked location as event id 1 with the text "province city"; Event
            // below takes no action for id 1.
            EventBus.getDefault().post(new MyEvent(1, province + " " + city));
        }
    }

    /**
     * Sticky, so the last MyEvent posted before registration is also delivered when register runs,
     * in onCreateView once the views are bound.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MyEvent e) {
        // Ids 6 and 7 both reload the head data, id 8 sets the city text again, and any other id
        // is ignored.
        switch (e.getId()) {
            case 6:
                GetMainDataHead();
                break;
            case 7:
                GetMainDataHead();
                break;
            case 8:
                new CityNameSet(getActivity(), tvCity, 1);
                break;
        }
    }

    // 设置未读消息数量
    public void setMsgNumber(int num) {
        // Concatenating with "" passes a String; setText with a bare int would treat the number as
        // a string resource id.
        tvMsgNumber.setText("" + num);
        // Zero hides the badge; any other number shows it.
        if (num == 0) {
            tvMsgNumber.setVisibility(View.GONE);
        } else {
            tvMsgNumber.setVisibility(View.VISIBLE);
        }
    }
}
