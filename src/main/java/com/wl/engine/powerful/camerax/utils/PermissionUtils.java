/*
 * Builds the lists of runtime permissions that storage and location need, and checks them against
 * the application context. The storage list depends on the SDK level: from Android 13 (TIRAMISU)
 * it is the two READ_MEDIA permissions, and before that it is the array held in Permissions.
 * Storage counts as granted only when every entry is granted, while location needs just one of
 * fine or coarse. The two static flags carry no logic here.
 */
package com.wl.engine.powerful.camerax.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.wl.engine.powerful.camerax.constant.Permissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 运行时权限：各功能要申请的权限与是否已授予。Android 13 起读相册用 READ_MEDIA_*。
 */
public class PermissionUtils {
    /** 定位时同时开启后台定位（带通知） */
    public static boolean backgroundLocationEnabled;
    /** 使用的是临时定位地址 */
    public static boolean usingTempLocation;

    public static List<String> getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Fixed-size list from Arrays.asList, so callers cannot add to it or remove from it.
            return Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        }
        return Arrays.asList(Permissions.storagePermissions);
    }

    public static List<String> getLocationPermissions() {
        return Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static List<String> getRequiredPermissions() {
        // Copied into a new ArrayList, location entries first and then storage, so this combined
        // list can be changed.
        List<String> permissions = new ArrayList<>(getLocationPermissions());
        permissions.addAll(getStoragePermissions());
        return permissions;
    }

    public static boolean isGranted(String permission) {
        // Uses the application context from AppHelper, so the check does not need an activity.
        return ContextCompat.checkSelfPermission(AppHelper.getAppContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean hasStoragePermission() {
        for (String permission : getStoragePermissions()) {
            if (!isGranted(permission)) return false;
        }
        return true;
    }

    public static boolean hasLocationPermission() {
        // Fine is checked first; coarse alone is enough to return true.
        return isGranted(Manifest.permission.ACCESS_FINE_LOCATION) || isGranted(Manifest.permission.ACCESS_COARSE_LOCATION);
    }
}
