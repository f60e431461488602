/*
 * Collects device and environment facts: battery level, charging, screen brightness, SIM and cell
 * tower ids, and permission checks. It also checks for root, emulator and hook-framework signs,
 * and finds the newest modification time of fixed app directories across storage volumes. The
 * directory queries first check storage permission. listStorageVolumes then enumerates volumes
 * through StorageManager methods reached by reflection, filterWritableVolumes keeps the mounted
 * writable ones, and getLatestModifiedTime takes the newest timestamp. tryLockSocket keeps a
 * static LocalServerSocket so that one holder per address exists. Several methods return a
 * sentinel such as -1, an empty CellInfo or false instead of throwing.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.LocalServerSocket;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 获取手机本地相关信息
 */
public class DeviceUtils {

    /**
     * Once bound, the socket is never closed in this class, so the address stays claimed for the
     * rest of the process.
     */
    private static volatile LocalServerSocket lockSocket;

    /**
     * 获取支付宝缓存目录的最后修改时间
     */
    public static long getAlipayCacheSize(Context context) {
        // Returns a modification time in milliseconds, not a size. -1 means the permission is
        // missing, and 0 means no matching directory exists on any writable volume.
        if (!checkPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return -1;
        }

        return getLatestModifiedTime(context, "/Android/data/com.eg.android.AlipayGphone/cache");
    }


