/*
 * Holds one watermark entry as a plain bean: an id, a display name, an upload day and an integer
 * source value, each with a getter and setter and no logic beyond storing them.
 */
package com.wl.engine.powerful.camerax.bean.local;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

/**
 * 水印列表中的一项：水印 id、显示名称、上传日期与图片来源。
 */
public class WaterMarkDetailResult extends BaseBean {
    private String wid, name, uploadDay;
    private int source;

    public String getWid() { return wid; }
    public void setWid(String wid) { this.wid = wid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUploadDay() { return uploadDay; }
    public void setUploadDay(String uploadDay) { this.uploadDay = uploadDay; }
    public int getSource() { return source; }
    public void setSource(int source) { this.source = source; }
}
