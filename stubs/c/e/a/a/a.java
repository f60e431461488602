// Stand-in for ByteDance's HumeSDK channel reader under its shrunk name c.e.a.a.a: no channel is packed in, so e() answers null.
package c.e.a.a;

import android.content.Context;

public final class a {
    public static String e(Context context) {
        return null;
    }
}
