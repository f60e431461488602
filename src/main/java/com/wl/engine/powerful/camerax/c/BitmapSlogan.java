/*
 * Pairs a bitmap with its slogan style and a boolean flag. All three are fixed at construction and
 * only read through getters, and the bitmap is not copied.
 */
package com.wl.engine.powerful.camerax.c;

import android.graphics.Bitmap;

import com.wl.engine.powerful.camerax.bean.local.SloganConfigBean;

public class BitmapSlogan {

    private Bitmap bitmap;
    private SloganConfigBean sloganConfig;

    /**
     * flag has no setter, so its value is whatever the creator passed in.
     */
    private boolean flag;

    public BitmapSlogan(Bitmap bitmap, SloganConfigBean sloganConfig, boolean flag) {
        this.bitmap = bitmap;
        this.sloganConfig = sloganConfig;
        this.flag = flag;
    }

    public SloganConfigBean getSloganConfig() {
        return sloganConfig;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public boolean isFlag() {
        return flag;
    }
}
