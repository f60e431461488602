/*
 * Holds a chosen location as latitude, longitude and a city code. Each setter returns this, so
 * calls chain, as in new WrapLocation().setLatitude(lat).setLongitude(lng).
 */
package com.wl.engine.powerful.camerax.bean.local;

/**
 * 选定的位置；setters return this.
 */
public class WrapLocation {
    /**
     * Both default to 0.0 until set.
     */
    private double latitude, longitude;
    private String cityCode;

    public double getLatitude() { return latitude; }
    public WrapLocation setLatitude(double latitude) { this.latitude = latitude; return this; }
    public double getLongitude() { return longitude; }
    public WrapLocation setLongitude(double longitude) { this.longitude = longitude; return this; }
    public String getCityCode() { return cityCode; }
    public WrapLocation setCityCode(String cityCode) { this.cityCode = cityCode; return this; }
}
