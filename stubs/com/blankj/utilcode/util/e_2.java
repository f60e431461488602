// Stand-in for utilcodex's BarUtils under its shrunk name com.blankj.utilcode.util.e_2: hands on to the real BarUtils.
package com.blankj.utilcode.util;

import android.app.Activity;

public final class e_2 {
    public static int a() {
        return BarUtils.getNavBarHeight();
    }

    public static boolean c(Activity activity) {
        return BarUtils.isNavBarVisible(activity);
    }
}
