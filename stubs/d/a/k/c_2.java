// Stand-in for RxJava 2's Consumer under its shrunk name d.a.k.c_2: an io.reactivex.functions.Consumer.
package d.a.k;

import io.reactivex.functions.Consumer;

public interface c_2<T> extends Consumer<T> {
}
