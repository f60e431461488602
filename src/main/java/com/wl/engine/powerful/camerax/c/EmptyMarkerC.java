package com.wl.engine.powerful.camerax.c;

/**
 * 空事件标识通知类
 */

public class EmptyMarkerC {
}
