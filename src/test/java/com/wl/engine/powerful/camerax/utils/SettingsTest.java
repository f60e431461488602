/*
 * Checks that AppSettings and WaterMarkPrefs give back what was saved. It also checks how the
 * shown watermark address switches between the temporary and the last chosen address as it is
 * locked and unlocked.
 */
package com.wl.engine.powerful.camerax.utils;

import static org.junit.Assert.assertEquals;

import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.bean.ConfigBean;
import com.wl.engine.powerful.camerax.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void appSettingsKeepConfigAndUser() {
        ConfigBean config = new ConfigBean();
        config.setForcePayMode(3);
        config.setWechatId("wx123");
        AppSettings.saveConfig(config);
        UserBean user = new UserBean();
        user.setId("10001");
        user.setEtm(1234L);
        AppSettings.saveUser(user);

        // Each value is read back through the getters, not from the local beans.
        assertEquals(3, AppSettings.getConfig().getForcePayMode());
        assertEquals("wx123", AppSettings.getConfig().getWechatId());
        assertEquals("10001", AppSettings.getUser().getId());
        assertEquals(1234L, AppSettings.getUser().getEtm());
    }

    @Test
    public void waterMarkPrefsShowTheLastAddressOnlyWhileLocked() {
        WaterMarkPrefs.setWaterMarkName("site A");
        WaterMarkPrefs.setTempLocationAddress("temp road");
        WaterMarkPrefs.setLastLocationAddress("chosen road");

        assertEquals("site A", WaterMarkPrefs.getWaterMarkName());
        // Before lockAddress the temporary address is shown, even though a last address is already
        // set.
        assertEquals("temp road", WaterMarkPrefs.getLocationAddress());
        WaterMarkPrefs.lockAddress();
        assertEquals(true, WaterMarkPrefs.isManualLocation());
        // Once locked, the location counts as manual and the last chosen address replaces the
        // temporary one.
        assertEquals("chosen road", WaterMarkPrefs.getLocationAddress());
        WaterMarkPrefs.unlockAddress();
        // Unlocking also clears the last address to an empty string.
        assertEquals("", WaterMarkPrefs.getLastLocationAddress());
    }
}
