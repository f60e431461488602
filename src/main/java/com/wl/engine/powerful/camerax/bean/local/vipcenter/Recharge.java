/*
 * Describes one membership plan offered for purchase, keeping its id, length in days, name, two
 * price texts, currency symbol, image source and remark as plain fields with getters and setters.
 */
package com.wl.engine.powerful.camerax.bean.local.vipcenter;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

/**
 * 会员套餐：cost 为价格文本，days 为天数，symbol 为货币符号。
 */
public class Recharge extends BaseBean {
    /**
     * Both ints read 0 until set.
     */
    private int id, days;
    /**
     * cost is text rather than a number, so any arithmetic needs parsing first, for example
     * "30.00" becomes 30.0. costShow is a second, separate display text, and symbol is stored
     * apart from either.
     */
    private String name, cost, costShow, symbol, imageSrc, remark;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getDays() { return days; }
    public void setDays(int days) { this.days = days; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getCost() { return cost; }
    public void setCost(String cost) { this.cost = cost; }
    public String getCostShow() { return costShow; }
    public void setCostShow(String costShow) { this.costShow = costShow; }
    public String getSymbol() { return symbol; }
    public void setSymbol(String symbol) { this.symbol = symbol; }
    public String getImageSrc() { return imageSrc; }
    public void setImageSrc(String imageSrc) { this.imageSrc = imageSrc; }
    public String getRemark() { return remark; }
    public void setRemark(String remark) { this.remark = remark; }
}
