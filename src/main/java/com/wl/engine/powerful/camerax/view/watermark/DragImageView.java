/*
 * Lets an image view follow the finger by shifting its translation by each move's delta in raw
 * screen coordinates. ACTION_DOWN records the starting point. Each ACTION_MOVE adds the delta
 * since the last event and then stores the new point. Every event is consumed.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class DragImageView extends AppCompatImageView {

    private final String tag = DragImageView.class.getSimpleName();
    /**
     * Last touch point in screen space. Raw coordinates are used because view-relative ones would
     * shift as the translation moves the view under the finger.
     */
    private float lastRawX;
    private float lastRawY;


    public DragImageView(Context context) {
        this(context, null);
    }

    public DragImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_DOWN:
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, a last point of (100, 200) and a move to (103.5, 198) give dx 3.5
                // and dy -2, which moves a translation of (10, 10) to (13.5, 8).
                float dx = event.getRawX() - lastRawX;
                float dy = event.getRawY() - lastRawY;
                // Translation stays a float, so the fraction carries over between steps.
                float tranX = getTranslationX() + dx;
                float tranY = getTranslationY() + dy;
                String log = "getTranslationX():" + getTranslationX() + " getTranslationY():" + getTranslationY();
                log += "tranX:" + tranX + " tranY:" + tranY;
                // Storing the current point means each move applies only its own increment, not
                // the total travel since the down.
                lastRawX = event.getRawX();
                lastRawY = event.getRawY();
                setTranslationX(tranX);
                setTranslationY(tranY);
                break;
            default:
                break;
        }
        // Returning true for every action, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true;
    }
}
