package com.wl.engine.powerful.camerax.modules.activity.editor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProviders;

import com.wl.engine.powerful.camerax.viewmodel.WaterMarkViewModel3;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Builds the camera screen in one go, as the host does. A device has the template list within milliseconds, long
 * before its camera has opened and the first watermark is added; this host's io thread may take longer under load,
 * so the app's clock, on which the camera opens, stands still until the list has reached the screen.
 */
public final class CameraStart {
    private CameraStart() {
    }

    public static ActivityController<TakePictureActivity> setup(Intent intent) throws InterruptedException {
        ActivityController<TakePictureActivity> controller = Robolectric.buildActivity(TakePictureActivity.class, intent).setup();
        WaterMarkViewModel3 model = ViewModelProviders.of(controller.get()).get(WaterMarkViewModel3.class);
        for (int i = 0; i < 1000 && model.getWatermarkDetails().getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return controller;
    }
}
