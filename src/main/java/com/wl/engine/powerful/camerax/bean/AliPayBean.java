/*
 * Response bean extending ApiResponse that holds two strings, body and oId, with plain getters and
 * setters and no other logic.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.ApiResponse;

public class AliPayBean extends ApiResponse {
    String body;
    String oId;

    public String getBody() {
        return body;
    }

    public String getoId() {
        return oId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setoId(String oId) {
        this.oId = oId;
    }
}
