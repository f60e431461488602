// Stand-in for RxJava 2's Schedulers under its shrunk name d.a.n.a: hands on to io.reactivex.schedulers.Schedulers.
package d.a.n;

import java.util.concurrent.Executor;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a {
    public static Scheduler a(Executor executor) {
        return Schedulers.from(executor);
    }

    public static Scheduler b() {
        return Schedulers.io();
    }
}
