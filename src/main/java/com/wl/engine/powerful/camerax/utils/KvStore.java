/*
 * Wraps a named, private SharedPreferences file. open builds a new wrapper on each call. putObject
 * Java-serializes a value and saves it as Base64 text, and getObject reverses both steps. getLong
 * reads a stored long.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 按名称分开的键值存储；对象以序列化后的文本保存，读不出时返回 null。
 */
public class KvStore {
    private final SharedPreferences prefs;

    private KvStore(String name) {
        prefs = AppHelper.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static KvStore open(String name) {
        return new KvStore(name);
    }

    public Object getObject(String key) {
        String data = prefs.getString(key, null);
        if (data == null) return null;
        // NO_WRAP is used on both sides. Text that is not valid Base64 throws
        // IllegalArgumentException, which is caught below.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            // Missing, corrupt or no-longer-loadable data all come back as null, the same as a
            // stored null.
            return null;
        }
    }

    public void putObject(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // If serialization fails, nothing is written and any earlier value for the key stays.
            return;
        }
        // apply saves asynchronously, so this returns before the disk write finishes.
        prefs.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }

    public long getLong(String key) {
        // A missing key reads as 0.
        return prefs.getLong(key, 0);
    }
}
