package com.wl.engine.powerful.camerax.event;

/**
 * 刷新收藏地址
 */
public class CollectAddrRefreshEvent {
}
