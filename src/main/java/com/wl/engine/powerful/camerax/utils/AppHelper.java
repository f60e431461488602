/*
 * Holds the process-wide application Context and builds on it the app's branding, web page
 * launches and user data reset. setAppContext must run before any method here that reads the
 * context; ChannelUtils and DeviceInfo read the same field. Channel checks go through isChannel,
 * so the "yingyongbao" channel gets its own launcher icon, app name and legal-document pages.
 * Tutorial and help pages take their URLs from AppSettings.getConfig and open them in WebActivity
 * with a localized title, while the legal pages use fixed URLs chosen only by channel.
 */
package com.wl.engine.powerful.camerax.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.bean.ConfigBean;
import com.wl.engine.powerful.camerax.dao.CollectAddrDao;
import com.wl.engine.powerful.camerax.dao.HistoryAddrDao;
import com.wl.engine.powerful.camerax.dao.LocalWaterMarkDao;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.modules.activity.WebActivity;
import com.wl.jike.watermark.R;

public class AppHelper {
    /**
     * Shared by every static method here and by ChannelUtils and DeviceInfo; it stays null until
     * setAppContext is called.
     */
    private static Context appContext;

    /**
     * Reads the weather key from the app's manifest meta-data; GET_META_DATA is required, because
     * without that flag ApplicationInfo.metaData is not filled in.
     */
    public static String getWeatherApiKey() {
        ApplicationInfo appInfo = null;
        try {
            appInfo = getAppContext()
                    .getPackageManager()
                    .getApplicationInfo(getAppContext().getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appId = appInfo.metaData.getString("com.amap.api.v2.apikey.web.weather");
        return appId;
    }

    public static int getLauncherIcon() {
        if (isChannel(ChannelUtils.YING_YONG_BAO_CHANNEL)) {
            return R.mipmap.ic_launcher_yyb;
        }
        return R.mipmap.ic_launcher;
    }

    public static String getAppName() {
        if (isChannel(ChannelUtils.YING_YONG_BAO_CHANNEL)) {
            return getAppContext().getString(R.string.app_name_yyb);
        }
        return getAppContext().getString(R.string.app_name);
    }

    public static Context getAppContext() {
        return appContext;
    }

    private static String getPrivacyPolicyUrl() {
        if (isChannel(ChannelUtils.YING_YONG_BAO_CHANNEL)) {
            return "https://docs-yyb.example/app/yinsi.html";
        }
        return "https://docs.example/yinsi.html";
    }

    private static String getServiceProtocolUrl() {
        if (isChannel(ChannelUtils.YING_YONG_BAO_CHANNEL)) {
            return "https://docs-yyb.example/app/fuwuxieyi.html";
        }
        return "https://docs.example/fuwuxieyi.html";
    }

    private static String getUserAgreementUrl() {
        String url = "https://docs.example/UserProtocol.html";
        if (isChannel(ChannelUtils.YING_YONG_BAO_CHANNEL)) {
            url = "https://docs-yyb.example/app/UserProtocol.html";
        }
        return url;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * Returns false for a null or empty argument before comparing, so an empty channel name never
     * matches. Each call goes through ChannelUtils.getChannelName again, because nothing is cached
     * here.
     */
    public static boolean isChannel(String channelName) {
        return !TextUtils.isEmpty(channelName) && channelName.equals(ChannelUtils.getChannelName());
    }

    /**
     * Opens nothing when the remote config is missing or has no URL for this tutorial. The other
     * tutorial openers use the same guard.
     */
    public static void openModifyWaterMarkTutorial(Activity activity) {
        ConfigBean config = AppSettings.getConfig();
        if (config == null || TextUtils.isEmpty(config.getMfyWaterMarkTutorial())) {
            return;
        }
        WebActivity.start(activity, activity.getString(R.string.modify_watermark_tutorial), config.getMfyWaterMarkTutorial());
    }

    public static void openPicConcatTutorial(Activity activity) {
        ConfigBean config = AppSettings.getConfig();
        if (config == null || TextUtils.isEmpty(config.getPicConcatTutorial())) {
            return;
        }
        WebActivity.start(activity, activity.getString(R.string.pic_concat_tutorial), config.getPicConcatTutorial());
    }

    public static void openPicEditTutorial(Activity activity) {
        ConfigBean config = AppSettings.getConfig();
        if (config == null || TextUtils.isEmpty(config.getPicEditTutorial())) {
            return;
        }
        WebActivity.start(activity, activity.getString(R.string.pic_edit_tutorial), config.getPicEditTutorial());
    }

    /**
     * Resets the privacy consent, login and free-trial state in WaterMarkPrefs, then empties the
     * local database tables.
     */
    public static void clearUserData() {
        WaterMarkPrefs.revokePrivacyPolicy();
        WaterMarkPrefs.logout();
        WaterMarkPrefs.resetFreeTrial();
        clearLocalData();
    }

    /**
     * Gets the history-address, local-watermark and collected-address DAOs from the shared Room
     * database and deletes every row in each. It needs the context set through setAppContext.
     */
    private static void clearLocalData() {
        HistoryAddrDao historyAddrDao = BaseRoomDatabase.getInstance(getAppContext()).historyAddrDao();
        LocalWaterMarkDao localWaterMarkDao = BaseRoomDatabase.getInstance(getAppContext()).localWaterMarkDao();
        CollectAddrDao collectAddrDao = BaseRoomDatabase.getInstance(getAppContext()).collectAddrDao();
        historyAddrDao.deleteAll();
        localWaterMarkDao.deleteAll();
        collectAddrDao.deleteAll();
    }

    public static void openAiWaterMarkTutorial(Activity activity) {
        ConfigBean config = AppSettings.getConfig();
        if (config == null || TextUtils.isEmpty(config.getAiWaterMarkTutorial())) {
            return;
        }
        WebActivity.start(activity, activity.getString(R.string.ai_watermark_tutorial), config.getAiWaterMarkTutorial());
    }

    /**
     * The legal pages never consult the remote config; the channel alone picks between two fixed
     * URLs.
     */
    public static void openPrivacyPolicy(Activity activity) {
        WebActivity.start(activity, activity.getString(R.string.privacy_policy), getPrivacyPolicyUrl());
    }

    public static void openServiceProtocol(Activity activity) {
        WebActivity.start(activity, activity.getString(R.string.service_protocal), getServiceProtocolUrl());
    }

    public static void openUserAgreement(Activity activity) {
        WebActivity.start(activity, activity.getString(R.string.user_agreement), getUserAgreementUrl());
    }

    /**
     * Unlike the tutorial openers, this always opens a page: it uses the built-in chat URL unless
     * the config supplies a non-empty contact-service URL.
     */
    public static void openHelpCenter(Activity activity) {
        ConfigBean config = AppSettings.getConfig();
        String url = "https://yzf.qq.com/xv/web/static/chat/index.html?sign=YOUR_YZF_SIGN";
        if (config != null && !TextUtils.isEmpty(config.getContactService())) {
            url = config.getContactService();
        }
        WebActivity.start(activity, activity.getString(R.string.help_center), url);
    }
}
