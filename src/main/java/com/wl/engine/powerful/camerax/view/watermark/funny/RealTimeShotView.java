/*
 * Shows a mark made of an icon and a text in a horizontal LinearLayout, starting with the
 * realtime_shot_watermark string resource. updateColor turns a progress out of max into an
 * opacity. It then paints the icon tint and the text with the given RGB at that opacity, and
 * setMark replaces the text.
 */
package com.wl.engine.powerful.camerax.view.watermark.funny;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.ui.binding.RealtimeShotBinding;

import com.wl.jike.watermark.R;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class RealTimeShotView extends LinearLayout {

    private RealtimeShotBinding binding;

    public RealTimeShotView(Context context) {
        this(context, null);
    }

    public RealTimeShotView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealTimeShotView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initView();
    }

    /**
     * Builds an ARGB int whose alpha is progress*255/max rounded down. For example, progress 50
     * and max 100 give 127, which is "7f", and with color 0xFF336699 the result is #7f336699.
     * Negative progress returns 0, fully transparent. max 0 makes the BigDecimal divide throw
     * ArithmeticException, and progress above max gives a three-digit alpha that Color.parseColor
     * rejects.
     */
    private int progressToColor(int progress, int max, int color) {
        if (progress < 0) {
            return 0;
        }
        final BigDecimal bdMax = new BigDecimal(max);
        final BigDecimal bdProg = new BigDecimal(progress);
        final BigDecimal bdAlpha = bdProg.multiply(new BigDecimal(255)).divide(bdMax, 0, RoundingMode.DOWN);
        String hexAlpha = Integer.toHexString(bdAlpha.intValue());
        if (hexAlpha.length() == 1) {
            hexAlpha = "0" + hexAlpha;
        }
        // Drops the alpha of color, which is its first two hex digits, and keeps the six RGB
        // digits.
        hexAlpha += String.format("%06x", color & 0xFFFFFF);
        return Color.parseColor("#" + hexAlpha);
    }

    private void initView() {
        binding = RealtimeShotBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        setMark(getContext().getString(R.string.realtime_shot_watermark));
    }

    public void updateColor(int progress, int max, int color) {
        int argbColor = progressToColor(progress, max, color);
        binding.markIcon.setImageTintList(ColorStateList.valueOf(argbColor));
        binding.markText.setTextColor(argbColor);
    }

    public void setMark(CharSequence charSequence) {
        binding.markText.setText(charSequence);
    }
}
