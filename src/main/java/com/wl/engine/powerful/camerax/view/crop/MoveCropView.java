/*
 * Lets the user drag this view with one finger by calling layout() with new positions inside its
 * parent on each move. By default the move is clamped to an edge rectangle, given through
 * setEdgeRect or the single-edge setters in the parent's coordinates, unless
 * setOutSideEnabled(true) turns clamping off. setOrientation can limit movement to one axis. The
 * edges and flags are plain fields read on every move, so they can be changed between drags.
 */
package com.wl.engine.powerful.camerax.view.crop;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MoveCropView extends View {
    private int edgeLeft;
    private int edgeTop;
    private int edgeRight;
    private int edgeBottom;
    private float downX;
    private float downY;
    /**
     * False by default, so moves are clamped to the edge rectangle until this is switched on.
     */
    private boolean outSideEnabled = false;
    private CropOrientation orientation = CropOrientation.BOTH;

    public MoveCropView(Context context) {
        this(context, null);
    }

    public MoveCropView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveCropView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {

    }

    public int getEdgeBottom() {
        return edgeBottom;
    }

    public int getEdgeLeft() {
        return edgeLeft;
    }

    public int getEdgeRight() {
        return edgeRight;
    }

    public int getEdgeTop() {
        return edgeTop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (isEnabled()) {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Stored in view-local coordinates. After each layout() the view sits under
                    // the finger again, so on later moves getX() minus downX is the step since the
                    // last move, not since the press. For example, with left at 100 and a press at
                    // x=20, a finger 15 px further right reads x=35, so moveX is 15 and left
                    // becomes 115; local x is then 20 again.
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float rawX = event.getX();
                    float rawY = event.getY();
                    float moveX = rawX - downX;
                    float moveY = rawY - downY;
                    // The cast truncates the fractional part, so sub-pixel steps are dropped on
                    // each move.
                    int l = (int) (getLeft() + moveX);
                    int r = (int) (getRight() + moveX);
                    int t = (int) (getTop() + moveY);
                    int b = (int) (getBottom() + moveY);
                    // The left edge is checked before the right one, so when the view is wider
                    // than the edge span the right clamp wins. For example, with edges 0..100 and
                    // width 150, l becomes -50.
                    if (!outSideEnabled) {
                        if (l < edgeLeft) {
                            l = edgeLeft;
                            r = l + getWidth();
                        }
                        if (r > edgeRight) {
                            r = edgeRight;
                            l = r - getWidth();
                        }
                        if (t < edgeTop) {
                            t = edgeTop;
                            b = t + getHeight();
                        }
                        if (b > edgeBottom) {
                            b = edgeBottom;
                            t = b - getHeight();
                        }
                    }
                    // HORIZONTAL keeps the current top and bottom, VERTICAL keeps the current left
                    // and right, and any other value, BOTH or null, moves both axes.
                    if (orientation == CropOrientation.HORIZONTAL) {
                        layout(l, getTop(), r, getBottom());
                    } else if (orientation == CropOrientation.VERTICAL) {
                        layout(getLeft(), t, getRight(), b);
                    } else {
                        layout(l, t, r, b);
                    }
                    break;
                default:
                    break;
            }
            return true;
        }
        return false;
    }

    public void setEdgeBottom(int edgeBottom) {
        this.edgeBottom = edgeBottom;
    }

    public void setEdgeLeft(int edgeLeft) {
        this.edgeLeft = edgeLeft;
    }

    /**
     * Copies the four sides at once; a later change to the Rect has no effect on the view.
     */
    public void setEdgeRect(@NonNull Rect rect) {
        this.edgeLeft = rect.left;
        this.edgeTop = rect.top;
        this.edgeRight = rect.right;
        this.edgeBottom = rect.bottom;
    }

    public void setEdgeRight(int edgeRight) {
        this.edgeRight = edgeRight;
    }

    public void setEdgeTop(int edgeTop) {
        this.edgeTop = edgeTop;
    }

    public void setOrientation(CropOrientation orientation) {
        this.orientation = orientation;
    }

    public void setOutSideEnabled(boolean outSideEnabled) {
        this.outSideEnabled = outSideEnabled;
    }

    /**
     * Picks which axes a drag may move the view along.
     */
    public enum CropOrientation {
        VERTICAL, HORIZONTAL, BOTH
    }
}
