// Stand-in for RxAndroid 2's AndroidSchedulers under its shrunk name d.a.h.b.a: hands on to io.reactivex.android.schedulers.AndroidSchedulers.
package d.a.h.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
