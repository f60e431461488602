/*
 * Holds a Date given at construction, and getDate returns that same object rather than a copy.
 */
package com.wl.engine.powerful.camerax.c;

import java.util.Date;

/**
 * 简单封装数据
 */
public class TimeHolder {
    private Date date;

    public TimeHolder(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }
}
