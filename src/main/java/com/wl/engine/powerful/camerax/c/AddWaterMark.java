/*
 * Event carrying a tag and a watermark detail. The constructor copies the detail through a Gson
 * round trip, so later edits to the caller's object do not reach the event.
 */
package com.wl.engine.powerful.camerax.c;

import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;

/**
 * 选择水印事件
 */
public class AddWaterMark {

    public WaterMarkDetail getDetail() {
        return detail;
    }


    private WaterMarkDetail detail;

    private final int tag;

    public int getTag() {
        return tag;
    }

    public AddWaterMark(int tag, WaterMarkDetail detail) {
        Gson gson = new Gson();
        // 序列化后再反序列化，得到 detail 的深拷贝
        String jsonStr = gson.toJson(detail);
        // Only fields that Gson serializes survive the copy, so transient fields are lost. A null
        // detail becomes "null" and comes back as null, which toString prints as "null empty".
        this.detail = gson.fromJson(jsonStr, WaterMarkDetail.class);
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "AddWaterMark{" +
                "detail=" + (detail != null ? detail.toString() : "null empty") +
                ", tag=" + tag +
                '}';
    }
}
