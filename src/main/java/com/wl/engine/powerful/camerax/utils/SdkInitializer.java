package com.wl.engine.powerful.camerax.utils;

/**
 * 同意隐私政策后初始化设备标识 (OAID) SDK。本构建不含该 SDK：不做任何事，保存的 OAID ("save_oaid") 保持为空。
 */
public class SdkInitializer {
    public static void init() {
    }
}
