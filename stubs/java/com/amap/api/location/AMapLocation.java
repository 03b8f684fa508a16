// STAND-IN for AMap's location SDK (the API used by this app), written for this project from its
// callers; not the original library. No device positioning or AMap service is involved.
package com.amap.api.location;

/** One location result; errorCode 0 means success. */
public class AMapLocation {

    private int errorCode;
    private String errorInfo = "success";
    private String province;
    private String city;
    private String district;
    private double latitude;
    private double longitude;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", province=" + province + ", city=" + city
                + ", district=" + district + ", latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
