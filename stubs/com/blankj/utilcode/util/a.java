// Stand-in for utilcodex's ActivityUtils under its shrunk name com.blankj.utilcode.util.a: hands on to the real ActivityUtils.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class a {
    public static boolean b(Class<? extends Activity> clz) {
        return ActivityUtils.isActivityExistsInStack(clz);
    }
}
