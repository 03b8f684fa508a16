/*
 * Wraps an AMap location client in a bound service that fetches single low-power location fixes
 * and hands each one to the most recently registered callback. onCreate runs Init, which builds
 * the client with a one-shot, battery-saving option and starts the first request. Each setCallBack
 * from a binding helper swaps the callback and starts another request. The listener forwards a
 * successful fix once per request, guarded by the connecting flag, and reports failures through
 * onError. Clients reach the instance through the Binder that onBind returns.
 */
package config.Service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.logger.Logger;

/**
 * FileName: LocationService
 * 用来定位的Service服务
 */
public class LocationService extends Service {

    /* --------------------------------------------------------------------*/
    /* -------------------------------所有定义类变量------------------------*/
    /* --------------------------------------------------------------------*/
    private boolean connecting = false;

    /**
     * Single callback slot: setCallBack overwrites it, so only the last registered helper receives
     * results.
     */
    private CallBack callback = null;

    /**
     * Created in Init during onCreate; setCallBack and onDestroy use it without a null check, so
     * they rely on onCreate having already run.
     */
    public AMapLocationClient mLocationClient = null;

    /* --------------------------------------------------------------------*/
    /* ------------------------生命周期追踪------------------------------*/
    /* --------------------------------------------------------------------*/

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i("LocationService", "LocationService -> onCreate, Thread ID: " +
                Thread.currentThread().getId());
        Init();
    }

    /* --------------------------------------------------------------------*/
    /* -------------------------------函数通用部分---------------------------*/
    /* --------------------------------------------------------------------*/

    private void Init() {
        Log.i("LocationService", "LocationService -> Init, Thread ID: " +
                Thread.currentThread().getId());
        // Marks a request as outstanding so that the listener will forward the next successful
        // fix.
        connecting = true;
        mLocationClient = new AMapLocationClient(getApplicationContext()); //初始化定位客户端
        mLocationClient.setLocationListener(mLocationListener); //设置定位回调监听器
        mLocationOption = new AMapLocationClientOption(); //初始化定位参数
        // 设置定位模式为Battery_Saving，低功耗模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        // Each startLocation call asks for just one fix, which is why setCallBack has to start the
        // client again for every new helper.
        mLocationOption.setOnceLocation(true); // 设置定位一次
        mLocationClient.setLocationOption(mLocationOption); //给定位客户端对象设置定位参数
        // This first fix can arrive before any helper has registered; in that case the listener
        // logs it but forwards nothing, because callback is still null.
        mLocationClient.startLocation(); //启动定位
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i("LocationService", "LocationService -> onBind, Thread ID: " +
                Thread.currentThread().getId());
        // A caller in the same process casts the returned IBinder to this Binder and calls
        // getService.
        return new Binder();
    }

    public void setCallBack(CallBack mCallBack) {
        callback = mCallBack;
        // Every bound helper asks for a fix of its own, also while the service is still alive.
        connecting = true;
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        Log.i("LocationService", "LocationService -> onDestroy, Thread ID: " +
                Thread.currentThread().getId());
        super.onDestroy();
        // Clearing the flag first keeps any late successful result from being forwarded while the
        // client is released.
        connecting = false;
        mLocationClient.onDestroy();
    }

    /* --------------------------------------------------------------------*/
    /* --------------------------------其他---------------------------------*/
    /* --------------------------------------------------------------------*/

    public class Binder extends android.os.Binder {
        public LocationService getService() {
            // Returns the running service instance itself, so callers act on its shared fields.
            return LocationService.this;
        }
    }

    public interface CallBack {
        void onDataChange(AMapLocation mAMapLocation);

        void onError(String errString);
    }

    /**
     * Starts as null at construction and is filled by Init, so declaring it after the inner types
     * has no effect.
     */
    public AMapLocationClientOption mLocationOption = null; //定位参数


    /**
     * 定位回调监听器
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null result is dropped without any callback.
            if (aMapLocation != null) {
                // Error code 0 means success; any other code takes the error branch.
                if (aMapLocation.getErrorCode() == 0) {
                    Logger.i("AMapLocationListener aMapLocation>>>" + aMapLocation.toString());
                    //可在其中解析amapLocation获取相应内容
                    if (connecting && callback != null) {
                        // Example: a helper registers, connecting is true, and a fix arrives; it
                        // is forwarded and the flag drops, so a second result for the same request
                        // is ignored.
                        callback.onDataChange(aMapLocation);
                        connecting = false;
                    }
                } else {
                    String errText = "AmapError location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo();
                    Logger.e(errText);
                    // Errors reach the callback whether or not a request is outstanding.
                    if (callback != null) {
                        callback.onError(errText);
                        // Keeps a request open after a failure, so a later successful fix is still
                        // forwarded.
                        connecting = true;
                    }
                    //定位失败
                }
            }
        }
    };
}
