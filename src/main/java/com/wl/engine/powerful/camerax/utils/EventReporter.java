/*
 * Reports analytics events by writing them to the Android log under one tag rather than sending
 * them anywhere.
 */
package com.wl.engine.powerful.camerax.utils;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * 埋点上报：这里没有统计服务，事件写入日志。
 */
public class EventReporter {
    private static final String TAG = "EventReporter";

    public static void reportEvent(Context context, String eventId, String label, Map<String, Object> params) {
        // Each part is joined through string concatenation, so a null label or params map shows up
        // as the text null.
        Log.i(TAG, eventId + " " + label + " " + params);
    }

    public static void report(Application application, String eventId, String message) {
        Log.i(TAG, eventId + " " + message);
    }
}
