// Stand-in for RxJava 2's Flowable under its shrunk name d.a.c_2: hands on to io.reactivex.Flowable.
package d.a;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class c_2<T> {
    private final Flowable<T> flowable;

    private c_2(Flowable<T> flowable) {
        this.flowable = flowable;
    }

    public static <T> c_2<T> b(e_2<T> source, BackpressureStrategy mode) {
        return new c_2<>(Flowable.create(emitter -> source.a(new d_2<>(emitter)), mode));
    }

    public c_2<T> c(Scheduler scheduler) {
        return new c_2<>(flowable.observeOn(scheduler));
    }

    public Disposable e(d.a.k.c_2<? super T> onNext) {
        return flowable.subscribe(onNext);
    }

    public Disposable f(d.a.k.c_2<? super T> onNext, d.a.k.c_2<? super Throwable> onError) {
        return flowable.subscribe(onNext, onError);
    }

    public c_2<T> j(Scheduler scheduler) {
        return new c_2<>(flowable.subscribeOn(scheduler));
    }
}
