// Stand-in for RxJava 2's BackpressureStrategy under its shrunk name d.a.a: the constant the code names, as the real value.
package d.a;

import io.reactivex.BackpressureStrategy;

public final class a {
    public static final BackpressureStrategy BUFFER = BackpressureStrategy.BUFFER;
}
