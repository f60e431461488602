/*
 * Runs LoginViewModel and ApiClient against a BackendServer started for each test on a free local
 * port, with its state in a fresh temporary folder. One test logs in by device and waits for the
 * stored token, user, config, banners and template list. The other saves a token the server never
 * issued and expects error 4 in the handler. Results arrive on other threads, so they are polled
 * with until.
 */
package com.wl.engine.powerful.camerax.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;

import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.base.net.ApiClient;
import com.wl.engine.powerful.camerax.base.net.ApiResponse;
import com.wl.engine.powerful.camerax.base.net.ResponseHandler;
import com.wl.engine.powerful.camerax.bean.TokenBean;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** The app's own calls against the backend stand-in: device login and what it stores; an unknown token. */
@RunWith(RobolectricTestRunner.class)
public class LoginViewModelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void start() throws Exception {
        // Port 0 lets start pick a free port, and the new temporary folder holds no state.json, so
        // every test begins with no users or tokens.
        System.setProperty("backend.port", "0");
        System.setProperty("backend.dir", folder.getRoot().getPath());
        System.setProperty("app.api.base", "http://127.0.0.1:" + BackendServer.start());
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Gives the app's package info one signature, so code that reads the app's signatures
        // finds one.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("3082")};
    }

    @After
    public void stop() {
        BackendServer.stop();
        // Cleared so later tests in the same JVM do not get the address of the stopped server.
        System.clearProperty("app.api.base");
    }

    @Test
    public void deviceLoginStoresTokenUserConfigAndTemplates() throws Exception {
        LoginViewModel login = new LoginViewModel();
        login.login();
        until(() -> login.getLoginResult().getValue() != null);
        assertTrue(login.getLoginResult().getValue());
        assertFalse(AppSettings.getToken().getAccessToken().isEmpty());
        assertNotNull(AppSettings.getUser().getId());
        assertNotNull(AppSettings.getConfig());
        // The banner list may still be loading when the login result is set, so it is polled on
        // its own.
        until(() -> !AppSettings.getBannerList().isEmpty());
        login.loadWaterMarkList();
        until(() -> login.getWatermarkResult().getValue() != null);
        assertTrue(login.getWatermarkResult().getValue());
        assertFalse(WaterMarkPrefs.getWaterMarkConfig().getIds().isEmpty());
    }

    @Test
    public void unknownTokenGetsTheErrorCallback() throws Exception {
        TokenBean token = new TokenBean();
        token.setAccessToken("not-a-token");
        token.setTokenType("Bearer");
        AppSettings.saveToken(token);
        AtomicInteger error = new AtomicInteger();
        // The server answers a token it does not hold with error 4, which the handler is expected
        // to pass to onError.
        ApiClient.postWithTokenAndPackage("https://api.camera.example/iwcam/user/info", "",
                new ResponseHandler(new ResponseHandler.ResultListener() {
                    @Override
                    public void onError(int err, String msg) {
                        error.set(err);
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        // -100 is nonzero, so an unexpected success also ends the wait and then
                        // fails the assertion.
                        error.set(-100);
                    }
                }));
        until(() -> error.get() != 0);
        assertEquals(4, error.get());
    }

    /**
     * Polls up to 500 times, 20 ms apart (about 10 seconds), idling the main looper each round so
     * posted callbacks run; the last check fails the test if the condition never came true.
     */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
