/*
 * Keeps one MoveCropView child whose laid-out bounds are the crop rectangle that getCropRect
 * reports. onLayout resets the child to the whole view when the size changes. dispatchDraw dims
 * the area around the child and outlines it. A gesture is taken from the child only when its down
 * event lands within touchRange of a corner; onTouchEvent then moves that corner's two edges, held
 * inside the view and kept at least minSize apart. Other gestures are left to the child.
 */
package com.wl.engine.powerful.camerax.view.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Crop frame over a picture: a MoveCropView that starts as the whole view and is dragged inside it;
 * dragging near a corner resizes it. Everything outside the frame is dimmed.
 */
public class CropView extends FrameLayout {
    private final MoveCropView frame;
    private final Paint maskPaint = new Paint();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchRange;
    private final float minSize;
    /** 1 left-top, 2 right-top, 3 right-bottom, 4 left-bottom, -1 none. */
    private int corner = -1;

    public CropView(Context context) {
        this(context, null);
    }

    public CropView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // ViewGroups are marked as not drawing by default; this clears that flag.
        setWillNotDraw(false);
        frame = new MoveCropView(context);
        addView(frame);
        // The mask follows the child's edges, so any change to the child's bounds triggers a
        // redraw.
        frame.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> invalidate());
        float density = getResources().getDisplayMetrics().density;
        // Values are in dp scaled by density; at density 3 they are 72 px and 144 px.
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
        return new int[]{frame.getLeft(), frame.getTop(), frame.getRight(), frame.getBottom()};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // A new size starts the frame over as the whole view; otherwise it stays where it was dragged.
        if (changed || frame.getWidth() == 0) {
            // When no super call is made, this child is the only view this layout positions.
            frame.setEdgeRect(new Rect(0, 0, right - left, bottom - top));
            frame.layout(0, 0, right - left, bottom - top);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The top and bottom bands span the full width, and the side bands span only the frame's
        // height, so the dimmed rectangles never overlap and the shade stays even.
        canvas.drawRect(0, 0, getWidth(), frame.getTop(), maskPaint);
        canvas.drawRect(0, frame.getBottom(), getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frame.getTop(), frame.getLeft(), frame.getBottom(), maskPaint);
        canvas.drawRect(frame.getRight(), frame.getTop(), getWidth(), frame.getBottom(), maskPaint);
        // A stroke is centred on its path, so insetting by half the width keeps the whole line
        // inside the frame.
        float inset = linePaint.getStrokeWidth() / 2;
        canvas.drawRect(frame.getLeft() + inset, frame.getTop() + inset, frame.getRight() - inset, frame.getBottom() - inset, linePaint);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            corner = hitCorner(event.getX(), event.getY());
        }
        // Returning true takes the rest of the gesture away from the child; corner stays set for
        // onTouchEvent.
        return corner > 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that did not start on a corner are refused here.
        if (corner <= 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            int l = frame.getLeft(), t = frame.getTop(), r = frame.getRight(), b = frame.getBottom();
            // Each edge is clamped against the opposite edge. With r=800 and minSize=144, dragging
            // the left-top corner to x=700 gives l=656.
            if (corner == 1 || corner == 4) l = clamp(x, 0, r - minSize);
            if (corner == 2 || corner == 3) r = clamp(x, l + minSize, getWidth());
            if (corner == 1 || corner == 2) t = clamp(y, 0, b - minSize);
            if (corner == 3 || corner == 4) b = clamp(y, t + minSize, getHeight());
            frame.layout(l, t, r, b);
        } else if (event.getAction() != MotionEvent.ACTION_DOWN) {
            corner = -1;
        }
        invalidate();
        return true;
    }

    private int hitCorner(float x, float y) {
        int[] f = getCropRect();
        // Listed in corner-code order, so index+1 is the code.
        float[][] corners = {{f[0], f[1]}, {f[2], f[1]}, {f[2], f[3]}, {f[0], f[3]}};
        for (int i = 0; i < corners.length; i++) {
            // Square hit box; the first match wins, which matters when the frame is smaller than
            // twice touchRange.
            if (Math.abs(x - corners[i][0]) <= touchRange && Math.abs(y - corners[i][1]) <= touchRange) {
                return i + 1;
            }
        }
        return -1;
    }

    private static int clamp(float value, float min, float max) {
        return (int) Math.max(min, Math.min(max, value));
    }
}
