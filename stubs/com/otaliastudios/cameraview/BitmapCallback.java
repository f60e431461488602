// Stand-in for CameraView's BitmapCallback (com.otaliastudios.cameraview): gets a decoded picture.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapReady(Bitmap bitmap);
}
