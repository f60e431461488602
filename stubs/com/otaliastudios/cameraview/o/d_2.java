// Stand-in for CameraView's FrameProcessor (com.otaliastudios.cameraview.frame, shrunk to o.d_2): gets each
// preview frame on the camera's preview thread.
package com.otaliastudios.cameraview.o;

public interface d_2 {
    void a(b_2 frame);
}
