/*
 * Tests BackendServer over real HTTP using the same encrypted envelope the client sends. Each test
 * starts the server with its state in a fresh temporary folder. Requests go out through post,
 * which encrypts them, and the answers are decrypted into ApiResponse. One test checks that a
 * device-login token authorizes user/info while an unknown bearer token does not. The other checks
 * that the free-trial endpoint answers differently the second time it is called.
 */
package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wl.engine.powerful.camerax.base.net.ApiResponse;
import com.wl.engine.powerful.camerax.bean.TokenBean;
import com.wl.engine.powerful.camerax.utils.DesUtils;
import com.wl.engine.powerful.camerax.utils.TokenProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class BackendServerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private int port;

    @Before
    public void start() throws Exception {
        // The test never assumes a fixed port; it uses whatever port start returns.
        System.setProperty("backend.port", "0");
        // The server directory is the per-test temporary folder, so each test starts from an empty
        // directory and the rule deletes it afterwards.
        System.setProperty("backend.dir", folder.getRoot().getPath());
        port = BackendServer.start();
    }

    @After
    public void stop() {
        BackendServer.stop();
    }

    /** Sends the client's envelope and decodes the answer the way ResponseHandler does. */
    private ApiResponse post(String path, String authorization) throws Exception {
        // The query is a JSON string nested inside the plain envelope and carries a device id and
        // an app version; data stays empty because these endpoints take no payload here.
        JSONObject plain = new JSONObject().fluentPut("data", "").fluentPut("query", "{\"ci\":\"device-1\",\"av\":\"1.0\"}");
        // The envelope is DES-encrypted with the TokenProvider key and then hex-encoded; the same
        // key decrypts the answer at the end of this method.
        String hex = DesUtils.bytesToHex(DesUtils.desEncrypt(plain.toJSONString(), TokenProvider.getTokenValue()));
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/iwcam/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("vapi", "1");
        if (authorization != null) c.setRequestProperty("Authorization", authorization);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new JSONObject().fluentPut("data", hex).toJSONString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection.getInputStream throws on an HTTP error status, so the error codes the
        // tests assert must arrive inside a normal response body.
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The reply is unwrapped in two layers: the outer JSON's data field is decrypted, and the
        // plain text inside is parsed as ApiResponse.
        return JSON.parseObject(DesUtils.desDecrypt(JSON.parseObject(body).getString("data"), TokenProvider.getTokenValue()), ApiResponse.class);
    }

    @Test
    public void deviceLoginGivesATokenThatReadsTheUser() throws Exception {
        TokenBean token = JSON.parseObject(post("user/login", null).getData(), TokenBean.class);
        assertFalse(token.getAccessToken().isEmpty());
        // The Authorization value is the token type, one space, then the access token.
        ApiResponse info = post("user/info", token.getTokenType() + " " + token.getAccessToken());
        assertEquals(0, info.getError());
        assertEquals(token.getId(), JSON.parseObject(info.getData()).getString("id"));
        assertEquals(0, JSON.parseObject(info.getData()).getIntValue("isVip"));
        // A token the server never issued gets error code 4 instead of user data.
        assertEquals(4, post("user/info", "Bearer unknown").getError());
    }

    @Test
    public void freeTrialIsGrantedOnce() throws Exception {
        TokenBean token = JSON.parseObject(post("user/login", null).getData(), TokenBean.class);
        String auth = token.getTokenType() + " " + token.getAccessToken();
        ApiResponse first = post("user/adfreeTrial", auth);
        assertEquals(0, first.getError());
        assertEquals(1, JSON.parseObject(first.getData()).getIntValue("isVip"));
        // A second trial request with the same token gets error code 1, so the server remembers
        // the first grant.
        assertEquals(1, post("user/adfreeTrial", auth).getError());
    }
}
