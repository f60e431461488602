// Stand-in for CameraView's CameraException (com.otaliastudios.cameraview, shrunk to b_2): a camera failure.
package com.otaliastudios.cameraview;

public class b_2 extends RuntimeException {
    public b_2(Throwable cause) {
        super(cause);
    }
}
