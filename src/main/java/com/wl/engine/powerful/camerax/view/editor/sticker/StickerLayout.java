/*
 * Draws the watermark stickers stored in StickerManager under this view's key and routes touches
 * to them. Each call goes through StickerManager.forKey(stickerKey), which also switches the
 * manager's current list, so setStickerKey must run before stickers are added, drawn or touched.
 * On DOWN or POINTER_DOWN it selects the sticker under a finger. On UP with no sticker held, it
 * removes the selected sticker if its delete area was hit, or else reports a blank tap. The held
 * sticker then gets each event to move, scale or rotate itself.
 */
package com.wl.engine.powerful.camerax.view.editor.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.hjq.toast.Toaster;
import com.wl.jike.watermark.R;

import java.util.ArrayList;
import java.util.List;

public class StickerLayout extends View implements View.OnTouchListener {

    /**
     * Callbacks to the host: every touch event, an UP on blank space, and each removal request.
     */
    public interface StickerTouchListener {
        void onStickerTouch(MotionEvent event);//每次触摸事件时触发

        void onBlankTouchUp(MotionEvent event);//抬手空白处

        void onStickerRemoved(WaterMarkSticker sticker);//移除贴纸时触发
    }

    public static final int strokeWidth = Sticker2.getStrokeWidth();
    private Paint paint;
    /**
     * Set on each DOWN or POINTER_DOWN and kept through UP, so an UP that ends a gesture begun on
     * a sticker skips the delete-area check.
     */
    private WaterMarkSticker touchedSticker;
    private StickerTouchListener listener;
    private String stickerKey;
    /**
     * When true, a DOWN that hits no sticker and no delete area is declined by returning false.
     */
    private boolean touchPointInView;

    public StickerLayout(Context context) {
        super(context);
        init(context);
    }

    //构造方法
    public StickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    //初始化
    private void init(Context context) {
        this.setOnTouchListener(this);
    }

    //增加贴纸
    public void addSticker(WaterMarkSticker sticker) {
        //限制贴纸数量
        if (StickerManager.forKey(stickerKey).getStickers(stickerKey).size() > 5) {
            Toaster.showShort(getContext().getString(R.string.tip_add_water_full));
            return;
        }
        StickerManager.forKey(stickerKey).addSticker(sticker);
        // The new sticker becomes the selected one, and any previously selected sticker is
        // recorded in StickerManager as the one to reselect.
        StickerManager.forKey(stickerKey).selectSticker(sticker);
        this.invalidate();
    }

    //获取贴纸
    public List<WaterMarkSticker> getStickers(boolean deepCopy) {
        // Either value of deepCopy yields a new list holding the same sticker objects. Callers may
        // change this list without touching the manager's, but not the stickers themselves.
        List<WaterMarkSticker> list = StickerManager.forKey(stickerKey).getStickers(stickerKey);
        List<WaterMarkSticker> copy = new ArrayList<>();
        if (list != null) {
            if (deepCopy)
                copy.addAll(list);
            else {
                for (WaterMarkSticker sticker : list) {
                    copy.add(sticker);
                }
            }
        }
        return copy;
    }

    //删除所有贴纸
    public void clearStickers() {
        // The manager recycles each sticker's bitmap before emptying the list.
        StickerManager.forKey(stickerKey).clearStickers();
        this.invalidate();
    }

    //删除选中贴纸
    public void removeSelectedSticker(WaterMarkSticker sticker) {
        // The sticker is only removed if it is selected, but the listener is told in either case.
        if (sticker.isSelected()) {
            StickerManager.forKey(stickerKey).removeSticker(sticker);
            invalidate();
        }
        if (listener != null) {
            listener.onStickerRemoved(sticker);
        }
    }

    //【setKey：1】设置key
    public void setStickerKey(String key, StickerTouchListener stickerTouchListener) {
        this.stickerKey = key;
        listener = stickerTouchListener;
        // Hides the stickers of every known key, then shows this key's stickers.
        StickerManager.forKey(key).showOnly(key);
    }

    //【setKey:2】显示该key的水印
    public void hideStickers(String key) {
        // Makes every sticker under the given key visible and redraws; it does not change
        // stickerKey.
        StickerManager.forKey(key).showStickers(key);
        this.invalidate();
    }

    //获取Paint
    public Paint getPaint() {
        // Created lazily as a black anti-aliased paint with the shared stroke width, unless
        // setPaint supplied one first.
        if (paint == null) {
            paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.BLACK);
            paint.setStrokeWidth(strokeWidth);
        }
        return paint;
    }

    //绘制
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<WaterMarkSticker> stickers = StickerManager.forKey(stickerKey).getStickers(stickerKey);
        if (stickers != null) {
            // The selected sticker is held back and drawn after the loop, so it appears above the
            // others.
            Sticker2 selected = null;//防止当前选中的贴纸被覆盖
            for (int i = 0; i < stickers.size(); i++) {
                WaterMarkSticker sticker = stickers.get(i);
                if (sticker.isHidden()) {
                    continue;
                }
                if (sticker.isSelected()) {
                    selected = sticker;
                    continue;
                }
                sticker.draw(canvas, getPaint());
            }
            if (selected != null) {
                selected.draw(canvas, getPaint());
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The listener sees every event before any sticker handling, including events that end up
        // declined.
        if (listener != null) {
            listener.onStickerTouch(event);
        }
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {//&MotionEvent.ACTION_MASK是为了兼容多点触控
            case MotionEvent.ACTION_UP:
                //当前无触摸中的贴纸时，检查是否点中选中贴纸的删除区域
                if (touchedSticker == null) {
                    // Only a selected, visible sticker whose delete area contains the point counts
                    // here. After removing it, the sticker selected before it is selected again.
                    touchedSticker = StickerManager.forKey(stickerKey).findSelectableAt(event.getX(), event.getY());//查找区域内可选贴纸
                    if (touchedSticker != null) {
                        //点中删除区域，删除该贴纸，重新选中上一张贴纸
                        removeSelectedSticker(touchedSticker);
                        touchedSticker = null;
                        StickerManager.forKey(stickerKey).reselectLast();
                        this.invalidate();
                    } else {
                        //点击空白处，通知监听
                        if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
                            listener.onBlankTouchUp(event);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                //sticker被touch
                touchedSticker = StickerManager.forKey(stickerKey).findStickerAt(event.getX(), event.getY());
                if (touchedSticker == null && event.getPointerCount() == 2) {
                    touchedSticker = StickerManager.forKey(stickerKey).findStickerAt(event.getX(1), event.getY(1));
                }
                if (touchedSticker != null) {
                    StickerManager.forKey(stickerKey).selectSticker(touchedSticker);
                } else {
                    //未点中贴纸且未点中删除区域时不消费事件
                    if (touchPointInView) {
                        WaterMarkSticker canSelSticker = StickerManager.forKey(stickerKey).findSelectableAt(event.getX(), event.getY());
                        if (canSelSticker == null)
                            return false;
                    }
                }
                break;
            default:
                break;
        }
        //交付sticker事件
        if (touchedSticker != null) {
            touchedSticker.handleTouch(event);
        }
        this.invalidate();//刷新事件
        // True on DOWN makes this view the gesture's target, so later events keep arriving. For
        // other actions, false lets View's own onTouchEvent run as well.
        return event.getAction() == MotionEvent.ACTION_DOWN;//仅DOWN事件返回true
    }

    public void setIsOnTouchPointInView(boolean isOnTouchPointInView) {
        this.touchPointInView = isOnTouchPointInView;
    }

    public void setPaint(Paint paint) {
        this.paint = paint;
    }
}
