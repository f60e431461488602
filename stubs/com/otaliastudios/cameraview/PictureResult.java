// CameraView's PictureResult (stand-in): a taken JPEG; toBitmap(maxWidth, maxHeight, callback) decodes it.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

/**
 * Offers no getData, size, rotation or toFile, and toBitmap applies no rotation.
 */
public class PictureResult {
    private final byte[] jpeg;

    PictureResult(byte[] jpeg) {
        this.jpeg = jpeg;
    }

    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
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
            main.post(() -> callback.onBitmapReady(result));
        }, "picture-decode").start();
    }
}
