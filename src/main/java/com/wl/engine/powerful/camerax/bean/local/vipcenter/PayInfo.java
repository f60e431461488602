/*
 * Bundles the payment configuration as a list of membership plans and a list of payment methods,
 * kept as given with no sorting or filtering.
 */
package com.wl.engine.powerful.camerax.bean.local.vipcenter;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

import java.util.List;

/**
 * 支付配置 (config/getpayment)：会员套餐与支付方式。
 */
public class PayInfo extends BaseBean {
    /**
     * Either list stays null until its setter runs, so check before iterating.
     */
    private List<Recharge> rechargeItem;
    private List<PayMent> paymentList;

    public List<Recharge> getRechargeItem() { return rechargeItem; }
    public void setRechargeItem(List<Recharge> rechargeItem) { this.rechargeItem = rechargeItem; }
    public List<PayMent> getPaymentList() { return paymentList; }
    public void setPaymentList(List<PayMent> paymentList) { this.paymentList = paymentList; }
}
