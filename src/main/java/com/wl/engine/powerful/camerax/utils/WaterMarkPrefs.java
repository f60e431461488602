/*
 * Persists the watermark camera's settings as key-value pairs, mostly through SPUtils, with
 * templates kept in MMKV and timestamps handed to WaterMarkTimeUtils. Location data is layered: a
 * fix is saved as a temporary address, altitude, coordinate text and city code. A last address is
 * honoured only while the lock flag is set, and a custom altitude overrides the measured one. The
 * getters combine these layers in priority order. The time config, watermark result and weather
 * are stored as Gson JSON and parsed back on read, with weather keyed per city code.
 */
package com.wl.engine.powerful.camerax.utils;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.Locale;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.mmkv.MMKV;
import com.wl.engine.powerful.camerax.bean.WaterMarkTimeConfig;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkResult;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;

public class WaterMarkPrefs {

    // 位置信息
    private final static String TEMP_LOCATION_ADDRESS_KEY = "temp_location_address";
    private final static String TEMP_LOCATION_ALTITUDE_KEY = "temp_location_altitude";
    private final static String TEMP_LOCATION_LALG_KEY = "temp_location_lalg";
    private final static String TEMP_LOCATION_CITYCODE_KEY = "temp_location_citycode";
    private final static String LAST_LOCATION_ADDRESS_KEY = "last_location_address";
    private final static String CUSTOM_TEMP_LOCATION_ALTITUDE_KEY = "custom_temp_location_altitude";

    private final static String HAS_FREE_TRIAL_KEY = "has_free_trial";
    private final static String LAST_BRAND_LOGO_PATH_KEY = "last_brand_logo_path";
    private final static String LAST_CUSTOM_WATERMARK_PICTURE_KEY = "custom_last_watermark_picture";
    private final static String IS_ADDR_STATE_LOCKED = "addr_state_locked";
    private final static String WATERMARK_TIME_CONFIG_KEY = "water_mark_time_config";
    private final static String WATERMARK_CONFIG_KEY = "water_mark_config";
    private final static String WATER_MARK_NAME_KEY = "water_mark_name";
    private final static String HAS_LOGIN_KEY = "has_login";
    private final static String AGREED_PRIVACY_POLICY_KEY = "agreed_privacy_policy";

    /**
     * The same key is used for every mark; the mark is appended to the name passed to MMKV.n
     * instead.
     */
    private static String templateKey = "watermark_template_information";

    /// Location related methods

    public static void setTempLocationAddress(String location) {
        SPUtils.getInstance().put(TEMP_LOCATION_ADDRESS_KEY, location);
    }

    public static void setTempLocationAltitude(String location) {
        // String.valueOf on a String changes only null, which is stored as the text "null".
        SPUtils.getInstance().put(TEMP_LOCATION_ALTITUDE_KEY, String.valueOf(location));
    }


    public static void setCustomTempLocationAltitude(String location) {
        SPUtils.getInstance().put(CUSTOM_TEMP_LOCATION_ALTITUDE_KEY, String.valueOf(location));
    }

    public static void setLastLocationAddress(String location) {
        SPUtils.getInstance().put(LAST_LOCATION_ADDRESS_KEY, location);
    }

    public static void setTempLocationLatLng(double lat, double lng) {
        String latitudeText = String.format(Locale.US, "%.3f", lat);
        String longitudeText = String.format(Locale.US, "%.3f", lng);
        // Stored as longitude then latitude with three decimals under Locale.US, so a decimal
        // point is used whatever the device locale: lat 31.23456 and lng 121.4737 give
        // "121.474°E,31.235°N".
        SPUtils.getInstance().put(TEMP_LOCATION_LALG_KEY, longitudeText + "°E," + latitudeText + "°N"); //东经 北纬
    }

    public static void setTempLocationCitycode(String code) {
        SPUtils.getInstance().put(TEMP_LOCATION_CITYCODE_KEY, code);
    }

    /**
     * The lock flag decides whether the last saved address is used; isManualLocation reads the
     * same flag.
     */
    public static void lockAddress() {
        SPUtils.getInstance().put(IS_ADDR_STATE_LOCKED, true);
    }

