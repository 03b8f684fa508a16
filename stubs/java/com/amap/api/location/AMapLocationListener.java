// STAND-IN for AMap's location SDK (the API used by this app), written for this project from its
// callers; not the original library.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
