package com.wl.engine.powerful.camerax.event;

/**
 * 移除拍照页贴纸
 */
public class RemoveStickersEvent {
}
