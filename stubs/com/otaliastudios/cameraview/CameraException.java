// Stand-in for CameraView's CameraException (com.otaliastudios.cameraview): a camera failure.
package com.otaliastudios.cameraview;

public class CameraException extends RuntimeException {
    public CameraException(Throwable cause) {
        super(cause);
    }
}