    public static void unlockAddress() {
        SPUtils.getInstance().put(IS_ADDR_STATE_LOCKED, false);
    }

    public static boolean isManualLocation() {
        return SPUtils.getInstance().getBoolean(IS_ADDR_STATE_LOCKED, false);
    }

    public static void setLocationWithTimestamp(String timeTag, long time) {
        // Timestamps live in WaterMarkTimeUtils under timeTag; this passes false with the given
        // time, while setLocationNow passes true with the current clock.
        WaterMarkTimeUtils.updateTimeConfig(timeTag, false, time);
    }

    public static void setLocationNow(String timeTag) {
        WaterMarkTimeUtils.updateTimeConfig(timeTag, true, System.currentTimeMillis());
    }

    public static String getLastBrandLogoPath() {
        return SPUtils.getInstance().getString(LAST_BRAND_LOGO_PATH_KEY);
    }

    public static void setLastBrandLogoPath(String path) {
        SPUtils.getInstance().put(LAST_BRAND_LOGO_PATH_KEY, path);
    }

    public static String getCustomLastWatermarkPicture() {
        return SPUtils.getInstance().getString(LAST_CUSTOM_WATERMARK_PICTURE_KEY);
    }

    public static void setCustomLastWatermarkPicture(String path) {
        SPUtils.getInstance().put(LAST_CUSTOM_WATERMARK_PICTURE_KEY, path);
    }


    public static void setWaterMarkTimeConfig(WaterMarkTimeConfig config) {
        SPUtils.getInstance().put(WATERMARK_TIME_CONFIG_KEY, new Gson().toJson(config));
    }

    public static void saveWaterMarkConfig(WaterMarkResult config) {
        // A null config is ignored, leaving any earlier one stored.
        if (config == null) return;
        String data = new Gson().toJson(config);
        SPUtils.getInstance().put(WATERMARK_CONFIG_KEY, data);
    }

    public static void setWaterMarkName(String name) {
        SPUtils.getInstance().put(WATER_MARK_NAME_KEY, name);
    }

    public static String getWaterMarkName() {
        return SPUtils.getInstance().getString(WATER_MARK_NAME_KEY);
    }

    /**
     * Returns a newly built default config when no text is stored.
     */
    public static WaterMarkTimeConfig getWaterMarkTimeConfig() {
        String config = SPUtils.getInstance().getString(WATERMARK_TIME_CONFIG_KEY);
        if (!TextUtils.isEmpty(config)) {
            return new Gson().fromJson(config, WaterMarkTimeConfig.class);
        }
        return new WaterMarkTimeConfig();
    }

    /**
     * 必须传入 mark 类型的值
     */
    public static String getWatermarkTemplate(String mark) {
        // Reads from the name built as the fixed prefix plus mark, the same name
        // saveWatermarkTemplate writes to; the value is fastjson text of a WaterMarkDetail, while
        // other objects in this class use Gson.
        return MMKV.n("mmkv_get_watermark_template_info" + mark, 2).c(templateKey, "");
    }

    /**
     * 必须传入 mark 类型的值
     */
    public static void saveWatermarkTemplate(String mark, WaterMarkDetail detail) {
        MMKV.n("mmkv_get_watermark_template_info" + mark, 2).i(templateKey, JSON.toJSONString(detail));
    }

    public static void saveWeatherString(String citycode, String weather) {
        citycode = weatherKey(citycode);
        SPUtils.getInstance().put(citycode, weather);
    }

    @Nullable
    public static AmapWeather getWeather(String citycode) {
        citycode = weatherKey(citycode);
        String weatherStr = SPUtils.getInstance().getString(citycode);
        if (!TextUtils.isEmpty(weatherStr)) {
            return new Gson().fromJson(weatherStr, AmapWeather.class);
        }
        return null;
    }

    /**
     * Prefixes the city code, so code 110000 is stored under "weather-s-110000" and cached weather
     * for each city stays separate.
     */
    private static String weatherKey(String citycode) {
        return "weather-s-" + citycode;
    }

