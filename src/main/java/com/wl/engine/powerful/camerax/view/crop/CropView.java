package com.wl.engine.powerful.camerax.view.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Crop frame over a picture. The frame starts as the whole view; dragging inside moves it and
 * dragging near a corner resizes it. Everything outside the frame is dimmed.
 */
public class CropView extends View {
    private final RectF frame = new RectF();
    private final Paint maskPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRange;
    private final float minSize;
    /** 0 move, 1 left-top, 2 right-top, 3 right-bottom, 4 left-bottom, -1 none. */
    private int mode = -1;
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        touchRange = 24 * density;
        minSize = 48 * density;
        maskPaint.setColor(Color.parseColor("#99000000"));
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
    }

    /**
     * The frame as {left, top, right, bottom} in this view's pixels.
     */
    public int[] getCropRect() {
        return new int[]{(int) frame.left, (int) frame.top, (int) frame.right, (int) frame.bottom};
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        frame.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), frame.top, maskPaint);
        canvas.drawRect(0, frame.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, getWidth(), frame.bottom, maskPaint);
        float inset = linePaint.getStrokeWidth() / 2;
        canvas.drawRect(frame.left + inset, frame.top + inset, frame.right - inset, frame.bottom - inset, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mode = hitCorner(x, y);
                if (mode < 0 && frame.contains(x, y)) {
                    mode = 0;
                }
                lastX = x;
                lastY = y;
                return mode >= 0;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX;
                float dy = y - lastY;
                lastX = x;
                lastY = y;
                if (mode == 0) {
                    dx = Math.max(-frame.left, Math.min(getWidth() - frame.right, dx));
                    dy = Math.max(-frame.top, Math.min(getHeight() - frame.bottom, dy));
                    frame.offset(dx, dy);
                } else if (mode > 0) {
                    if (mode == 1 || mode == 4) frame.left = clamp(frame.left + dx, 0, frame.right - minSize);
                    if (mode == 2 || mode == 3) frame.right = clamp(frame.right + dx, frame.left + minSize, getWidth());
                    if (mode == 1 || mode == 2) frame.top = clamp(frame.top + dy, 0, frame.bottom - minSize);
                    if (mode == 3 || mode == 4) frame.bottom = clamp(frame.bottom + dy, frame.top + minSize, getHeight());
                }
                invalidate();
                return true;
            default:
                mode = -1;
                return true;
        }
    }

    private int hitCorner(float x, float y) {
        float[][] corners = {{frame.left, frame.top}, {frame.right, frame.top}, {frame.right, frame.bottom}, {frame.left, frame.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) <= touchRange && Math.abs(y - corners[i][1]) <= touchRange) {
                return i + 1;
            }
        }
        return -1;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
