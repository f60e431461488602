// AMap location's AMapLocationClient (stand-in): fix from -Damap.latitude/longitude/altitude, address of the nearest local place.
package com.amap.api.location;

import android.Manifest;
import android.app.Notification;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import com.amap.api.services.core.LocalPlaces;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable locate = this::locate;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(locate);
        handler.post(locate);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(locate);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** Keeping locating in the background needs no foreground service here. */
    public void enableBackgroundLocation(int notificationId, Notification notification) {
    }

    /**
     * Does nothing in this stub, unlike the AMap client, which stops background location and can
     * remove its notification.
     */
    public void disableBackgroundLocation(boolean removeNotification) {
    }

    private void locate() {
        if (!started || listener == null) return;
        listener.onLocationChanged(fix());
        if (option.onceLocation) started = false;
        else handler.postDelayed(locate, option.interval);
    }

    private AMapLocation fix() {
        AMapLocation fix = new AMapLocation();
        if (!granted(Manifest.permission.ACCESS_FINE_LOCATION) && !granted(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            fix.errorCode = 12;
            fix.errorInfo = "缺少定位权限";
            return fix;
        }
        // Coordinates come from the amap.latitude, amap.longitude and amap.altitude system
        // properties, with fixed defaults, instead of from real positioning as in the AMap client.
        fix.setLatitude(Double.parseDouble(System.getProperty("amap.latitude", "39.907900")));
        fix.setLongitude(Double.parseDouble(System.getProperty("amap.longitude", "116.397500")));
        fix.setAltitude(Double.parseDouble(System.getProperty("amap.altitude", "44.0")));
        fix.setTime(System.currentTimeMillis());
        LocalPlaces.Place near = option.needAddress ? LocalPlaces.nearest(fix.getLatitude(), fix.getLongitude()) : null;
        if (near != null) {
            // The address is built from the nearest entry in local place data rather than by
            // AMap's reverse geocoding.
            fix.address = near.province + (near.city.equals(near.province) ? "" : near.city) + near.district + near.address + "靠近" + near.name;
            fix.city = near.city;
            fix.district = near.district;
            fix.street = near.street;
            fix.adCode = near.adCode;
            fix.cityCode = near.cityCode;
        }
        return fix;
    }

    private boolean granted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
