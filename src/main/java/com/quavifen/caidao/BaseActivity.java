/*
 * Shared base for the app's screens: onCreate sets the subclass layout from setLayout, binds
 * views, builds helpers and a loading dialog, and reads screen density. It then calls the subclass
 * hook init, after which it makes the status bar translucent and light. Each created or resumed
 * instance puts itself in the static event field and reads the current network state, so
 * onNetChange and isNetConnect work from the saved netMobile value. RequestPermission asks for
 * permissions through AndPermission and reports the outcome to an optional RequestPer listener
 * given by setRequestPer. Resume and pause are forwarded to JPush and Umeng analytics.
 */
package com.quavifen.caidao;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import es.dmoral.toasty.Toasty;

import java.util.List;

import operation.ResultBean.LoginBean;

import tool.BackgroundUtil;
import tool.MySharedPreference;
import tool.NetBroadcastReceiver;
import tool.NetUtil;
import tool.RequestPer;
import tool.StatusBarUtil;
import tool.UserInfoManager;

public abstract class BaseActivity extends AppCompatActivity implements NetBroadcastReceiver.NetEvent {

    /**
     * The same object as this, kept so anonymous listeners such as permissionListener can reach
     * the activity.
     */
    public BaseActivity activity = this;
    /**
     * Built in onCreate by initLoadingDialog; showDialog relies on it, so it is only usable after
     * onCreate.
     */
    public Dialog selectorDialog;
    /**
     * Display density set once in onCreate, e.g. 2.0 when one dp is two pixels.
     */
    public float density;
    /**
     * Holds the most recently created or resumed BaseActivity, because each onCreate and onResume overwrites it.
     */
    public static NetBroadcastReceiver.NetEvent event;
    public BackgroundUtil backgroundUtil;
    Unbinder unbinder;
    public UserInfoManager<LoginBean.DataBean> userInfoManager;
    /**
     * Optional receiver of permission outcomes; it may stay null, so each callback checks it
     * first.
     */
    RequestPer requestPer;
    /**
     * The code RequestPermission asks with; onSucceed only reports success for this code.
     */
    final int requestCodeNum = 111111;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setLayout must return a layout resource before ButterKnife.bind, because binding looks
        // up views in the content view just set.
        setContentView(setLayout());
        unbinder = ButterKnife.bind(this);
        backgroundUtil = new BackgroundUtil(activity);
        userInfoManager = new UserInfoManager<>(this);
        initLoadingDialog();//自定义加载动画
        density = getDensity();
        // The subclass hook runs after views are bound and the helpers, dialog and density exist,
        // so it may use all of them.
        init();
        // The translucent status bar is applied only from API 19 (KitKat) on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        StatusBarUtil.StatusBarLightMode(activity);//状体栏颜色处理
        //网络监测
        event = this;
        inspectNet();//检测网络
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static listener lets go of a destroyed screen, so it is not kept in memory.
        if (event == this) {
            event = null;
        }
    }

    /**
     * Subclass setup, called once from onCreate.
     */
    public abstract void init();

    /**
     * Returns the layout resource id that onCreate sets as the content view.
     */
    public abstract int setLayout();

    //-------------------------------
    // inspectNet()
    // onNetChange
    // 两个方法实现网络监测
    //-------------------------------
    private int netMobile;

    //检测网络
    public boolean inspectNet() {
        // Saves the current state so that isNetConnect, called next, and later calls see it;
        // onNetChange overwrites it afterwards.
        netMobile = NetUtil.getNetWorkState(activity);
        return isNetConnect();
    }

    @Override
    public void onNetChange(int netMobile) {
        // Every state is saved to "wifi_type" as a decimal string, e.g. NETWORK_NONE becomes "-1".
        // The warning toast appears only for NETWORK_NONE.
        this.netMobile = netMobile;
        String wifi_type = MySharedPreference.get("wifi_type", "", activity);
        if (netMobile == NetUtil.NETWORK_NONE) {
            Toasty.warning(activity, "请检查网络").show();
            MySharedPreference.save("wifi_type", "" + netMobile, activity);
        } else {
            MySharedPreference.save("wifi_type", "" + netMobile, activity);
        }
    }

    /**
     * True only for wifi and mobile. NETWORK_NONE and any other value give false.
     */
    public boolean isNetConnect() {
        if (netMobile == NetUtil.NETWORK_WIFI) {
            return true;
        } else if (netMobile == NetUtil.NETWORK_MOBILE) {
            return true;
        } else if (netMobile == NetUtil.NETWORK_NONE) {
            return false;
        }
        return false;
    }

    //-------------------------
    //       权限获取
    //-------------------------
    public void setRequestPer(RequestPer requestPer) {
        this.requestPer = requestPer;
    }

    /**
     * Starts one AndPermission request under requestCodeNum, with results going to
     * permissionListener. When a rationale is needed, the rationale dialog is shown and requestPer
     * is told false at once, so a listener may get false here and then true later if the user
     * grants.
     */
    public void RequestPermission(String[] permissionsArray) {
        AndPermission.with(BaseActivity.this)
                .requestCode(requestCodeNum)
                .permission(permissionsArray)
                .callback(permissionListener)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        AndPermission.rationaleDialog(BaseActivity.this, rationale).show();
                        if (requestPer != null) {
                            requestPer.isPermission(false);
                        }
                    }
                })
                .start();
    }

    /**
     * onSucceed reports true only for requestCodeNum; onFailed reports false for any code. When a
     * denied permission can no longer be asked for, onFailed also shows AndPermission's settings
     * dialog under code 111.
     */
    public PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
            // 权限申请成功回调。
            switch (requestCode) {
                case requestCodeNum: {
                    if (requestPer != null) {
                        requestPer.isPermission(true);
                    }
                    break;
                }
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            if (requestPer != null) {
                requestPer.isPermission(false);
            }
            // 用AndPermission默认的提示语。
            if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                // 这里使用一个Dialog展示没有这些权限应用程序无法继续运行，询问用户是否去设置中授权。
                AndPermission.defaultSettingDialog(activity, 111)
                        .setTitle("权限申请失败")
                        .setMessage("我们需要的一些权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                        .setPositiveButton("好，去设置")
                        .show();
            }
        }
    };

    //-------------------------
    //       自定义加载动画
    //-------------------------
    public void initLoadingDialog() {
        // Inflated with no parent; the dialog becomes its container in the next lines.
        View loadingView = getLayoutInflater().inflate(R.layout.loading_spinkit, null);
        selectorDialog = new Dialog(activity, R.style.CustomDialog);
        selectorDialog.setContentView(loadingView);
    }

    //显示dialog
    void showDialog() {
        // Show is skipped while the dialog is already visible, so repeated calls leave one dialog
        // up.
        if (!selectorDialog.isShowing()) {
            selectorDialog.show();
        }
    }

    public float getDensity() {
        // The default display fills a fresh DisplayMetrics, and only its density is returned.
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.density;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen back in front hears network changes again after a screen over it let go.
        event = this;
        // JPush and Umeng get onResume here and onPause below, keeping their calls paired with the
        // activity lifecycle.
        JPushInterface.onResume(this);
        //umeng 统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        JPushInterface.onPause(this);
        MobclickAgent.onPause(this);
    }
}
