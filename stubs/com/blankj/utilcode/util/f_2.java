// Stand-in for utilcodex's CloneUtils under its shrunk name com.blankj.utilcode.util.f_2: hands on to the real CloneUtils.
package com.blankj.utilcode.util;

import java.lang.reflect.Type;

public final class f_2 {
    public static <T> T a(T data, Type type) {
        return CloneUtils.deepClone(data, type);
    }
}
