/*
 * Checks the layers that ApiClient.buildEncodedBody produces, undoing them one at a time. The
 * payload and a query holding app version, device id and timestamp are wrapped in JSON,
 * DES-encrypted with the TokenProvider key, and placed under data.
 */
package com.wl.engine.powerful.camerax.base.net;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.wl.engine.powerful.camerax.utils.AppDataInfoHolder;
import com.wl.engine.powerful.camerax.utils.DesUtils;
import com.wl.engine.powerful.camerax.utils.TokenProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void requestEnvelopeDecryptsBackToDataAndQuery() throws Exception {
        // These singleton fields supply the av and ci query values, so they must be set before the
        // body is built.
        AppDataInfoHolder.getInstance().AppVersionName = "2.1.0";
        AppDataInfoHolder.getInstance().UUID = "device-1";
        String data = "{\"phone\":\"13800000000\",\"inputCode\":\"1234\"}";

        String body = ApiClient.buildEncodedBody(data);

        // Decrypting with the same key the client uses proves the envelope round-trips.
        String plain = DesUtils.desDecrypt(JSON.parseObject(body).getString("data"), TokenProvider.getTokenValue());
        JSONObject envelope = JSON.parseObject(plain);
        assertEquals(data, envelope.getString("data"));
        JSONObject query = JSON.parseObject(envelope.getString("query"));
        assertEquals("2.1.0", query.getString("av"));
        assertEquals("device-1", query.getString("ci"));
        long ts = query.getLongValue("ts");
        // The timestamp is in seconds; the delta of 5 allows for a slow run between building and
        // checking.
        assertEquals(System.currentTimeMillis() / 1000, ts, 5);
    }
}
