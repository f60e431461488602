/*
 * Carries share content from a response: a title, a message and a URL, each with a plain getter
 * and setter.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.ApiResponse;

/**
 * 分享的内容
 */
public class ShareBean extends ApiResponse {

    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them directly without going through the setters.
     */
    String tit;
    String msg;
    String url;

    public String getMsg() {
        return msg;
    }

    public String getTit() {
        return tit;
    }

    public String getUrl() {
        return url;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTit(String tit) {
        this.tit = tit;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
