// Stand-in for CameraView's Frame (com.otaliastudios.cameraview.frame): one preview frame.
package com.otaliastudios.cameraview.frame;

/**
 * Carries no time or rotation and is never released or reused.
 */
public class Frame {
    private final Object data;
    private final int format;
    private final com.otaliastudios.cameraview.size.Size size;

    public Frame(Object data, int format, com.otaliastudios.cameraview.size.Size size) {
        this.data = data;
        this.format = format;
        this.size = size;
    }

    public Object getData() {
        return data;
    }

    public Class<?> getDataClass() {
        return data.getClass();
    }

    public int getFormat() {
        return format;
    }

    public com.otaliastudios.cameraview.size.Size getSize() {
        return size;
    }
}
