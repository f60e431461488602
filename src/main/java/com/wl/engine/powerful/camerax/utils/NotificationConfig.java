/*
 * Builds the low-importance notification that a foreground service shows while locating in the
 * background, through one shared instance. getNotificationId gives the fixed id to show it under.
 */
package com.wl.engine.powerful.camerax.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * 后台定位时前台服务所用的通知。
 */
public class NotificationConfig {
    private static final String CHANNEL_ID = "background_location";
    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final NotificationConfig instance = new NotificationConfig();

    public static NotificationConfig getInstance() {
        return instance;
    }

    public int getNotificationId() {
        // The id is fixed, so each post reuses the same slot and replaces the previous
        // notification.
        return 2001;
    }

    public Notification getNotification() {
        Context context = AppHelper.getAppContext();
        // Notification channels exist only from Android 8.0 on. Creating a channel whose id
        // already exists makes no new channel, so calling this repeatedly is fine.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, AppHelper.getAppName(), NotificationManager.IMPORTANCE_LOW));
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(AppHelper.getLauncherIcon())
                .setContentTitle(AppHelper.getAppName())
                .setContentText("正在后台定位")
                .build();
    }
}
