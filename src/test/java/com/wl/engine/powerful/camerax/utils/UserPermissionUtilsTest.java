/*
 * Checks that the VIP status follows the saved user's expiry time: with isVip set to 1 both times,
 * a past etm gives 0 and a future one gives 1.
 */
package com.wl.engine.powerful.camerax.utils;

import static org.junit.Assert.assertEquals;

import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.bean.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserPermissionUtilsTest {

    @Test
    public void vipStatusFollowsTheExpiryTime() {
        UserBean user = new UserBean();
        user.setIsVip(1);
        user.setEtm(System.currentTimeMillis() - 60_000);
        AppSettings.saveUser(user);
        assertEquals(0, UserPermissionUtils.getVipStatus());

        // 86,400,000 ms puts the expiry one day ahead.
        user.setEtm(System.currentTimeMillis() + 86_400_000);
        AppSettings.saveUser(user);
        assertEquals(1, UserPermissionUtils.getVipStatus());
    }
}
