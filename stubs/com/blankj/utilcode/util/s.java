// Stand-in for utilcodex's ToastUtils under its shrunk name com.blankj.utilcode.util.s: hands on to the real ToastUtils.
package com.blankj.utilcode.util;

public final class s {
    public static void l(CharSequence text) {
        ToastUtils.showShort(text);
    }
}
