// Stand-in for utilcodex's ImageUtils under its shrunk name com.blankj.utilcode.util.h_2: hands on to the real ImageUtils.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public final class h_2 {
    public static Bitmap a(Drawable drawable) {
        return ImageUtils.drawable2Bitmap(drawable);
    }
}
