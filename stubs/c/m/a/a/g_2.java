// Stand-in for Walle's WalleChannelReader under its shrunk name c.m.a.a.g_2: this build's APK carries no channel block, so b() answers null.
package c.m.a.a;

import android.content.Context;

public final class g_2 {
    public static b_2 b(Context context) {
        return null;
    }
}
