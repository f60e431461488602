/*
 * Performs DES in CBC mode with PKCS5 padding and converts between bytes and hex text. The one
 * UTF-8 key string serves both as the DES key material and as the initialization vector.
 * Encryption returns raw bytes, which callers turn into hex with bytesToHex. desDecrypt expects
 * that hex form back and decodes it with hexToBytes before decrypting.
 */
package com.wl.engine.powerful.camerax.utils;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtils {

    public static byte[] hexToBytes(String hex) {
        // Each pair of characters becomes one byte. An odd trailing character is dropped, and
        // non-hex characters throw NumberFormatException.
        int len = hex.length() / 2;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            // Parsing as an int and then calling byteValue keeps the low eight bits, so "ff"
            // becomes -1.
            result[i] = Integer.valueOf(hex.substring(2 * i, 2 * i + 2), 16).byteValue();
        }
        return result;
    }

    public static String desDecrypt(String value, String key) throws Exception {
        byte[] bytesrc = DesUtils.hexToBytes(value);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // DESKeySpec reads the first eight key bytes and throws if there are fewer. A DES CBC IV
        // must be exactly eight bytes, so init only succeeds when the key's UTF-8 form is eight
        // bytes long.
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF-8"));
        cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        byte[] retByte = cipher.doFinal(bytesrc);
        // Turns the decrypted bytes into a String using the platform default charset.
        return new String(retByte);
    }

    public static byte[] desEncrypt(String value, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        DESKeySpec desKeySpec = new DESKeySpec(key.getBytes("UTF-8"));
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
        SecretKey secretKey = keyFactory.generateSecret(desKeySpec);
        IvParameterSpec iv = new IvParameterSpec(key.getBytes("UTF-8"));
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
        return cipher.doFinal(value.getBytes("UTF-8"));
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer md5str = new StringBuffer();
        int digital;
        for (int i = 0; i < bytes.length; i++) {
            digital = bytes[i];
            // Adding 256 maps signed bytes into 0..255, so -1 becomes 255 and prints as "ff".
            // Values under 16 get a leading zero, so every byte always takes two characters.
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                md5str.append("0");
            }
            md5str.append(Integer.toHexString(digital));
        }
        return md5str.toString();
    }

}
