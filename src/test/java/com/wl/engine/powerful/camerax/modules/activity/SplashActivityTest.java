/*
 * Tests the first launch under Robolectric. SplashActivity shows a consent dialog once started;
 * agreeing must log the device in against a local BackendServer and start TakePictureActivity,
 * while rejecting must finish the splash with no request sent. The server keeps its files in a
 * fresh TemporaryFolder for each test, so whether state.json exists, and what it holds, shows if a
 * login reached it. startBackend and stopBackend start and stop the server around each test and
 * also clear the database singleton.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.modules.activity.editor.CameraStart;
import com.wl.engine.powerful.camerax.modules.activity.editor.TakePictureActivity;
import com.wl.jike.watermark.R;

import backend.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Supplier;

/** The start from the launcher: consent, device login against the backend stand-in, the camera screen. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startBackend() throws Exception {
        System.setProperty("backend.port", "0");
        // backend.dir points at this test's own folder, so state.json is absent at the start.
        System.setProperty("backend.dir", folder.getRoot().getPath());
        System.setProperty("app.api.base", "http://127.0.0.1:" + BackendServer.start());
        // Clearing SPUtils keeps saved preferences from an earlier test from carrying over.
        SPUtils.getInstance().clear();
        // Robolectric installs the package unsigned; the device-info query sends its signature.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
    }

    @After
    public void stopBackend() throws Exception {
        BackendServer.stop();
        // The database singleton outlives this test's application in the shared sandbox.
        Field db = BaseRoomDatabase.class.getDeclaredField("sInstance");
        db.setAccessible(true);
        db.set(null, null);
        System.clearProperty("app.api.base");
    }

    /** Runs the main looper (network answers arrive from other threads) until the value is there. */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // 500 rounds of 20 ms idling and a 20 ms sleep bound the wait at about 20 s; a null value
        // means not ready yet.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T v = value.get();
            if (v != null) return v;
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    private Dialog consentDialog() {
        // One second of looper time lets the splash put up its dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void agreeLogsTheDeviceInAndOpensTheCameraWithItsFirstWatermark() throws Exception {
        // A device with a camera that the user lets the app use.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        consentDialog().findViewById(R.id.btn_agree).performClick();

        // The camera screen's intent is recorded only after the login answer comes back.
        Intent next = await(() -> shadowOf(app).getNextStartedActivity());
        assertEquals(TakePictureActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        JSONObject state = JSON.parseObject(new String(Files.readAllBytes(new File(folder.getRoot(), "state.json").toPath())));
        // Exactly one user in the server's state shows that a single login reached it.
        assertEquals(1, state.getJSONObject("users").size());

        // Built as the host builds it; the first watermark comes once the camera has opened.
        ActivityController<TakePictureActivity> camera = CameraStart.setup(next);
        ViewGroup watermarks = camera.get().findViewById(R.id.editWaterMark_container);
        // Mapping an empty container to null keeps await polling.
        await(() -> watermarks.getChildCount() > 0 ? watermarks : null);
        // This camera controller is tracked nowhere else, so the test tears it down itself.
        camera.pause().stop().destroy();
    }

    @Test
    public void rejectClosesTheAppWithoutARequest() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        consentDialog().findViewById(R.id.btn_reject).performClick();
        // Idling and a short sleep give any request time to be sent before the checks that none
        // was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Thread.sleep(200);

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        // No state file means the server saw no login.
        assertFalse(new File(folder.getRoot(), "state.json").exists());
    }
}
