package com.wl.engine.powerful.camerax.event;

/**
 * 定位服务已开启
 */
public class LocationServiceEnabledEvent extends com.wl.engine.powerful.camerax.c.EmptyMarkerB {
}
