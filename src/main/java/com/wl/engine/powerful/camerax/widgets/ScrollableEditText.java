/*
 * An edit text that keeps its parent from intercepting touches while its own content can scroll,
 * and hands control back once the content reaches its top or bottom. onMeasure decides whether
 * scrolling is possible and onScrollChanged marks the edge. dispatchTouchEvent then cancels the
 * rest of that gesture until the next finger down.
 */
package com.wl.engine.powerful.camerax.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

public class ScrollableEditText extends EditText {

    /**
     * 控件是否有滚动的必要，即内容是否能滚动
     */
    private boolean scrollable;
    /**
     * 是否已经到达滚动的边界
     */
    private boolean scrolledToEdge = false;
    /**
     * 最大可以滚动到的Y坐标
     */
    private int maxScrollY;

    public ScrollableEditText(Context context) {
        super(context);
        init();
    }

    public ScrollableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    /**
     * 检查控件是否可以滚动
     *
     * @return true if view is scrollable
     */
    private boolean checkScrollable() {
        int y = getScrollY();
        //计算最大可以滚动到的Y坐标
        maxScrollY = getLayout().getHeight() - (getMeasuredHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom());
        if (maxScrollY == 0) {
            return false;
        } else {
            // With a negative maxScrollY and scroll 0, both tests fail and the view counts as not
            // scrollable.
            return (y > 0 || y < maxScrollY - 1);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //每一次新的 down 事件到来查看控件是否还有滚动的必要
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            scrolledToEdge = false;
        }
        //如果已经滚到边界则发送事件取消
        if (scrolledToEdge) {
            // Once the edge is reached, every later event of the gesture becomes CANCEL, so the
            // text stops reacting while the parent takes over.
            event.setAction(MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        scrollable = checkScrollable();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only an exact 0 or maxScrollY counts as an edge, so a scroll that stops short of both
        // keeps the parent blocked.
        if (t == maxScrollY || t == 0) {
            getParent().requestDisallowInterceptTouchEvent(false);
            scrolledToEdge = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = super.onTouchEvent(event);
        if (scrollable) {
            //如果内容可以滚动，则控制父控件不能获取触摸事件
            if (!scrolledToEdge)
                getParent().requestDisallowInterceptTouchEvent(true);
        } else {
            //若内容不可以滚动，则立马放权给父控件
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        return handled;
    }
}
