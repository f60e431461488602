/*
 * Installs a map app's package in the shadow package manager, creates TestActivity, and checks
 * that it starts a route intent aimed at that package whose data holds the destination coordinate.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The map test screen opens its route in Baidu Maps when the package manager knows that app. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void routeOpensInTheInstalledMapApp() {
        // Only the package name is filled in; installing it is enough for package queries to find
        // the app.
        PackageInfo map = new PackageInfo();
        map.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        TestActivity screen = Robolectric.buildActivity(TestActivity.class).setup().get();
        // No click is made: the route intent is started during setup().
        Intent route = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.baidu.BaiduMap", route.getPackage());
        // The data string is also passed as the assertion message, so a failure shows the whole
        // URI.
        assertTrue(route.getDataString(), route.getDataString().contains("destination=latlng:120.1"));
    }
}
