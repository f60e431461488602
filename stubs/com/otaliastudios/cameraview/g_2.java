// Stand-in for CameraView's PictureResult (com.otaliastudios.cameraview, shrunk to g_2): a taken picture as JPEG
// bytes; b() decodes it, fitted into a maximum size, off the main thread and answers on it.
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
