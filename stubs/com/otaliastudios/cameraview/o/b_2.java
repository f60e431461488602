// Stand-in for CameraView's Frame (com.otaliastudios.cameraview.frame, shrunk to o.b_2): one preview frame.
package com.otaliastudios.cameraview.o;

public class b_2 {
    private final Object data;
    private final int format;
    private final com.otaliastudios.cameraview.t.b_2 size;

    public b_2(Object data, int format, com.otaliastudios.cameraview.t.b_2 size) {
        this.data = data;
        this.format = format;
        this.size = size;
    }

    /** getData() */
    public Object b() {
        return data;
    }

    /** getDataClass() */
    public Class<?> c() {
        return data.getClass();
    }

    /** getFormat() */
    public int d() {
        return format;
    }

    /** getSize() */
    public com.otaliastudios.cameraview.t.b_2 e() {
        return size;
    }
}
