/*
 * Shows five fixed skill categories with their endorsement state from the server and lets the user
 * apply for one. init sets up the RecyclerView with a SkillListAdapter backed by mList, then
 * initGetData calls GetMySkill. The reply rebuilds mList in a fixed order and stores the response
 * data, whose sm value controls what a row's child click does. An application goes through
 * initSkillSubmit, and a successful one fetches the list again.
 */
package com.quavifen.caidao.fragment4.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment4.adapter.SkillListAdapter;
import com.quavifen.caidao.fragment4.bean.SkillEndorsementBean;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.orhanobut.logger.Logger;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ResultBean.GetMySkillBean;
import operation.ResultBean.PubResult;

public class SkillEndorsementActivity extends BaseActivity {
    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_skill_list)
    RecyclerView rvSkillList;

    private LinearLayoutManager layoutManager;
    private SkillListAdapter listAdapter;
    private List<SkillEndorsementBean> mList = new ArrayList<>();
    /**
     * Last fetched server data; it stays null until the first GetMySkill reply, and the row click
     * listener reads it.
     */
    private GetMySkillBean.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("技能认证");
        layoutManager = new LinearLayoutManager(this);
        rvSkillList.setLayoutManager(layoutManager);
        rvSkillList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL));
        listAdapter = new SkillListAdapter(mList);
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // sm 1 means real-name review is pending, sm 2 means approved; any other value
                // sends the user to the real-name screen.
                if (data.getSm() == 1) {
                    Toasty.normal(getApplicationContext(), "实名认证审核中").show();
                } else if (data.getSm() == 2) {
                    //审核通过
                    initSkillSubmit(position + 1);
                } else {
                    //未实名
                    startActivity(new Intent(SkillEndorsementActivity.this, RealNameEndorsementActivity.class));
                }
            }
        });
        rvSkillList.setAdapter(listAdapter);
        initGetData();
    }

    private void initSkillSubmit(int cat_id) {
        // The dialog is shown before the user check and is dismissed only in onSuccess.
        selectorDialog.show();
        if (MainFragmentActivity.user != null) {
            String token = MainFragmentActivity.user.getToken();
            new GetMyData(getApplicationContext()).MySkillSubmit(new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    PubResult mBean = (PubResult) s;
                    selectorDialog.dismiss();
                    // For any other errcode the dialog is dismissed silently, with no toast and no
                    // refresh.
                    if (mBean.getErrcode() == 1) {
                        Toasty.normal(SkillEndorsementActivity.this, "申请成功").show();
                        initGetData();
                    }
                }
            }, token, cat_id);
        }
    }

    private void initGetData() {
        if (MainFragmentActivity.user != null) {
            String token = MainFragmentActivity.user.getToken();
            new GetMyData(getApplicationContext()).GetMySkill(new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    GetMySkillBean mBean = (GetMySkillBean) s;
                    data = mBean.getData();
                    // Clearing before the five adds keeps the list at exactly five rows on every
                    // refresh. Their order must match the cat_id mapping used on click.
                    mList.clear();
                    SkillEndorsementBean bean1 = new SkillEndorsementBean();
                    bean1.setName("地板");
                    bean1.setState(data.getDb());
                    mList.add(bean1);
                    SkillEndorsementBean bean2 = new SkillEndorsementBean();
                    bean2.setName("木门");
                    bean2.setState(data.getMm());
                    mList.add(bean2);
                    SkillEndorsementBean bean3 = new SkillEndorsementBean();
                    bean3.setName("吊顶");
                    bean3.setState(data.getDd());
                    mList.add(bean3);
                    SkillEndorsementBean bean4 = new SkillEndorsementBean();
                    bean4.setName("锁具安装");
                    bean4.setState(data.getMs());
                    mList.add(bean4);
                    SkillEndorsementBean bean5 = new SkillEndorsementBean();
                    bean5.setName("墙纸/墙布");
                    bean5.setState(data.getQz());
                    mList.add(bean5);
                    // The adapter receives the same list instance it already holds, and a full
                    // refresh follows.
                    listAdapter.setNewData(mList);
                    listAdapter.notifyDataSetChanged();
                }
            }, token);
        } else {
            // With no logged-in user, only a log line is written and the list stays empty.
            Logger.i("未获取到登录参数bean");
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_skill_endorsement;
    }

    @OnClick(R.id.llay_back)
    public void onViewClicked() {
        finish();
    }
}
