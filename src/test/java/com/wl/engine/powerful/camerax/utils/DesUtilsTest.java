/*
 * Round-trips a JSON login body through DesUtils with TokenProvider's key. The test checks that
 * the hex differs from the text and is a multiple of 16 digits long, and that it decrypts back
 * unchanged.
 */
package com.wl.engine.powerful.camerax.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class DesUtilsTest {

    @Test
    public void envelopeDecryptsBackWithTheAppKey() throws Exception {
        String data = "{\"phone\":\"13800000000\",\"code\":\"1234\"}";
        String hex = DesUtils.bytesToHex(DesUtils.desEncrypt(data, TokenProvider.getTokenValue()));
        assertNotEquals(data, hex);
        assertEquals(0, hex.length() % 16);
        assertEquals(data, DesUtils.desDecrypt(hex, TokenProvider.getTokenValue()));
    }
}
