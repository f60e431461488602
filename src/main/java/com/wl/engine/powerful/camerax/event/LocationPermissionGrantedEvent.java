package com.wl.engine.powerful.camerax.event;

/**
 * 定位权限已授予
 */
public class LocationPermissionGrantedEvent {
}
