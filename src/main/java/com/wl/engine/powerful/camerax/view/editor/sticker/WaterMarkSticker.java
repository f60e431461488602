/*
 * Turns the touch events forwarded by StickerLayout into transformations of this sticker.
 * touchMode is 1 for a one-finger drag, 2 once a second finger lands, and 0 after UP. In mode 2
 * each move scales by the change in finger distance and rotates by the change in finger angle,
 * both about the mapped centre. A press and release that never moves past the system touch slop
 * posts a StickerHolder for this sticker on the default EventBus. One constructor stores a slogan
 * config, the other a detail with the sloganMode flag.
 */
package com.wl.engine.powerful.camerax.view.editor.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.wl.engine.powerful.camerax.bean.local.SloganConfigBean;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.c.StickerHolder;

import org.greenrobot.eventbus.EventBus;

public class WaterMarkSticker extends Sticker2 {

    /**
     * Finger position at the previous one-finger event, so each move translates only by the new
     * step.
     */
    private PointF lastTouch = new PointF();
    /**
     * Despite the name, this holds the vector between the fingers at the previous two-finger
     * event, not at the first one.
     */
    private PointF initialGap = new PointF();
    private PointF currentGap = new PointF();
    private PointF firstFinger = new PointF();
    private PointF secondFinger = new PointF();
    /**
     * Finger distance at the previous two-finger event, used as the divisor for the next scale
     * step.
     */
    private float lastDistance;
    private SloganConfigBean sloganConfig;
    private boolean sloganMode;
    private WaterMarkDetail detail;

    //构造方法
    public WaterMarkSticker(Context context, Bitmap bitmap, SloganConfigBean sloganConfig) {
        super(context, bitmap);
        this.sloganConfig = sloganConfig;
        // The platform's scaled touch slop in pixels; movement below it still counts as a tap.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public WaterMarkSticker(Context context, Bitmap bitmap, boolean sloganMode, WaterMarkDetail detail) {
        super(context, bitmap);
        this.sloganMode = sloganMode;
        this.detail = detail;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    //两个向量之间的角度
    public float angleBetween(PointF p, PointF q) {
        // Difference of the atan2 angles in degrees, not wrapped into a range. For example,
        // p=(1,0) and q=(0,1) give 90, and angles of 170 and -170 degrees give -340, the same turn
        // as +20.
        float angleP = (float) Math.atan2(p.y, p.x);
        float angleQ = (float) Math.atan2(q.y, q.x);
        return (float) Math.toDegrees(angleQ - angleP);
    }

    //两个点之间的距离
    public float distanceBetween(PointF p1, PointF p2) {
        float dx = p1.x - p2.x;
        float dy = p1.y - p2.y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public SloganConfigBean getSloganConfig() {
        return sloganConfig;
    }

    public WaterMarkDetail getDetail() {
        return detail;
    }

    public boolean isSloganMode() {
        return sloganMode;
    }

    private float downRawX;
    private float downRawY;
    private float upRawX;
    private float upRawY;
    private float touchSlop;
    private boolean moved;

    //触点事件处理
    public void handleTouch(MotionEvent event) {
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {//&MotionEvent.ACTION_MASK是为了兼容多点触控
            case MotionEvent.ACTION_DOWN:
                moved = false;
                // Raw screen coordinates are used for tap detection because the view-local
                // coordinates from getX() are used for dragging.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                touchMode = 1;
                lastTouch.set(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Only the second finger starts scaling and rotating; a third finger changes
                // neither the mode nor the baselines.
                if (event.getPointerCount() == 2) {
                    touchMode = 2;
                    firstFinger.set(event.getX(0), event.getY(0));
                    secondFinger.set(event.getX(1), event.getY(1));
                    initialGap.set(firstFinger.x - secondFinger.x, firstFinger.y - secondFinger.y);
                    lastDistance = distanceBetween(firstFinger, secondFinger);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchMode == 1) {//-一个触点-平移
                    float curX = event.getRawX();
                    float curY = event.getRawY();
                    if (Math.abs(downRawX - curX) >= touchSlop || Math.abs(downRawY - curY) >= touchSlop) {
                        moved = true;
                    }
                    // Moves by the step since the previous event, using pointer 0's local
                    // coordinates, even after the movement has passed the touch slop.
                    translate(event.getX() - lastTouch.x, event.getY() - lastTouch.y);
                    lastTouch.set(event.getX(), event.getY());
                }
                // Mode 2 lasts until UP because POINTER_UP does nothing, so after one of two
                // fingers lifts no further transform happens.
                if (touchMode == 2 && event.getPointerCount() == 2) {//-两个触点-缩放+旋转
                    firstFinger.set(event.getX(0), event.getY(0));
                    secondFinger.set(event.getX(1), event.getY(1));

                    //缩放
                    float d = distanceBetween(firstFinger, secondFinger);
                    // An incremental ratio. For example, a distance going from 200 to 220 scales
                    // by 1.1, and the steps multiply over the gesture.
                    float scale = d / lastDistance;
                    this.scale(scale, scale);
                    lastDistance = d;

                    //旋转
                    currentGap.set(firstFinger.x - secondFinger.x, firstFinger.y - secondFinger.y);
                    // Rotates by the angle change since the previous move, then makes the current
                    // vector the new baseline.
                    this.rotate(angleBetween(initialGap, currentGap));
                    initialGap.set(currentGap.x, currentGap.y);
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                break;
            case MotionEvent.ACTION_UP:
                upRawX = event.getRawX();
                upRawY = event.getRawY();
                // A tap needs a single-finger gesture that never passed the slop and an UP still
                // within the slop of the DOWN point.
                if (touchMode == 1 && !moved) {
                    if (Math.abs(downRawX - upRawX) < touchSlop && Math.abs(downRawY - upRawY) < touchSlop) {
                        EventBus.getDefault().post(new StickerHolder(this));
                    }
                }
                moved = false;
                resetTouch();
                break;
            default:
                break;
        }
    }

    //触点触摸复位
    public void resetTouch() {
        // Sets touchMode back to 0, so MOVE events are ignored until the next DOWN.
        lastTouch.set(0, 0);
        initialGap.set(0, 0);
        currentGap.set(0, 0);
        lastDistance = 0;
        touchMode = 0;
    }

    //更新水印
    public void update(Context context, Bitmap bitmap, SloganConfigBean sloganConfigBean) {
        // The field is assigned before replaceBitmap, which rebuilds the corner points and bounds
        // for the new size but keeps the matrix.
        this.bitmap = bitmap;
        sloganConfig = sloganConfigBean;
        replaceBitmap(context, bitmap);
    }
}
