/*
 * Carries one banner entry with a local drawable id, a type, a title and an image address. The
 * no-argument constructor leaves the numbers at 0 and the texts null. Only imageUrl can be
 * replaced after construction, through setImageUrl.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

/**
 * 首页轮播图：图片地址（服务端），resourceId 为本地占位图。
 */
public class BannerBean extends BaseBean {
    private int resourceId;
    private int type;
    private String title;
    private String imageUrl;

    public BannerBean() {
    }

    public BannerBean(int resourceId, int type, String title, String imageUrl) {
        this.resourceId = resourceId;
        this.type = type;
        this.title = title;
        this.imageUrl = imageUrl;
    }

    public int getResourceId() { return resourceId; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
