/*
 * Shows a picker list of the service options carried by a serialized goods record passed in under
 * the "data" extra, and hands the chosen option back to the caller as an activity result. init
 * reads the bound views, builds an FWLXAdapter over the record's option list and installs a click
 * handler. That handler packs the tapped item's price and id into the result intent and then
 * finishes the screen.
 */
package com.quavifen.caidao.addfragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.adapter.FWLXAdapter;

import java.util.List;

import operation.GetDemandData;
import operation.ResultBean.GetGoods;

public class FwTypeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_business)
    RecyclerView rvBusiness;

    private List<GetGoods.DataBean.FwfyBean> datas;
    private FWLXAdapter adapter;
    private GetGoods.DataBean dataBean;
    private GetDemandData demandData;

    @Override
    public void init() {
        tvTitle.setText("业务类型");
        demandData = new GetDemandData(this);
        // The extras must hold a GetGoods.DataBean under "data"; with no extras bundle this line
        // throws, and with no such key the next line does.
        dataBean = (GetGoods.DataBean) getIntent().getExtras().getSerializable("data");
        datas = dataBean.getFwfy();
        rvBusiness.setNestedScrollingEnabled(false);
        rvBusiness.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvBusiness.setHasFixedSize(true);
        adapter = new FWLXAdapter(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The "FwType" key carries the option's shop price, not its name, and "FwId"
                // carries its id, so callers must read the result by these exact keys.
                intent.putExtra("FwType", datas.get(position).getShopprice());
                intent.putExtra("FwId",datas.get(position).getId());
                // This is the only place a result is set; leaving through the back row finishes
                // without one, so the caller gets Android's default canceled result.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        rvBusiness.setAdapter(adapter);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_business;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.llay_back)
    public void onViewClicked() {
        finish();
    }

}
