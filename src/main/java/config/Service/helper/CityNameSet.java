/*
 * Gets the user's current location once by binding to LocationService. It shows either the city
 * alone, or the province, city and district, in a TextView, and also posts these pieces as
 * EventBus events. Binding starts in the constructor, and onServiceConnected registers a callback.
 * Each fix goes through a Handler before it is applied. The helper unbinds itself after a fix or
 * an error.
 */
package config.Service.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.orhanobut.logger.Logger;

import config.Service.LocationService;

import operation.ParameterBean.MyEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * FileName: CityNameSet
 * 用于获取用户当前所在地的城市
 */
public class CityNameSet implements ServiceConnection {

    /* --------------------------------------------------------------------*/
    /* -------------------------------所有定义类变量------------------------*/
    /* --------------------------------------------------------------------*/
    private Context mContext;
    /**
     * Any other value still posts event 1 and unbinds, but leaves the TextView unchanged.
     */
    private int type; //1:只显示城市  2:显示省市区
    private TextView mTextView;

    /* --------------------------------------------------------------------*/
    /* -------------------------------消息处理类--------------------------*/
    /* --------------------------------------------------------------------*/
    private Handler mHandler = new Handler() {
        // Runs on the Looper of the thread that built this helper, so the TextView is updated
        // there rather than inside the location listener.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AMapLocation aMapLocation = (AMapLocation) msg.obj;
            String city = aMapLocation.getCity();
            Logger.i("onDataChange>>>city=" + city);
            // Event 1 is posted for every type and carries the province and city joined by one
            // space.
            EventBus.getDefault().post(new MyEvent(1,
                    aMapLocation.getProvince() + " " + city));
            if (type == 1) {
                mTextView.setText(city);
            } else if (type == 2) {
                // Events 2, 3 and 4 carry the province, city and district separately, in that
                // order.
                EventBus.getDefault().post(new MyEvent(2, aMapLocation.getProvince()));
                EventBus.getDefault().post(new MyEvent(3, city));
                EventBus.getDefault().post(new MyEvent(4, aMapLocation.getDistrict()));
                mTextView.setText(aMapLocation.getProvince() + " " +
                        aMapLocation.getCity() + " " + aMapLocation.getDistrict());
            }
            // After the first handled fix this helper is finished; with BIND_AUTO_CREATE the
            // service is destroyed once no client is bound.
            mContext.unbindService(CityNameSet.this);
        }
    };

    /* --------------------------------------------------------------------*/
    /* ------------------------生命周期追踪------------------------------*/
    /* --------------------------------------------------------------------*/
    public CityNameSet(Context mContext, TextView textView, int type) {
        this.mContext = mContext;
        this.mTextView = textView;
        this.type = type;
        Intent mIntent = new Intent(mContext, LocationService.class);
        // BIND_AUTO_CREATE creates the service if needed, so its onCreate starts a request of its
        // own before this helper registers.
        mContext.bindService(mIntent, this, Context.BIND_AUTO_CREATE);
    }

    /* --------------------------------------------------------------------*/
    /* -------------------------------函数通用部分---------------------------*/
    /* --------------------------------------------------------------------*/

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        Logger.i("onServiceConnected");
        // The cast holds only when the service runs in the same process and returns its local
        // Binder.
        LocationService.Binder binder = (LocationService.Binder) service;
        LocationService mLocationService = binder.getService();
        mLocationService.setCallBack(new LocationService.CallBack() {
            @Override
            public void onDataChange(AMapLocation mAMapLocation) {
                // Passes the fix to mHandler instead of touching the view from within the
                // listener.
                Message msg = new Message();
                msg.obj = mAMapLocation;
                mHandler.sendMessage(msg);
            }

            @Override
            public void onError(String errString) {
                // On failure the helper just unbinds; the TextView keeps its previous text and no
                // event is posted.
                mContext.unbindService(CityNameSet.this);
            }
        });
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        Logger.i("onServiceDisconnected");
        // Drops the lost connection and binds again, so a fresh onServiceConnected registers the
        // callback and starts a new request.
        mContext.unbindService(CityNameSet.this);
        Intent mIntent1 = new Intent(mContext, LocationService.class);
        mContext.bindService(mIntent1, this, Context.BIND_AUTO_CREATE);
    }
}
