// CameraView's CameraListener (stand-in): the camera's events on the main thread, empty by default. CameraException,
// CameraOptions and PictureResult are the stand-ins' b_2, e_2 and g_2.
package com.otaliastudios.cameraview;

import android.graphics.PointF;

public abstract class CameraListener {
    public void onCameraClosed() {
    }

    public void onCameraError(b_2 exception) {
    }

    public void onCameraOpened(e_2 options) {
    }

    public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
    }

    public void onOrientationChanged(int orientation) {
    }

    public void onPictureTaken(g_2 result) {
    }

    public void onVideoRecordingEnd() {
    }

    public void onVideoRecordingStart() {
    }

    public void onVideoTaken(VideoResult result) {
    }

    public void onZoomChanged(float newValue, float[] bounds, PointF[] fingers) {
    }
}
