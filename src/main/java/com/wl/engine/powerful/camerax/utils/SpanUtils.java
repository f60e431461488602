/*
 * Builds SpannableString copies of a text in which one or more substrings get click handling,
 * relative size, color or underline styling. Every method finds its target with content.indexOf,
 * so only the first occurrence is styled. A substring that is not found leaves the returned text
 * unstyled rather than failing. Each call returns a new CharSequence for the caller to set on a
 * TextView.
 */
package com.wl.engine.powerful.camerax.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * <h2>EditText富文本样式,可多个字设置不同样式</h2>
 */
public class SpanUtils {

    /**
     * Makes the first occurrence of spanString clickable, drawn in color and underlined when
     * underLine is true. Clicks reach the span only if the TextView has a movement method such as
     * LinkMovementMethod, which this method does not set. spanString must not be null, since
     * indexOf(null) throws NullPointerException.
     */
    public static CharSequence setClickableSpan(final int color, final boolean underLine, @NonNull String content, String spanString, final View.OnClickListener clickListener) {
        SpannableString spanStr = new SpannableString(content);
        //searchStart- span start.
        int startIndex = content.indexOf(spanString);
        if (startIndex > -1) {
            //end - span end
            int endIndex = startIndex + spanString.length();
            //span click
            ClickableSpan clickable = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    if (clickListener != null) {
                        clickListener.onClick(view);
                    }
                    // Setting the highlight color to transparent after the listener runs stops the
                    // TextView from painting its tap highlight over the span.
                    if (null != view && view instanceof TextView) {
                        ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                    }
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // super applies the default link color and underline, and the two calls after
                    // it override both with the caller's values.
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setUnderlineText(underLine);
                }
            };

            spanStr.setSpan(clickable, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spanStr;
    }

    /**
     * Pairs spanString and clickListeners by index. Nothing is styled unless both lists are
     * non-null, non-empty and of equal size. Example: content "Read Terms and Privacy" with
     * ["Terms", "Privacy"] gets spans on [5, 10) and [15, 22). Each search starts at index 0, so a
     * repeated entry lands on the same first occurrence.
     */
    public static CharSequence setClickableSpans(final int color, final boolean underLine, String content, List<String> spanString, List<View.OnClickListener> clickListeners) {
        SpannableString spanStr = new SpannableString(content);
        if (spanString != null && clickListeners != null && spanString.size() > 0 && spanString.size() == clickListeners.size()) {
            //searchStart- span start.
            for (int i = 0; i < spanString.size(); i++) {
                int startIndex = content.indexOf(spanString.get(i));
                if (startIndex > -1) {
                    //end - span end
                    int endIndex = startIndex + spanString.get(i).length();
                    // Copied into a final local so each anonymous span keeps the listener of its
                    // own iteration.
                    final View.OnClickListener clickListener = clickListeners.get(i);
                    //span click
                    ClickableSpan clickable = new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            if (clickListener != null) {
                                clickListener.onClick(view);
                            }
                            if (null != view && view instanceof TextView) {
                                ((TextView) view).setHighlightColor(Color.TRANSPARENT);
                            }
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(color);
                            ds.setUnderlineText(underLine);
                        }
                    };

                    spanStr.setSpan(clickable, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return spanStr;
    }

    /**
     * relSize multiplies the surrounding text size; for example, 1.5f draws the substring half
     * again as large. The size span and the color span cover the same range.
     */
    public static CharSequence setRelativeSizeAndColor(float relSize, int spanColor, String content, String spanString) {
        SpannableString spanStr = new SpannableString(content);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(relSize);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(spanColor);
        //searchStart - span start position
        int startIndex = content.indexOf(spanString);
        if (startIndex > -1) {
            int endIndex = startIndex + spanString.length();
            spanStr.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(colorSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spanStr;
    }

    /**
     * Works like setRelativeSizeAndColor but adds no color span.
     */
    public static CharSequence setRelativeSize(float relSize, String content, String string) {
        SpannableString spanStr = new SpannableString(content);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(relSize);
        //searchStart - span start position
        int startIndex = content.indexOf(string);
        if (startIndex > -1) {
            int endIndex = startIndex + string.length();
            spanStr.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spanStr;
    }

    /**
     * size is a relative factor like relSize above, not a pixel size. The custom underline span
     * also sets the text color and, when bold is true, fake bold, all over the first occurrence of
     * spanString.
     */
    public static CharSequence setUnderlineSpan(String content, String spanString, float size, final int color, final boolean bold) {
        SpannableString spanStr = new SpannableString(content);
        //searchStart - span start position
        int startIndex = content.indexOf(spanString);
        if (startIndex > -1) {
            int endIndex = startIndex + spanString.length();
            UnderlineSpan underlineSpan = new UnderlineSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(color);
                    ds.setFakeBoldText(bold);
                    ds.setUnderlineText(true);
                }
            };
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(size);
            spanStr.setSpan(underlineSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spanStr.setSpan(sizeSpan, startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spanStr;
    }
}
