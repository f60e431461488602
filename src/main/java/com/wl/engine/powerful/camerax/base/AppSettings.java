/*
 * Reads and writes app-wide data: the config, user and token objects in the "SETTING" KvStore, and
 * the banner list as a JSON string in the default SPUtils store. The getters for config, token and
 * banners never return null; missing data gives a fresh object or an empty list.
 */
package com.wl.engine.powerful.camerax.base;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.wl.engine.powerful.camerax.bean.BannerBean;
import com.wl.engine.powerful.camerax.bean.BannerResp;
import com.wl.engine.powerful.camerax.bean.ConfigBean;
import com.wl.engine.powerful.camerax.bean.TokenBean;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.utils.KvStore;

import java.util.ArrayList;
import java.util.List;

/**
 * app settings
 */
public class AppSettings {


    public static ConfigBean getConfig() {
        ConfigBean cacheData = (ConfigBean) KvStore
                .open("SETTING")
                .getObject("CONFIG");
        // A missing entry yields a new ConfigBean, so callers such as
        // BaseApp.isBackgroundTimeout() get default field values instead of null.
        return cacheData == null ? new ConfigBean() : cacheData;
    }

    public static void saveConfig(ConfigBean data) {
        KvStore
                .open("SETTING")
                .putObject("CONFIG", data);
    }

    public static UserBean getUser() {
        UserBean cacheData = (UserBean) KvStore
                .open("SETTING")
                .getObject("USER_DATA");
        // Unlike the other getters, this returns null when no user has been saved.
        return cacheData;
    }

    public static void saveUser(UserBean data) {
        KvStore
                .open("SETTING")
                .putObject("USER_DATA", data);
    }

    public static TokenBean getToken() {
        TokenBean cacheData = (TokenBean) KvStore
                .open("SETTING")
                .getObject("TOKEN_DATA");
        // With no saved token, a new TokenBean with am set to 2 is returned; it is not written
        // back to storage.
        if (cacheData == null) {
            cacheData = new TokenBean();
            cacheData.setAm(2);
        }
        return cacheData;
    }

    public static void saveToken(TokenBean data) {
        KvStore
                .open("SETTING")
                .putObject("TOKEN_DATA", data);
    }

    public static void saveBannerList(String json) {
        SPUtils.getInstance().put("BANNER_LIST", json);
    }

    /**
     * An absent or empty string, a parse error, or a parsed response whose list is null all give a
     * new empty ArrayList.
     */
    @NonNull public static List<BannerBean> getBannerList() {
        List<BannerBean> data = null;
        String json = SPUtils.getInstance().getString("BANNER_LIST");
        if (!TextUtils.isEmpty(json)) {
            try {
                data = JSON.parseObject(json, BannerResp.class).getList();
            } catch (Exception e) {
                data = null;
            }
        }
        return data == null ? new ArrayList<>() : data;
    }

    public static long getNetTestIp(String key) {
        // The stored key is the prefix with key appended directly, e.g. key "a" reads
        // "net_test_ip_keya".
        return KvStore.open("SETTING").getLong("net_test_ip_key" + key);
    }

}
