// Stand-in for Kuaishou's TurboHelper channel reader under its shrunk name c.k.a.a.a: no channel is packed in, so a() answers null.
package c.k.a.a;

import android.content.Context;

public final class a {
    public static String a(Context context) {
        return null;
    }
}
