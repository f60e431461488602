/*
 * Formats dates as text: a full weekday name in simplified Chinese, or a seconds-based timestamp
 * rendered with a caller-supplied pattern or a default one. Each call builds its own formatter, so
 * no formatter state is shared between calls or threads.
 */
package com.wl.engine.powerful.camerax.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String formatWeekday(Date date) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEEE", Locale.SIMPLIFIED_CHINESE);
        return formatter.format(date);
    }


    /**
     * 时间戳转standardTime
     *
     * @param timestamp    秒级时间戳
     * @param standardTime 格式，为空时使用 yyyy-MM-dd HH:mm:ss
     */
    public static String formatTimestamp(String timestamp, String standardTime) {
        // Null input, empty input and the literal text "null" all yield "" instead of throwing.
        if (timestamp == null || timestamp.isEmpty() || timestamp.equals("null")) {
            return "";
        }
        if (standardTime == null || standardTime.isEmpty()) {
            standardTime = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(standardTime);
        // Appending "000" converts seconds to milliseconds as text, so "1700000000" becomes
        // 1700000000000. A non-numeric timestamp throws NumberFormatException, and the result uses
        // the default time zone.
        String dateString = sdf.format(new Date(Long.valueOf(timestamp + "000")));
        return dateString;
    }


}
