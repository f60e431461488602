/*
 * Holds a list of per-tag time settings. Each entry pairs a tag with a mode flag and a fixed time.
 * The list is null until set, and nothing stops two entries sharing a tag.
 */
package com.wl.engine.powerful.camerax.bean;

import java.util.ArrayList;

/**
 * 各水印的时间设置：curMode 为真时用当前时间，否则用 time。
 */
public class WaterMarkTimeConfig {
    private ArrayList<TimeConfig> config;

    public ArrayList<TimeConfig> getConfig() { return config; }
    public void setConfig(ArrayList<TimeConfig> config) { this.config = config; }

    public static class TimeConfig {
        private String tag;
        private boolean curMode;
        /**
         * Starts at 0 and is kept even while curMode is true.
         */
        private long time;

        public String getTag() { return tag; }
        public void setTag(String tag) { this.tag = tag; }
        public boolean isCurMode() { return curMode; }
        public void setCurMode(boolean curMode) { this.curMode = curMode; }
        public long getTime() { return time; }
        public void setTime(long time) { this.time = time; }
    }
}
