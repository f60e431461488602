/*
 * Immutable request body for sending a verification code. Phone and type are set only through the
 * constructor and exposed read-only.
 */
package com.wl.engine.powerful.camerax.bean.sim;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

/**
 * 发送短信验证码的请求内容：手机号与验证码类型（0 = 登录）。
 */
public class SendCodeBean extends BaseBean {
    private String phone;
    private int type;

    /**
     * Nothing here checks the phone format or the type range.
     */
    public SendCodeBean(String phone, int type) {
        this.phone = phone;
        this.type = type;
    }

    public String getPhone() { return phone; }
    public int getType() { return type; }
}
