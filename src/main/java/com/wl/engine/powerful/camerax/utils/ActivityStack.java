/*
 * Keeps a process-wide list of open activities. addActivity registers an activity once and sets
 * its font scale to 1, removeActivity drops it, and finishAll finishes every listed activity and
 * empties the list. Entries leave only through these calls, so each add needs a matching remove.
 */
package com.wl.engine.powerful.camerax.utils;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理APP界面栈
 */
public class ActivityStack {
    public static List<Activity> activities = new ArrayList<>();

    /**
     * 添加Activity到堆栈
     */
    public static void addActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        Resources resources = activity.getResources();
        // Resets any non-default system font scale to 1 on this activity's resources, so its text
        // is measured at the unscaled size.
        if (null != resources && resources.getConfiguration().fontScale != 1) {
            Configuration configuration = resources.getConfiguration();
            configuration.fontScale = 1;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }

        // The contains check keeps an activity from being listed twice when it is added again.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    // 清除掉所有打开的页面
    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }

        activities.clear();
    }

    public static void removeActivity(Activity activity) {
        if (activity == null) {
            return;
        }

        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

}
