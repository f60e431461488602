// AMap location's AMapLocation (stand-in; not served): a fix with its address, or an error code (0 = success).
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    int errorCode;
    String errorInfo = "success";
    String address = "";
    String city = "";
    String district = "";
    String street = "";
    String adCode = "";
    String cityCode = "";

    /**
     * Package-private with a fixed provider here, unlike AMap's public constructor, which takes a
     * provider string.
     */
    AMapLocation() {
        super("lbs");
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
