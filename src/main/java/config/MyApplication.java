/*
 * Runs once per process, before any activity, and sets up image loading, logging, HTTP requests,
 * the WeChat API handle, a connectivity broadcast receiver and push messaging.
 */
package config;

import android.app.Application;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import cn.jpush.android.api.JPushInterface;

import tool.NetBroadcastReceiver;

public class MyApplication extends Application {

    /**
     * 微信开放平台 AppID（占位值）
     */
    public static final String WeixinAppID = "wx0000000000000000";
    /**
     * Set in onCreate, where it is also registered with the app id. It is null before onCreate
     * runs.
     */
    public static IWXAPI WiexinAPI;

    @Override
    public void onCreate() {
        super.onCreate();
        //图片加载
        Fresco.initialize(this);
        //日志（先清掉旧的适配器，避免重复输出）
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter());
        //网络请求
        OkGo.getInstance().init(this);
        //微信
        WiexinAPI = WXAPIFactory.createWXAPI(this, WeixinAppID, true);
        // Registration uses the same id the handle was created with, so both follow WeixinAppID.
        WiexinAPI.registerApp(WeixinAppID);
        //网络变化监听，通知当前的 BaseActivity.onNetChange
        registerReceiver(new NetBroadcastReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
    }
}
