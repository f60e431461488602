/*
 * Holds the process-wide Application instance, starts the app's libraries, and tracks whether the
 * user has left the app and for how long. attachBaseContext stores the instance first, because
 * every static helper here reaches the Context through getInstance(). onCreate sets up toasts, the
 * video player, font and time settings, and pre-initialises the analytics SDK only when the
 * privacy policy has been agreed. The full map, network, analytics and ad setup runs later through
 * initThirdPartySdks(). The activity callbacks and onTrimMemory share the static stopTime,
 * resumeTime and foregroundState, which isBackgroundTimeout() compares to decide whether the app
 * was away longer than the configured limit.
 */
package com.wl.engine.powerful.camerax;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;

import com.amap.api.services.core.ServiceSettings;
import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BDDialogParams;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.Toaster;
import com.hjq.toast.style.WhiteToastStyle;
import com.qq.e.comm.managers.GDTAdSdk;
import com.tencent.mmkv.MMKV;
import com.umeng.commonsdk.UMConfigure;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.base.net.ApiClient;
import com.wl.engine.powerful.camerax.media.widget.VideoRenderViewFactory;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.ChannelUtils;
import com.wl.engine.powerful.camerax.utils.DeviceInfo;
import com.wl.engine.powerful.camerax.utils.SdkInitializer;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WaterMarkTimeUtils;
import com.wl.jike.watermark.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import me.jessyan.autosize.AutoSizeConfig;

