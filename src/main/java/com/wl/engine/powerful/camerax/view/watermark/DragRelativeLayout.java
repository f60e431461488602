/*
 * Base class for watermark layouts that move by a long press followed by a drag, stop at a set of
 * edges, and report short taps to a TouchListener. A touch that starts on the subclass's display
 * view arms a one-second timer. If the finger is still within the touch slop when the timer fires,
 * run() starts the drag and highlights the display view. Move events then shift the view's
 * translation by the finger's travel, mapped through rotateDegree, and stop it from going past the
 * edges given to setBounds. Lifting the finger clears the timer and the highlight, and a lift with
 * no drag and little travel is passed on as a tap.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;

import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.jike.watermark.R;

public abstract class DragRelativeLayout extends RelativeLayout implements DragView, View.OnLongClickListener, Runnable {
    /**
     * Off by default. While false, no long-press timer is armed and moves are ignored, but taps
     * still reach the TouchListener.
     */
    protected boolean enableDrag = false;
    /**
     * The four initial* fields hold the translation recorded the first time the display view
     * reaches the matching edge. -1000 means "not yet recorded", and a recorded value stays until
     * resetTranslationBounds.
     */
    private int initialLeftTx = -1000;
    protected int topEdge;
    private int initialRightTx = -1000;
    protected int rightEdge;
    private int initialTopTy = -1000;
    protected int bottomEdge;
    private int initialBottomTy = -1000;
    private final String tag = DragImageView.class.getSimpleName();
    /**
     * Last touch point in rotation-adjusted coordinates. It is moved on every drag step, so each
     * delta covers only one step.
     */
    private float downRotatedX;
    private float downRotatedY;
    /**
     * Set by setRotateDegree. The move logic handles 0, 90, 180 and 270. Any other value maps the
     * delta as 0 does but matches neither clamping block, so the view does not move.
     */
    private int rotateDegree;
    /**
     * Unrotated screen point of the ACTION_DOWN. Together with moveRawX/Y it decides whether the
     * finger stayed within touchSlop.
     */
    private float downRawX;
    private float downRawY;
    /**
     * Overwritten with every event's raw point, including ACTION_DOWN, so run() sees the latest
     * position when the timer fires.
     */
    private float moveRawX;
    private float moveRawY;
    /**
     * Private, starts true and is not assigned anywhere else. While it is true, the getRotated*,
     * getReal* and setReal* helpers work on plain X and Y.
     */
    private boolean upright = true;
    /**
     * Set by onLongClick. It gates ACTION_MOVE handling and is reset on each ACTION_DOWN.
     */
    private boolean longPressed;
    /**
     * Becomes true once run() starts a drag, and then suppresses the tap callback on ACTION_UP.
     */
    private boolean dragging;
    /**
     * Main-thread handler used only for the delayed run(). removeCallbacksAndMessages(null) clears
     * everything posted through it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Largest travel, in pixels, that still counts as a press or a tap.
     */
    private final int touchSlop = ViewConfiguration.getTouchSlop();
    private TouchListener dragCallback;

    public DragRelativeLayout(Context context) {
        this(context, null);
    }

    /**
     * Cancels a pending long-press timer and removes the dashed highlight. It is called on both
     * ACTION_UP and ACTION_CANCEL.
     */
    private void clearDragState() {
        handler.removeCallbacksAndMessages(null);
        getActualDisplayView().setBackground(null);
    }

    public int getBottomEdge() {
        return bottomEdge;
    }

    public int getLeftEdge() {
        return leftEdge;
    }

    protected int leftEdge;

    public float getRotatedRawX(MotionEvent event) {
        // Returns raw Y in place of raw X only when upright is false and the view is turned 90 or
        // 270 degrees; getRotatedRawY mirrors this.
        if (!upright) {
            if (rotateDegree == 90 || rotateDegree == 270) {
                return event.getRawY();
            }

        }

        return event.getRawX();
    }

    public float getRotatedRawY(MotionEvent event) {
        if (!upright) {
            if (rotateDegree == 90 || rotateDegree == 270) {
                return event.getRawX();
            }

        }
        return event.getRawY();
    }

    public float getRealTranslationX() {
        // Same swap rule as getRotatedRawX, applied to the view's own translation.
        if (!upright) {
            if (rotateDegree == 90 || rotateDegree == 270) {
                return getTranslationY();
            }

        }
        return getTranslationX();
    }

    public float getRealTranslationY() {
        if (!upright) {
            if (rotateDegree == 90 || rotateDegree == 270) {
                return getTranslationX();
            }
        }
        return getTranslationY();
    }

    public int getRightEdge() {
        return rightEdge;
    }

    public int getTopEdge() {
        return topEdge;
    }

    public boolean isEnableDrag() {
        return enableDrag;
    }

    public void resetTranslationBounds() {
        // Recorded edge translations otherwise persist across gestures. After this call, the next
        // edge contact records fresh values.
        initialLeftTx = -1000;
        initialRightTx = -1000;
        initialTopTy = -1000;
        initialBottomTy = -1000;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public boolean onLongClick(View v) {
        // Reached from run() with a null argument, which is never read. It sets longPressed, which
        // unlocks move handling, and draws the dashed outline.
        if (getActualDisplayView() != null) {
            longPressed = true;
            this.getActualDisplayView().setBackground(this.getContext().getDrawable(R.drawable.bg_shape_blue_dash));
        }
        // Returning true marks the long click as handled.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Recorded before the switch so that every action updates the position read by run() and
        // by the tap test.
        this.moveRawX = event.getRawX();
        this.moveRawY = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_CANCEL:
                clearDragState();
                break;
            case MotionEvent.ACTION_UP:
                clearDragState();
                // A tap needs no drag, a listener, and at most touchSlop travel on each axis. With
                // a slop of 8, a down at (100, 100) and an up at (105, 103) qualify, while an up
                // at (110, 100) does not.
                if (!dragging && !(dragCallback == null) && !(Math.abs(downRawX - moveRawX) > touchSlop) && !(Math.abs(downRawY - moveRawY) > touchSlop)) {
                    dragCallback.onTouch2(event);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // State is reset for each gesture, and any timer left from an earlier gesture is
                // cancelled before a new one can be armed.
                dragging = false;
                longPressed = false;
                handler.removeCallbacksAndMessages(null);
                if (!UIUtils.isPointInView(getActualDisplayView(), (int) event.getRawX(), (int) event.getRawY())) {
                    // Under the framework's dispatch rules, returning false for a down means this
                    // view gets no more events of that gesture. Touches outside the display view
                    // therefore fall through to views below.
                    return false;
                }
                if (isEnableDrag()) {
                    // The long-press delay is 1000 ms, and run() checks the finger's travel when
                    // it fires.
                    handler.postDelayed(this, 1000);
                }
                downRotatedX = getRotatedRawX(event);
                downRotatedY = getRotatedRawY(event);
                downRawX = event.getRawX();
                this.downRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves do nothing until a long press has started drag mode.
                if (longPressed && isEnableDrag()) {
                    Rect rect = new android.graphics.Rect();
                    // The display view's visible rectangle in global coordinates, checked below
                    // against the edges from setBounds.
                    getActualDisplayView().getGlobalVisibleRect(rect);
                    int displayViewLeft = rect.left;
                    int displayViewTop = rect.top;
                    int displayViewRight = rect.right;
                    int displayViewBottom = rect.bottom;

                    float eRawX = getRotatedRawX(event);
                    float eRawY = getRotatedRawY(event);
                    // Delta since the previous move (or the down), in rotation-adjusted
                    // coordinates.
                    float downLeftDeltaX = eRawX - downRotatedX;
                    float downLeftDeltaY = eRawY - downRotatedY;
                    int tranX = 0;
                    int tranY = 0;
                    // map the finger movement onto the rotated view's translation axes
                    if (rotateDegree == 270) {
                        tranX = (int) (getTranslationX() + downLeftDeltaY);
                        tranY = (int) (getTranslationY() - downLeftDeltaX);
                    } else if (rotateDegree == 90) {
                        // For example, at 90 degrees a finger move of (+10, +4) gives tranX =
                        // translationX - 4 and tranY = translationY + 10. The int cast drops any
                        // fraction, so 12.7 becomes 12.
                        tranX = (int) (getTranslationX() - downLeftDeltaY);
                        tranY = (int) (getTranslationY() + downLeftDeltaX);
                    } else if (rotateDegree == 180) {
                        tranX = (int) (getTranslationX() - downLeftDeltaX);
                        tranY = (int) (getTranslationY() - downLeftDeltaY);
                    } else {
                        tranX = (int) (getTranslationX() + downLeftDeltaX);
                        tranY = (int) (getTranslationY() + downLeftDeltaY);
                    }
                    // Moving the reference point makes the next event's delta incremental.
                    downRotatedX = eRawX;
                    downRotatedY = eRawY;
                    // express the visible rect's edges in the rotated coordinate system
                    if (rotateDegree == 270) {
                        displayViewLeft = rect.top;
                        displayViewRight = rect.bottom;
                        displayViewTop = getHeight() - rect.right;
                        displayViewBottom = displayViewTop + rect.width();
                    } else if (rotateDegree == 90) {
                        // At 90 and 180 the left and right values are swapped so that left is the
                        // larger one, and top and bottom likewise. That is why the checks for
                        // those angles below use >= and <= the other way round.
                        displayViewLeft = rect.bottom;
                        displayViewRight = rect.top;
                        displayViewTop = rect.left;
                        displayViewBottom = rect.right;
                    } else if (rotateDegree == 180) {
                        displayViewLeft = rect.right;
                        displayViewRight = rect.left;
                        displayViewTop = rect.bottom;
                        displayViewBottom = rect.top;
                        String log = "Edge displayview 180 ";
                        log += "l:" + displayViewLeft + " t:" + displayViewTop + " r:" + displayViewRight + " b:" + displayViewBottom;
                    }

                    // At 0 and 270, reaching the left edge records the current translation once.
                    // From then on only tranX values greater than it are applied, so the view can
                    // move back right but not further left. At the right edge the recorded value
                    // allows only tranX at or below it.
                    if (rotateDegree == 0 || rotateDegree == 270) {
                        if (displayViewLeft <= getLeftEdge()) {
                            if (initialLeftTx == -1000) {
                                // For example, with leftEdge 0, a rect left of -2 and a
                                // translation of -50, initialLeftTx becomes -50. A new tranX of
                                // -53 is then dropped, while -47 is applied.
                                this.initialLeftTx = (int) getRealTranslationX();
                            }
                            if (tranX > initialLeftTx) {
                                setRealTranslationX(tranX);
                            } else {
                                String log = rotateDegree + " , tx < leftx=> ";
                                log += tranX + " " + initialLeftTx;
                            }
                        } else if (displayViewRight >= getRightEdge()) {
                            if (initialRightTx == -1000) {
                                this.initialRightTx = (int) getRealTranslationX();
                            }
                            if (tranX <= initialRightTx) {
                                String log = "degree:" + rotateDegree + " , tx < rightx=> ";
                                log += "tx:" + tranX + " rtx:" + initialRightTx;
                                setRealTranslationX(tranX);
                            } else {
                                String log = "degree:" + rotateDegree + " , tx > rightx=> ";
                                log += "tx:" + tranX + " rtx:" + initialRightTx;
                            }
                        } else {
                            setRealTranslationX(tranX);
                        }
                    } else if (rotateDegree == 90) {
                        // 90 uses the same scheme with the contact tests flipped to match the
                        // swapped edges; 180 below does the same.
                        if (displayViewLeft >= getLeftEdge()) {
                            if (initialLeftTx == -1000) {
                                this.initialLeftTx = (int) getRealTranslationX();
                            }
                            if (tranX > initialLeftTx) {
                                setRealTranslationX(tranX);
                            }
                        } else if (displayViewRight <= getRightEdge()) {
                            if (initialRightTx == -1000) {
                                this.initialRightTx = (int) getRealTranslationX();
                            }
                            if (tranX <= initialRightTx) {
                                setRealTranslationX(tranX);
                            }
                        } else {
                            setRealTranslationX(tranX);
                        }
                    } else if (rotateDegree == 180) {
                        String log = "180d l:" + displayViewLeft + " leftEdge:" + getLeftEdge();
                        log = "180d r:" + displayViewRight + " rightEdge:" + getRightEdge();
                        if (displayViewLeft >= getLeftEdge()) {
                            if (initialLeftTx == -1000) {
                                this.initialLeftTx = (int) getRealTranslationX();
                            }
                            if (tranX > initialLeftTx) {
                                setRealTranslationX(tranX);
                            }
                        } else if (displayViewRight <= getRightEdge()) {
                            if (initialRightTx == -1000) {
                                this.initialRightTx = (int) getRealTranslationX();
                            }
                            if (tranX <= initialRightTx) {
                                setRealTranslationX(tranX);
                            }
                        } else {
                            setRealTranslationX(tranX);
                        }
                    }


                    if (rotateDegree == 180) {
                        String log = "180d t:" + displayViewTop + " topEdge:" + getTopEdge();
                        log = "180d b:" + displayViewBottom + " bottomEdge:" + getBottomEdge();
                        // Top and bottom were swapped above for 180, so contact is tested with >=
                        // and <=. The recorded value then admits only tranY greater than it at the
                        // top and less than it at the bottom.
                        if (displayViewTop >= getTopEdge()) {
                            if (initialTopTy == -1000) {
                                this.initialTopTy = (int) getRealTranslationY();
                            }
                            if (tranY > initialTopTy) {
                                setRealTranslationY(tranY);
                            }

                        } else if (displayViewBottom <= getBottomEdge()) {
                            if (initialBottomTy == -1000) {
                                this.initialBottomTy = (int) getRealTranslationY();
                            }
                            if (tranY < initialBottomTy) {
                                setRealTranslationY(tranY);
                            }
                        } else {
                            setRealTranslationY(tranY);
                        }
                    } else if (rotateDegree == 90 || rotateDegree == 270 || rotateDegree == 0) {
                        // At 0, 90 and 270, once the top edge is reached only a larger tranY is
                        // applied, and once the bottom edge is reached only a smaller one.
                        if (displayViewTop <= getTopEdge()) {
                            if (initialTopTy == -1000) {
                                this.initialTopTy = (int) getRealTranslationY();
                            }
                            if (tranY > initialTopTy) {
                                setRealTranslationY(tranY);
                            }

                        } else if (displayViewBottom >= getBottomEdge()) {
                            if (initialBottomTy == -1000) {
                                this.initialBottomTy = (int) getRealTranslationY();
                            }
                            if (tranY < initialBottomTy) {
                                setRealTranslationY(tranY);
                            }
                        } else {
                            setRealTranslationY(tranY);
                        }
                    }

                }

                break;

        }
        // Every action returns true except a down outside the display view, so a gesture that
        // starts inside stays with this view.
        return true;
    }

    @Override
    public void run() {
        // Runs on the main thread 1000 ms after a down inside the display view. A drag starts only
        // if the latest point is still within touchSlop of the down point, drag is enabled, and a
        // TouchListener is set. Otherwise the gesture can still end as a tap.
        boolean isPressX = Math.abs(downRawX - moveRawX) <= touchSlop;
        boolean isPressY = Math.abs(downRawY - moveRawY) <= touchSlop;
        if (isEnableDrag() && dragCallback != null && isPressX && isPressY) {
            String dragTag = tag + "drag";
            dragging = true;
            // onLongClick sets longPressed, which lets ACTION_MOVE start moving the view.
            onLongClick(null);
        } else {
            String dragTag = tag + "drag";
            String log = "long drag fail:" + enableDrag + " callback:" + (dragCallback != null) + " isPressX:" + isPressX + " isPressY:" + isPressY;
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        String log = "l:" + left + " t:" + top + " r:" + right + " b:" + bottom;
        this.leftEdge = left;
        this.topEdge = top;
        this.rightEdge = right;
        this.bottomEdge = bottom;
    }

    @Override
    public void setEnableDrag(boolean enable) {
        this.enableDrag = enable;
    }

    /**
     * Always ends by setting translationX to tranX, and while upright is true that is its only
     * effect. setRealTranslationY does the same for translationY.
     */
    public void setRealTranslationX(float tranX) {
        if (!upright) {
            if (rotateDegree != 90 && rotateDegree != 270) {
                setTranslationX(tranX);
            }
            setTranslationY(tranX);
        }
        String log = "extract trsX:" + tranX;
        setTranslationX(tranX);
    }

    public void setRealTranslationY(float tranY) {
        if (!upright) {
            if (rotateDegree != 90 && rotateDegree != 270) {
                setTranslationY(tranY);
            }
            setTranslationX(tranY);
        }
        String log = "extract trsY:" + tranY;
        setTranslationY(tranY);
    }

    public void setRotateDegree(int rotateDegree) {
        // Takes effect from the next move event. Recorded edge translations are kept until
        // resetTranslationBounds.
        this.rotateDegree = rotateDegree;
    }

    @Override
    public void setTouchListener(TouchListener callback) {
        this.dragCallback = callback;
    }

    public DragRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Subclasses return the child used for the hit test on ACTION_DOWN, for the edge checks, and
     * for the drag highlight.
     */
    @Override
    public abstract View getActualDisplayView();

    public DragRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is its own long-click listener, and onLongClick does not read its argument.
        setOnLongClickListener(this);
    }

    @Override
    public abstract void setOnCallBack(CloseCallback callback);

    /**
     * The close control a subclass exposes; ConstructionView wires its click to removing itself.
     */
    public abstract View getCloseView();
}
