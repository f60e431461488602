/*
 * A text view that reports itself focused while attached to a window, so TextView's marquee, which
 * scrolls only a focused or selected view, keeps running without real focus.
 */
package com.wl.engine.powerful.camerax.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    private boolean detached = false;
    
    

    public MarqueeTextView(Context context) {
        super(context);
    }
    
    public void setDetached() {
        detached = true;
    }
    
    @Override
    public boolean isFocused() {
        // After detaching, real focus is reported again. onAttachedToWindow clears the flag before
        // the superclass runs, so reattaching restores the override.
        if (detached) {
            return super.isFocused();
        } else {
            return true;
        }
    }
    
    @Override
    protected void onDetachedFromWindow() {
        setDetached();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        detached = false;
        super.onAttachedToWindow();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
