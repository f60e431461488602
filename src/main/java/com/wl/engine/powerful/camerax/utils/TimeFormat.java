/*
 * Formats a duration as MM:SS, or as HH:MM:SS once it reaches an hour.
 */
package com.wl.engine.powerful.camerax.utils;

import java.util.Locale;

public class TimeFormat {
    /**
     * 小时:分钟:秒
     *
     * @param isMs     当时间格式是毫秒时设置为true
     */
    public static String formatDuration(long duration, boolean isMs) {
        long s, m, h;
        if (isMs) {
            duration = duration / 1000;
        }
        // Milliseconds are first truncated to whole seconds. 3725000 ms becomes 3725 s, shown as
        // 01:02:05; 59999 ms becomes 59 s, shown as 00:59. Hours are not capped.
        s = duration % 60;
        m = (duration / 60) % 60;
        h = duration / (60 * 60);
        if (h > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", m, s);
        }
    }
}
