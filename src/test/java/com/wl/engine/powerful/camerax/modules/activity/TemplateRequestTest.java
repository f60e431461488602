/*
 * Drives two flows against a local BackendServer started for each test: uploading a picked picture
 * as a template request, and reporting a template from the watermark panel. Before each test,
 * start() puts the backend's files in the temporary folder, points app.api.base at the port
 * BackendServer.start() returns, gives the app's package a signature and logs the device in.
 * stop() shuts the server, clears the Room database singleton and removes the API property. Each
 * test clicks through the UI with Robolectric and polls with until(), then checks what the backend
 * wrote to disk: the feedback folder for uploads and state.json for reports.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wl.engine.powerful.camerax.adapter.WaterMarkAdapter;
import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.modules.activity.editor.PictureSelectorActivity;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.engine.powerful.camerax.viewmodel.LoginViewModel;
import com.wl.engine.powerful.camerax.viewmodel.UserViewModel;
import com.wl.engine.powerful.camerax.watermark.edit.WaterMarkFragment;
import com.wl.jike.watermark.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Random;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Request a new template (upload) and report one, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class TemplateRequestTest {
    /**
     * A new folder for each test, and backend.dir points into it, so each test sees only its own
     * uploads and reports.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void start() throws Exception {
        // Port "0" is passed to the backend, and the URL is built from whatever port start() then
        // returns.
        System.setProperty("backend.port", "0");
        System.setProperty("backend.dir", folder.getRoot().getPath());
        System.setProperty("app.api.base", "http://127.0.0.1:" + BackendServer.start());
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The signature is set before login() runs, so anything the login path reads from the
        // package info already finds one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        // Login runs off the main thread; until() waits only for any non-null result, so a failed
        // login does not stop setup here.
        LoginViewModel device = new LoginViewModel();
        device.login();
        until(() -> device.getLoginResult().getValue() != null);
    }

    @After
    public void stop() throws Exception {
        BackendServer.stop();
        // The database singleton is a static field that outlives the test, so it is nulled through
        // reflection and the next test builds a fresh instance.
        java.lang.reflect.Field db = BaseRoomDatabase.class.getDeclaredField("sInstance");
        db.setAccessible(true);
        db.set(null, null);
        // Cleared so later tests do not send requests to the server stopped above.
        System.clearProperty("app.api.base");
    }

    @Test
    public void uploadSendsThePickedPictureCompressedToTheBackend() throws Exception {
        // Storage and media permissions are granted up front, so the choose-picture click in
        // pick() goes straight to the selector that pick() asserts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
        UploadTemplateActivity upload = Robolectric.buildActivity(UploadTemplateActivity.class).setup().get();
        // 2000 x 1500 pixels of random colour barely compress as PNG, giving roughly 3,000,000 x 3
        // bytes, about 9 MB, far above the 1 MiB limit checked at the end.
        pick(upload, picture(2000, 1500));
        upload.findViewById(R.id.tv_start_identify).performClick();
        // The user is not VIP yet, so the first click opens the VIP centre and the upload screen
        // stays open.
        Intent vip = shadowOf(upload).getNextStartedActivity();
        assertEquals(VipCenterActivity.class.getName(), vip.getComponent().getClassName());
        assertFalse(upload.isFinishing());

        // The backend's free trial makes the user VIP, and loadUserInfo() refreshes the status
        // that UserPermissionUtils reports.
        UserViewModel user = new UserViewModel();
        user.startFreeTrial();
        until(() -> user.getTrialResult().getValue() != null);
        user.loadUserInfo();
        until(() -> UserPermissionUtils.getVipStatus() == 1);
        // The second click, now as VIP, sends the request; the screen finishing marks the upload
        // as done.
        upload.findViewById(R.id.tv_start_identify).performClick();
        until(upload::isFinishing);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
        // The backend keeps each upload as a file under feedback; exactly one file of 1 to
        // 1,048,576 bytes shows the ~9 MB picture was shrunk before sending.
        File[] sent = new File(folder.getRoot(), "feedback").listFiles();
        assertEquals(1, sent.length);
        assertTrue(sent[0].length() > 0 && sent[0].length() <= 1024 * 1024);
    }

    @Test
    public void reportNeedsTypeAndReasonThenReachesTheBackend() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        WaterMarkFragment panel = new WaterMarkFragment();
        panel.setEditFlag(2030);
        // commitNow() attaches the fragment synchronously, so its views can be looked up right
        // after this line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        RecyclerView list = host.findViewById(R.id.rv_watermark);
        // The template list loads from the backend, so the rows appear only after some polling.
        until(() -> list.getChildCount() > 0);
        // the menu opened on one template, then on the next: the report names the second
        list.getChildAt(0).findViewById(R.id.icon_more).performClick();
        // Dismissing the first popup leaves the second template's popup as the latest one, which
        // the final assertion ties to item 1.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        list.getChildAt(1).findViewById(R.id.icon_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btnReport).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // Submitting with nothing chosen shows the type tip first; after a type is chosen, the
        // reason tip follows, so type is validated before reason.
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals(getString(R.string.tip_choose_report_type), ShadowToast.getTextOfLatestToast());
        report.findViewById(R.id.btn_tort).performClick();
        report.findViewById(R.id.btn_submit).performClick();
        assertEquals(getString(R.string.tip_please_input_report_reason), ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et)).setText("抄袭了我的模板");
        report.findViewById(R.id.btn_submit).performClick();
        // The dialog closes only after the backend has accepted the report.
        until(() -> !report.isShowing());
        assertEquals(getString(R.string.report_success), ShadowToast.getTextOfLatestToast());
        // The backend appends reports to state.json; the first entry must carry the button's label
        // as type, the typed reason, and the id of adapter item 1.
        JSONObject state = JSON.parseObject(new String(Files.readAllBytes(new File(folder.getRoot(), "state.json").toPath())));
        JSONObject sent = state.getJSONArray("reports").getJSONObject(0);
        assertEquals(((android.widget.TextView) report.findViewById(R.id.btn_tort)).getText().toString(), sent.getString("type"));
        assertEquals("抄袭了我的模板", sent.getString("text"));
        assertEquals(((WaterMarkAdapter) list.getAdapter()).getItem(1).getId(), sent.getString("wid"));
    }

    /**
     * Seeded with 1, the generator gives the same noise on every run; OR-ing 0xff000000 keeps each
     * pixel opaque. PNG is lossless, so the quality of 100 has no effect. newFile() fails if the
     * name already exists, so this is called once per test.
     */
    private File picture(int w, int h) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Random random = new Random(1);
        int[] row = new int[w];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) row[x] = 0xff000000 | random.nextInt(0xffffff);
            bitmap.setPixels(row, 0, w, 0, y, w, 1);
        }
        File file = folder.newFile("picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Returns a result to the activity without running the selector: RESULT_OK with a
     * PictureFileItem under "pic_item" holding only the file path.
     */
    private static void pick(Activity activity, File file) {
        activity.findViewById(R.id.card_choose_pic).performClick();
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PictureSelectorActivity.class.getName(), started.getComponent().getClassName());
        PictureFileItem item = new PictureFileItem();
        item.setAbsolutePath(file.getAbsolutePath());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("pic_item", item));
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Up to 500 rounds of a 20 ms sleep followed by running queued main-thread work, about 10 s in
     * all; the sleep gives background requests time and the idle delivers what they posted. The
     * final assertTrue fails the test when time runs out.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
