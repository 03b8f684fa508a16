/*
 * Collects a customer's service request on a form and submits it through GetDemandData. Business
 * type, address and service fee are picked in child activities started for result, and
 * onActivityResult copies their answers into fields before rerunning Calculation. Calculation also
 * reruns on each edit of the workload and extra-amount fields, because the activity is their
 * shared TextWatcher. updata checks the required fields in a fixed order, then sends them with the
 * logged-in user's token. A success dialog closes the screen and posts event 16. The activity also
 * closes itself on a sticky EventBus event 11 carrying "finish"; it registers in onCreate and
 * unregisters in onDestroy.
 */
package com.quavifen.caidao.addfragment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.addfragment.activity.AddressActivity;
import com.quavifen.caidao.addfragment.activity.BusinessActivity;
import com.quavifen.caidao.addfragment.activity.FwTypeActivity;

import es.dmoral.toasty.Toasty;

import java.util.Calendar;
import java.util.List;

import operation.GetDemandData;
import operation.OkGoFinishListener;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.GetGoods;
import operation.ResultBean.RleaseBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.PUB;
import tool.PubDialog;
import tool.PubDialogCallback;

public class AddActivity extends BaseActivity implements TextWatcher {
    /**
     * Request codes that let onActivityResult tell the three child screens apart, so the three
     * values must stay distinct.
     */
    int REQUEST_GET_TYPE = 1;

    int REQUEST_GET_ADDRESS = 2;

