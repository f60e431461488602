// CameraView's CameraListener, shrunk to c_2 (stand-in): the camera's events on the main thread, empty by default.
package com.otaliastudios.cameraview;

import android.graphics.PointF;

public abstract class c_2 {
    /** onCameraClosed */
    public void c() {
    }

    /** onCameraError */
    public void d(b_2 exception) {
    }

    /** onCameraOpened */
    public void e(e_2 options) {
    }

    /** onExposureCorrectionChanged */
    public void f(float newValue, float[] bounds, PointF[] fingers) {
    }

    /** onOrientationChanged */
    public void g(int orientation) {
    }

    /** onPictureTaken */
    public void i(g_2 result) {
    }

    /** onVideoRecordingEnd */
    public void j() {
    }

    /** onVideoRecordingStart */
    public void k() {
    }

    /** onVideoTaken */
    public void l(k result) {
    }

    /** onZoomChanged */
    public void m(float newValue, float[] bounds, PointF[] fingers) {
    }
}
