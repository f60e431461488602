/*
 * Immutable description of one member privilege: every field is final and is set once in the
 * constructor.
 */
package com.wl.engine.powerful.camerax.bean.local.vipcenter;

/**
 * 会员权益：图标、名称与说明。
 */
public class VipPrivilegeItem {
    private final int icon;
    private final String text, desc;

    /**
     * Values pass through unchecked, so a null text or desc is kept as null.
     */
    public VipPrivilegeItem(int icon, String text, String desc) {
        this.icon = icon;
        this.text = text;
        this.desc = desc;
    }

    public int getIcon() { return icon; }
    public String getText() { return text; }
    public String getDesc() { return desc; }
}
