// Stand-in for CameraView's BitmapCallback (com.otaliastudios.cameraview, shrunk to a): gets a decoded picture.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

public interface a {
    void a(Bitmap bitmap);
}
