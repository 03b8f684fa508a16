/*
 * Gets one raw AMapLocation from LocationService for a caller-supplied CallBack. It uses the same
 * bind-and-register pattern as CityNameSet but has no Handler and no view. The constructor starts
 * the asynchronous bind. onServiceConnected registers a callback that passes the fix straight on
 * and then unbinds. On errors it unbinds without telling the caller.
 */
package config.Service.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.orhanobut.logger.Logger;

import config.Service.LocationService;

/**
 * FileName: GetLocationData
 */
public class GetLocationData implements ServiceConnection {

    /* --------------------------------------------------------------------*/
    /* -------------------------------所有定义类变量------------------------*/
    /* --------------------------------------------------------------------*/
    private Context mContext;
    /**
     * Must be set before a fix is delivered, because onDataChange calls it with no null check.
     */
    private CallBack mCallBack;

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    /* --------------------------------------------------------------------*/
    /* ------------------------生命周期追踪------------------------------*/
    /* --------------------------------------------------------------------*/
    public GetLocationData(Context mContext) {
        this.mContext = mContext;
        Intent mIntent = new Intent(mContext, LocationService.class);
        // Binding completes later, which gives the caller time to call setCallBack right after
        // construction.
        mContext.bindService(mIntent, this, Context.BIND_AUTO_CREATE);
    }

    /* --------------------------------------------------------------------*/
    /* -------------------------------函数通用部分---------------------------*/
    /* --------------------------------------------------------------------*/

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.i("onServiceConnected");
        LocationService.Binder binder = (LocationService.Binder) service;
        LocationService mLocationService = binder.getService();
        mLocationService.setCallBack(new LocationService.CallBack() {
            @Override
            public void onDataChange(AMapLocation mAMapLocation) {
                // The fix goes directly to the caller, then the helper unbinds so the service can
                // stop once no client is bound.
                mCallBack.onSuccess(mAMapLocation);
                mContext.unbindService(GetLocationData.this);
            }

            @Override
            public void onError(String errString) {
                // Failures are not passed on: the caller gets no onSuccess and no other signal.
                mContext.unbindService(GetLocationData.this);
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.i("onServiceDisconnected");
        // Same reconnect as in CityNameSet: unbind the lost connection, then bind again to get a
        // new request.
        mContext.unbindService(GetLocationData.this);
        Intent mIntent1 = new Intent(mContext, LocationService.class);
        mContext.bindService(mIntent1, this, Context.BIND_AUTO_CREATE);
    }

    /* --------------------------------------------------------------------*/
    /* --------------------------------其他---------------------------------*/
    /* --------------------------------------------------------------------*/

    public interface CallBack {
        void onSuccess(AMapLocation mAMapLocation);
    }
}
