// Stand-in for CameraView's Size (com.otaliastudios.cameraview.size, shrunk to t.b_2): a width and height.
package com.otaliastudios.cameraview.t;

public class b_2 {
    private final int width;
    private final int height;

    public b_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getHeight() */
    public int c() {
        return height;
    }

    /** getWidth() */
    public int d() {
        return width;
    }
}
