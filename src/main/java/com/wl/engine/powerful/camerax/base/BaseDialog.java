/*
 * Base dialog tied to an Activity: the constructor makes the window transparent, full width and as
 * tall as its content, with an enter and exit animation when the subclass reports full screen.
 * show() does not show the dialog when the host activity is finishing and swallows any exception.
 * getCurrentActivity() finds an unpaused activity by reflection on the platform's ActivityThread.
 */
package com.wl.engine.powerful.camerax.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.ArrayMap;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.wl.engine.powerful.camerax.utils.ValueUtils;
import com.wl.jike.watermark.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The base dialog
 */


public class BaseDialog extends Dialog {

    public BaseDialog(@NonNull Activity activity) {
        super(activity);
        // Called from the constructor, so an overridden isFullScreen() runs before subclass fields
        // are initialised and must not depend on them.
        initWindow();
    }

    protected boolean isFullScreen() {
        return false;
    }

    protected void initWindow() {
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            if (isFullScreen()) {
                // window.getAttributes() is the same object as lp, so this animation is applied by
                // the setAttributes call below.
                window.getAttributes().windowAnimations = R.style.dialog_anim;
            }
            window.setAttributes(lp);
        }
    }

    @Override public void show() {
        try {
            // Showing on a finishing activity is skipped, and any exception thrown while showing
            // is caught and dropped, so callers never see an error.
            if (ValueUtils.isNotNull(getContext())
                    && getContext() instanceof Activity
                    && ((Activity) getContext()).isFinishing()) {
                return;
            }
            super.show();
        } catch (Exception e) {
        }
    }

    /**
     * Reads ActivityThread.mActivities by reflection; the map is a HashMap before KitKat and an
     * ArrayMap from KitKat on, hence the branch. Returns the activity of the first record whose
     * paused field is false, or null when none is found or any reflective step throws.
     */
    public static Activity getCurrentActivity() {
        try {
            /* 获取ActivityThread*/
            @SuppressLint("PrivateApi") Class activityThreadClass =
                    Class.forName("android.app.ActivityThread");
            Object at = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            /* 获取 ActivityThread 的 mActivities*/
            Field mActivities = activityThreadClass.getDeclaredField("mActivities");
            mActivities.setAccessible(true);
            ArrayList<Object> obj;
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                HashMap<Object, Object> hashMap =
                        (HashMap<Object, Object>) mActivities.get(at);
                obj = new ArrayList<>(hashMap.values());
            } else {
                obj = new ArrayList<>(((ArrayMap<Object, Object>) mActivities.get(at)).values());
            }
            // Map iteration order decides which activity wins when more than one record is
            // unpaused.
            for (Object item : obj) {
                Class<?> actClass = item.getClass();
                Field pausedField = actClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                if (!pausedField.getBoolean(item)) {
                    Field activityField = actClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    return (Activity) activityField.get(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
