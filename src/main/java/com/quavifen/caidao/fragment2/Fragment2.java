/*
 * Shows a paged list of orders open for grabbing, fetched through GetDemandData and narrowed by
 * city, category, price order, district and date. onCreateView binds the views, creates the
 * loading dialog, sets up the list with load-more and pull-to-refresh, then registers for sticky
 * MyEvent messages. A city change fetches areas, then categories, then builds the three filter
 * tabs; choosing a tab or a date stores that filter and reloads from page 1. Every list load goes
 * through GetListData, which reads the shared page, isData and mList state and whose callback
 * replaces or appends rows and advances page.
 */
package com.quavifen.caidao.fragment2;

import android.app.Dialog;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.ccj.poptabview.PopTabView;
import com.ccj.poptabview.base.BaseFilterTabBean;
import com.ccj.poptabview.bean.FilterGroup;
import com.ccj.poptabview.bean.FilterTabBean;
import com.ccj.poptabview.listener.OnPopTabSetListener;
import com.ccj.poptabview.loader.PopEntityLoaderImp;
import com.ccj.poptabview.loader.ResultLoaderImp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment2.activity.OrderDetailActivity;
import com.quavifen.caidao.fragment2.adapter.RobOrderAdapter;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import operation.GetDemandData;
import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.Category;
import operation.ResultBean.City;
import operation.ResultBean.OrderList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自由抢单
 */

