package com.wl.engine.powerful.camerax.event;

/**
 * 用户已登录
 */
public class UserLoginEvent extends com.wl.engine.powerful.camerax.c.EmptyMarkerG {
}
