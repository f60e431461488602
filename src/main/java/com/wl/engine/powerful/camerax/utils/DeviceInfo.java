/*
 * Gathers app, device, network and identifier values into the AppDataInfoHolder singleton through
 * collectDeviceInfo, which calls each getter once in a fixed order. Two identifiers are kept in
 * default SharedPreferences: a client id and a device UUID, each generated on first use and reused
 * afterwards. Inside collectDeviceInfo, AndroidId must be filled before getUuid runs, because
 * getUuid derives its id from the value already in the holder. Many lookups catch their exceptions
 * and return an empty string, null or 0 instead of throwing. Both BaseApp's instance and
 * AppHelper's context must be set first.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.preference.PreferenceManager;

import com.wl.engine.powerful.camerax.BaseApp;
import com.wl.engine.powerful.camerax.base.AppSettings;

import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * 获取设备信息
 */

public class DeviceInfo {
    /**
     * 获取连接类型，非移动网络时为2
     */
    private static int getApnType() {
        // 2 is the starting value and also the result when there is no active network or the
        // connection is not mobile, such as Wi-Fi.
        int apn = 2;
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info == null) {
            return apn;
        }
        int nType = info.getType();
        if (nType == ConnectivityManager.TYPE_MOBILE) {
            int nSubType = info.getSubtype();
            TelephonyManager mTelephony = (TelephonyManager) BaseApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            // Roaming is checked only for EVDO_0; UMTS and HSDPA count here even while roaming.
            boolean isGSM = (TelephonyManager.NETWORK_TYPE_UMTS == nSubType
                            || TelephonyManager.NETWORK_TYPE_HSDPA == nSubType
                            || (TelephonyManager.NETWORK_TYPE_EVDO_0 == nSubType && (!mTelephony.isNetworkRoaming())));
            // LTE is tested first, so non-roaming LTE gives 5. Roaming LTE matches no later branch
            // and stays 2. For example, HSDPA while roaming gives 4, EDGE gives 6, CDMA while
            // roaming gives 2, and any unlisted mobile subtype gives 2.
            if (TelephonyManager.NETWORK_TYPE_LTE == nSubType && !mTelephony.isNetworkRoaming()) {
                apn = 5;
            } else if (isGSM) {
                apn = 4;
            } else if (TelephonyManager.NETWORK_TYPE_GPRS == nSubType
                    || TelephonyManager.NETWORK_TYPE_EDGE == nSubType
                    || (TelephonyManager.NETWORK_TYPE_CDMA == nSubType && (!mTelephony.isNetworkRoaming()))) {
                apn = 6;
            }
        }
        return apn;
    }

    /**
     * 获取android_id
     */
    private static String getAndroidId() {
        String android_id_str = "";
        android_id_str = Settings.System.getString(BaseApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null, empty or 16-zero id is replaced by the persisted client id from getClientId.
        if (android_id_str == null || android_id_str.isEmpty() || android_id_str.equals("0000000000000000")) {
            android_id_str = getClientId();
        }
        return android_id_str;
    }

    /**
     * 获取app名字
     */
    private static String getAppName() {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = BaseApp.getInstance().getPackageManager();
            applicationInfo = packageManager.getPackageInfo(BaseApp.getInstance().getPackageName(), 0).applicationInfo;
            // The label is resolved through its resource id. Any failure returns null, for example
            // a label set as plain text, where labelRes is 0 and getString throws.
            return BaseApp.getInstance().getResources().getString(applicationInfo.labelRes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取包名
     */
    private static String getAppPackageName() {
        String appPackageName = "";
        try {
            // An empty string, never null, comes back when the name is missing or the lookup
            // throws.
            appPackageName = BaseApp.getInstance().getPackageManager().getPackageInfo(BaseApp.getInstance().getPackageName(), 0).packageName;
            if (appPackageName != null && appPackageName.length() > 0) {
                return appPackageName;
            }
            return "";
        } catch (Exception e) {
        }
        return appPackageName;
    }

    /**
     * 获取版本号
     */
    public static String getVersionName() {
        // Never returns null: a missing name or an exception gives an empty string. FirstOpenFlag
        // also calls this when its class loads, so BaseApp's instance must exist before that class
        // is first used.
        String versionCode = "";
        try {
            versionCode = BaseApp.getInstance().getPackageManager().getPackageInfo(BaseApp.getInstance().getPackageName(), 0).versionName;
            if (versionCode != null && versionCode.length() > 0) {
                return versionCode;
            }
            return "";
        } catch (Exception e) {
        }
        return versionCode;
    }

    /**
     * Holds the value last returned by getClientId; each call still reads preferences.
     */
    private static String clientIdCache = "";

    public static String getClientId() {
        // On first use, a random UUID is encoded with IdEncoder and stored with apply. apply
        // updates the in-memory preferences at once, so later calls return the same id even before
        // the write reaches disk.
        String ci = PreferenceManager.getDefaultSharedPreferences(AppHelper.getAppContext()).getString("information_ci", "");
        if (TextUtils.isEmpty(ci)) {
            ci = IdEncoder.encode(UUID.randomUUID().toString());
            PreferenceManager.getDefaultSharedPreferences(AppHelper.getAppContext()).edit().putString("information_ci", ci).apply();
        }
        clientIdCache = ci;
        return clientIdCache;
    }

    /**
     * 获取IMEI号
     */
    private static String getImei() {
        TelephonyManager telephonyManager = null;
        try {
            telephonyManager = (TelephonyManager) BaseApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            // getDeviceId throws a SecurityException without the phone-state permission. The catch
            // reports the failure only when a user is signed in, and returns an empty string
            // either way.
            String imeiResult = telephonyManager.getDeviceId();
            if (ValueUtils.isEmptyValue(imeiResult))
                return "";
            return imeiResult;
        } catch (Exception e) {
            if (AppSettings.getUser() != null) {
                EventReporter.report(BaseApp.getInstance(), "3000003", "获取imei崩溃");
            }
            return "";
        }
    }

    /**
     * 获取MAC地址
     */
    private static String getMacAddress() {
        // The address is cached in MacAddressHolder for the life of the process, and an empty
        // cached value triggers a new lookup. From Android M the Wi-Fi API no longer reports the
        // real address, so the wlan0 interface is read instead.
        if (!TextUtils.isEmpty(MacAddressHolder.macAddress)) {
            return MacAddressHolder.macAddress;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            MacAddressHolder.macAddress = getWlanMacAddress();
        } else {
            try {
                WifiManager wifiMan = (WifiManager) BaseApp.getInstance().getSystemService(Context.WIFI_SERVICE);
                if (wifiMan == null) {
                    return "";
                }

                WifiInfo wifiInfo = wifiMan.getConnectionInfo();
                MacAddressHolder.macAddress = wifiInfo != null ? wifiInfo.getMacAddress() : "";
            } catch (Throwable e) {
                return "";
            }
        }

        return MacAddressHolder.macAddress;
    }

    private static String getWlanMacAddress() {
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface intf : interfaces) {
                // Only the interface named wlan0 counts; if there is none, the loop ends and an
                // empty string is returned.
                if (!intf.getName().equalsIgnoreCase("wlan0")) continue;
                byte[] mac = intf.getHardwareAddress();
                // A null hardware address returns null rather than an empty string;
                // getMacAddress's isEmpty check treats both as uncached.
                if (mac == null) {
                    return null;
                }
                StringBuilder buf = new StringBuilder();
                // Each byte becomes two uppercase hex digits followed by a colon, and the trailing
                // colon is then dropped. Six bytes give a 17-character string such as
                // 0A:1B:2C:3D:4E:5F.
                for (byte aMac : mac) {
                    buf.append(String.format("%02X:", aMac));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                return buf.toString();
            }
        } catch (Throwable e) {
        }
        return "";
    }

    private static String oaidCache = "";

    /**
     * 获取OAID号
     */
    private static String getOaid() {
        // Once non-empty, the value is served from the static cache. It is only read from
        // preferences under "save_oaid" and is never computed here.
        if (!TextUtils.isEmpty(oaidCache)) {
            return oaidCache;
        }
        oaidCache = com.blankj.utilcode.util.SPUtils.getInstance().getString("save_oaid", "");
        return oaidCache;
    }

    /**
     * 获取系统属性
     */
    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is not public API, so it is reached by reflection. The Class object
            // passed as receiver is ignored because get is static. Any failure, including a
            // missing class, gives null.
            Class clazz = Class.forName("android.os.SystemProperties");
            return clazz.getMethod("get", new Class[]{String.class}).invoke(clazz, new Object[]{key}).toString();
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * 获取系统版本
     */
    private static String getSystemVersion() {
        String release = Build.VERSION.RELEASE;
        return release;
    }

    /**
     * 获取SDK版本
     */
    private static int getSdkVersion() {
        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion;
    }

    /**
     * 获取应用签名的SHA1
     */
    public static String getSignature() {
        PackageInfo packageInfo = null;
        try {
            packageInfo = BaseApp.getInstance().getPackageManager().getPackageInfo(
                    BaseApp.getInstance().getPackageName(), PackageManager.GET_SIGNATURES);
            // Only the first signing certificate is hashed. Each SHA1 byte is masked to 0..255,
            // written as two uppercase hex digits with a leading zero when needed, and joined by
            // colons; bytes 0x0A and 0xFF give 0A:FF.
            byte[] cert = packageInfo.signatures[0].toByteArray();
            byte[] publicKey = MessageDigest.getInstance("SHA1").digest(cert);
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < publicKey.length; i++) {
                String appendString = Integer.toHexString(0xFF & publicKey[i])
                        .toUpperCase(Locale.US);
                if (appendString.length() == 1)
                    hexString.append("0");
                hexString.append(appendString);
                if (i != publicKey.length - 1) {
                    hexString.append(":");
                }
            }
            return hexString.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取高德地图key
     */
    private static String getAmapApiKey() {
        ApplicationInfo appInfo = null;
        try {
            // Reads the map key from the manifest meta-data; as in AppHelper.getWeatherApiKey,
            // GET_META_DATA is needed for metaData to be filled in.
            appInfo = AppHelper.getAppContext()
                    .getPackageManager()
                    .getApplicationInfo(AppHelper.getAppContext().getPackageName(),
                            PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String appId = appInfo.metaData.getString("com.amap.api.v2.apikey");
        return appId;
    }

    /**
     * 获取手机型号
     */
    private static String getSystemModel() {
        String model = android.os.Build.MODEL;
        return model;
    }

    /*获取唯一标识UUID*/
    private static String getUuid() {
        // The stored value under "save_udid" takes precedence, so the UUID stays fixed after the
        // first run even if the Android id later changes. On the first run it encodes the
        // AndroidId already in AppDataInfoHolder, or a random UUID if that is empty.
        String deviceUuid = PreferenceManager.getDefaultSharedPreferences(AppHelper.getAppContext()).getString("save_udid", "");
        if (TextUtils.isEmpty(deviceUuid)) {
            String androidId = AppDataInfoHolder.getInstance().AndroidId;
            if (androidId != null && !androidId.isEmpty()) {
                deviceUuid = IdEncoder.encode(androidId);
            } else {
                deviceUuid = IdEncoder.encode(UUID.randomUUID().toString());
            }
            PreferenceManager.getDefaultSharedPreferences(AppHelper.getAppContext()).edit().putString("save_udid", deviceUuid).apply();
        }
        return deviceUuid;
    }

    private static String getUserAgent() {
        // Creates a throwaway WebView only to read its default user-agent string, so this must run
        // on a thread where a WebView may be created, normally the main thread.
        return new WebView(BaseApp.getInstance()).getSettings().getUserAgentString();
    }

    private static long getVersionCode() {
        long versionCode = 0;
        final Context context = AppHelper.getAppContext();
        try {
            PackageInfo packageInfo = context.getApplicationContext().getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            // getLongVersionCode exists from API 28; older releases have only the int versionCode.
            // A package lookup failure leaves 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = packageInfo.getLongVersionCode();
            } else {
                versionCode = packageInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        return versionCode;
    }

    /**
     * Every value is recomputed on each call, so calling this again refreshes the holder.
     * AndroidId is assigned before UUID because getUuid reads it, and the Surprise field receives
     * the manifest map key.
     */
    public static void collectDeviceInfo() {
        AppDataInfoHolder.getInstance().AppVersionName = getVersionName();
        AppDataInfoHolder.getInstance().AppName = getAppName();
        AppDataInfoHolder.getInstance().AppPackageName = getAppPackageName();
        AppDataInfoHolder.getInstance().APNType = getApnType();
        AppDataInfoHolder.getInstance().AndroidId = getAndroidId();
        AppDataInfoHolder.getInstance().SDKIncremental = getSystemVersion();
        AppDataInfoHolder.getInstance().SystemModel = getSystemModel();
        AppDataInfoHolder.getInstance().ChannelName = ChannelUtils.getChannelName();
        AppDataInfoHolder.getInstance().IMEI = getImei();
        AppDataInfoHolder.getInstance().OAID = getOaid();
        AppDataInfoHolder.getInstance().MacAddress = getMacAddress();
        AppDataInfoHolder.getInstance().UUID = getUuid();
        AppDataInfoHolder.getInstance().SDKVersion = getSdkVersion();
        AppDataInfoHolder.getInstance().UserAgent = getUserAgent();
        AppDataInfoHolder.getInstance().Surprise = getAmapApiKey();
        AppDataInfoHolder.getInstance().VersionCode = getVersionCode();
        AppDataInfoHolder.getInstance().RoMiui = getSystemProperty("ro.miui.ui.version.name");
        AppDataInfoHolder.getInstance().ClientId = getClientId();
        AppDataInfoHolder.getInstance().sign = getSignature();
    }
}
