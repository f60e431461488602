// Stand-in for utilcodex's TimeUtils under its shrunk name com.blankj.utilcode.util.r: hands on to the real TimeUtils.
package com.blankj.utilcode.util;

import java.util.Date;

public final class r {
    public static String a(Date date, String pattern) {
        return TimeUtils.date2String(date, pattern);
    }

    public static Date d(String time, String pattern) {
        return TimeUtils.string2Date(time, pattern);
    }
}