    public static String getTempLocationCitycode() {
        return SPUtils.getInstance().getString(TEMP_LOCATION_CITYCODE_KEY);
    }

    public static String getCustomTempLocationAltitude() {
        return SPUtils.getInstance().getString(CUSTOM_TEMP_LOCATION_ALTITUDE_KEY, "");
    }

    public static String getLocationAltitude() {
        if (!TextUtils.isEmpty(getCustomTempLocationAltitude())) {
            return getCustomTempLocationAltitude();
        }

        String str = SPUtils.getInstance().getString(TEMP_LOCATION_ALTITUDE_KEY);
        if (!TextUtils.isEmpty(str)) {
            // Adds the 米 unit once, so "52" reads as "52米" and a value already ending in 米 is left
            // as is; a custom altitude is returned exactly as entered.
            if (!str.endsWith("米")) {
                str += "米";
            }
        }
        return str;
    }

    public static String getLastLocationAddress() {
        // The last address counts only while the lock flag is set; when unlocked it reads as empty
        // even if one is stored.
        if (!SPUtils.getInstance().getBoolean(IS_ADDR_STATE_LOCKED)) return "";
        return SPUtils.getInstance().getString(LAST_LOCATION_ADDRESS_KEY);
    }

    public static String getLocationAddress() {
        // Priority order: the locked last address, then the temporary address from the latest fix,
        // else an empty string.
        if (!TextUtils.isEmpty(getLastLocationAddress())) {
            return getLastLocationAddress();
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString(TEMP_LOCATION_ADDRESS_KEY))) {
            return SPUtils.getInstance().getString(TEMP_LOCATION_ADDRESS_KEY);
        }
        return "";
    }

    public static long getLocationTimestamp(String timeTag) {
        return WaterMarkTimeUtils.getTime(timeTag);
    }

    @Nullable
    public static String[] getTempLocationLatLng() {
        String strSplit = SPUtils.getInstance().getString(TEMP_LOCATION_LALG_KEY, "");
        if (!TextUtils.isEmpty(strSplit)) {
            // Splits the stored text into two parts, longitude first, e.g. ["121.474°E",
            // "31.235°N"]; returns null when nothing is stored.
            return strSplit.split(",");
        }
        return null;
    }

    public static boolean hasLocationAddress() {
        // True only when the address is locked and a last address is stored.
        return !TextUtils.isEmpty(getLastLocationAddress());
    }

    public static void clearTempLocationAddress() {
        // Writes an empty string rather than removing the key, which getLocationAddress treats the
        // same as absent.
        setTempLocationAddress("");
    }

    @Nullable
    public static WaterMarkResult getWaterMarkConfig() {
        String data = SPUtils.getInstance().getString(WATERMARK_CONFIG_KEY, "");
        if (!TextUtils.isEmpty(data)) {
            try {
                // Malformed JSON gives null, the same as no stored config.
                return new Gson().fromJson(data, WaterMarkResult.class);
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    public static void agreePrivacyPolicy() {
        SPUtils.getInstance().put(AGREED_PRIVACY_POLICY_KEY, true);
    }

    public static void revokePrivacyPolicy() {
        SPUtils.getInstance().put(AGREED_PRIVACY_POLICY_KEY, false);
    }

    /**
     * Each of these flags defaults to false when it has never been written.
     */
    public static boolean isPrivacyPolicyAgreed() {
        return SPUtils.getInstance().getBoolean(AGREED_PRIVACY_POLICY_KEY, false);
    }

    public static boolean isLoggedIn() {
        return SPUtils.getInstance().getBoolean(HAS_LOGIN_KEY, false);
    }

    public static void setLoggedIn() {
        SPUtils.getInstance().put(HAS_LOGIN_KEY, true);
    }

    public static void logout() {
        SPUtils.getInstance().put(HAS_LOGIN_KEY, false);
    }

    public static void resetFreeTrial() {
        SPUtils.getInstance().put(HAS_FREE_TRIAL_KEY, false);
    }
}
