/*
 * Immutable pair of a drawable id and a caption for one row, both fixed in the constructor.
 */
package com.wl.engine.powerful.camerax.bean.local;

/**
 * “我的”页面的一行：图标与文字。
 */
public class MineItem {
    private final int iconImg;
    private final String desc;

    public MineItem(int iconImg, String desc) {
        this.iconImg = iconImg;
        this.desc = desc;
    }

    public int getIconImg() { return iconImg; }
    public String getDesc() { return desc; }
}
