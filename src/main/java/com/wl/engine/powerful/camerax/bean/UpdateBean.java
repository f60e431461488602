/*
 * Describes an update notice: a numeric type, a title, a message, a download link, a store link
 * and a version. Each value is held as set and returned by its getter, and unlike the response
 * beans this class extends BaseBean.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

/**
 * 更新数据类
 */
public class UpdateBean extends BaseBean {

    /**
     * type is not checked against any range here, so its meaning comes entirely from whoever sets
     * it.
     */
    private int type;
    private String title;
    private String message;
    private String download;
    private String storeUrl;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getDownload() {
        return download;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }

    /**
     * version is a String and is never parsed here, so any comparison with an installed version
     * has to happen elsewhere.
     */
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
