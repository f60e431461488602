// Stand-in for Kotlin's Intrinsics under its shrunk name e.z.c.j_2: a(x, y) is kotlin.jvm.internal.Intrinsics.areEqual.
package e.z.c;

import kotlin.jvm.internal.Intrinsics;

public final class j_2 {
    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
