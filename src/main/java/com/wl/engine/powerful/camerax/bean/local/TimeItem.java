/*
 * Collects six parts of a chosen time as separate strings. Nothing here parses, pads or validates
 * them, and a part that was never set stays null.
 */
package com.wl.engine.powerful.camerax.bean.local;

/**
 * 选中时间的各个部分（文本）。
 */
public class TimeItem {
    private String year, month, date, hour, minute, second;

    public void setYear(String year) { this.year = year; }
    public void setMonth(String month) { this.month = month; }
    public void setDate(String date) { this.date = date; }
    public void setHour(String hour) { this.hour = hour; }
    public void setMinute(String minute) { this.minute = minute; }
    public void setSecond(String second) { this.second = second; }
}
