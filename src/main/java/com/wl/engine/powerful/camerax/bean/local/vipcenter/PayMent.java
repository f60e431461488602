/*
 * Describes one payment method as a numeric id plus a display name, with no logic of its own.
 */
package com.wl.engine.powerful.camerax.bean.local.vipcenter;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

/**
 * 支付方式；名称含“支付宝”时走支付宝，否则走微信。
 */
public class PayMent extends BaseBean {
    private int id;
    /**
     * Per the class note, this wording, not the id, picks the payment route.
     */
    private String paymentName;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getPaymentName() { return paymentName; }
    public void setPaymentName(String paymentName) { this.paymentName = paymentName; }
}
