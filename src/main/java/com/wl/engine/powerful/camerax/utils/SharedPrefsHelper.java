/*
 * Writes int values into the private "config" preferences file. The file is opened on the first
 * call and that handle is reused afterwards; apply saves asynchronously.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsHelper {

    private static SharedPreferences sharedPrefs;

    public static void putInt2(Context context, String key, int value) {
        if (sharedPrefs == null) {
            sharedPrefs = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        sharedPrefs.edit().putInt(key, value).apply();
    }
}