    /**
     * 获取当前剩余电量百分比
     */
    public static int getBatteryLevel(Context context) {
        try {
            BatteryManager manager = (BatteryManager)context.getSystemService(Context.BATTERY_SERVICE);
            // BATTERY_PROPERTY_CAPACITY is the remaining charge as a percentage from 0 to 100. Any
            // exception, for example a missing battery service, gives -1.
            return manager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 获取屏幕当前的亮度值
     */
    public static int getScreenBrightness(Context context) {
        try {
            // -1 means the brightness setting could not be found.
            return Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            return -1;
        }
    }

    /**
     * 获取各可写存储下指定目录的最后修改时间
     *
     * @param relativePath 相对存储根目录的相对路径
     */
    private static long getLatestModifiedTime(Context context, String relativePath) {
        // Starting at 0 means that if the directory is missing on every volume, the result is 0,
        // which callers cannot tell apart from an epoch timestamp.
        long latestModifiedTime = 0;

        List<StorageInfo> availableStorages = filterWritableVolumes(listStorageVolumes(context));
        for (StorageInfo storageInfo : availableStorages) {
            // The relative path begins with "/", so it is appended straight to the volume root,
            // for example "/storage/emulated/0" followed by "/Android/data/...".
            String cacheDirPath = storageInfo.path + relativePath;
            File destinationDirectory = new File(cacheDirPath);
            if (destinationDirectory.exists()) {
                // Keeps the maximum over all volumes, so when both internal storage and a
                // removable card hold the directory, the newer one wins.
                if (latestModifiedTime < destinationDirectory.lastModified()){
                    latestModifiedTime = destinationDirectory.lastModified();
                }
            }
        }

        return latestModifiedTime;
    }

    private static int getSecureFlag(){
        // Reads the ro.secure system property by reflection on the SystemProperties class. Any
        // failure leaves the value null.
        String secureProp = null;
        try {
            Class<?> sysPropsClass = Class.forName("android.os.SystemProperties");
            Method getM = sysPropsClass.getMethod("get", String.class);
            Object rawProp = getM.invoke(null, "ro.secure");
            if (rawProp != null) {
                secureProp = (String) rawProp;
            }
        } catch (Exception e) {
        }
        // Only an explicit "0" yields 0. A missing or unreadable property counts as secure and
        // returns 1.
        if (secureProp != null && "0".equals(secureProp)){
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * 获取基站信息
     */
    public static CellInfo getCellInfo(Context context) {
        // Each early exit returns a CellInfo with both ids at 0.
        if (!checkPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            return new CellInfo();
        }

        if(!hasSimCard(context)) {
            return new CellInfo();
        }

        try {
            // 手机卡信息
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // A null location falls through to the empty result at the end.
            CellLocation cl = telephonyManager.getCellLocation();
            if (cl != null) {
                // 国家代号
                String mcc = "";
                // 运营商ID
                String mnc = "";
                // 小区号
                int cellId = 0;
                // 位置区号（CDMA 为网络ID）
                int lac = 0;

                // 移动服务运营商号码
                String operator = telephonyManager.getNetworkOperator();
                // The operator string is the three-digit country code followed by the network
                // code, so "46000" splits into "460" and "00". Shorter strings leave the parts
                // empty.
                if (operator.length() >= 3) {
                    mcc = operator.substring(0, 3);
                }
                if (operator.length() > 3) {
                    mnc = operator.substring(3);
                }

                // The cast follows the phone type. If they disagree, a ClassCastException is
                // thrown and the catch turns it into an empty CellInfo. For CDMA, the base station
                // id and network id fill the cell and area slots.
                if (telephonyManager.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                    CdmaCellLocation gcl = (CdmaCellLocation) cl;
                    cellId = gcl.getBaseStationId();
                    lac = gcl.getNetworkId();
                } else {
                    GsmCellLocation gcl = (GsmCellLocation) cl;
                    cellId = gcl.getCid();
                    lac = gcl.getLac();
                }

                return new CellInfo(mcc, mnc, lac, cellId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new CellInfo();
    }

    /**
     * 获取所有存储卷列表
     */
    private static List<StorageInfo> listStorageVolumes(Context context) {
        // An exception on any volume ends the loop, and the list keeps only the volumes read
        // before it.
        ArrayList<StorageInfo> list = new ArrayList<>();
        StorageManager manager = (StorageManager) context.getSystemService(Context.STORAGE_SERVICE);
        String path = null;
        try {
            // getVolumeList, getPath, getVolumeState and isRemovable are reached by reflection,
            // and any exception they raise is caught below.
            Method getVolumeList = StorageManager.class.getMethod("getVolumeList");
            Object[] invokes = (Object[])getVolumeList.invoke(manager);
            if(invokes != null){
                for(int i=0;i<invokes.length;i++){
                    Object obj = invokes[i];
                    Method getPath = obj.getClass().getMethod("getPath");
                    path = (String)getPath.invoke(obj);
                    StorageInfo info = new StorageInfo(path);
                    Method getVolumeState = StorageManager.class.getMethod("getVolumeState",String.class);
                    // isMounted later compares this state string with Environment.MEDIA_MOUNTED.
                    info.state = (String)getVolumeState.invoke(manager, info.path);
                    Method isRemovable = obj.getClass().getMethod("isRemovable");
                    info.removable = (boolean)isRemovable.invoke(obj);
                    list.add(info);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        list.trimToSize();

        return list;
    }

    /**
     * 筛选出可写入存储的存储目录列表
     */
    private static List<StorageInfo> filterWritableVolumes(List<StorageInfo> candidates) {
        List<StorageInfo> volumes = new ArrayList<>();
        for (StorageInfo candidate : candidates) {
            File mountedDirectory = new File(candidate.path);
            // A volume passes only if its root exists, is a directory, is writable by this
            // process, and reports the mounted state.
            if (mountedDirectory.exists() && mountedDirectory.isDirectory() &&
                    mountedDirectory.canWrite() && candidate.isMounted()) {
                volumes.add(candidate);
            }
        }
        return volumes;
    }

    /**
     * 检查基站信息权限
     */
    public static boolean hasCoarseLocationPermission(Context context) {
        return checkPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * 是否含有SIM卡
     *
     * 用于限定含有基站信息
     */
    public static boolean hasSimCard(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Only the absent and unknown states count as no SIM. Locked, not-ready and all other
        // states return true.
        int simState = telephonyManager.getSimState();
        switch (simState) {
            case TelephonyManager.SIM_STATE_ABSENT:
                return false;
            case TelephonyManager.SIM_STATE_UNKNOWN:
                return false;
        }
        return true;
    }

    /**
     * 检查存储空间权限
     *
     * Android M以下允许无权限访问存储空间
     */
    public static boolean hasStoragePermission(Context context) {
        return checkPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 判断当前设备是否处于充电状态
     */
    public static boolean isCharging(Context context) {
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // intent without subscribing to future updates.
        Intent intent = context.registerReceiver(null, intentFilter);
        int status = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        // EXTRA_PLUGGED is 0 on battery and a nonzero plug type otherwise. A missing extra gives
        // -1, which also counts as charging.
        return status != 0;
    }

    /**
     * 检查当前设备是否为模拟器
     */
    public static boolean isEmulator() {
        // Starts as true, so any reflection failure reports an emulator.
        Boolean isEmulator = true;
        try {
            Class<?> sysPropsClass = Class.forName("android.os.SystemProperties");
            Method getM = sysPropsClass.getMethod("get", String.class);
            // Only the value "1" for ro.kernel.qemu is treated as an emulator; every other value
            // means a real device.
            String qemu = getM.invoke(null, "ro.kernel.qemu").toString();
            isEmulator = "1".equals(qemu);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEmulator;
    }

    /**
     * 尝试锁定一个LocalSocket使应用具有互斥性<br>
     *
     * @param socketAdress LocalSocket的地址
     * @return 成功锁定socket返回false，无法锁定返回true
     * @see LocalServerSocket
     */
    public static boolean tryLockSocket(String socketAdress) {
        // If this process already holds the socket, the call reports success (false) again without
        // rebinding.
        if (lockSocket != null) {
            return false;
        }

        try {
            // Binding fails when another holder already owns the address, and that case returns
            // true.
            lockSocket = new LocalServerSocket(socketAdress);
        } catch (Exception e) {
            return true;
        }
        return false;
    }

    private static boolean checkPermission(Context context, String permission) {
        // Below API 23, permissions are granted at install time, so the check always passes there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查设备是否有ROOT权限<br/>
     */
    public static boolean isRooted() {
        // Either an ro.secure value of "0" or any su file at the listed paths counts as rooted.
        if (getSecureFlag() == 0 || hasSuBinary()){
            return true;
        } else {
            return false;
        }
    }
    private static boolean hasSuBinary() {
        // Only the existence of each path is checked, not whether the file is executable.
        String[] paths = { "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                "/system/bin/failsafe/su", "/data/local/su" };
        for (String path : paths) {
            if (new File(path).exists())
                return true;
        }
        return false;
    }

    /**
     *  检测是否被xposed劫持<br/>
     */
    public static boolean isXposedHooked() {
        try {
            // Throwing and catching an exception captures the current call chain. A hooking
            // framework that calls into this method appears as a frame whose class name contains
            // the checked string.
            throw new Exception("gg");
        } catch (Exception e) {
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            for (StackTraceElement element : stackTraceElements) {
                if (element.getClassName().contains("de.robv.android.xposed.XposedBridge")) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * 获取QQ缓存目录的最后修改时间
     */
    public static long getQqCacheSize(Context context){
        // Same contract as the other directory queries: -1 without storage permission, and 0 when
        // the directory is absent.
        if (!checkPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return -1;
        }

        return getLatestModifiedTime(context, "/Android/data/com.tencent.mobileqq/files");
    }

    /**
     * 获取微信缓存目录的最后修改时间
     */
    public static long getWeChatCacheSize(Context context) {
        if (!checkPermission(context, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return -1;
        }

        return getLatestModifiedTime(context, "/Android/data/com.tencent.mm/MicroMsg");
    }

    /**
     * Mutable record filled by listStorageVolumes. Its package-private fields are written directly
     * after construction.
     */
    public static class StorageInfo {
        String path;
        String state;
        boolean removable;

        StorageInfo(String path) {
            this.path = path;
        }

        /**
         * A null state, left that way when the volume state was never read, counts as not mounted.
         */
        boolean isMounted() {
            return Environment.MEDIA_MOUNTED.equals(state);
        }

        @Override
        public String toString() {
            return "StorageInfo [path=" + path + ", state=" + state +", isRemoveable="+ removable +"]";
        }
    }

    /**
     * 基站信息
     */
    public static class CellInfo {

        /**
         * 位置区号（CDMA 为网络ID）
         */
        int networkId;

        /**
         * 小区号
         */
        int baseStationId;

        /**
         * Both ids default to 0, the empty result that getCellInfo returns on every fallback path.
         */
        CellInfo() {
        }

        /**
         * mcc and mnc are accepted but not stored; only the two ids are kept.
         */
        CellInfo(String mcc, String mnc, int networkId, int baseStationId) {
            this.networkId = networkId;
            this.baseStationId = baseStationId;
        }
    }
}
