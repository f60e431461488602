// Stand-in for utilcodex's SPUtils under its shrunk name com.blankj.utilcode.util.m: hands on to the real SPUtils.getInstance().
package com.blankj.utilcode.util;

public final class m {
    private static final m INSTANCE = new m();

    public static m c() {
        return INSTANCE;
    }

    public boolean a(String key) {
        return SPUtils.getInstance().getBoolean(key);
    }

    public boolean b(String key, boolean defaultValue) {
        return SPUtils.getInstance().getBoolean(key, defaultValue);
    }

    public int f(String key, int defaultValue) {
        return SPUtils.getInstance().getInt(key, defaultValue);
    }

    public String g(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public String h(String key, String defaultValue) {
        return SPUtils.getInstance().getString(key, defaultValue);
    }

    public void j(String key, int value) {
        SPUtils.getInstance().put(key, value);
    }

    public void l(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public void n(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }
}
