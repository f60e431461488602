/*
 * Gives the signed number of days between another date and now, treating the same calendar day as
 * 0.
 */
package com.wl.engine.powerful.camerax.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

public class DateDiffUtils {

    /**
     * 比较传入的日期与当前日期的差值（天数）
     * 同一天：返回 0
     * 正数：表示对方日期距离当前日期的天数
     * 负数：表示对方日期已经过去的天数
     */
    public static int getDayDifference(Date otherDate) {
        // 获取当前日期
        Date currentDate = new Date();
        // 计算两个日期的时间差（毫秒）
        long diffInMillis = otherDate.getTime() - currentDate.getTime();

        // 利用 Utils 包格式化日期
        String oDateStr = TimeUtils.date2String(otherDate, "yyyy-MM-dd");
        String cDateStr = TimeUtils.date2String(currentDate, "yyyy-MM-dd");
        // 按整天数向上取整
        int difference = (int) Math.ceil(diffInMillis / (1000.0 * 60 * 60 * 24));
        // The same calendar day always returns 0.
        if (oDateStr.equals(cDateStr)) {
            return 0;
        } else if (difference == 0) {
            // This case is reached when the gap is under a day but crosses midnight, e.g. 10 hours
            // ago on yesterday's date: -10/24 rounds up to 0, so -1 is returned.
            return diffInMillis > 0L ? 1 : -1;
        } else {
            // For example, 30 hours ahead gives ceil(1.25) = 2, while 30 hours ago gives
            // ceil(-1.25) = -1.
            return difference;
        }
    }

}
