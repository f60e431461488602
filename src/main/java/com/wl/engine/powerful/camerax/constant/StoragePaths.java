/*
 * Builds storage paths under the app's internal files directory once, at interface initialisation.
 * This code does not create the directories.
 */
package com.wl.engine.powerful.camerax.constant;

import com.wl.engine.powerful.camerax.utils.AppHelper;

import java.io.File;

/**
 * 存储路径
 */
public interface StoragePaths {
    String tempDir = AppHelper.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "temp";
    String waterMarkDir = tempDir + File.separator + "water_mark";
    String videoDir=tempDir + File.separator + "video";
}
