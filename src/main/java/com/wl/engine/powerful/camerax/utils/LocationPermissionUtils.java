/*
 * Checks whether GPS or network location is switched on, and if neither is, sends the user to the
 * system location settings screen.
 */
package com.wl.engine.powerful.camerax.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * 定位服务（GPS/网络定位）开关。
 */
public class LocationPermissionUtils {
    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Either provider is enough, and a missing LocationManager counts as off.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * 定位服务已开启时返回 true；否则打开系统定位设置（带 requestCode 返回）并返回 false。
     */
    public static boolean checkLocationService(Context context, int requestCode) {
        if (isLocationServiceEnabled(context)) return true;
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // Only an Activity can receive a result for requestCode. Any other context opens the
        // settings screen in a new task, which starting from a non-Activity context requires, and
        // requestCode goes unused.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // False means the settings screen was opened, not that the user declined, so the state
        // needs checking again once the user returns.
        return false;
    }
}
