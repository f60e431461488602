package com.wl.engine.powerful.camerax.view.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;

/**
 * Text view whose font shrinks or grows so the text fills its bounds (the brand-name logo).
 */
public class FontAdaptionTextView extends AppCompatTextView {

    public FontAdaptionTextView(Context context) {
        this(context, null);
    }

    public FontAdaptionTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
    }
}
