// Stand-in for utilcodex's StringUtils under its shrunk name com.blankj.utilcode.util.p: hands on to the real StringUtils.
package com.blankj.utilcode.util;

public final class p {
    public static String b(int resId) {
        return StringUtils.getString(resId);
    }
}
