/*
 * Hosts the lalg wrap layout inside a frame: the layout is inflated at construction and its root
 * is added as a child. The class also implements the empty WatermarkTag marker interface.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.LalgWrapBinding;

public class LaLgWrapView extends FrameLayout implements WatermarkTag {
    private LalgWrapBinding binding;

    public LaLgWrapView(Context context) {
        this(context, null);
    }

    public LaLgWrapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LaLgWrapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the layout root's own params are dropped and addView gives
        // it the frame's defaults.
        binding = LalgWrapBinding.inflate(LayoutInflater.from(getContext()));
        this.addView(binding.getRoot());
    }
}
