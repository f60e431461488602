/*
 * Holds one slogan's style for a watermark: text plus colour serial and alpha pairs for text,
 * background and shadow. fastjson maps each field to the short key in its @JSONField, so
 * sloganText reads and writes key "st" and renaming the key breaks stored or received JSON. The
 * fields are public and set directly, with no range checks.
 */
package com.wl.engine.powerful.camerax.bean.local;

import com.alibaba.fastjson.annotation.JSONField;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

/**
 * 标语配置bean
 */
public class SloganConfigBean extends BaseBean {
    //标语id
    @JSONField(name = "id")
    public int id;

    //slogan文本值，没有为空
    @JSONField(name = "st")
    public String sloganText;

    //字体颜色值（序号）
    @JSONField(name = "ts")
    public int textColorSerial;

    //字体颜色不透明度
    @JSONField(name = "ta")
    public int textColorAlpha;

    //水印背景颜色值（序号）
    @JSONField(name = "bs")
    public int backgroundColorSerial;

    //水印背景颜色不透明度
    @JSONField(name = "ba")
    public int backgroundColorAlpha;

    //阴影颜色值（序号）
    @JSONField(name = "ss")
    public int shadowColorSerial;

    //阴影颜色不透明度
    @JSONField(name = "sa")
    public int shadowColorAlpha;

    /**
     * Leaves sloganText null and every int at 0, which is the difference from the id constructor.
     */
    public SloganConfigBean() {

    }

    @Override
    public String toString() {
        // sloganText is printed inside quotes, so a null value shows as 'null' and an empty one as
        // ''.
        return "SloganConfigBean{" +
                "id=" + id +
                ", sloganText='" + sloganText + '\'' +
                ", textColorSerial=" + textColorSerial +
                ", textColorAlpha=" + textColorAlpha +
                ", backgroundColorSerial=" + backgroundColorSerial +
                ", backgroundColorAlpha=" + backgroundColorAlpha +
                ", shadowColorSerial=" + shadowColorSerial +
                ", shadowColorAlpha=" + shadowColorAlpha +
                '}';
    }

    /**
     * This differs from the no-argument constructor only in setting id and in making sloganText an
     * empty string rather than null. The zero assignments match Java's defaults.
     */
    public SloganConfigBean(int id) {
        this.id = id;
        this.sloganText = "";
        this.textColorSerial = 0;
        this.textColorAlpha = 0;
        this.backgroundColorSerial = 0;
        this.backgroundColorAlpha = 0;
        this.shadowColorSerial = 0;
        this.shadowColorAlpha = 0;
    }
}
