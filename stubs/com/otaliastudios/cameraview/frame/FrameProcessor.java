// CameraView's FrameProcessor (stand-in): gets each preview frame on the preview thread.
package com.otaliastudios.cameraview.frame;

public interface FrameProcessor {
    void process(Frame frame);
}
