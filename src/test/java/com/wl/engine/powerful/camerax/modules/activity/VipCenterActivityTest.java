/*
 * Checks the VIP centre against a local BackendServer: the plan list matches the backend's data
 * file, paying needs an SMS login and leaves only unpaid orders, and the free trial is granted
 * once. Before each test, signIn() clears SPUtils, starts the backend in the temporary folder,
 * signs the package and waits for a successful device login; stop() shuts the backend and clears
 * the preferences again. The tests reach the VIP centre through the guide screens with
 * openVipCenter() and read the backend's state.json to see the orders and trials it recorded.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.Signature;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.SPUtils;
import com.wl.engine.powerful.camerax.adapter.PayModeAdapter;
import com.wl.engine.powerful.camerax.adapter.RechargeAdapter;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.Recharge;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Payment and free trial against the backend stand-in: orders stay unpaid, the free trial is granted once. */
@RunWith(RobolectricTestRunner.class)
public class VipCenterActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * Taken when the test instance is built, which is the application Robolectric set up for this
     * test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        // Also cleared before login, so flags left by another test class cannot change this test's
        // path.
        SPUtils.getInstance().clear();
        System.setProperty("backend.port", "0");
        System.setProperty("backend.dir", folder.getRoot().getPath());
        System.setProperty("app.api.base", "http://127.0.0.1:" + BackendServer.start());
        // Robolectric installs the package unsigned; the device-info query sends its signature.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
        LoginViewModel login = new LoginViewModel();
        login.login();
        // Unlike a plain non-null check, this needs TRUE, so a failed device login fails setup.
        waitFor(() -> Boolean.TRUE.equals(login.getLoginResult().getValue()));
    }

    @After
    public void stop() {
        BackendServer.stop();
        System.clearProperty("app.api.base");
        // utilcodex keeps its SharedPreferences across Robolectric's applications: drop the login and trial flags.
        SPUtils.getInstance().clear();
    }

    @Test
    public void payingWithEitherModeLeavesAnUnpaidOrderAndANonVipUser() throws Exception {
        ActivityController<VipCenterActivity> vip = openVipCenter();
        // Plans load asynchronously, so the list is polled until the adapter has rows.
        RecyclerView plans = vip.get().findViewById(R.id.rv_recharge);
        waitFor(() -> plans.getAdapter().getItemCount() > 0);
        List<String> names = new ArrayList<>();
        for (Recharge r : ((RechargeAdapter) plans.getAdapter()).getData()) names.add(r.getName());
        List<String> served = new ArrayList<>();
        // Names are read from the backend's data file (a relative path, resolved from the working
        // directory) and must match the adapter in the same order.
        for (Object o : JSON.parseObject(read(new File("stubs/backend/data.json")))
                .getJSONObject("payment").getJSONArray("rechargeItem")) served.add(((JSONObject) o).getString("name"));
        assertEquals(served, names);

        vip.get().findViewById(R.id.ll_policy).performClick();
        // Paying with only the device login leads to LoginActivity, and no order exists yet.
        vip.get().findViewById(R.id.tv_pay).performClick();
        Intent next = shadowOf(vip.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, orders().size());
        signInBySms(next);

        // Each pay mode ends with its own toast text; waiting on each text in turn makes sure both
        // attempts finished before the orders are counted.
        pay(vip.get(), "支付宝");
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        pay(vip.get(), "微信");
        waitFor(() -> "当前设备未安装微信，请更换其他支付方式".equals(ShadowToast.getTextOfLatestToast()));
        JSONArray orders = orders();
        // Two attempts leave two orders, and each stays UNPAID.
        assertEquals(2, orders.size());
        for (Object o : orders) assertEquals("UNPAID", ((JSONObject) o).getString("status"));

        // Pausing and resuming makes the screen read the user again; getText() returns a
        // CharSequence, hence contentEquals.
        vip.pause().resume();
        TextView expire = vip.get().findViewById(R.id.tv_vip_expire);
        waitFor(() -> app.getString(R.string.non_vip).contentEquals(expire.getText()));
        assertEquals(0, UserPermissionUtils.getVipStatus());
    }

    @Test
    public void freeTrialMakesTheUserVipOnlyOnce() throws Exception {
        ActivityController<VipCenterActivity> vip = openVipCenter();
        View trial = vip.get().findViewById(R.id.tv_free_trial);
        // A fresh user sees the trial button; after a successful trial the VIP centre closes.
        assertEquals(View.VISIBLE, trial.getVisibility());
        trial.performClick();
        waitFor(() -> app.getString(R.string.get_free_trial_succ).equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> vip.get().isFinishing());

        // A second VIP centre shows the user is now VIP, and a second trial click gets the
        // already-used toast.
        ActivityController<VipCenterActivity> again = openVipCenter();
        waitFor(() -> UserPermissionUtils.getVipStatus() == 1);
        again.get().findViewById(R.id.tv_free_trial).performClick();
        waitFor(() -> app.getString(R.string.tip_has_free_trial).equals(ShadowToast.getTextOfLatestToast()));
        JSONObject state = JSON.parseObject(read(new File(folder.getRoot(), "state.json")));
        // Only one trial is recorded, so the second click added nothing.
        assertEquals(1, state.getJSONArray("trials").size());
    }

    /** The guide's three pages, then the VIP centre. */
    private static ActivityController<VipCenterActivity> openVipCenter() {
        // The VIP centre is built from the intent the guide started after its third click, with
        // whatever extras the guide put in it.
        Activity guide = Robolectric.buildActivity(GuideSplashActivity.class).setup().get();
        for (int i = 0; i < 3; i++) guide.findViewById(R.id.next_button).performClick();
        return Robolectric.buildActivity(VipCenterActivity.class, shadowOf(guide).getNextStartedActivity()).setup();
    }

    /** Signs in on the login screen with the code the backend wrote to its SMS outbox. */
    private void signInBySms(Intent intent) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.phone_input)).setText("13800000000");
        login.findViewById(R.id.get_code_button).performClick();
        File outbox = new File(folder.getRoot(), "sms-outbox.txt");
        waitFor(outbox::exists);
        // The outbox text is split on spaces and token 1 is taken as the code; for "13800000000
        // 123456" that is "123456".
        String code = read(outbox).trim().split(" ")[1];
        ((EditText) login.findViewById(R.id.code_input)).setText(code);
        // The protocol box is ticked before the login click.
        login.findViewById(R.id.protocol_check).performClick();
        login.findViewById(R.id.login_button).performClick();
        waitFor(login::isFinishing);
    }

    /**
     * Every pay-mode row whose name contains the given text is clicked to select it, then pay is
     * pressed.
     */
    private static void pay(Activity vip, String mode) {
        RecyclerView modes = vip.findViewById(R.id.rv_pay_mode);
        PayModeAdapter adapter = (PayModeAdapter) modes.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).getPaymentName().contains(mode)) {
                modes.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        vip.findViewById(R.id.tv_pay).performClick();
    }

    /**
     * Read from disk on each call, so it reflects the backend's latest write.
     */
    private JSONArray orders() throws Exception {
        return JSON.parseObject(read(new File(folder.getRoot(), "state.json"))).getJSONArray("orders");
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * Each round advances the main looper's clock by 20 ms, so delayed posts also fire, then
     * sleeps 20 ms for background threads; there are at most 500 rounds. One last idle runs
     * pending work before the condition is checked.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }
}
