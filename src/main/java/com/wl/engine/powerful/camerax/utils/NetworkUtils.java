/*
 * Reports connectivity through the application context from BaseApp.getInstance(). getNetworkType
 * reduces the active network to a small code: 0 for none or another type, 1 for Wi-Fi, and 2, 3 or
 * 4 for mobile generations. isNetworkConnected answers true if any known network is connected.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.wl.engine.powerful.camerax.BaseApp;

/**
 * 网络工具
 */
public class NetworkUtils {

    public static int getNetworkType() {
        int netType = 0;
        ConnectivityManager connectivityManager = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network returns 0, and so does any type other than Wi-Fi or mobile, since
        // netType keeps its initial 0.
        if (networkInfo == null) {
            return netType;
        }

        int nType = networkInfo.getType();
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = 1;
        } else if (nType == ConnectivityManager.TYPE_MOBILE) {
            int type = networkInfo.getSubtype();
            TelephonyManager telephonyManager = (TelephonyManager) BaseApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            // LTE counts as 4 only when not roaming; roaming LTE fails both tests and ends as 2.
            // EVDO_0 likewise drops to 2 while roaming, whereas UMTS and HSDPA give 3 either way.
            if (type == TelephonyManager.NETWORK_TYPE_LTE
                    && !telephonyManager.isNetworkRoaming()) {
                netType = 4; // 4g
            } else if (type == TelephonyManager.NETWORK_TYPE_UMTS
                    || type == TelephonyManager.NETWORK_TYPE_HSDPA
                    || (type == TelephonyManager.NETWORK_TYPE_EVDO_0
                    && !telephonyManager.isNetworkRoaming())) {
                netType = 3; // 3g
            } else {
                if (type != TelephonyManager.NETWORK_TYPE_GPRS
                        && type != TelephonyManager.NETWORK_TYPE_EDGE
                        && type == TelephonyManager.NETWORK_TYPE_CDMA) {
                    telephonyManager.isNetworkRoaming();
                }
                // Every mobile subtype not matched above, including unknown ones, is reported as
                // 2.
                netType = 2; // 2g
            }
        }

        return netType;
    }

    /**
     * 判断是否有网络连接
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        // Scans every network the system knows, not just the active one, and returns at the first
        // connected entry.
        NetworkInfo[] info = cm.getAllNetworkInfo();
        if (info != null) {
            for (NetworkInfo anInfo : info) {
                if (anInfo.isConnected()) {
                    return true;
                }
            }
        }
        return false;
    }

}
