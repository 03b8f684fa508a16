/*
 * Shows one month's wallet orders as a paged list, for income when the tag argument is 1 and for
 * withdrawals otherwise. getMonth fills the spinner with the months of the current year up to now,
 * and setData wires the spinner and the adapter's load-more hook to getDataList. getDataList
 * fetches one page at a time into mList and updates the balance and total. Choosing a month, or a
 * sticky MyEvent with id 12, resets the paging state (page, mList, isData) and reloads from page
 * 1.
 */
package com.quavifen.caidao.fragment4.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment4.activity.WalletActivity;
import com.quavifen.caidao.fragment4.adapter.WalletAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import operation.GetMyData;
import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.MyWalletBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletFragment extends Fragment {
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.sp_month)
    Spinner spMonth;
    @BindView(R.id.rv_wallet)
    RecyclerView rvWallet;
    Unbinder unbinder;
    private ArrayAdapter arrayAdapter;
    private String month;
    private List<String> months;
    /**
     * Becomes false once a page returns fewer than 10 orders; while false, load-more requests only
     * end the footer and make no request.
     */
    private boolean isData = true;
    private MyWalletBean mBean;
    private List<MyWalletBean.DataBean.OrderlistBean> mList;
    private WalletAdapter adapter;
    /**
     * Next page to request; it starts at 1 and grows by one after each successful page.
     */
    private int page = 1;
    /**
     * 1 selects income and its label; any other value, including the default of 2, selects
     * withdrawals.
     */
    int tag;
    private WalletActivity activity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subscription is sticky, so a matching MyEvent posted earlier is delivered as soon as
        // the fragment registers.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragmen_wallet, null);
        unbinder = ButterKnife.bind(this, view);
        activity = ((WalletActivity) getActivity());
        months = new ArrayList<>();
        // getArguments() must not be null here, or this call throws.
        tag = getArguments().getInt("tag", 2);
        // getMonth also calls setData, so the list and spinner are wired before the view is
        // returned.
        getMonth();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void getDataList(String yue) {
        // No request is made while isData is false, nor while no user is logged in.
        if (isData) {
            if (MainFragmentActivity.user!=null) {
                new GetMyData(getActivity()).GetMyWallet(MainFragmentActivity.user.getToken(), tag, yue, page, new OkGoFinishListener() {
                    @Override
                    public void onSuccess(Object s) {
                        // A response that arrives after the view is destroyed is dropped, so the
                        // bound views are never touched.
                        if (getView() == null) return;
                        mBean = (MyWalletBean) s;
                        if (mBean.getErrcode() == 1) {
                            if (page == 1) {
                                activity.setGold(mBean.getData().getUsermoney());
                                // The total label says income when tag is 1 and withdrawal
                                // otherwise, with the amount in yuan.
                                if (tag == 1)
                                    tvGold.setText("收入：" + mBean.getData().getPrice() + "    元");
                                else
                                    tvGold.setText("提现：" + mBean.getData().getPrice() + "    元");
                                // Page 1 replaces the list with the server's list object, and
                                // later pages are appended to that same object.
                                mList = mBean.getData().getOrderlist();
                            } else mList.addAll(mBean.getData().getOrderlist());
                            adapter.setNewData(mList);
                            adapter.loadMoreComplete();
                            page++;
                            // A page shorter than 10 is taken as the last one: with 7 orders on
                            // page 2, isData turns false and the footer shows the end.
                            if (mBean.getData().getOrderlist().size() < 10) {
                                isData = false;
                                adapter.loadMoreEnd();
                            }
                        } else {
                            // On any errcode other than 1, paging stops and the server's message
                            // is shown.
                            if (adapter != null)
                                adapter.loadMoreEnd();
                            Toasty.normal(getActivity(), mBean.getMessage()).show();
                        }
                    }
                });
            }
        } else adapter.loadMoreEnd();
    }

    public void setData() {
        rvWallet.setNestedScrollingEnabled(false);
        rvWallet.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rvWallet.setHasFixedSize(true);
        // The adapter starts with no data; the first spinner selection fills it.
        adapter = new WalletAdapter(null);
        adapter.setTixian(tag);
        rvWallet.setAdapter(adapter);
        arrayAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, months);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spMonth.setAdapter(arrayAdapter);
        spMonth.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a month restarts paging from page 1 with a fresh list.
                month = months.get(i);
                page = 1;
                mList = null;
                isData = true;
                // month number without the trailing "月"
                getDataList(month.substring(0, month.length() - 1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Selecting the last entry (the current month) triggers onItemSelected and so the first
        // load.
        spMonth.setSelection(months.size() - 1);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Reuses the selected month, for example "4月" becomes "4", and asks for the page
                // held in page.
                getDataList(month.substring(0, month.length() - 1));
            }
        }, rvWallet);
    }


    public void getMonth() {
        // Calendar.MONTH counts from 0, so in April this gives 4 and the loop adds "1月" to "4月".
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        for (int i = 1; i < month + 1; i++) {
            months.add(i + "月");
        }
        setData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MyEvent event) {
        // Only id 12 is handled: it resets paging and reloads the selected month; other ids are
        // ignored.
        switch (event.getId()) {
            case 12:
                page = 1;
                mList = null;
                isData = true;
                getDataList(month.substring(0, month.length() - 1));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so events stop once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
