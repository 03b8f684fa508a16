/*
 * Lets the user drill down a server-provided tree of business types and return one leaf item to
 * the caller. init loads the root list with id 0; tapping an item whose hasnextlevel is 1 loads
 * its children in place. A leaf tap returns the item as "GoodslistBean", plus the current level's
 * DataBean as "Bean" only when its fee list is non-empty. getGoods always holds the latest
 * successful response, so the fee list sent back belongs to the level being shown.
 */
package com.quavifen.caidao.addfragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.adapter.BusinessAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import operation.GetDemandData;
import operation.OkGoFinishListener;
import operation.ResultBean.GetGoods;

public class BusinessActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_business)
    RecyclerView rvBusiness;
    private GetDemandData demandData;
    private List<GetGoods.DataBean.GoodslistBean> datas;
    BusinessAdapter adapter;
    /**
     * The latest successful response; leaf taps read its fee list, which belongs to the level
     * currently listed.
     */
    private GetGoods getGoods;

    @Override
    public int setLayout() {
        return R.layout.activity_business;
    }

    @Override
    public void init() {
        tvTitle.setText("业务类型");
        demandData = new GetDemandData(this);
        // An empty list lets the adapter be built before the first load returns.
        datas = new ArrayList<>();
        rvBusiness.setNestedScrollingEnabled(false);
        rvBusiness.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBusiness.setHasFixedSize(true);
        adapter = new BusinessAdapter(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (datas.get(position).getHasnextlevel() == 1) {
                    loadGoods(datas.get(position).getId());
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("GoodslistBean", datas.get(position));
                    // When there are no fees, "Bean" is omitted; AddActivity reads that absence as
                    // a reason to hide its fee row.
                    if (getGoods.getData().getFwfy() != null && getGoods.getData().getFwfy().size() > 0) {
                        bundle.putSerializable("Bean", getGoods.getData());
                    }
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        rvBusiness.setAdapter(adapter);
        loadGoods(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    public void loadGoods(int id) {
        // The dialog is dismissed in the callback on both the success and the error branch.
        selectorDialog.show();
        demandData.GetGoods(id, new OkGoFinishListener() {
            @Override
            public void onSuccess(Object s) {
                GetGoods mBean = (GetGoods) s;
                // On error, both the list and getGoods keep the previous level, and the server
                // message is shown as a toast.
                if (mBean.getErrcode() == 1) {
                    getGoods = mBean;
                    datas = mBean.getData().getGoodslist();
                    adapter.setNewData(datas);
                } else {
                    Toasty.normal(BusinessActivity.this, mBean.getMessage()).show();
                }
                selectorDialog.dismiss();
            }
        });
    }

    @OnClick(R.id.llay_back)
    public void onViewClicked() {
        finish();
    }
}
