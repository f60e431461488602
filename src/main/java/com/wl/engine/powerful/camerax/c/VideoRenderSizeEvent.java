/*
 * Immutable event carrying a render view's width and height, which the render view factory posts
 * on the event bus whenever the view's size changes.
 */
package com.wl.engine.powerful.camerax.c;

/**
 * 视频渲染尺寸
 */
public class VideoRenderSizeEvent {
    private final int width;
    private final int height;

    public VideoRenderSizeEvent(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
