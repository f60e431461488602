/*
 * Builds a first-open key tied to the version name, so each new version name produces a new key.
 */
package com.wl.engine.powerful.camerax.utils;

public class FirstOpenFlag {
    public final static String firstOpenKey = "get_is_first_open" + DeviceInfo.getVersionName();
}
