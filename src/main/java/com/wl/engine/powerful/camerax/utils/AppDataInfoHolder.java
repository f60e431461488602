/*
 * Lazily creates one shared AppDataInfoBean on first request; synchronization stops concurrent
 * first calls from creating two.
 */
package com.wl.engine.powerful.camerax.utils;

import com.wl.engine.powerful.camerax.bean.AppDataInfoBean;

/**
 * 持有 AppDataInfoBean 单例
 */
public class AppDataInfoHolder {

    private static AppDataInfoBean instance;

    public static synchronized AppDataInfoBean getInstance() {
        if (instance == null) {
            instance = new AppDataInfoBean();
        }
        return instance;
    }

}
