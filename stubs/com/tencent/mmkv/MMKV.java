// Stand-in for MMKV (com.tencent:mmkv, native code only): keeps each store's values in SharedPreferences named by its id.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private final SharedPreferences preferences;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static String k(Context appContext) {
        context = appContext.getApplicationContext();
        return context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV n(String mmapId, int mode) {
        // The mode argument is ignored here, while in MMKV a store's mode sets single- or
        // multi-process access.
        return new MMKV(context.getSharedPreferences(mmapId, Context.MODE_PRIVATE));
    }

    public String c(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public boolean i(String key, String value) {
        return preferences.edit().putString(key, value).commit();
    }
}
