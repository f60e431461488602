// CameraView's CameraListener (stand-in): the camera's events on the main thread, empty by default.
package com.otaliastudios.cameraview;

import android.graphics.PointF;

/**
 * Lacks the library's autofocus callbacks, so those events never arrive.
 */
public abstract class CameraListener {
    public void onCameraClosed() {
    }

    public void onCameraError(CameraException exception) {
    }

    public void onCameraOpened(CameraOptions options) {
    }

    public void onExposureCorrectionChanged(float newValue, float[] bounds, PointF[] fingers) {
    }

    public void onOrientationChanged(int orientation) {
    }

    public void onPictureTaken(PictureResult result) {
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
