// Stand-in for the AMap location SDK's result (SDK not served): only failures are reported, so no place names are known.
package com.amap.api.location;

public class AMapLocation {

    /** No location could be had on this device. */
    public static final int ERROR_CODE_FAILURE_LOCATION = 4;

    private final int errorCode;

    public AMapLocation(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }
}
