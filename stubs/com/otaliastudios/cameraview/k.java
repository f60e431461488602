// Stand-in for CameraView's VideoResult (com.otaliastudios.cameraview, shrunk to k): the recorded video file.
package com.otaliastudios.cameraview;

import java.io.File;

public class k {
    private final File file;

    k(File file) {
        this.file = file;
    }

    /** getFile() */
    public File a() {
        return file;
    }
}
