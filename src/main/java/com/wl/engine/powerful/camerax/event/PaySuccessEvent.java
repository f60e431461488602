package com.wl.engine.powerful.camerax.event;

/**
 * 支付成功
 */
public class PaySuccessEvent extends RefreshUserInfoEvent {
}
