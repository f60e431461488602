/*
 * Holds one process-wide instance; setAdChannel stores the channel number on it.
 */
package com.wl.engine.powerful.camerax.utils.ad;

/**
 * 广告配置：远程配置指定的广告渠道。
 */
public class AdConfig {
    private static final AdConfig instance = new AdConfig();
    private int adChannel;

    public static AdConfig getInstance() {
        return instance;
    }

    public void setAdChannel(int adChannel) {
        this.adChannel = adChannel;
    }
}
