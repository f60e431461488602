/*
 * A centered, clickable text button whose background is a GradientDrawable built from XML
 * attributes. These are an overall corner radius with per-corner overrides, a stroke width and
 * color, a fill color, and a fill type that picks stroke, fill or both. The resolved radii stay in
 * fields so each setter can build a fresh drawable with the same corners. While press animation is
 * on, a touch dims the button until the gesture ends.
 */
package com.wl.engine.powerful.camerax.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import core.platform.app.ui.res.Styleable;

import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.jike.watermark.R;

public class CommonButton extends AppCompatTextView {

    private GradientDrawable background;

    /**
     * Serves both as the default for every corner attribute and as the marker that a corner was
     * left unset.
     */
    private int defaultDimen = 0;

    private int strokeWidth;                  //边框的宽度
    private int strokeColor;                  //边框的颜色
    private int cornerRadius;                 //四个角的半径
    private int solidColor;
    private int fillType;                     //默认值为1   1 : 表示仅实心  2 :  表示既有描边也有填充, 默认为实心

    private int cornerTopLeft;                //左上角的半径
    private int cornerTopRight;               //右上角的半径
    private int cornerBottomRight;            //右下角的半径
    private int cornerBottomLeft;             //左下角的半径

    /**
     * When false, onTouchEvent passes touches on without changing alpha.
     */
    private boolean showPressAnim = true;

    public boolean isShowPressAnim() {
        return showPressAnim;
    }

    public void setShowPressAnim(boolean showPressAnim) {
        this.showPressAnim = showPressAnim;
    }

    public CommonButton(Context context) {
        this(context, null);
    }

    public CommonButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);

    }

    private void initAttributes(AttributeSet attrs) {
        // The numeric indices below are positions within Styleable.CommonButton, so they must
        // follow that array's order.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, Styleable.CommonButton);

        cornerRadius = typedArray.getDimensionPixelOffset(1, defaultDimen);
        // If the attribute is absent, stroke width defaults to 2 scaled by DensityUtils, stroke
        // color defaults to colorPrimary and fill defaults to transparent.
        strokeWidth = typedArray.getDimensionPixelOffset(8,
                DensityUtils.scaleIntByXdpi(getContext(), 2));
        strokeColor = typedArray.getColor(7, this.getResources().getColor(R.color.colorPrimary));
        solidColor = typedArray.getColor(0, Color.TRANSPARENT);
        fillType = typedArray.getInt(2, 1);

        cornerTopLeft = typedArray.getDimensionPixelOffset(4, defaultDimen);
        cornerTopRight = typedArray.getDimensionPixelOffset(6, defaultDimen);
        cornerBottomRight = typedArray.getDimensionPixelOffset(5, defaultDimen);
        cornerBottomLeft = typedArray.getDimensionPixelOffset(3, defaultDimen);

        // A corner left at 0 falls back to the overall radius. For example, cornerRadius 16 with
        // only cornerTopLeft 4 gives radii 4, 16, 16, 16. A corner set explicitly to 0 also takes
        // the overall radius.
        if (defaultDimen == cornerTopLeft) {
            cornerTopLeft = cornerRadius;
        }

        if (defaultDimen == cornerTopRight) {
            cornerTopRight = cornerRadius;
        }

        if (defaultDimen == cornerBottomRight) {
            cornerBottomRight = cornerRadius;
        }

        if (defaultDimen == cornerBottomLeft) {
            cornerBottomLeft = cornerRadius;
        }

        typedArray.recycle();

        background = new GradientDrawable();
        // GradientDrawable takes eight values, an x and a y radius for each corner, in the order
        // top-left, top-right, bottom-right, bottom-left.
        background.setCornerRadii(new float[]{cornerTopLeft, cornerTopLeft, cornerTopRight, cornerTopRight,
                cornerBottomRight, cornerBottomRight, cornerBottomLeft, cornerBottomLeft});

        // A fillType other than 0, 1 or 2 leaves the drawable with corners but neither stroke nor
        // fill.
        switch (fillType) {

            case 0://有描边无填充
                background.setStroke(strokeWidth, strokeColor);
                break;
            case 1:// 有填充无描边
                background.setColor(solidColor);
                break;
            case 2:// 有描边有填充
                background.setStroke(strokeWidth, strokeColor);
                background.setColor(solidColor);
                break;

        }
        setGravity(Gravity.CENTER);
        setBackground(background);
        setClickable(true);

    }


    /**
     * strokeColor and fillColor are color resource ids resolved through getResources, and
     * strokeWidth is in pixels. The new drawable always applies both stroke and fill, whatever
     * fillType was.
     */
    public void setStrokeAndFill(@ColorRes int strokeColor, int strokeWidth, @ColorRes int fillColor) {
        background = new GradientDrawable();
        background.setCornerRadii(new float[]{cornerTopLeft, cornerTopLeft, cornerTopRight, cornerTopRight,
                cornerBottomRight, cornerBottomRight, cornerBottomLeft, cornerBottomLeft});

        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        background.setStroke(strokeWidth, this.getResources().getColor(strokeColor));
        background.setColor(this.getResources().getColor(fillColor));
        setBackground(background);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (isShowPressAnim()) {
            // DOWN dims the button to half opacity and UP or CANCEL restores it, so a cancelled
            // gesture does not leave it dimmed. Other actions leave alpha as it is.
            switch (event.getAction()) {
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    setAlpha(1f);
                    break;
                case MotionEvent.ACTION_DOWN:
                    setAlpha(.5f);
                    break;
            }
        }


        return super.onTouchEvent(event);

    }


    /**
     * Replaces the whole background, so any earlier stroke is dropped and only the fill remains.
     */
    public void setBackGroundColor(@ColorRes int fillColor) {
        background = new GradientDrawable();
        background.setCornerRadii(new float[]{cornerTopLeft, cornerTopLeft, cornerTopRight, cornerTopRight,
                cornerBottomRight, cornerBottomRight, cornerBottomLeft, cornerBottomLeft});
        background.setColor(this.getResources().getColor(fillColor));
        setBackground(background);
    }


    /**
     * Same as setBackGroundColor but takes a color string, which Color.parseColor rejects if
     * malformed.
     */
    public void setBackGroundColorStr(String fillColor) {
        background = new GradientDrawable();
        background.setCornerRadii(new float[]{cornerTopLeft, cornerTopLeft, cornerTopRight, cornerTopRight,
                cornerBottomRight, cornerBottomRight, cornerBottomLeft, cornerBottomLeft});
        background.setColor(Color.parseColor(fillColor));
        setBackground(background);
    }


}
