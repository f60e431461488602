/*
 * Saves a Bitmap or an existing video file into the shared DCIM/<package name> folder. Each public
 * save method checks the SDK level. Below Android 10 it writes a real file under the public DCIM
 * directory and asks the media scanner to index it. From Android 10 on it inserts a MediaStore row
 * marked IS_PENDING, streams the data into that row's Uri, then clears the flag so the gallery
 * shows the item. If a MediaStore write fails, the inserted row is deleted. The two public
 * ContentValues builders supply the row metadata for these MediaStore paths.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;

/**
 * 保存图片、视频到相册，兼容Android 10+
 * 将文件保存在 "内置存储/DCIM/包名/xxx.jpg"
 */
public class AlbumSaver {

    // 保存图片到相册
    public static boolean saveBitmapToAlbum(Context context, Bitmap bitmap) {
        // A null bitmap returns false before any file or MediaStore row is created.
        if (bitmap == null) return false;

        // Below Android 10 (Q) a plain file is written; from Q on, MediaStore is used with
        // RELATIVE_PATH and IS_PENDING, columns that exist only from Q.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { //10
            return saveBitmapToExternalDirectory(context, bitmap);
        }
        return saveBitmapViaMediaStore(context, bitmap);
    }

    /**
     * 保存至 DCIM 文件夹，用于 Android 10 以下
     */
    private static boolean saveBitmapToExternalDirectory(Context context, Bitmap bitmap) {
        // 外部存储的公用 DCIM 目录
        File dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The file name is the current time in milliseconds, so a clock reading of 123456 yields
        // DCIM/<package>/123456.jpg; the package folder is created below if it is absent.
        File file = new File(dirFile, context.getPackageName() + File.separator + System.currentTimeMillis() + ".jpg");

        OutputStream os = null;
        boolean success = false;
        try {
            // 如果文件不存在， 创建父目录和文件
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            os = new BufferedOutputStream(new FileOutputStream(file));
            // JPEG at quality 50; compress reports false rather than throwing when encoding fails,
            // and that false becomes the return value.
            success = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
            // On this path the bitmap is recycled after encoding, so the caller must not draw or
            // compress it again.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
            success = false;
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新 使外界立即感知到新图片
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/*"}, (path, uri) -> {
            String message = "saveImgToAlbum: " + path + " " + uri;
        });
        // The result reflects only the write; the gallery scan above is requested in either case,
        // and its callback does not change the result.
        return success;
    }

    /**
     * 保存至外部存储的共享目录，可以通过资源管理器或者直接使用android.provider.MediaStore查看
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private static boolean saveBitmapViaMediaStore(Context context, Bitmap bitmap) {
        Uri external;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            external = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        } else {
            external = MediaStore.Images.Media.INTERNAL_CONTENT_URI;
        }
        ContentValues values = createImageContentValues(context);
        // The insert creates the pending row; a null Uri means nothing was written, so false is
        // returned with no cleanup needed.
        Uri uri = context.getContentResolver().insert(external, values);
        if (uri == null) return false;

        OutputStream os = null;
        boolean success = false;
        try {
            os = context.getContentResolver().openOutputStream(uri);
            success = bitmap.compress(Bitmap.CompressFormat.JPEG, 50, os);
            // Turning a false compress into an exception sends it through the same catch that
            // deletes the half-made row.
            if (!success) {
                throw new IOException("Bitmap compress returned false");
            }
            // Clearing first makes the update change only IS_PENDING instead of sending the name,
            // path and dates again; setting it to 0 publishes the item.
            values.clear();
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, values, null, null);
            success = true;
        } catch (Exception e) {
            // Any failure after the insert removes the row, so no empty pending entry stays in the
            // collection.
            context.getContentResolver().delete(uri, null, null);
            success = false;
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return success;
    }

    /**
     * Builds the row for one JPEG in DCIM/<package>. The display name is the current millis plus
     * .jpg, and IS_PENDING 1 keeps the item hidden until the writer clears it. The clock is read
     * separately for each field, so the name and the three dates can differ slightly.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static ContentValues createImageContentValues(Context context) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/*");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        values.put(MediaStore.Images.Media.IS_PENDING, 1);
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_MODIFIED, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis());
        return values;
    }

    /**
     * Describes an already recorded video file. Title and display name come from the file name,
     * all three dates use the single timeMillis passed in, and SIZE is file.length(), which is 0
     * for a missing file. RELATIVE_PATH is added only on Q and later.
     */
    public static ContentValues createVideoContentValues(Context context, File file, long timeMillis) {
        ContentValues valuesVideos = new ContentValues();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            valuesVideos.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName());
        }
        valuesVideos.put(MediaStore.Video.Media.TITLE, file.getName());
        valuesVideos.put(MediaStore.Video.Media.DISPLAY_NAME, file.getName());
        valuesVideos.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4"); // 这里还有很多其他类型
        valuesVideos.put(MediaStore.Video.Media.DATE_TAKEN, timeMillis);
        valuesVideos.put(MediaStore.Video.Media.DATE_MODIFIED, timeMillis);
        valuesVideos.put(MediaStore.Video.Media.DATE_ADDED, timeMillis);
        valuesVideos.put(MediaStore.Video.Media.SIZE, file.length());
        return valuesVideos;
    }

    /**
     * Copies into the MediaStore Uri only when both the device and the app's target SDK are Q or
     * later; otherwise it does nothing. The stream is closed by try-with-resources before the
     * source file is deleted. An IOException propagates to the caller and leaves the source in
     * place.
     */
    private static void copyFileToUri(Context context, ContentResolver resolver, File file, Uri uri) throws IOException {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
                try (OutputStream os = resolver.openOutputStream(uri)) {
                    Files.copy(file.toPath(), os);
                }

                // 已完成就可以删除
                file.delete();
            }
        }
    }

    /**
     * Returns the saved video's Uri or null on failure: a file Uri below Q, a MediaStore content
     * Uri otherwise.
     */
    public static Uri saveVideoToAlbum2(Context context, String videoFile) {
        String message = "saveVideoToAlbum() videoFile = [" + videoFile + "]";
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return saveVideoToExternalDirectory(context, videoFile);
        }
        return saveVideoViaMediaStore(context, videoFile);
    }

    /**
     * 保存至外部存储的共享目录，可以通过资源管理器或者直接使用android.provider.MediaStore查看
     */
    private static Uri saveVideoViaMediaStore(Context context, String videoFile) {
        Uri uri = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            File file = new File(videoFile);
            ContentValues contentValues = createVideoContentValues(context, file, System.currentTimeMillis());
            uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues);
            // If anything from here on throws, the catch removes the inserted row and null is
            // returned.
            copyFileToUri(context, resolver, file, uri);
            contentValues.clear();
            contentValues.put(MediaStore.Images.Media.IS_PENDING, 0);
            context.getContentResolver().update(uri, contentValues, null, null);
            //这里需要扫描该文件使其可以直接显示出来
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        } catch (Exception e) {
            if (uri != null) {
                context.getContentResolver().delete(uri, null, null);
            }
            uri = null;
            e.printStackTrace();
        }
        return uri;
    }

    /**
     * 保存至 DCIM 文件夹，用于 Android 10 以下
     */
    private static Uri saveVideoToExternalDirectory(Context context, String videoFile) {
        //外部存储的公用 DCIM 目录
        File dirFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        // The copy keeps the source file name, so clip.mp4 becomes DCIM/<package>/clip.mp4;
        // FileOutputStream truncates an existing file of that name.
        File file = new File(videoFile);
        //公用目录+包名+视频文件
        File saveFile = new File(dirFile, context.getPackageName() + File.separator + file.getName());

        FileInputStream fis = null;
        BufferedOutputStream bos = null;
        Uri uri = null;
        try {
            fis = new FileInputStream(file);
            // Creates DCIM/<package> if it does not exist yet, so the stream can open.
            saveFile.getParentFile().mkdirs();
            bos = new BufferedOutputStream(new FileOutputStream(saveFile));
            byte[] byt = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at end of file; only len bytes of
            // each chunk are written, because the last read usually fills only part of the buffer.
            while ((len = fis.read(byt)) > 0) {
                bos.write(byt, 0, len);
            }
            MediaScannerConnection.scanFile(context, new String[]{saveFile.getAbsolutePath()}, new String[]{"video/*"}, (path, u) -> {
                String message = "saveVideoToAlbum: " + path + " " + u;
            });
            uri = Uri.fromFile(saveFile);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return uri;
    }
}
