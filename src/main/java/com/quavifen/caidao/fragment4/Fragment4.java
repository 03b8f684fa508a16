/*
 * Renders the signed-in user's nickname, points, rating or commission and avatar, and routes taps
 * on its rows to account screens. initGetData fetches the profile with the static token from
 * MainFragmentActivity.user, stores it in data and draws it through initViewDataSet. That fetch
 * runs from onCreateView, again on every onResume, and whenever a MyEvent with id 13 arrives.
 * Which rows and labels show depends on comparing MainFragmentActivity.USER_IDENTIFICATION with
 * USER_TYPE, and init, initViewDataSet and the event handler each apply that switch. data stays
 * null until the first successful fetch, so the click and event code must cope with null.
 */
package com.quavifen.caidao.fragment4;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment4.activity.BindActivity;
import com.quavifen.caidao.fragment4.activity.EditDealPwdActivity;
import com.quavifen.caidao.fragment4.activity.EnsureActivity;
import com.quavifen.caidao.fragment4.activity.InvitationFriendsActivity;
import com.quavifen.caidao.fragment4.activity.PersonDataActivity;
import com.quavifen.caidao.fragment4.activity.RealNameEndorsementActivity;
import com.quavifen.caidao.fragment4.activity.SkillEndorsementActivity;
import com.quavifen.caidao.fragment4.activity.SystemSettingActivity;
import com.quavifen.caidao.fragment4.activity.UserSettingActivity;
import com.quavifen.caidao.fragment4.activity.WalletActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.logger.Logger;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.GetUserInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PUB;

/**
 * Profile tab: shows the current user's summary and opens the account screens. It stays subscribed
 * to EventBus from onCreateView until onDestroyView.
 */
public class Fragment4 extends Fragment {

