package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.wl.engine.powerful.camerax.constant.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes bitmaps as PNG files, keeping transparency for watermark layers and logos.
 */
public final class BitmapSaveUtils {

    /**
     * Saves into the app's watermark folder; returns the path, or null when writing failed. With
     * recycle the bitmap is recycled afterwards, so the caller must not draw it again.
     */
    public static String saveBitmapToCache(Bitmap bitmap, boolean recycle) {
        String path = StoragePaths.waterMarkDir + File.separator + System.currentTimeMillis() + ".png";
        boolean saved = write(bitmap, path);
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return saved ? path : null;
    }

    /** A new file path in the app's picture folder, for a picture that goes to the gallery. */
    public static String createSavePath(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        return new File(dir, System.currentTimeMillis() + ".png").getAbsolutePath();
    }

    public static void saveBitmap(Context context, Bitmap bitmap, String path) {
        write(bitmap, path);
    }

    public static boolean insertIntoGallery(Context context, File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        return bitmap != null && AlbumSaver.saveBitmapToAlbum(context, bitmap);
    }

    private static boolean write(Bitmap bitmap, String path) {
        File file = new File(path);
        file.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
