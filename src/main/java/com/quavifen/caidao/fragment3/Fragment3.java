/*
 * Shows the user's orders in a paged RecyclerView, filtered by a date picked in a date dialog and
 * a type chosen from a popup menu. getMyOrderList is the single loader, and it shares the fields
 * page, isData, type and mList: page 1 replaces the list, later pages append to it, and a page
 * with fewer than 10 entries ends paging. Pull-to-refresh, a date pick, a popup choice, a
 * successful cancel and several EventBus events each reset paging before reloading. A tap on an
 * item opens one of two detail screens, chosen by user identification, and adapter callbacks start
 * the cancel request (after a confirm dialog) and the reminder request.
 */
package com.quavifen.caidao.fragment3;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment3.activity.OrderDetailsActivity;
import com.quavifen.caidao.fragment3.activity.OrderDetailsForBusinessActivity;
import com.quavifen.caidao.fragment3.adapter.MyOrderAdapter;
import com.orhanobut.logger.Logger;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import operation.GetMyOrdeData;
import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.MyOrderList;
import operation.ResultBean.PubResult;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PUB;

public class Fragment3 extends Fragment implements DatePickerDialog.OnDateSetListener {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    @BindView(R.id.et_date)
    EditText etDate;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.iv_r)
    ImageView ivR;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_nodata)
    TextView tvNodata;

    private MyOrderAdapter mMyOrderAdapter;
    /**
     * Starts empty and is handed to the adapter. A page-1 response replaces it with the returned
     * list, which is then handed over again through setNewData.
     */
    private List<MyOrderList.DataBean> mList = new ArrayList<>();
    private GetMyOrdeData getMyOrdeData;
    public Dialog selectorDialog;
    /**
     * Next page number to request. It starts at 1 and is incremented only after a response with
     * errcode 1.
     */
    private int page = 1;
    /**
     * Set to false once a short page arrives; while false, getMyOrderList sends no request and
     * only ends the load-more footer.
     */
    private boolean isData = true;
    /**
     * Filter sent with every list request. Cancel and the reloading events set it back to "0", and
     * popup items set it from their view tag.
     */
    private String type = "0";

    private Unbinder mBind;
    private PopupWindow mPopupWindow;
    /**
     * Looked up again each time showPop inflates a new popup layout.
     */
    private TextView tv_1, tv_2, tv_3,tv_0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // initLoadingDialog must run before the first request because every response handler dismisses
        // selectorDialog. getMyOrdeData must also exist before getMyOrderList is called.
        View view = inflater.inflate(R.layout.fragment3_layout, null);
        mBind = ButterKnife.bind(this, view);
        initLoadingDialog();
        initView();
        getMyOrdeData = new GetMyOrdeData(getActivity());
        getMyOrderList();
        initGetDataSet();
        initRefreshData();
        // Registered once the views are bound; onDestroyView unregisters, so a recreated view
        // registers again.
        EventBus.getDefault().register(this);
        return view;

    }

    public void initView() {
        imgBack.setVisibility(View.GONE);
        tvTitle.setText("我的订单");
        ivR.setImageResource(R.mipmap.ico_sx);
        mPopupWindow = new PopupWindow(getActivity());
        llRight.setVisibility(View.VISIBLE);
    }

    private void initRefreshData() {
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // InitData clears the list and sets page back to 1 and isData back to true, so the
                // refresh loads page 1. The current type filter is kept.
                InitData();
                getMyOrderList();
            }
        });
    }

    /*初始化 Adapter*/
    private void initGetDataSet() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        rvMain.setLayoutManager(layoutManager);
        rvMain.setHasFixedSize(true);
        mMyOrderAdapter = new MyOrderAdapter(mList);
        mMyOrderAdapter.openLoadAnimation();
        rvMain.setAdapter(mMyOrderAdapter);
        mMyOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Requests the current page number, which the previous successful response already
                // advanced.
                getMyOrderList();
            }
        }, rvMain);
        mMyOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.i("====点击了====");
                Intent intent;
                // When the identification equals USER_TYPE the business detail screen opens; every
                // other value opens the regular detail screen.
                if(MainFragmentActivity.USER_IDENTIFICATION==MainFragmentActivity.USER_TYPE){
                    intent = new Intent(getContext(), OrderDetailsForBusinessActivity.class);
                }else{
                    intent = new Intent(getContext(), OrderDetailsActivity.class);
                }
                // position indexes mList, the list that was last handed to the adapter.
                intent.putExtra("id", mList.get(position).getOrderid());
                intent.putExtra("pay",Float.valueOf(mList.get(position).getPrice()));
                startActivity(intent);
            }
        });

        mMyOrderAdapter.setQuXiao(new MyOrderAdapter.QuXiao() {
            @Override
            public void QuXiao(final int id) {
                // CancelOrder runs only from the confirm button; the null listener means the other
                // choice just closes the dialog.
                PUB.showNormalDialogOne(getActivity(), "取消订单", "取消订单确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        CancelOrder(id);
                    }
                }, null);
            }
        });
        mMyOrderAdapter.setCuiDan(new MyOrderAdapter.CuiDan() {
            @Override
            public void cuidan(int id) {
                CuiDan(id);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBind.unbind();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.et_date, R.id.ll_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_date://选择时间
                Calendar now = Calendar.getInstance();
                DatePickerDialog mDatePickerDialog = DatePickerDialog.newInstance(
                        this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                // Dates before today cannot be picked.
                mDatePickerDialog.setMinDate(now);
                // The "date" tag given here is the one onDateSet checks before writing the text
                // field.
                mDatePickerDialog.show(getActivity().getFragmentManager(), "date");
                break;
            case R.id.ll_right:
                if(MainFragmentActivity.USER_IDENTIFICATION==MainFragmentActivity.USER_TYPE){
                    showPop(0);
                }else{
                    showPop(1);
                }

                break;

        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based and nothing is zero-padded, so day 5 of month index 2 is
        // written as "-3-5" after the year. Only a dialog tagged "date" writes the field, but the
        // reload below runs for any tag.
        if (view.getTag().equals("date")) {
            etDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        }
        // The list is not cleared here; the page-1 response replaces mList when it arrives.
        isData = true;
        page = 1;
        getMyOrderList();
    }

    /*网络访问我的订单列表*/
    public void getMyOrderList() {
        // A false isData ends paging without a request. With no logged-in user nothing is sent at
        // all.
        if (isData) {
            if (MainFragmentActivity.user != null) {
                getMyOrdeData.getMyOrderList(MainFragmentActivity.user.getToken(), etDate.getText().toString(), page, type, new OkGoFinishListener() {
                    @Override
                    public void onSuccess(Object data) {
                        // Responses that arrive after onDestroyView are dropped, since the bound
                        // views are gone by then.
                        if (getView() == null) return;
                        MyOrderList mBean = (MyOrderList) data;
                        if (mBean.getErrcode() == 1) {
                            // Example: page 1 returns 10 orders, so page becomes 2. Page 2 then
                            // returns 4, giving 14 rows in total, and because 4 < 10 isData turns
                            // false and loadMoreEnd is called.
                            if (page == 1) {
                                mList = mBean.getData();
                            } else {
                                mList.addAll(mBean.getData());
                            }
                            mMyOrderAdapter.setNewData(mList);
                            // Because page only advances on errcode 1, a failed page is asked for
                            // again on the next load-more.
                            page++;
                            mMyOrderAdapter.loadMoreComplete();
                            if (mBean.getData().size() < 10) {
                                isData = false;
                                mMyOrderAdapter.loadMoreEnd();
                            }
                        } else {
                            mMyOrderAdapter.loadMoreFail();
                        }
                        // After InitData a failed page-1 load leaves the list empty, so the
                        // no-data label also shows when the error code is not 1.
                        if(mList==null||mList.size()==0){
                            tvNodata.setVisibility(View.VISIBLE);
                        }else{
                            tvNodata.setVisibility(View.GONE);
                        }
                        // The dialog and the refresh spinner are cleared for every response,
                        // whatever its error code.
                        selectorDialog.dismiss();
                        srlRefresh.setRefreshing(false);
                    }
                });
            }
        } else {
            mMyOrderAdapter.loadMoreEnd();
        }
    }
    //初始化
    public void initLoadingDialog() {
        // Needs the host activity, so it is called from onCreateView before any request can
        // dismiss the dialog.
        View loadingView = getActivity().getLayoutInflater().inflate(R.layout.loading_spinkit, null);
        //获取弹出框的控件，动态的设置
        selectorDialog = new Dialog(getActivity(), R.style.CustomDialog);
        selectorDialog.setContentView(loadingView);
    }

    /*取消订单*/
    public void CancelOrder(int order_id) {
        if (MainFragmentActivity.user != null) {
            selectorDialog.show();
            getMyOrdeData.getCancellation_Order(MainFragmentActivity.user.getToken(), order_id, new OkGoFinishListener() {
                @Override
                public void onSuccess(Object data) {
                    if (getView() == null) return;
                    PubResult mBean = (PubResult) data;
                    if (mBean.getErrcode() == 1) {
                        // Paging is reset and the filter set back to "0", so after a cancel the
                        // list reloads from page 1.
                        InitData();
                        type = "0";
                        getMyOrderList();
                    }
                    selectorDialog.dismiss();
                    Toasty.normal(getActivity(), mBean.getMessage()).show();
                }
            });
        }
    }


    /*催单*/
    public void CuiDan(int order_id) {
        if (MainFragmentActivity.user != null) {
            selectorDialog.show();
            getMyOrdeData.getCui_Dan(MainFragmentActivity.user.getToken(), order_id, new OkGoFinishListener() {
                @Override
                public void onSuccess(Object data) {
                    // A reminder leaves the list unchanged; only the server message is shown.
                    PubResult mBean = (PubResult) data;
                    selectorDialog.dismiss();
                    Toasty.normal(getActivity(), mBean.getMessage()).show();
                }
            });
        }
    }

    /**
     * The subscription is sticky, so the last sticky MyEvent is delivered as soon as onCreateView
     * registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MyEvent e) {
        // Ids 6, 8, 10 and 16, and id 11 with either of the two messages, clear the list and
        // reload page 1 with type "0". Id 14 only clears the date and type without reloading, so
        // the next load is sent with an empty date. Any other id is ignored.
        switch (e.getId()) {
            case 6:
                InitData();
                type = "0";
                getMyOrderList();
                break;
            case 8:
                InitData();
                type = "0";
                getMyOrderList();
                break;
            case 10:
                InitData();
                type = "0";
                getMyOrderList();
                break;
            case 11:
                //刷新 当前 我的订单的 订单列表
                if (e.getMsg().equals("finish") || e.getMsg().equals("余额支付成功")) {
                    InitData();
                    type = "0";
                    getMyOrderList();
                }
                break;
            case 16:
                InitData();
                type = "0";
                getMyOrderList();
                break;
            case 14://清空时间
                etDate.setText("");
                type = "0";
                break;

        }

    }

    /**
     * isWorker 1 hides tv_3; onClick passes 0 when the identification equals USER_TYPE. A fresh
     * layout is inflated on every call, so the click listeners are attached to new views each
     * time.
     */
    private void showPop(int isWorker) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_screen, null);
        mPopupWindow.setContentView(contentView);//设置自定义布局
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//去掉默认背景
        mPopupWindow.setAnimationStyle(R.style.pop_screen);//动画效果
        mPopupWindow.setFocusable(true);//获取焦点
        mPopupWindow.setTouchable(true);//可以被点击
        mPopupWindow.setOutsideTouchable(true);//在外点击自动消失
        mPopupWindow.showAsDropDown(ivR, 0, 0);
        tv_1 = mPopupWindow.getContentView().findViewById(R.id.tv_1);
        tv_2 = mPopupWindow.getContentView().findViewById(R.id.tv_2);
        tv_3 = mPopupWindow.getContentView().findViewById(R.id.tv_3);
        tv_0 = mPopupWindow.getContentView().findViewById(R.id.tv_0);
        if(isWorker==1){
            tv_3.setVisibility(View.GONE);
        }

        setOnClick(tv_1);
        setOnClick(tv_2);
        setOnClick(tv_3);
        setOnClick(tv_0);

    }

    /**
     * Each popup item sends its own view tag as the type. Paging is reset here but the list is not
     * cleared; the page-1 response replaces it.
     */
    void setOnClick(final TextView textView) {
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isData = true;
                page = 1;
                type = textView.getTag().toString();
                getMyOrderList();
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Clears mList in place and notifies the adapter so the old rows disappear before the reload.
     * type is left unchanged, so each caller sets it itself. The null check lets this run even
     * before initGetDataSet has created the adapter.
     */
    public void InitData() {
        isData = true;
        mList.clear();
        if (mMyOrderAdapter != null) {
            mMyOrderAdapter.notifyDataSetChanged();
        }
        page = 1;
    }

}
