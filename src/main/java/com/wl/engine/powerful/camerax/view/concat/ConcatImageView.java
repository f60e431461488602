/*
 * Shows two or three pictures in one view. setConcatMode stores the mode, decodes up to the number
 * of pictures the mode needs, and requests a redraw. onDraw gives one cell to each bitmap that
 * decoded and draws the centred crop of each bitmap scaled into its cell. The decoding is scaled
 * from the view's current size, or from the screen size before layout.
 */
package com.wl.engine.powerful.camerax.view.concat;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws two or three pictures into one canvas, each cropped to fill its cell. Modes: 5201 two
 * side by side, 5202 two stacked, 5203 three side by side, 5204 three stacked, 5205 the first on
 * the left half and the others stacked on the right.
 */
public class ConcatImageView extends View {
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private int mode;

    public ConcatImageView(Context context) {
        this(context, null);
    }

    public ConcatImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setConcatMode(int mode, ArrayList<PictureFileItem> pictures) {
        this.mode = mode;
        bitmaps.clear();
        // Any mode other than 5201 and 5202 takes three pictures, unknown values included.
        int count = mode == 5201 || mode == 5202 ? 2 : 3;
        // A file that fails to decode is skipped, so a later picture takes its place, and the list
        // can end up shorter than count.
        for (int i = 0; pictures != null && i < pictures.size() && bitmaps.size() < count; i++) {
            Bitmap bitmap = decode(pictures.get(i).getAbsolutePath());
            if (bitmap != null) {
                bitmaps.add(bitmap);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Cells are split by the number of decoded bitmaps, not by the mode's count, so a single
        // bitmap fills the whole view.
        int n = bitmaps.size();
        int w = getWidth();
        int h = getHeight();
        for (int i = 0; i < n; i++) {
            Rect cell;
            if (mode == 5202 || mode == 5204) {
                // Stacked rows. For example, with h=900 and n=3 the rows are 0–300, 300–600 and
                // 600–900.
                cell = new Rect(0, h * i / n, w, h * (i + 1) / n);
            } else if (mode == 5205 && n > 1) {
                // With w=1000, h=900 and n=3, picture 0 gets the left half 0–500, picture 1 gets
                // the right half 0–450 and picture 2 gets 450–900. With n=1 it falls through to
                // the full-width case.
                cell = i == 0 ? new Rect(0, 0, w / 2, h) : new Rect(w / 2, h * (i - 1) / (n - 1), w, h * i / (n - 1));
            } else {
                // Side by side; modes 5201, 5203 and unknown modes all land here.
                cell = new Rect(w * i / n, 0, w * (i + 1) / n, h);
            }
            canvas.drawBitmap(bitmaps.get(i), centerCrop(bitmaps.get(i), cell), cell, paint);
        }
    }

    /** The middle part of the bitmap that has the cell's aspect ratio. */
    private static Rect centerCrop(Bitmap bitmap, Rect cell) {
        int bw = bitmap.getWidth();
        int bh = bitmap.getHeight();
        if (cell.height() == 0 || bh == 0) {
            return new Rect(0, 0, bw, bh);
        }
        // Compares aspect ratios by cross-multiplying in long so large sizes cannot overflow. A
        // bitmap of 4000×3000 into a 500×900 cell is wider, so cw=1666 and the source spans
        // x=1167–2833.
        if ((long) bw * cell.height() > (long) bh * cell.width()) {
            int cw = bh * cell.width() / cell.height();
            return new Rect((bw - cw) / 2, 0, (bw + cw) / 2, bh);
        }
        // Math.max stops a division by zero for a zero-width cell.
        int ch = bw * cell.height() / Math.max(1, cell.width());
        return new Rect(0, (bh - ch) / 2, bw, (bh + ch) / 2);
    }

    /** Decodes at no more than about the view's size. */
    private Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int target = Math.max(getWidth(), getHeight());
        if (target <= 0) {
            target = Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        }
        target = Math.max(1, target);
        options.inSampleSize = 1;
        // Doubles the sample size while halving still leaves the longest side at or above the
        // target. With a 4000 px side and a 1080 target, the loop stops at 2 and decodes about
        // 2000 px.
        while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= target) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
