/*
 * Holds the result of a payment as a response object: the service start and end times, the payment
 * method, the amount, the currency symbol and the unit. Each getter returns the value exactly as
 * its setter stored it, with no checks or conversion.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.ApiResponse;

/**
 * 支付结果
 */
public class RechargeResultBean extends ApiResponse {
    /**
     * atm and etm are kept as raw longs, and nothing in this class converts or compares them, so
     * check their unit before comparing them to a clock.
     */
    private long atm;                   //服务生效时间

    private long etm;                   //失效时间

    private int ptp;                    //支付方式

    /**
     * The amount is held as text, not as a number, so this class never parses or rounds it.
     */
    private String cost;                //金额

    public String getSymb() {
        return symb;
    }

    public void setSymb(String symb) {
        this.symb = symb;
    }

    private String symb;                //货币符号

    private String unit;                //单位

    public long getAtm() {
        return atm;
    }

    public long getEtm() {
        return etm;
    }

    public int getPtp() {
        return ptp;
    }

    public String getCost() {
        return cost;
    }

    public String getUnit() {
        return unit;
    }

    public void setAtm(long availableTime) {
        this.atm = availableTime;
    }

    public void setEtm(long expireTime) {
        this.etm = expireTime;
    }

    public void setPtp(int payType) {
        this.ptp = payType;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
