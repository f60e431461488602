package com.wl.engine.powerful.camerax.event;

/**
 * 刷新用户信息
 */
public class RefreshUserInfoEvent extends com.wl.engine.powerful.camerax.c.EmptyMarkerF {
}
