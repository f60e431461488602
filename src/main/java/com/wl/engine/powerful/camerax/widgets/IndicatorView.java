/*
 * setIndicatorCount rebuilds the row with one dot view per page and selects the first;
 * setCurrentIndex marks only the dot at the given index as selected.
 */
package com.wl.engine.powerful.camerax.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.jike.watermark.R;

/**
 * Page dots under a banner: one dot per page, the current page's dot selected.
 */
public class IndicatorView extends LinearLayout {

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setIndicatorCount(int count) {
        removeAllViews();
        // Each dot is 6 dp square with 3 dp margins on each side, so dots sit 12 dp apart.
        int size = DensityUtils.dpToPx(getContext(), 6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = params.rightMargin = size / 2;
            dot.setBackgroundResource(R.drawable.bg_shape_guide_indicator);
            addView(dot, params);
        }
        // A count of 0 leaves no dots; an index out of range leaves every dot deselected.
        setCurrentIndex(0);
    }

    public void setCurrentIndex(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
