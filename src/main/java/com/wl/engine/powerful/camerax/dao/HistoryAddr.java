package com.wl.engine.powerful.camerax.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class HistoryAddr {
    /**
     * Left at 0 on a new object so the database assigns the id on insert; update and delete then
     * locate the row by this value.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "addr")
    private String addr;

    @ColumnInfo(name = "time")
    private long time;

    /**
     * Declares no default, so the tag may be null.
     */
    @ColumnInfo(name = "tag")
    private String tag;

    @ColumnInfo(name = "latitude", defaultValue = "0")
    private double latitude;

    /**
     * The column is named "longtitude" while the field is longitude; queries written against this
     * table must use the column name.
     */
    @ColumnInfo(name = "longtitude", defaultValue = "0")
    private double longitude;

    @ColumnInfo(name = "altitude", defaultValue = "0")
    private double altitude;

    /**
     * The empty-string default comes from the schema and applies only when an insert leaves the
     * column out.
     */
    @ColumnInfo(name = "cityCode",defaultValue = "")
    private String cityCode;

    public String getAddr() {
        return addr;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getTag() {
        return tag;
    }

    public long getTime() {
        return time;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
