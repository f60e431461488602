/*
 * Wraps a Date reference, and getDate returns that same object, so any change to it is shared.
 */
package com.wl.engine.powerful.camerax.c;

import java.util.Date;

/**
 * 简单封装 Date
 */
public class DateWrapper {
    private Date date;
    public DateWrapper(Date date){
        this.date = date;
    }
    public Date getDate(){
        return date;
    }
}
