/*
 * Immutable pair of a watermark id and an icon resource, fixed in the constructor without checks.
 */
package com.wl.engine.powerful.camerax.bean.local;

/**
 * AI 识别结果中的贴纸：水印 id 与其图标。
 */
public class Sticker {
    private final String wid;
    private final int iconRes;

    public Sticker(String wid, int iconRes) {
        this.wid = wid;
        this.iconRes = iconRes;
    }

    public String getWid() { return wid; }
    public int getIconRes() { return iconRes; }
}
