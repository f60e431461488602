/*
 * Writes bitmaps to files and hands saved files to the system gallery. saveBitmapToCache and
 * saveBitmap both go through the private save helper, which compresses at quality 100 as PNG or
 * JPEG. createSavePath only builds a path in the app's external files directory; it writes nothing
 * itself.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片：缓存文件（png 为真时保留透明度）、指定路径，以及加入系统相册。
 */
public class BitmapSaveUtils {
    public static String saveBitmapToCache(Bitmap bitmap, boolean png) {
        // The file is named after the current millisecond, so two saves in the same millisecond
        // get the same name and the second overwrites the first.
        File file = new File(AppHelper.getAppContext().getCacheDir(), System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        // Failure is signalled by an empty string, not null.
        return save(bitmap, file, png) ? file.getAbsolutePath() : "";
    }

    public static String createSavePath(Context context) {
        return new File(context.getExternalFilesDir(null), "IMG_" + System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String path) {
        // Always encodes JPEG, whatever extension path has. It returns nothing, so callers cannot
        // tell whether the write succeeded.
        save(bitmap, new File(path), false);
    }

    public static boolean insertIntoGallery(Context context, File file) {
        try {
            // True only when the gallery returns a non-null URI string for the inserted copy.
            return MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), file.getName(), null) != null;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean save(Bitmap bitmap, File file, boolean png) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value only affects JPEG. compress returns false if
            // encoding fails.
            return bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