    int REQUEST_GET_FWFY = 3;

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_xxaddress)
    EditText tvXxaddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.et_workload)
    EditText etWorkload;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.et_add)
    EditText tvAdd;
    @BindView(R.id.tv_gold_all)
    TextView tvGoldAll;
    @BindView(R.id.tv_addtask)
    TextView tvAddtask;
    @BindView(R.id.ll_cost)
    LinearLayout llCost;
    @BindView(R.id.view_cost)
    View viewCost;

    /**
     * An empty province is how updata detects that no area has been chosen yet, so these start as
     * "" rather than null.
     */
    private String province = "";
    private String city = "";
    private String district = "";
    /**
     * Stays null until a business type is picked; Calculation and updata both check it before
     * using it.
     */
    private GetGoods.DataBean.GoodslistBean goodslistBean;
    /**
     * The fee group returned with the chosen type and passed on to FwTypeActivity; it is null when
     * that level has no fee entries.
     */
    private GetGoods.DataBean dataBean;
    private List<GetGoods.DataBean.FwfyBean> fwfys;
    /**
     * Holds the last total computed by Calculation.
     */
    private double Golds;
    /**
     * Id of the chosen service fee; 0 means none and is sent as-is by updata.
     */
    private int fwid;
    /**
     * Workload as last parsed by Calculation; updata sends this value rather than parsing the
     * field again.
     */
    private double gzl;
    /**
     * Integer part of the fee text; it keeps its previous value while the fee label is empty, but
     * Calculation only adds it when that label is non-empty.
     */
    private int fwfy;
    private GetDemandData getDemandData;

    @Override
    public int setLayout() {
        return R.layout.fragment_add;
    }

    @Override
    public void init() {
        tvTitle.setText("发布需求");
        backgroundUtil.setPressColor(tvAddtask, R.color.colorPrimary, 0);
        getDemandData = new GetDemandData(this);
        // Both fields feed the total, so each keystroke in either one reaches onTextChanged and
        // recomputes it.
        etWorkload.addTextChangedListener(this);
        tvAdd.addTextChangedListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Because the subscriber is sticky, an already-posted event 11 "finish" is delivered
        // during registration and closes this screen at once.
        EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.llay_back, R.id.tv_address, R.id.tv_time, R.id.tv_type, R.id.tv_cost, R.id.tv_addtask})
    public void onViewClicked(View view) {
        // Only the fee case puts anything into this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.tv_address:
                startActivityForResult(new Intent(this, AddressActivity.class), REQUEST_GET_ADDRESS);
                break;
            case R.id.tv_time:
                newTimeDialog(tvTime);
                break;
            case R.id.tv_type:
                startActivityForResult(new Intent(this, BusinessActivity.class), REQUEST_GET_TYPE);
                break;
            case R.id.tv_cost:
                Intent intent = new Intent(this, FwTypeActivity.class);
                // Carries the fee group received with the business type; it is null if no type
                // with fees has been chosen.
                bundle.putSerializable("data", dataBean);
                intent.putExtras(bundle);
                startActivityForResult(intent, REQUEST_GET_FWFY);
                break;
            case R.id.tv_addtask:

                updata();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // BusinessActivity includes "Bean" only when the chosen level has fee entries; otherwise
        // the fee row is hidden. Either way the fee picked for the previous type is cleared, so no
        // fee is added or sent until one is picked again.
        if (requestCode == REQUEST_GET_TYPE && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            goodslistBean = (GetGoods.DataBean.GoodslistBean) bundle.getSerializable("GoodslistBean");
            dataBean = (GetGoods.DataBean) bundle.getSerializable("Bean");
            tvCost.setText("");
            fwid = 0;
            if (dataBean != null) {
                fwfys = dataBean.getFwfy();
                llCost.setVisibility(View.VISIBLE);
                viewCost.setVisibility(View.VISIBLE);
                PUB.showAnimation(llCost, 1);
            } else {
                llCost.setVisibility(View.GONE);
                viewCost.setVisibility(View.GONE);
                PUB.showAnimation(llCost, 0);
            }
            // A unit of "1" marks an item priced as one piece: workload is fixed at 1 and locked.
            // Any other unit is shown beside an emptied, editable workload field. Each setText
            // fires the text watcher, so Calculation already runs here with the new goodslistBean.
            if (goodslistBean.getDanwei().equals("1")) {
                etWorkload.setText("1");
                etWorkload.setFocusable(false);
                etWorkload.setFocusableInTouchMode(false);
                tvUnit.setText("");
            } else {
                etWorkload.setText("");
                etWorkload.setFocusable(true);
                etWorkload.setFocusableInTouchMode(true);
                tvUnit.setText(goodslistBean.getDanwei());
            }
            tvType.setText(goodslistBean.getName());
            tvPrice.setText(goodslistBean.getShopprice());
            // Recomputes explicitly so the new price and the cleared fee show up even when the
            // workload text did not change the outcome.
            Calculation();

        } else if (requestCode == REQUEST_GET_ADDRESS && resultCode == RESULT_OK) {
            // Started without a "type" extra, AddressActivity runs in its default mode and returns
            // all three names, either from the list or from the located address.
            province = data.getStringExtra("province");
            city = data.getStringExtra("city");
            district = data.getStringExtra("district");
            tvAddress.setText(province + " " + city + " " + district);

        } else if (requestCode == REQUEST_GET_FWFY && resultCode == RESULT_OK) {
            tvCost.setText(data.getStringExtra("FwType"));
            // A missing FwId becomes 0, the same value that means no fee.
            fwid = data.getIntExtra("FwId", 0);
            Calculation();
        }
    }

    /***
     * 时间选择
     */
    public void newTimeDialog(final TextView textView) {
        // 初始化当前日期

        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, which is the form DatePickerDialog expects.
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = null;
        try {

            datePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // DatePicker reports months from 0, so one is added. Months and days are not
                    // zero-padded.
                    String time = year + "-" + (month + 1) + "-" + dayOfMonth;

                    textView.setText(time);

                }
            },

                    mYear, mMonth, mDay);
            // The minimum is set one second before now, so today stays selectable while earlier
            // days are blocked.
            datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
            datePickerDialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * Total = workload × unit price + service fee + extra. It runs only once a type is chosen and
     * workload is non-empty. A lone "." or "-" (typing begun) counts as 0; any other non-empty
     * text must parse as a number, or parseDouble throws.
     * Example: price "12.5元", workload 2, fee "30", extra 5 gives 25.0 and "60.0元".
     */
    public void Calculation() {
        String stringGzl = etWorkload.getText().toString().trim();
        String fwfy = tvCost.getText().toString().trim();
        String addgold = tvAdd.getText().toString().trim();
        // While workload is empty, nothing is recomputed and the labels keep their previous
        // totals.
        if (goodslistBean != null && !"".equals(stringGzl)) {
            double price;
            // The price may carry a trailing "元"; only the text before the first "元" is parsed.
            if (goodslistBean.getShopprice().indexOf("元") == -1) {
                price = Double.parseDouble(goodslistBean.getShopprice());
            } else {
                price = Double.parseDouble(goodslistBean.getShopprice().substring(0, goodslistBean.getShopprice().indexOf("元")));
            }
            // The pattern matches "", "-", "." and "-.", so a number still being typed counts as 0
            // instead of throwing.
            gzl = stringGzl.matches("-?\\.?") ? 0 : Double.parseDouble(stringGzl);
            if (!"".equals(fwfy)) {
                // The fee is truncated to an int, so "30.8" adds 30.
                this.fwfy = (int) Double.parseDouble(fwfy);
            }
            double add = 0;
            // An empty extra field also matches the pattern, so add stays 0.
            if (!addgold.matches("-?\\.?")) {
                add = Double.parseDouble(addgold);
            }

            // This label shows only workload × price, without fee or extra.
            tvGold.setText("" + (gzl * price));
            // This test uses the local fee text, which shadows the field; an empty label means the
            // stale this.fwfy is left out.
            if ("".equals(fwfy)) {
                tvGoldAll.setText((gzl * price) + add + "元");
                Golds = (gzl * price) + add;

            } else {
                tvGoldAll.setText((gzl * price) + this.fwfy + add + "元");
                Golds = (gzl * price) + this.fwfy + add;

            }
        }
    }

    /**
     * Checks each required field in turn and shows a toast for the first one that is empty.
     * Nothing is sent when no user is logged in. The request sends the type id, fee id, parsed
     * workload and raw extra text, not the computed total.
     */
    public void updata() {
        if ("".equals(etName.getText().toString().trim())) {
            Toasty.normal(this, "客户名称未填写").show();

        } else if ("".equals(etPhone.getText().toString().trim())) {
            Toasty.normal(this, "手机号码未填写").show();

        } else if ("".equals(province)) {
            Toasty.normal(this, "请选择所在地区").show();
        } else if ("".equals(tvXxaddress.getText().toString().trim())) {
            Toasty.normal(this, "请填写详细地址").show();
        } else if ("".equals(tvTime.getText().toString().trim())) {
            Toasty.normal(this, "请选择预约时间").show();
        } else if (goodslistBean == null) {
            Toasty.normal(this, "请选择业务类型").show();
        } else if ("".equals(etWorkload.getText().toString().trim())) {
            Toasty.normal(this, "请填写工作量").show();
        } else if (MainFragmentActivity.user != null) {
            // The loading dialog is dismissed only inside onSuccess.
            selectorDialog.show();
            getDemandData.GetrRlease_demandt(MainFragmentActivity.user.getToken(), etName.getText().toString().trim(), etPhone.getText().toString().trim(), province, city, district, tvXxaddress.getText().toString().trim(),
                    tvTime.getText().toString().trim(), goodslistBean.getId(), fwid, gzl, etRemark.getText().toString().trim(), tvAdd.getText().toString().trim(), new OkGoFinishListener() {
                        @Override
                        public void onSuccess(Object s) {
                            RleaseBean mBean = (RleaseBean) s;
                            // Errcode 1 shows the server message in a dialog whose confirm button
                            // closes the screen; any other code shows the message as a toast.
                            if (mBean.getErrcode() == 1) {
                                PubDialog pubDialog = new PubDialog(AddActivity.this);
                                pubDialog.remind(new PubDialogCallback() {
                                    @Override
                                    public void CallbackYes() {
                                        finish();

                                        // Event 16 is posted after finish for other subscribers to
                                        // act on.
                                        EventBus.getDefault().post(new MyEvent(16, "订单发布后进入我的订单"));

                                    }

                                    @Override
                                    public void CallbackNo() {

                                    }

                                    @Override
                                    public void CallbackMoney(float reward) {

                                    }
                                }, "订单消息", mBean.getMessage(), "好的");
                            } else {
                                Toasty.normal(AddActivity.this, mBean.getMessage()).show();
                            }
                            selectorDialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Sticky, so it also receives an event posted before this screen registered; only id 11 with
     * message "finish" does anything.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MyEvent event) {
        switch (event.getId()) {
            case 11:
                if (event.getMsg().equals("finish")) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shared by the workload and extra fields, so a change in either recomputes the whole
        // total.
        Calculation();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
