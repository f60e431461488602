// Stand-in for the logger's entry class under its shrunk name c.n.a.e_2: a(adapter) registers a log adapter.
package c.n.a;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class e_2 {
    private static final List<a> ADAPTERS = new CopyOnWriteArrayList<>();

    public static void a(a adapter) {
        ADAPTERS.add(adapter);
    }
}
