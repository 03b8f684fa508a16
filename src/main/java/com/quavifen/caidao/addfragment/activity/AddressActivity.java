/*
 * Lets the user pick an area from a server-provided hierarchy, one level at a time, or take the
 * located address shown at the top. onCreate loads the first level, and each tap on a level-1 or
 * level-2 item loads that item's children through getaddress, replacing the list. The "type" extra
 * decides when the screen returns: type 1 returns the province and city names, type 2 also returns
 * their ids, and any other value waits for a district. Located names arrive through EventBus
 * events 2–4 and are returned only when the current-location row is tapped.
 */
package com.quavifen.caidao.addfragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.adapter.AddressAdapter;
import com.orhanobut.logger.Logger;

import config.Service.helper.CityNameSet;

import java.util.List;

import operation.GetDemandData;
import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.City;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddressActivity extends BaseActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_current)
    TextView tvCurrent;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    private GetDemandData demandData;
    /**
     * Null until the first response arrives; each successful load replaces it and the adapter's
     * data together, so taps always index the list currently shown.
     */
    List<City.DataBean> datas;
    AddressAdapter adapter;
    private int type;
    private String province;
    private int provinceid;
    private String city;
    private int cityid;
    private String district;
    // The located address from events 2–4, kept apart from the names tapped in the list.
    private String locProvince;
    private String locCity;
    private String locDistrict;

    @Override
    public int setLayout() {
        return R.layout.activity_address;
    }

    @Override
    public void init() {
        tvTitle.setText("安装地址");
        demandData = new GetDemandData(this);
        // A missing extra gives 0, the default mode that ends at district level.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            llAddress.setVisibility(View.GONE);
            tvTitle.setText("定位");
        } else if (type == 2) {
            llAddress.setVisibility(View.GONE);
            tvTitle.setText("所在地选择");
        } else {
            // Only the default mode keeps the located-address row visible; types 1 and 2 hide it
            // above.
            new CityNameSet(this, tvCurrent, 2);
            tvTitle.setText("安装地址");
        }
        rvAddress.setNestedScrollingEnabled(false);
        rvAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAddress.setHasFixedSize(true);
        adapter = new AddressAdapter(datas);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item's level decides the step: 1 stores the province and loads its children,
                // 2 does the same for the city, and anything else is taken as a district and ends
                // the pick.
                if (datas.get(position).getLevel() == 1) {
                    province = datas.get(position).getName();
                    provinceid = datas.get(position).getId();
                    getaddress(datas.get(position).getId());
                } else if (datas.get(position).getLevel() == 2) {
                    city = datas.get(position).getName();
                    cityid = datas.get(position).getId();
                    // Children are requested even in types 1 and 2, but those modes set the result
                    // and finish right after.
                    getaddress(datas.get(position).getId());
                    if (type == 1) {
                        Intent intent = new Intent();
                        intent.putExtra("province", province);
                        intent.putExtra("city", city);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (type == 2) {
                        Intent intent = new Intent();
                        intent.putExtra("province", province);
                        intent.putExtra("city", city);
                        intent.putExtra("provinceid", provinceid);
                        intent.putExtra("cityid", cityid);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    district = datas.get(position).getName();
                    Intent intent = new Intent();
                    intent.putExtra("province", province);
                    intent.putExtra("city", city);
                    intent.putExtra("district", district);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        rvAddress.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registering before super.onCreate lets sticky location events arrive early; the handler
        // only stores strings, so it needs no bound views.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Id 0 loads the first level of the hierarchy.
        getaddress(0);
    }

    public void getaddress(int id) {

        demandData.GetCity(id, new OkGoFinishListener() {
            @Override
            public void onSuccess(Object s) {
                City mBean = (City) s;
                // On any errcode other than 1, the list stays as it was.
                if (mBean.getErrcode() == 1) {
                    datas = mBean.getData();
                    adapter.setNewData(datas);
                }

            }
        });
    }

    @OnClick({R.id.llay_back, R.id.tv_current})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.tv_current:
                // "定位中.." means location has not resolved yet, so the tap is ignored. The returned
                // names are the located ones shown in tvCurrent, whatever was tapped in the list.
                if (!tvCurrent.getText().toString().trim().equals("定位中..")) {
                    Intent intent = new Intent();
                    intent.putExtra("province", locProvince);
                    intent.putExtra("city", locCity);
                    intent.putExtra("district", locDistrict);
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Ids 2, 3 and 4 carry the located province, city and district; any other id is ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MyEvent event) {
        switch (event.getId()) {
            case 2:
                Logger.d("province:" + event.getMsg());
                locProvince = event.getMsg();
                break;
            case 3:
                Logger.d("city:" + event.getMsg());
                locCity = event.getMsg();
                break;
            case 4:
                Logger.d("district:" + event.getMsg());
                locDistrict = event.getMsg();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