public class Fragment2 extends Fragment implements OnPopTabSetListener<String>, DatePickerDialog.OnDateSetListener {
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.ptv_main)
    PopTabView ptvMain;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;
    /**
     * Returned by ButterKnife.bind; onDestroyView uses it to clear the bound views.
     */
    private Unbinder mBind;
    public Dialog selectorDialog;
    /**
     * Current city. It is set only by a city-change event and stays null until one arrives.
     */
    private String cityname;
    public List<City.DataBean> areas;
    public List<Category.DataBean> categorys;
    /**
     * Current filter values sent with list requests; a city change resets all three to 0.
     */
    private int cat_id;
    private int price;
    private int district;
    private RobOrderAdapter mRobOrderAdapter;
    /**
     * Rows shown by the adapter. It is set to null when a reload starts and replaced by the first
     * page's rows when they arrive.
     */
    private List<OrderList.DataBean> mList = null;
    private FilterGroup filterGroup1;
    private FilterGroup filterGroup2;
    private FilterGroup filterGroup3;
    /**
     * Labels of the price tabs; the index of each label is its tab id.
     */
    private String[] Price = {"从低到高", "从高到低"};
    /**
     * Next page to request. It is reset to 1 when the list restarts and incremented after each
     * successful page.
     */
    private  int page = 1;
    /**
     * Set to false once a page returns fewer than 10 rows; after that, GetListData only ends
     * load-more.
     */
    boolean isData = true;
    private boolean isFirstRequest = true;//true代表第一次请求，用来初始化mList

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment2_layout, null);
        mBind = ButterKnife.bind(this, view);
        // Created before the register call below, so a sticky loading event delivered on
        // registration already finds the dialog.
        initLoadingDialog();
        initView();
        // Must follow ButterKnife.bind because it uses rvMain; it also gives mList its first,
        // empty list.
        initGetDataSet();
        initRefreshData();
        // Registered once the views are bound; onDestroyView unregisters, so a recreated view
        // registers again. The subscriber is sticky, so the latest sticky `MyEvent` is delivered
        // here.
        EventBus.getDefault().register(this);
        return view;

    }

    public void initView() {
      imgBack.setVisibility(View.GONE);
        tvTitle.setText("抢单");

    }

    private void initRefreshData() {
        //下拉刷新
       srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
           @Override
           public void onRefresh() {
                     // Pull-to-refresh restarts from page 1 and clears the date, but keeps the
                     // category, district and price filters.
                     page = 1;
                    isData = true;
               etDate.setText("");
                 GetListData(cityname,cat_id,district,etDate.getText().toString(),price);
           }
       });
    }

    private void initGetDataSet() {
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMain.setLayoutManager(layoutManager);
        rvMain.setHasFixedSize(true);
        mRobOrderAdapter = new RobOrderAdapter(mList);
        mRobOrderAdapter.openLoadAnimation();
        rvMain.setAdapter(mRobOrderAdapter);
        // Load-more asks for the next page with the current filters. page already points past the
        // rows shown, and GetListData ends loading when isData is false.
        mRobOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                GetListData(cityname,cat_id,district,etDate.getText().toString(),price);
            }
        },rvMain);
        mRobOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            //抢单详情，跳转
            Intent intent = new Intent(getContext(), OrderDetailActivity.class);
            // `position` indexes the adapter's rows, the ones shown; `mList` is null after a filter
            // change until its answer arrives.
            intent.putExtra("orderid",mRobOrderAdapter.getItem(position).getOrderid());
            startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Opens a date picker set to today that does not allow earlier days; onDateSet checks the tag
     * "date".
     */
    @OnClick({R.id.et_date})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_date:
                Calendar now = Calendar.getInstance();
                DatePickerDialog mDatePickerDialog = DatePickerDialog.newInstance(this,
                        now.get(Calendar.YEAR), // Initial year selection
                        now.get(Calendar.MONTH), // Initial month selection
                        now.get(Calendar.DAY_OF_MONTH) // Inital day selection
                );
                mDatePickerDialog.setMinDate(now);
                mDatePickerDialog.show(getActivity().getFragmentManager(), "date");
                break;
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear counts from 0, so it is shifted by one, and the parts are not zero-padded:
        // month index 2 with day 5 gives text ending in -3-5.
        if (view.getTag().equals("date")) etDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        // The reload runs whatever the tag is, using the date text as it now stands.
        isData=true;
        page = 1;
        mList = null;
        //获取抢单数据
        GetListData(cityname,cat_id,district,etDate.getText().toString(),price);
    }

    private void initFilterTabs() {
        // Requires `categorys` and `areas` to be loaded already, since `fillFilterTabs` iterates
        // over both.
        filterGroup1 = newFilterGroup("综合", 1, 1);
        filterGroup2 = newFilterGroup("价格排序", 1, 1);
        filterGroup3 = newFilterGroup("全地区", 1, 1);

        fillFilterTabs(filterGroup1, 1);
        fillFilterTabs(filterGroup2, 2);
        fillFilterTabs(filterGroup3, 3);
        ptvMain.setOnPopTabSetListener(this)
                .setPopEntityLoader(new PopEntityLoaderImp())
                .setResultLoader(new ResultLoaderImp())
                .addFilterItem(filterGroup1.getTab_group_name(), filterGroup1.getFilter_tab(), filterGroup1.getTab_group_type(), filterGroup1.getSingle_or_mutiply())
                .addFilterItem(filterGroup2.getTab_group_name(), filterGroup2.getFilter_tab(), filterGroup2.getTab_group_type(), filterGroup2.getSingle_or_mutiply())
                .addFilterItem(filterGroup3.getTab_group_name(), filterGroup3.getFilter_tab(), filterGroup3.getTab_group_type(), filterGroup3.getSingle_or_mutiply());

    }

    @Override
    public void onPopTabSet(int index, String lable, String params, String value) {
        // A null params is treated as 0; any other params must parse as an int, or Integer.valueOf
        // throws NumberFormatException.
        if (params==null) params="0";
        // index is the position of the tab group: 0 is category, 1 is price order and any other
        // value is district, matching the order of the addFilterItem calls in initFilterTabs.
        if(index==0){
            cat_id= Integer.valueOf(params);
        }else if(index==1){
            price= Integer.valueOf(params);
        }else {
            district= Integer.valueOf(params);
        }
        // Any filter change restarts the list at page 1.
        page = 1;
        isData=true;
        mList = null;
        //获取抢单数据
        GetListData(cityname,cat_id,district,etDate.getText().toString(),price);
    }

    public FilterGroup newFilterGroup(String groupName, int groupType, int singleOrMutiply) {
        // Starts with an empty tab list. `fillFilterTabs` replaces it with the real entries.
        FilterGroup filterGroup = new FilterGroup();
        filterGroup.setTab_group_name(groupName);
        filterGroup.setTab_group_type(groupType);
        filterGroup.setSingle_or_mutiply(singleOrMutiply);
        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();
        filterGroup.setFilter_tab(singleFilterList);

        return filterGroup;
    }

    /**
     * Builds the entries for one group by tag. Tag 1 gives 综合 plus one entry per category, tag 2
     * gives one entry per Price label with ids 0 and 1, and any other tag gives 全地区 plus one entry
     * per area. With three categories, tag 1 yields four entries, the first with id 0.
     */
    public void fillFilterTabs(FilterGroup filterGroup, int tag) {
        List<BaseFilterTabBean> singleFilterList = new ArrayList<>();
        FilterTabBean singleFilterBean;
        if (tag == 1) {
            singleFilterBean = new FilterTabBean();
            singleFilterBean.setTab_id(0);
            singleFilterBean.setTab_name("综合");
            singleFilterList.add(singleFilterBean);
           for (int i=0;i<categorys.size();i++){
               singleFilterBean = new FilterTabBean();
               singleFilterBean.setTab_id(categorys.get(i).getId());
               singleFilterBean.setTab_name(categorys.get(i).getName());
               singleFilterList.add(singleFilterBean);
           }
        } else if (tag == 2) {
            for (int i = 0; i < Price.length; i++) {
                singleFilterBean = new FilterTabBean();
                singleFilterBean.setTab_id(i);
                singleFilterBean.setTab_name(Price[i]);
                singleFilterList.add(singleFilterBean);
            }
        } else {
            singleFilterBean = new FilterTabBean();
            singleFilterBean.setTab_id(0);
            singleFilterBean.setTab_name("全地区");
            singleFilterList.add(singleFilterBean);
            for (int i = 0; i < areas.size(); i++) {
                Logger.i("区域=" + i);
                singleFilterBean = new FilterTabBean();
                singleFilterBean.setTab_id(areas.get(i).getId());
                singleFilterBean.setTab_name(areas.get(i).getName());//加上列表中取出的数据
                singleFilterList.add(singleFilterBean);
            }
        }
        filterGroup.setFilter_tab(singleFilterList);
    }

    /**
     * Runs on the main thread. As a sticky subscriber it also receives the last posted MyEvent
     * when it registers; ids other than 1, 5, 6 and 9 are ignored.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MyEvent e) {
        switch (e.getId()) {
            case 1://切换城市
                // Tabs are cleared here and rebuilt later by `GetArea`, then `GetCategory`, then
                // `initFilterTabs`; the filters and date are reset to match, for later pages too.
                ptvMain.removeItem();
                cat_id = 0;
                district = 0;
                price = 0;
                etDate.setText("");
                Logger.d("city:" + e.getMsg());
                cityname = e.getMsg();
                GetArea(cityname);
                page = 1;
                isData=true;
                mList = null;
                //获取抢单数据
                GetListData(cityname,0,0,"",0);
                break;
            case 5://抢单更新数据
                // Reloads from page 1, keeping the current filters and date.
                page = 1;
                isData = true;
                mList = null;
                //获取抢单数据
                GetListData(cityname,cat_id,district,etDate.getText().toString(),price);
                break;
            case 6://接单更新数据
                // Only the date is cleared here. cat_id, district and price keep their stored
                // values, while this first page is sent with zeros.
                page = 1;
                isData = true;
                mList = null;
                etDate.setText("");
                //获取抢单数据
                GetListData(cityname,0,0,"",0);
                break;
            case 9://加载条
                // Any message other than "loading" dismisses the dialog.
                if (e.getMsg().equals("loading")) {
                    // `selectorDialog` is created in `initLoadingDialog` during `onCreateView`.
                    selectorDialog.show();
                } else {
                    selectorDialog.dismiss();
                }
                break;
        }
    }


    public void GetArea(String city) {
        new GetDemandData(getActivity()).GetCity(city, new OkGoFinishListener() {
            @Override
            public void onSuccess(Object s) {
                Logger.i("GetCity=" + s);
                City mBean = (City) s;
                // errcode 1 marks success; otherwise the server's message is shown as a toast and
                // categories are not fetched.
                if (mBean.getErrcode() == 1) {
                    areas = mBean.getData();
                    // Categories are fetched only after the areas arrive, so `initFilterTabs` has
                    // both lists.
                    GetCategory();
                } else {
                    Toasty.normal(getActivity(), mBean.getMessage()).show();
                }

            }
        });
    }
    public void GetCategory() {
        new GetDemandData(getActivity()).GetCategory(new OkGoFinishListener() {
            @Override
            public void onSuccess(Object s) {
                // Stops if the fragment's view is gone, since initFilterTabs works on ptvMain.
                if (getView() == null) return;
                Logger.i("GetCategory=" + s);
                Category mBean = (Category) s;
                if (mBean.getErrcode() == 1) {
                   categorys = mBean.getData();
                    // Tabs are built only when at least one area was received; with no areas, no
                    // tabs are added.
                    if (areas!=null&&areas.size()>0){
                        initFilterTabs();
                    }
                } else {
                    Toasty.normal(getActivity(), mBean.getMessage()).show();
                }

            }
        });
    }

    /**
     * 需求单大厅
     * @param city
     */
    public void GetListData(String city,int cat_id,int district,String date,int price){
        // The first call creates mList, even when the request below is skipped.
        if (isFirstRequest){
            mList=new ArrayList<>();
            isFirstRequest=false;
        }
        if (isData){
            // Without a logged-in user, no request is sent.
            if (MainFragmentActivity.user!=null){
                String token=MainFragmentActivity.user.getToken();
                // An answer for a page no longer asked for (paging restarted meanwhile) is dropped.
                final int p = page;
            new GetDemandData(getActivity()).GetQd_order_list(token,city,cat_id,district,page,date,price,new OkGoFinishListener() {
                @Override
                public void onSuccess(Object s) {
                    // The answer is also ignored when the view is gone, since the code below
                    // touches the adapter and the views.
                    if (getView() == null || p != page) return;
                    OrderList mBean = (OrderList) s;
                    if (mBean.getErrcode() == 1) {
                        // Page 1 replaces the rows, so an mList set to null by a reset does no
                        // harm here; later pages append to the existing list.
                        if (page == 1) {
                            mList = mBean.getData();
                        } else {
                            mList.addAll(mBean.getData());
                        }
                        mRobOrderAdapter.setNewData(mList);
                        // page advances only when errcode is 1.
                        page++;
                        mRobOrderAdapter.loadMoreComplete();
                        // A page with fewer than 10 rows is taken as the last one. For example,
                        // pages of 10 and then 4 rows leave page at 3 and isData false, and
                        // further load-more calls only end loading.
                        if (mBean.getData().size() <10){
                            isData = false;
                            mRobOrderAdapter.loadMoreEnd();
                        }
                    } else {
                        mRobOrderAdapter.loadMoreEnd();
                    }
                    // After every answer, including failed ones, the empty-data label follows the
                    // list and the refresh spinner is stopped.
                    if (mList == null || mList.size() == 0) {
                        tvNodata.setVisibility(View.VISIBLE);
                    } else {
                        tvNodata.setVisibility(View.GONE);
                    }
                    srlRefresh.setRefreshing(false);

                }
            });
        }
        }else {
            // No more pages remain, so the adapter is told to stop showing load-more.
            mRobOrderAdapter.loadMoreEnd();
        }
    }

    /**
     * Wraps the loading_spinkit layout in a dialog with the CustomDialog style; in this class it
     * is shown and dismissed only for event id 9.
     */
    public void initLoadingDialog() {
        View loadingView = getActivity().getLayoutInflater().inflate(R.layout.loading_spinkit, null);
        selectorDialog = new Dialog(getActivity(), R.style.CustomDialog);
        selectorDialog.setContentView(loadingView);
    }
}
