// CameraView's FrameProcessor, shrunk to o.d_2 (stand-in): gets each preview frame on the preview thread.
package com.otaliastudios.cameraview.o;

public interface d_2 {
    void a(b_2 frame);
}
