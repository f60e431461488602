package com.wl.engine.powerful.camerax.utils;

import com.wl.engine.powerful.camerax.BaseApp;

/**
 * 字符串资源工具类
 * 用于在没有Context传递的静态上下文中访问字符串资源
 */
public class StringResources {

    /**
     * 根据资源ID获取字符串
     * @param resId 字符串资源ID
     * @return 对应的字符串
     */
    public static String getString2(int resId) {
        // Strings are resolved through the BaseApp instance, so callers need no Context.
        return BaseApp.getInstance().getString(resId);
    }
}
