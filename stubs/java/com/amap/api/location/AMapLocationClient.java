// STAND-IN for AMap's location SDK (the API used by this app), written for this project from its
// callers; not the original library. Neither the device's positioning nor AMap's servers can be
// had here, so startLocation() reports a fixed location taken from Java system properties:
//   location.city      (default "北京市")
//   location.province  (default "北京市")
//   location.district  (default "东城区")
//   location.latitude  (default 39.9042)
//   location.longitude (default 116.4074)
//   location.delayMs   (default 0) - delay before the report, like the time a real fix takes
// The report (errorCode 0) is posted once to Android's main thread; after onDestroy() none comes.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private AMapLocationListener listener;
    private AMapLocationClientOption option;

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation location = new AMapLocation();
        location.setErrorCode(0);
        location.setCity(System.getProperty("location.city", "北京市"));
        location.setProvince(System.getProperty("location.province", "北京市"));
        location.setDistrict(System.getProperty("location.district", "东城区"));
        location.setLatitude(number("location.latitude", 39.9042));
        location.setLongitude(number("location.longitude", 116.4074));
        long delay = (long) number("location.delayMs", 0);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        }, Math.max(0, delay));
    }

    public void onDestroy() {
        listener = null;
    }

    private static double number(String property, double fallback) {
        String value = System.getProperty(property);
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
