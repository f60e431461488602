/*
 * Groups the external-storage read and write permissions in one array so they can be requested
 * together.
 */
package com.wl.engine.powerful.camerax.constant;

import android.Manifest;

/**
 * 存储权限集合
 */

public final class Permissions {
    public static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
}
