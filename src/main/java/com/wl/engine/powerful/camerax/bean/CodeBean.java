/*
 * Response bean extending ApiResponse that carries a single code string with a getter and setter.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.ApiResponse;

public class CodeBean extends ApiResponse {
    String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
