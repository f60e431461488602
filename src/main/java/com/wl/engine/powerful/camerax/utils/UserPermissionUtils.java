/*
 * Answers membership and feature-mode questions from the remote config and the signed-in user in
 * AppSettings. Config methods dereference AppSettings.getConfig() directly, and user methods
 * dereference AppSettings.getUser(), so both must be loaded before these are called. Flags count
 * as on only for the values checked, usually 1.
 */
package com.wl.engine.powerful.camerax.utils;

import android.text.TextUtils;

import com.wl.engine.powerful.camerax.base.AppSettings;

public class UserPermissionUtils {
    public static boolean isChannelAudit(String channelName) {
        return (ChannelUtils.getChannelName().equals(channelName) && isAuditMode());
    }

    /**
     * 是否需要短信登录
     */
    public static boolean isSmsLoginRequired() {
        return (AppSettings.getConfig().getSmsLogin() == 1 && !WaterMarkPrefs.isLoggedIn());
    }

    /**
     * 是否为审核模式
     */
    public static boolean isAuditMode() {
        return (AppSettings.getConfig().getAuditMode() == 1);
    }

    public static boolean isForcePayMode() {
        // Force-pay mode is on only for config values 1 and 3.
        return (AppSettings.getConfig().getForcePayMode() == 1 || AppSettings.getConfig().getForcePayMode() == 3);
    }

    public static int getRefreshDelay() {
        return AppSettings.getConfig().getFreeTime();
    }

    public static int getFreeTimeNoLimit2() {
        return AppSettings.getConfig().getFreeTimeNoLimit();
    }

    public static String getUserName() {
        return AppSettings.getUser().getName();
    }

    public static int getVipStatus() {
        // In audit mode on the given channel, every user is reported as a member. Otherwise the
        // user needs isVip 1 and an etm still later than currentTimeMillis, so etm must be in
        // epoch milliseconds.
        if (isChannelAudit(ChannelUtils.YING_YONG_BAO_CHANNEL)) {
            return 1;
        } else {
            return AppSettings.getUser().getIsVip() == 1 && System.currentTimeMillis() < AppSettings.getUser().getEtm() ? 1 : 0;
        }
    }

    /**
     * 曾是会员且会员已到期
     */
    public static boolean isVipExpired() {
        // Outside audit mode, this is the counterpart of getVipStatus: isVip is 1 and now is at or
        // past etm.
        return AppSettings.getUser().getIsVip() == 1 && System.currentTimeMillis() >= AppSettings.getUser().getEtm();
    }

    /**
     * 没有关闭自动打开编辑的配置，始终为 false
     */
    public static boolean isAutoEditDisabled() {
        return false;
    }

    public static String getUserDisplayName() {
        return getWaterMarkName();
    }

    public static String getWaterMarkName() {
        String name = WaterMarkPrefs.getWaterMarkName();
        // A saved watermark name wins. An empty one falls back to the user's name, which needs a
        // signed-in user.
        if (TextUtils.isEmpty(name)) {
            name = getUserName();
        }
        return name;
    }
}
