/*
 * Room type converters that store a WaterMarkDetail column as JSON text through Gson and read it
 * back. Null maps to null in both directions.
 */
package com.wl.engine.powerful.camerax.dao.converter;

import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;

/**
 * WaterMarkDetail 与数据库文本列 (JSON) 之间的转换。
 */
public class WaterMarkDetailConverter {
    @TypeConverter
    public String storeWaterMarkToString(WaterMarkDetail detail) {
        // A new Gson per call keeps both methods free of shared state.
        return detail == null ? null : new Gson().toJson(detail);
    }

    @TypeConverter
    public WaterMarkDetail obtainWaterMarkDetail(String json) {
        return json == null ? null : new Gson().fromJson(json, WaterMarkDetail.class);
    }
}