import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class BaseApp extends Application {
    /**
     * Set in attachBaseContext before any other code here runs; getInstance() returns null before
     * that.
     */
    private static BaseApp instance;
    /**
     * Goes up on every activity start and down on every stop, so it counts activities currently
     * between onStart and onStop.
     */
    private int startedActivityCount;
    /**
     * Set by onTrimMemory when the UI is hidden; the next activity resume reads it and treats that
     * resume as a return from background.
     */
    private boolean inBackground;
    /**
     * Set together with stopTime when an activity stops; cleared with inBackground on the next
     * resume.
     */
    private boolean resumedFromStop;
    private static int foregroundState;//{0,1,2} = {Background,Foreground,Pause}
    private static long stopTime;
    private static long resumeTime;
    private static boolean umengPreInited;

    /**
     * Turns activity start, resume and stop events into the flags and timestamps above; only those
     * three callbacks do anything.
     */
    private ActivityLifecycleCallbacks lifecycleCallbacks = new ActivityLifecycleCallbacks() {

        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override public void onActivityStarted(Activity activity) {
            ++startedActivityCount;
        }

        @Override public void onActivityResumed(Activity activity) {
            // Only the first resume after a trim or stop counts as a return: both flags are
            // cleared, the state becomes 1 and resumeTime is stamped. Later resumes in the same
            // visit take the else branch and set the state to 0.
            if (inBackground || resumedFromStop) {
                inBackground = false;
                resumedFromStop = false;
                foregroundState = 1;
                resumeTime = System.currentTimeMillis();
                isBackgroundTimeout();
            } else {
                foregroundState = 0;
            }
        }

        @Override public void onActivityPaused(Activity activity) {
        }

        @Override public void onActivityStopped(Activity activity) {
            --startedActivityCount;
            if (isAppInForeground(activity)) {
                foregroundState = 2;
                stopTime = System.currentTimeMillis();
                resumedFromStop = true;
            } else {
                foregroundState = 0;
            }
        }

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override public void onActivityDestroyed(Activity activity) {
        }
    };

    /**
     * Returns true only while the state is 1, right after a return, and only when the away time is
     * above the configured number of minutes. A config value of 0 means unset and falls back to 10
     * minutes.
     */
    public static boolean isBackgroundTimeout() {
        int bgTime = AppSettings.getConfig().getIsWakeUpThe();

        if (bgTime == 0) {
           bgTime = 10;//默认10分钟
        }
        // Example: stopTime 1,000,000 and resumeTime 1,700,000 give 700,000 ms away, which is more
        // than 10 * 60 * 1000 = 600,000, so the result is true.
        if ( foregroundState == 1 && (resumeTime - stopTime) > (bgTime * 60) * 1000 )
        {
            return true;
        }
        return false;
    }

    public static boolean isAppInForeground(Context context) {
        return false;
    }

    /**
     * 隐藏 PackageParser$Package 和 ActivityThread 相关方法警告的方法
     */
    private void hideHiddenApiWarning() {
        // Only looks the constructor up and makes it accessible; any failure is ignored, so
        // startup goes on where this class does not exist.
        try {
            Class<?> mClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor<?> mConstructor = mClass.getDeclaredConstructor(String.class);
            mConstructor.setAccessible(true);
        } catch (Throwable ignore) {
        }

        // Gets the current ActivityThread through its static accessor and sets its
        // mHiddenApiWarningShown flag to true, so the platform treats the hidden-API warning as
        // already shown; any reflective failure is swallowed.
        try {
            Class<?> aClass2 = Class.forName("android.app.ActivityThread");
            Method currentActivityThread = aClass2.getDeclaredMethod("currentActivityThread");
            currentActivityThread.setAccessible(true);
            Object activityThread = currentActivityThread.invoke(null);
            Field mHiddenApiWarningShown = aClass2.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Throwable ignore) {
        }

    }

    public static Application getInstance() {
        return instance;
    }

    /**
     * Reads UMENG_APPKEY from the application's manifest meta-data. Returns null when the package
     * manager, the application info or the meta-data bundle is missing, or when the package lookup
     * fails.
     */
    private static String getUmengAppKey() {
        try {

            PackageManager pm = getInstance().getPackageManager();
            if (pm != null) {

                ApplicationInfo ai = pm.getApplicationInfo(getInstance().getPackageName(),PackageManager.GET_META_DATA);
                if (null == ai) {
                    return null;
                }
                Bundle metaData = ai.metaData;
                return (null == metaData) ? null : metaData.getString("UMENG_APPKEY");
            }
            return null;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Starts both ad SDKs with app ids taken from string resources; it runs from
     * initThirdPartySdks() after the network client and device info are set up.
     */
    private  static  void initAdSdks() {
        //初始化广点通sdk
        GDTAdSdk.init(BaseApp.getInstance().getApplicationContext(), StringUtils.getString(R.string.gdt_appid));
        //初始化百度广告sdk
        BDAdConfig config = new BDAdConfig.Builder()
                .setAppsid(BaseApp.getInstance().getString(R.string.bd_appid)) //设置百度移动联盟应用ID
                .setDialogParams(new BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build())
                .build(BaseApp.getInstance());
        config.init();
    }

    /**
     * Any Throwable from SdkInitializer.init() is printed and swallowed, so the ad SDK setup that
     * follows still runs.
     */
    private static void initSdkUtils() {
        try {
            SdkInitializer.init();
        } catch(Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * onCreate does not call this, so it runs only when other code invokes it. The map SDK's
     * privacy dialog is marked as shown and agreed before the network client, full analytics init,
     * device info and ad SDKs are started.
     */
    public static void initThirdPartySdks() {
        // 初始化高德地图隐私合规
        ServiceSettings.updatePrivacyShow(BaseApp.getInstance(), true, true);
        ServiceSettings.updatePrivacyAgree(BaseApp.getInstance(), true);

        //初始化网络请求
        ApiClient.initHttpClient();
        //友盟统计
        String channel = ChannelUtils.getChannelName();
        UMConfigure.init(BaseApp.getInstance(), null, channel, UMConfigure.DEVICE_TYPE_PHONE, null);
        //收集设备信息
        DeviceInfo.collectDeviceInfo();
        initSdkUtils();
        //初始化广告sdk
        initAdSdks();
    }

    /**
     * 仅做preInit
     */
    private static void preInitUmeng() {
        // The static flag turns repeat calls into no-ops, so preInit runs at most once per
        // process.
        if (umengPreInited) return;
        UMConfigure.preInit(BaseApp.getInstance(), getUmengAppKey(), ChannelUtils.getChannelName());
        umengPreInited = true;
    }

    /**
     * The instance is stored before super.attachBaseContext, so it is available at the earliest
     * point; it refers to the Application, which lives as long as the process.
     */
    @Override protected void attachBaseContext(Context base) {
        instance = this;
        super.attachBaseContext(base);
    }

    /**
     * Pins fontScale to 1 so the system font-size setting does not enlarge text; when the scale is
     * already 1 the configuration is left alone.
     */
    @Override public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null && resources.getConfiguration().fontScale != 1f) {
            android.content.res.Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    @SuppressLint("WrongConstant") @Override public void onCreate() {
        super.onCreate();
        AppHelper.setAppContext(this);
        // 全局时间配置
        WaterMarkTimeUtils.loadTimeConfig();

        hideHiddenApiWarning();

        registerActivityLifecycleCallbacks(lifecycleCallbacks);

        Toaster.init(this,new WhiteToastStyle());
        Toaster.setDebugMode(false);//设置调试模式

        VideoViewManager.setConfig(VideoViewConfig.newBuilder()
                .setRenderViewFactory(new VideoRenderViewFactory())
                .build());

        // Only the analytics pre-init depends on the stored privacy agreement; without it, nothing
        // analytics-related starts here.
        if (WaterMarkPrefs.isPrivacyPolicyAgreed()) {
            UMConfigure.setLogEnabled(false);
            preInitUmeng();
        }

        MMKV.k(BaseApp.getInstance());

        // Makes the screen-adaptation library ignore the system font scale, which matches
        // getResources() forcing it to 1.
        AutoSizeConfig.getInstance().setExcludeFontScale(true);
    }

    /**
     * The app counts as in background when the UI is hidden or the process is on the background
     * list; other trim levels leave inBackground as it was.
     */
    @Override public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            case ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN:
            case ComponentCallbacks2.TRIM_MEMORY_BACKGROUND:
                inBackground = true;
                break;
            case ComponentCallbacks2.TRIM_MEMORY_COMPLETE:
                inBackground = !isAppInForeground(this);
                break;
        }

        // When in background, stopTime is stamped and the state becomes 2, so the next activity
        // resume measures the away time from this moment.
        if (inBackground) {
            stopTime = System.currentTimeMillis();
            foregroundState = 2;
        } else {
            foregroundState = 0;
        }
    }
}
