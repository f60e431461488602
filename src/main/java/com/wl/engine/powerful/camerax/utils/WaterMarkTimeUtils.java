/*
 * Keeps per-tag watermark time settings in memory and writes every change through to
 * WaterMarkPrefs. Each tag either follows the live clock or holds a fixed timestamp. getTime
 * resolves a tag to a timestamp, and updateTimeConfig adds or edits a tag and then persists the
 * whole config through saveConfig.
 */
package com.wl.engine.powerful.camerax.utils;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.bean.WaterMarkTimeConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaterMarkTimeUtils {
    /**
     * loadTimeConfig must run first. Otherwise getTime returns the current time for every tag, and
     * updateTimeConfig starts empty and saves over the stored config.
     */
    private static WaterMarkTimeConfig waterMarkTimeConfig;

    /**
     * 记录指定标签的时间模式
     */
    public static void updateTimeConfig(String name, boolean curMode, long time) {
        // Empty tags are ignored; the config object and its list are created on demand.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        if (waterMarkTimeConfig == null) {
            waterMarkTimeConfig = new WaterMarkTimeConfig();
        }
        if (waterMarkTimeConfig.getConfig() == null) {
            waterMarkTimeConfig.setConfig(new ArrayList<>());
        }
        boolean find = false;
        // The loop does not stop at the first match, so every entry with the same tag is updated.
        // A new entry is added only when no entry matched.
        for (int i = 0; i < waterMarkTimeConfig.getConfig().size(); i++) {
            if (waterMarkTimeConfig.getConfig().get(i).getTag().equals(name)) {
                find = true;
                waterMarkTimeConfig.getConfig().get(i).setCurMode(curMode);
                waterMarkTimeConfig.getConfig().get(i).setTime(time);
            }
        }
        if (!find) {
            WaterMarkTimeConfig.TimeConfig config = new WaterMarkTimeConfig.TimeConfig();
            config.setTag(name);
            config.setCurMode(curMode);
            config.setTime(time);
            waterMarkTimeConfig.getConfig().add(config);
        }
        saveConfig(waterMarkTimeConfig);
    }

    /**
     * 获取指定标签的时间，当前模式时返回当前时间
     */
    public static long getTime(String tag) {
        // The current time is returned for a null tag, a missing or empty config, an unknown tag,
        // or a tag in current mode. Only a tag saved with curMode false returns its stored time;
        // for example, a tag saved with curMode false and time 1000 gives 1000.
        long selCurrentTime = System.currentTimeMillis();
        if (tag != null && waterMarkTimeConfig != null && waterMarkTimeConfig.getConfig() != null) {
            List<WaterMarkTimeConfig.TimeConfig> config = waterMarkTimeConfig.getConfig();
            if (config == null || config.isEmpty()) {
                return selCurrentTime;
            }
            Iterator<WaterMarkTimeConfig.TimeConfig> iterator = config.iterator();
            while (iterator.hasNext()) {
                WaterMarkTimeConfig.TimeConfig timeConfig = iterator.next();
                // The first matching entry decides the result, whereas updateTimeConfig changes
                // every match.
                if (tag.equals(timeConfig.getTag())) {
                    if (timeConfig.isCurMode()) {
                        return selCurrentTime;
                    } else {
                        return timeConfig.getTime();
                    }
                }
            }
        }
        return selCurrentTime;
    }

    public static void loadTimeConfig() {
        waterMarkTimeConfig = WaterMarkPrefs.getWaterMarkTimeConfig();
    }

    public static void saveConfig(WaterMarkTimeConfig waterMarkTimeConfig) {
        // The caller's object becomes the shared in-memory config, so later updateTimeConfig calls
        // edit and save that same object.
        WaterMarkTimeUtils.waterMarkTimeConfig = waterMarkTimeConfig;
        WaterMarkPrefs.setWaterMarkTimeConfig(WaterMarkTimeUtils.waterMarkTimeConfig);
    }
}