    /**
     * Avatar URL of the last profile drawn; it is static, so it outlives this fragment and is
     * overwritten by every successful fetch.
     */
    public static String HeadPic;
    /**
     * Handle returned by ButterKnife.bind; it is released in onDestroyView, after which the bound
     * view fields cannot be used.
     */
    private Unbinder unbinde;
    /**
     * Host cast to MainFragmentActivity in onCreateView; used only to switch tabs from the orders
     * row.
     */
    MainFragmentActivity activity;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.img_sdv_head)
    SimpleDraweeView imgSdvHead;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.tv_hplname)
    TextView tvHplname;
    @BindView(R.id.tv_hpl)
    TextView tvHpl;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.cv_head)
    CardView cvHead;
    @BindView(R.id.ll_wddd)
    LinearLayout llWddd;
    @BindView(R.id.ll_jnrz)
    LinearLayout llJnrz;
    @BindView(R.id.ll_wdqb)
    LinearLayout llWdqb;
    @BindView(R.id.ll_yq)
    LinearLayout llYq;
    @BindView(R.id.ll_zhbd)
    LinearLayout llZhbd;
    @BindView(R.id.ll_bzj)
    LinearLayout llBzj;
    @BindView(R.id.ll_jymm)
    LinearLayout llJymm;
    @BindView(R.id.cv_body)
    CardView cvBody;
    @BindView(R.id.ll_xtsz)
    LinearLayout llXtsz;
    /**
     * Last profile returned by the server; null until the first fetch succeeds, and kept when the
     * view is recreated because it belongs to the fragment instance.
     */
    private GetUserInfoBean.DataBean data;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment4_layout, null);

        // Views must be bound before init and the replayed sticky event touch them.
        unbinde = ButterKnife.bind(this, view);
        // Sticky subscription: the most recent sticky MyEvent is delivered as soon as registration
        // happens, so it comes after the bind.
        EventBus.getDefault().register(this);
        // A host of any other type throws ClassCastException here.
        activity = (MainFragmentActivity) getActivity();

        init();
        return view;
    }

    void init() {
        //--- 得到状态栏高度
        PUB.setStatusBarHeightView(getActivity(), rlTitle);
        PUB.setCardViewType(cvHead, 8, 5, 1, 1, 1, 1);
        PUB.setCardViewType(cvBody, 8, 5, 3, 3, 3, 3);

        // The role layout is applied before the request returns, so the skill row and label are
        // right while data is still null; initViewDataSet repeats it and also toggles the deposit
        // row.
        if (MainFragmentActivity.USER_IDENTIFICATION != MainFragmentActivity.USER_TYPE) {
            llJnrz.setVisibility(View.VISIBLE);
            tvHplname.setText("好评率");
        } else {
            llJnrz.setVisibility(View.GONE);
            tvHplname.setText("获得佣金");
        }

        initGetData();
    }

    private void initGetData() {
        // With no stored user nothing is requested and the views keep what they last showed. On
        // first display the request runs here from init and again from onResume.
        if (MainFragmentActivity.user != null) {
            String token = MainFragmentActivity.user.getToken();
            new GetMyData(getActivity()).GetUserInfo(new OkGoFinishListener() {
                @Override
                public void onSuccess(Object result) {
                    // The reply can arrive after onDestroyView has unbound the views; getView() is
                    // null then, and the result is dropped without updating data.
                    if (getView() == null) return;
                    GetUserInfoBean mBean = (GetUserInfoBean) result;
                    data = mBean.getData();
                    initViewDataSet();
                }
            }, token);
        } else {
            Logger.i("未获取到登录参数bean");
        }
    }

    private void initViewDataSet() {
        tvUsername.setText(data.getNickname());
        // Concatenating with "" hands setText a String, so the value is shown as text whatever
        // type the getter returns.
        tvJf.setText(data.getJf() + "");
        if (MainFragmentActivity.USER_IDENTIFICATION != MainFragmentActivity.USER_TYPE) {
            llJnrz.setVisibility(View.VISIBLE);
            tvHplname.setText("好评率");
            // Example: goodsrank 95 shows "95%" here, while the other branch shows the same value
            // as "95" under the commission label.
            tvHpl.setText(data.getGoodsrank() + "%");
            llBzj.setVisibility(View.VISIBLE);
        } else {
            llJnrz.setVisibility(View.GONE);
            tvHplname.setText("获得佣金");
            tvHpl.setText(data.getGoodsrank() + "");
            llBzj.setVisibility(View.GONE);
        }
        HeadPic = data.getHeadpic();
        imgSdvHead.setImageURI(data.getHeadpic());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinde.unbind();
        // Paired with the register in onCreateView. Unregistering together with the unbind stops
        // events from reaching unbound views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every return to the tab, so changes made in the screens opened below show
        // without needing an event.
        initGetData();
    }

    @OnClick({R.id.tv_edit, R.id.ll_wddd, R.id.ll_wdqb, R.id.ll_yq, R.id.ll_jnrz, R.id.ll_zhbd, R.id.ll_bzj, R.id.ll_jymm, R.id.ll_xtsz, R.id.ll_gyapp})
    public void onViewClicked(View view) {
        // Stays null for the orders row, and for the skill row while data is null, so nothing is
        // started in those cases.
        Intent intent = null;
        // Created on every tap and attached to every started activity; it is empty except in the
        // profile case.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_edit:
                //个人资料
                intent = new Intent(getActivity(), PersonDataActivity.class);
                // data may still be null if the fetch has not finished; it goes into the bundle
                // anyway.
                bundle.putSerializable("data", data);
                break;
            case R.id.ll_jnrz:
                //技能认证
                if (data == null) break;
                // An sm value of 2 opens the skill screen; any other value goes to the real-name
                // screen, with sm passed as an extra.
                if (data.getSm() == 2) {
                    intent = new Intent(getActivity(), SkillEndorsementActivity.class);
                } else {
                    intent = new Intent(getActivity(), RealNameEndorsementActivity.class);
                    intent.putExtra("sm", data.getSm());
                }

                break;
            case R.id.ll_wddd:
                // Switches the host to tab index 2 instead of starting an activity.
                activity.showFragment(2);
                break;
            case R.id.ll_wdqb:
                //我的钱包
                intent = new Intent(getActivity(), WalletActivity.class);
                break;
            case R.id.ll_yq:
                //邀请好友
                intent = new Intent(getActivity(), InvitationFriendsActivity.class);
                break;
            case R.id.ll_zhbd:
                //账户绑定
                intent = new Intent(getActivity(), BindActivity.class);
                break;
            case R.id.ll_bzj:
                //保证金
                intent = new Intent(getActivity(), EnsureActivity.class);
                break;
            case R.id.ll_jymm:
                //交易密码
                intent = new Intent(getActivity(), EditDealPwdActivity.class);
                break;
            case R.id.ll_xtsz:
                //系统设置
                intent = new Intent(getActivity(), UserSettingActivity.class);
                break;
            case R.id.ll_gyapp:
                intent = new Intent(getActivity(), SystemSettingActivity.class);
                break;
        }
        if (intent != null) {
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sticky subscription on the main thread: the latest MyEvent is replayed on every register,
     * that is, each time the view is created, and views are updated directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MyEvent e) {
        switch (e.getId()) {
            case 6:
                // Only id 6 with message "user" reapplies the role layout; it falls back to "0%"
                // or "0" while data is null and, unlike initViewDataSet, leaves the deposit row
                // alone.
                if (e.getMsg().equals("user")) {
                    if (MainFragmentActivity.USER_IDENTIFICATION != MainFragmentActivity.USER_TYPE) {
                        llJnrz.setVisibility(View.VISIBLE);
                        tvHplname.setText("好评率");
                        if (data != null) {
                            tvHpl.setText(data.getGoodsrank() + "%");
                        } else {
                            tvHpl.setText("0%");
                        }
                    } else {
                        llJnrz.setVisibility(View.GONE);
                        tvHplname.setText("获得佣金");
                        if (data != null) {
                            tvHpl.setText(data.getGoodsrank() + "");
                        } else {
                            tvHpl.setText("0");
                        }
                    }
                }
                break;
            case 13:
                // Id 13 starts a fresh profile fetch; any other id is ignored.
                initGetData();
                break;
        }
    }
}
