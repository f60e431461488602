// CameraView's PictureResult, shrunk to g_2 (stand-in): a taken JPEG; b = toBitmap(maxWidth, maxHeight, callback).
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

public class g_2 {
    private final byte[] jpeg;

    g_2(byte[] jpeg) {
        this.jpeg = jpeg;
    }

    /** toBitmap(maxWidth, maxHeight, callback) */
    public void b(int maxWidth, int maxHeight, a callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            if (bitmap != null) {
                float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
                if (scale < 1) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                            Math.round(bitmap.getHeight() * scale), true);
                }
            }
            Bitmap result = bitmap;
            main.post(() -> callback.a(result));
        }, "picture-decode").start();
    }
}
