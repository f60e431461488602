/*
 * Holds an id, an address string and a latitude and longitude pair. The getter names differ from
 * the fields they read: getAddr returns the constructor's id and getCityCode returns the value
 * stored by setAddress. Latitude and longitude read 0.0 until their setters run.
 */
package com.wl.engine.powerful.camerax.c;

/**
 * 经纬度bean
 */
public class GeoLocation {

    private String id;
    private String address;
    private double lat;
    private double lon;

    public GeoLocation(String id) {
        this.id = id;
    }

    public String getAddr() {
        return id;
    }

    public String getCityCode() {
        return address;
    }

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lon;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(double latitude) {
        this.lat = latitude;
    }

    public void setLongitude(double longitude) {
        this.lon = longitude;
    }

    public void setAltitude(double altitude) {

    }

}
