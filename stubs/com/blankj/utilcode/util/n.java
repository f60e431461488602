// Stand-in for utilcodex's ScreenUtils under its shrunk name com.blankj.utilcode.util.n: hands on to the real ScreenUtils.
package com.blankj.utilcode.util;

public final class n {
    public static int a() {
        return ScreenUtils.getScreenWidth();
    }
}
