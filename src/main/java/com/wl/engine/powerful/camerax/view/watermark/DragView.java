/*
 * Declares what a draggable watermark view offers: a drag area set by bounds, touch forwarding to
 * a listener, showing and hiding a close control, a close callback, a drag switch and the view
 * actually displayed.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.view.MotionEvent;
import android.view.View;

/**
 * 可拖拽水印视图：移动、关闭按钮显示/隐藏 回调
 */
public interface DragView {
    /**
     * 设置拖拽区域
     */
    void setBounds(int left,int top,int right,int bottom);

    /**
     * 设置触摸事件监听
     */
    void setTouchListener(TouchListener touchListener);

    void hideCloseView();
    void showCloseView();

    View getActualDisplayView();
    void setOnCallBack(CloseCallback closeCallback);
    void setEnableDrag(boolean enable);
    interface CloseCallback {
        void onClose();
    }
    interface TouchListener{
        void onTouch2(MotionEvent event);
    }
}
