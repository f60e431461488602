package com.wl.engine.powerful.camerax.pay.wechat;

/**
 * 微信开放平台 AppID：取自远程配置，下单后换成订单返回的 appid。
 */
public class WeChatConfig {
    public static String appId;
}
