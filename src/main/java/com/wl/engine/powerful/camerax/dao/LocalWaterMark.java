package com.wl.engine.powerful.camerax.dao;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverters;

import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.dao.converter.WaterMarkDetailConverter;

@Entity
@TypeConverters({WaterMarkDetailConverter.class})
public class LocalWaterMark {
    @PrimaryKey(autoGenerate = true)
    private int id;
    // Stored only in the form WaterMarkDetailConverter produces, so rows already saved must still
    // convert after changes to either class.
    private WaterMarkDetail detail;
    private long createTs;
    private String text;
    private String picPath;
    private String addr;

    public String getAddr() {
        return addr;
    }

    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public long getCreateTs() {
        return createTs;
    }

    public String getPicPath() {
        return picPath;
    }

    public WaterMarkDetail getDetail() {
        return detail;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setCreateTs(long createTs) {
        this.createTs = createTs;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public void setDetail(WaterMarkDetail detail) {
        this.detail = detail;
    }
}
