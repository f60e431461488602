/*
 * Pairs a frame bitmap with a pipe count in two public fields that callers may write directly.
 */
package com.wl.engine.powerful.camerax.bean;

import android.graphics.Bitmap;

/**
 * 钢管计数结果：识别的画面与数出的管口数量。
 */
public class Steel {
    public Bitmap srcBitmap;
    public int iPipes;

    public int getiPipes() {
        return iPipes;
    }
}
