package com.wl.engine.powerful.camerax.utils;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Permission sets per Android version and grant checks against the application context.
 */
public final class PermissionUtils {
    /** Locating keeps running in the background (with a notification) only when set. */
    public static boolean backgroundLocation;
    /** The edit page located into the temporary address, which it clears on leaving. */
    public static boolean usingTempLocation;

    public static List<String> getStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new ArrayList<>(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES));
        }
        return new ArrayList<>(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    /** Pictures and videos, for the media selector. */
    public static List<String> getMediaPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new ArrayList<>(Arrays.asList(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO));
        }
        return getStoragePermissions();
    }

    public static List<String> getLocationPermissions() {
        List<String> list = new ArrayList<>(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION));
        if (backgroundLocation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            list.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }
        return list;
    }

    /** What the watermark panel needs: location for the address and storage for pictures. */
    public static List<String> getRequiredPermissions() {
        List<String> list = getLocationPermissions();
        list.addAll(getStoragePermissions());
        return list;
    }

    public static boolean hasStoragePermission() {
        return isGranted(getStoragePermissions());
    }

    public static boolean hasLocationPermission() {
        return isGranted(getLocationPermissions());
    }

    public static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(AppHelper.getAppContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean isGranted(List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }
}
