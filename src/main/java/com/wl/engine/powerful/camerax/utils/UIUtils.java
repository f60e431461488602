/*
 * Collects view and bitmap helpers: visibility toggles for lists of views; bitmap merge, rotate,
 * scale and view capture; compound drawables and underlined text; and a lookup from DkStrings
 * names to drawable resources. The methods share no state. setTextDrawable reads resources through
 * AppHelper.getAppContext(), and the rest work only on their arguments.
 */
package com.wl.engine.powerful.camerax.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.wl.engine.powerful.camerax.constant.DkStrings;
import com.wl.jike.watermark.R;

public class UIUtils {

    /**
     * The output takes the larger width and the larger height of the two; for example, 100x50 and
     * 80x120 give 100x120. src1 is drawn over src0 at the top-left, so src0 shows only where src1
     * is transparent or does not reach. RGB_565 stores no alpha, so the result is opaque and areas
     * covered by neither bitmap stay black.
     */
    public static Bitmap mergeBitmap(Bitmap src0, Bitmap src1) {
        Bitmap dis = Bitmap.createBitmap(Math.max(src0.getWidth(), src1.getWidth()),
                Math.max(src0.getHeight(), src1.getHeight()),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(dis);
        canvas.drawBitmap(src0, 0f, 0f, null);
        canvas.drawBitmap(src1, 0f, 0f, null);
        return dis;
    }

    public static void setTextDrawable(TextView textView, @DrawableRes int imgId, int paddingDrawable) {
        Drawable drawable = AppHelper.getAppContext().getResources().getDrawable(imgId);
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // setCompoundDrawables draws with whatever bounds the drawable already has, unlike
        // setCompoundDrawablesWithIntrinsicBounds, which is why the bounds step above is required.
        // paddingDrawable is the gap in pixels between the icon and the text.
        textView.setCompoundDrawables(drawable, null, null, null);//只放左边
        textView.setCompoundDrawablePadding(paddingDrawable);
    }

    /**
     * Compares name against the DkStrings constants in order and returns the drawable of the first
     * match. A name that matches none falls back to icon_dk_01, the same drawable as dkGroupThree.
     */
    public static int getIconResource(String name) {
        if (DkStrings.dkGroupThree.equals(name)) {
            return R.drawable.icon_dk_01;
        } else  if (DkStrings.dkString02.equals(name)) {
            return R.drawable.icon_dk_02;
        } else if (DkStrings.dkString03.equals(name)) {
            return R.drawable.icon_dk_03;
        } else if (DkStrings.dkString04.equals(name)) {
            return R.drawable.icon_dk_04;
        } else if (DkStrings.dkString05.equals(name)) {
            return R.drawable.icon_dk_05;
        } else if (DkStrings.dkString06.equals(name)) {
            return R.drawable.icon_dk_06;
        } else if (DkStrings.dkString07.equals(name)) {
            return R.drawable.icon_dk_07;
        } else if (DkStrings.dkString08.equals(name)) {
            return R.drawable.icon_dk_08;
        } else if (DkStrings.dkString09.equals(name)) {
            return R.drawable.icon_dk_09;
        } else if (DkStrings.dkString10.equals(name)) {
            return R.drawable.icon_dk_10;
        } else if (DkStrings.dkString11.equals(name)) {
            return R.drawable.icon_dk_11;
        } else if (DkStrings.dkString12.equals(name)) {
            return R.drawable.icon_dk_12;
        } else if (DkStrings.dkString13.equals(name)) {
            return R.drawable.icon_dk_13;
        } else if (DkStrings.dkString14.equals(name)) {
            return R.drawable.icon_dk_14;
        } else if (DkStrings.dkString15.equals(name)) {
            return R.drawable.icon_dk_15;
        } else if (DkStrings.funString01.equals(name)) {
            return R.drawable.icon_fun_01;
        } else if (DkStrings.funString02.equals(name)) {
            return R.drawable.icon_fun_02;
        } else if (DkStrings.funString03.equals(name)) {
            return R.drawable.icon_fun_03;
        } else if (DkStrings.funString04.equals(name)) {
            return R.drawable.icon_fun_04;
        } else if (DkStrings.funString05.equals(name)) {
            return R.drawable.icon_fun_05;
        } else if (DkStrings.funString06.equals(name)) {
            return R.drawable.icon_fun_06;
        } else if (DkStrings.funString07.equals(name)) {
            return R.drawable.icon_fun_07;
        } else if (DkStrings.funString08.equals(name)) {
            return R.drawable.icon_fun_08;
        } else if (DkStrings.funString09.equals(name)) {
            return R.drawable.icon_fun_09;
        } else if (DkStrings.funString10.equals(name)) {
            return R.drawable.icon_fun_10;
        } else if (DkStrings.funString11.equals(name)) {
            return R.drawable.icon_fun_11;
        } else if (DkStrings.funString12.equals(name)) {
            return R.drawable.icon_fun_12;
        } else if (DkStrings.funString13.equals(name)) {
            return R.drawable.icon_fun_13;
        } else if (DkStrings.funString14.equals(name)) {
            return R.drawable.icon_fun_14;
        } else if (DkStrings.funString15.equals(name)) {
            return R.drawable.icon_fun_15;
        } else if (DkStrings.funString16.equals(name)) {
            return R.drawable.icon_fun_16;
        } else if (DkStrings.funString17.equals(name)) {
            return R.drawable.icon_fun_17;
        } else if (DkStrings.funString18.equals(name)) {
            return R.drawable.icon_fun_18;
        } else if (DkStrings.funString19.equals(name)) {
            return R.drawable.icon_fun_19;
        } else if (DkStrings.funString20.equals(name)) {
            return R.drawable.icon_fun_20;
        } else if (DkStrings.funString21.equals(name)) {
            return R.drawable.icon_fun_21;
        } else if (DkStrings.funString22.equals(name)) {
            return R.drawable.icon_fun_22;
        } else if (DkStrings.funString23.equals(name)) {
            return R.drawable.icon_fun_23;
        } else if (DkStrings.funString24.equals(name)) {
            return R.drawable.icon_fun_24;
        } else if (DkStrings.funString25.equals(name)) {
            return R.drawable.icon_fun_25;
        } else if (DkStrings.funString26.equals(name)) {
            return R.drawable.icon_fun_26;
        } else {
            return R.drawable.icon_dk_01;
        }
    }

    /**
     * Null entries are skipped, and views already GONE are left alone, so hiding twice does
     * nothing more. Unlike invisibleViews, GONE also removes the view from layout.
     */
    public static void hideViews(View... views) {
        if (views == null || views.length <= 0) {
            return;
        }
        for (View v : views) {
            if (v != null && v.getVisibility() != View.GONE) {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Hides only the direct children. The group itself stays visible, and grandchildren keep their
     * own visibility flags, though they disappear with their hidden parent.
     */
    public static void hideAllChildren(ViewGroup viewGroup) {
        if (viewGroup == null || viewGroup.getChildCount() <= 0) {
            return;
        }
        int childCount = viewGroup.getChildCount();
        View v;
        for (int i = 0; i < childCount; i++) {
            v = viewGroup.getChildAt(i);
            if (v != null) {
                v.setVisibility(View.GONE);
            }
        }
    }

    /**
     * INVISIBLE hides the view but keeps its space in the layout, and null entries are skipped.
     */
    public static void invisibleViews(View... views) {
        if (views == null || views.length <= 0) {
            return;
        }
        for (View v : views) {
            if (v != null && v.getVisibility() != View.INVISIBLE) {
                v.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Tests against the view's visible rectangle in the global coordinate space that
     * getGlobalVisibleRect reports, so x and y must be in that same space. A partly clipped view
     * matches only over its on-screen part.
     */
    public static boolean isPointInView(final View view, final int x, final int y) {
        if (view == null) {
            return false;
        }
        Rect frame = new Rect();
        view.getGlobalVisibleRect(frame);
        int left = frame.left;
        int top = frame.top;
        int right = left + view.getMeasuredWidth();
        int bottom = top + view.getMeasuredHeight();
        String width = "width:" + view.getMeasuredWidth() + " height:" + view.getMeasuredHeight();
        return frame.contains(x, y);
    }

    /**
     * Rotates with filtering, and createBitmap sizes the result to the rotated bounds. For
     * example, a 100x50 bitmap turned 90 degrees comes back 50x100, and other angles enlarge it to
     * the bounding box.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /**
     * Each scale factor is the target size over the source size; for example, 200x100 to 100x100
     * gives 0.5 by 1.0. A source with zero width or height is returned as is, which avoids an
     * infinite scale. The result's size comes from the matrix, so rounding can make it differ
     * slightly from newWidth or newHeight.
     */
    public static Bitmap scaleBitmap(Bitmap src, int newWidth, int newHeight) {
        Bitmap x = src;
        int w = x.getWidth();
        int h = x.getHeight();
        if (w != 0 && h != 0) {
            float scaleWidth = (float) newWidth / w;
            float scaleHeight = (float) newHeight / h;
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleHeight);
            x = Bitmap.createBitmap(x, 0, 0, w, h, matrix, true);
        }

        return x;
    }

    /**
     * show views
     */
    public static void showViews(View... views) {
        // Changes only views that are not already VISIBLE and skips null entries.
        if (views == null || views.length <= 0) {
            return;
        }
        for (View v : views) {
            if (v != null && v.getVisibility() != View.VISIBLE) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * set editText editable
     */
    public static void setEditable(EditText editText, boolean editable) {
        // Both branches set focusable, touch focus and cursor together, so the field is either
        // fully editable or fully inert.
        if (editable) {
            //设置可以获取焦点
            editText.setFocusable(true);
            //设置焦点可以触摸
            editText.setFocusableInTouchMode(true);
            //设置光标可见
            editText.setCursorVisible(true);
            editText.setOnClickListener(null);
        } else {
            //不可获取焦点
            editText.setFocusable(false);
            //不可以触摸
            editText.setFocusableInTouchMode(false);
            //光标不可见
            editText.setCursorVisible(false);
            // A no-op listener makes the field clickable, so taps are consumed by it rather than
            // passed on while it cannot take focus.
            editText.setOnClickListener((view) -> {
            });
        }
    }

    // 获取下划下文字
    public static CharSequence getUnderlinedText(String tipStr) {
        // Underlines the whole string in a fixed color with fake bold. Color, bold and underline
        // are all applied in one UnderlineSpan whose updateDrawState overrides the paint.
        SpannableString spanStr = new SpannableString(tipStr);
        UnderlineSpan underlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF3B3D40"));
                ds.setFakeBoldText(true);  //字体加粗
                ds.setUnderlineText(true);   //设置一条下划线
            }
        };
        //start 表示下划线的起始位置
        spanStr.setSpan(underlineSpan, 0, spanStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        return spanStr;
    }

    public static Bitmap getViewBitmap(View view) {
        // The drawing cache is enabled only long enough to copy it, and createBitmap makes a copy
        // so the result stays valid after caching is switched off. The view must be laid out with
        // a non-zero size, or getDrawingCache can return null.
        view.setDrawingCacheEnabled(true);
        Bitmap bitmap0 = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);

        // Redrawing onto an ARGB_8888 bitmap first filled with white turns any transparent area of
        // the view into white.
        Bitmap dis = Bitmap.createBitmap(bitmap0.getWidth(), bitmap0.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(dis);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap0, 0f, 0f, new Paint());

        return dis;
    }

    public static Bitmap drawViewToBitmap(View view) {
        // Draws the view at its current width and height, which must be non-zero or createBitmap
        // throws IllegalArgumentException. No background is filled, so transparent parts stay
        // transparent, stored in ARGB_4444 at reduced color depth.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }
}
