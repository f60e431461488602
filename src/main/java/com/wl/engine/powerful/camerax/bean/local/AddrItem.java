/*
 * Describes one place. The five text fields are fixed at construction, while the coordinates and
 * city code are filled in afterwards through setters.
 */
package com.wl.engine.powerful.camerax.bean.local;

/**
 * 附近地点 (POI)。
 */
public class AddrItem {
    private final String provinceName, cityName, adName, title, snippet;
    /**
     * Both start at 0.0 until set, so an item whose setters were never called reports 0,0 rather
     * than an absent position.
     */
    private double latitude, longitude;
    /**
     * Null until setCityCode is called; no constructor takes it.
     */
    private String cityCode;

    public AddrItem(String provinceName, String cityName, String adName, String title, String snippet) {
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.title = title;
        this.snippet = snippet;
    }

    public String getProvinceName() { return provinceName; }
    public String getCityName() { return cityName; }
    public String getAdName() { return adName; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = cityCode; }
}
