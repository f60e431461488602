/*
 * Draws a thin line, in a color given as a string, above every RecyclerView row except the first,
 * spanning the row's width minus its side padding.
 */
package com.wl.engine.powerful.camerax.widgets;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.wl.engine.powerful.camerax.utils.DensityUtils;

public class ColorDividerItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private float dividerHeight;

    public ColorDividerItemDecoration(String color) {
        paint = new Paint();
        paint.setAntiAlias(true);
        // Color.parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
        // IllegalArgumentException on anything else.
        paint.setColor(Color.parseColor(color));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // Adapter position 0 has no row above it, so it gets no line.
            if (parent.getChildAdapterPosition(child) == 0) {
                continue;
            }
            dividerHeight = DensityUtils.scaleIntByXdpi(parent.getContext(), 1);
            // The line fills the strip just above the child's top edge.
            c.drawRect(child.getPaddingLeft(), child.getTop() - dividerHeight, child.getWidth() - child.getPaddingRight(),
                    child.getTop(), paint);
        }
    }
}
