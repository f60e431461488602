/*
 * Drives SMS login and account deletion through MineCenterActivity, with a BackendServer whose
 * state lives in a temporary folder. start points the app at that server and signs the package. It
 * then runs a device login through LoginViewModel, waits for the result and builds the account
 * centre. The tests click rows by their visible text and build each started activity from the
 * intent its predecessor recorded. They use until to pump the main looper while backend calls
 * complete. stop stops the server, drops the database singleton and clears the API base property
 * so nothing carries over to the next test.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.wl.engine.powerful.camerax.dao.HistoryAddr;
import com.wl.engine.powerful.camerax.dao.base.BaseRoomDatabase;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.viewmodel.LoginViewModel;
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
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** SMS login and account deletion through the account centre, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private MineCenterActivity mine;

    @Before
    public void start() throws Exception {
        System.setProperty("backend.port", "0");
        System.setProperty("backend.dir", folder.getRoot().getPath());
        // Set before the device login below so that its request goes to this test's server.
        System.setProperty("app.api.base", "http://127.0.0.1:" + BackendServer.start());
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Robolectric installs the package unsigned; the device-info query sends its signature.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        LoginViewModel device = new LoginViewModel();
        device.login();
        // The account centre is built only after the device login result has arrived.
        until(() -> device.getLoginResult().getValue() != null);
        mine = Robolectric.buildActivity(MineCenterActivity.class).setup().get();
    }

    @After
    public void stop() throws Exception {
        BackendServer.stop();
        // The database singleton outlives this test's application in the shared sandbox.
        java.lang.reflect.Field db = BaseRoomDatabase.class.getDeclaredField("sInstance");
        db.setAccessible(true);
        // Setting the static field to null makes the next getInstance create a database for the
        // next test's application.
        db.set(null, null);
        // Cleared so that later tests do not reach this stopped server.
        System.clearProperty("app.api.base");
    }

    @Test
    public void smsLoginShowsPhoneInSettingsAndLogOut() throws Exception {
        // The row is located by its text, so the test keeps working if the row order changes.
        click(mine, getString(R.string.login_title));
        // Robolectric records started activities but does not launch them, so the login screen is
        // built here from the recorded intent.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next(mine)).setup().get();
        TextView phone = login.findViewById(R.id.phone_input), code = login.findViewById(R.id.code_input);
        login.findViewById(R.id.login_button).performClick();
        // Logging in without ticking the protocol box is refused with the agree-protocol toast.
        assertEquals(getString(R.string.tip_agree_protocol), ShadowToast.getTextOfLatestToast());
        login.findViewById(R.id.protocol_check).performClick();
        // A ten-digit number is rejected as a phone number; the eleven-digit number below is
        // accepted.
        phone.setText("1380013800");
        login.findViewById(R.id.get_code_button).performClick();
        assertEquals(getString(R.string.tip_input_true_phone), ShadowToast.getTextOfLatestToast());

        phone.setText("13800138000");
        login.findViewById(R.id.get_code_button).performClick();
        // The server writes sent codes to sms-outbox.txt in its directory; the code is taken as
        // the second space-separated word on the file's first line.
        File outbox = new File(folder.getRoot(), "sms-outbox.txt");
        until(outbox::exists);
        code.setText(Files.readAllLines(outbox.toPath()).get(0).split(" ")[1]);
        login.findViewById(R.id.login_button).performClick();
        // A successful login shows up as the login screen finishing, so the logged-in flag is
        // checked only after that.
        until(login::isFinishing);
        assertTrue(WaterMarkPrefs.isLoggedIn());
        ShadowLooper.idleMainLooper();
        // One idle lets the account centre refresh, after which the exit row is present.
        assertTrue(rowTexts(mine).contains(getString(R.string.exit)));

        mine.findViewById(R.id.iv_setting).performClick();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, next(mine)).setup().get();
        TextView shown = setting.findViewById(R.id.phone_text);
        // The phone text may appear only after a backend answer, so it is polled rather than read
        // once.
        until(() -> "13800138000".contentEquals(shown.getText()));
    }

    @Test
    public void deleteAccountRemovesItOnBackendAndClearsHistory() throws Exception {
        HistoryAddr addr = new HistoryAddr();
        addr.setAddr("history");
        // A history row is inserted first so that clearing local history becomes visible after
        // deletion.
        BaseRoomDatabase.getInstance(mine).historyAddrDao().insert(addr);
        click(mine, getString(R.string.logoff));
        Dialog dialog = ShadowDialog.getLatestDialog();
        View confirm = dialog.findViewById(R.id.tv_done);
        // The confirm button stays disabled until 5 seconds of main-looper time have passed.
        assertFalse(confirm.isEnabled());
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertTrue(confirm.isEnabled());
        confirm.performClick();
        until(() -> BaseRoomDatabase.getInstance(mine).historyAddrDao().getAll().isEmpty());
        // The server's state.json is read directly, and every user in it must be marked deleted.
        String state = new String(Files.readAllBytes(new File(folder.getRoot(), "state.json").toPath()));
        assertTrue(JSON.parseObject(state).getJSONObject("users").values().stream()
                .allMatch(u -> ((com.alibaba.fastjson.JSONObject) u).getBooleanValue("deleted")));
        // After 3 more seconds of looper time the app kills its own process; ShadowProcess records
        // this instead of ending the JVM.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Collects each row's tv_desc text in order; the short idle first lets the RecyclerView lay
     * out pending rows. A row without a TextView under tv_desc makes this throw.
     */
    private static List<String> rowTexts(MineCenterActivity activity) {
        List<String> texts = new java.util.ArrayList<>();
        ViewGroup rows = activity.findViewById(R.id.rv_mine);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        for (int i = 0; i < rows.getChildCount(); i++) {
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_desc)).getText().toString());
        }
        return texts;
    }

    private static void click(MineCenterActivity activity, String row) {
        ViewGroup rows = activity.findViewById(R.id.rv_mine);
        // indexOf returns -1 for a missing text, getChildAt(-1) returns null, and so a missing row
        // fails here with a NullPointerException.
        rows.getChildAt(rowTexts(activity).indexOf(row)).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the backend's answers have arrived and the condition holds. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        // Runs up to 500 rounds of a 20 ms sleep, about 10 seconds, sleeping so background threads
        // progress and idling so their posted results run. The final assert fails the test if the
        // condition never holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
