/*
 * Wraps a watermark sticker fixed at construction. getSticker returns that same object, so any
 * change to it is shared.
 */
package com.wl.engine.powerful.camerax.c;

import com.wl.engine.powerful.camerax.view.editor.sticker.WaterMarkSticker;

/**
 * 包装类
 */
public class StickerHolder {
    private WaterMarkSticker sticker;

    public StickerHolder(WaterMarkSticker sticker) {
        this.sticker = sticker;
    }

    public WaterMarkSticker getSticker() {
        return sticker;
    }
}
