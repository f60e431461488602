package com.wl.engine.powerful.camerax.dao;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class CollectAddr {
    /**
     * An id of 0 means no id has been assigned yet: the insert binds it through nullif(?, 0), so a
     * new object gets a row id from SQLite, and delete later matches on that id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "addr")
    private String addr;

    @ColumnInfo(name = "time")
    private long time;

    @ColumnInfo(name = "latitude", defaultValue = "0")
    private double latitude;

    /**
     * The column is "longtitude" while the field is longitude, and the DAO maps cursor column
     * "longtitude" to setLongitude, so renaming only one side breaks the mapping.
     */
    @ColumnInfo(name = "longtitude", defaultValue = "0")
    private double longitude;

    @ColumnInfo(name = "altitude", defaultValue = "0")
    private double altitude;

    /**
     * The empty-string default applies only to the table schema; a null cityCode set in code is
     * still bound as SQL NULL by the insert adapter.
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

    public void setTime(long time) {
        this.time = time;
    }
}
