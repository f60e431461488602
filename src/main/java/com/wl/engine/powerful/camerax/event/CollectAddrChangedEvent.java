package com.wl.engine.powerful.camerax.event;

/**
 * 收藏地址已变更
 */
public class CollectAddrChangedEvent extends CollectAddrRefreshEvent {
}
