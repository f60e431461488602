// Stand-in for RxJava 2's FlowableEmitter under its shrunk name d.a.d_2: hands on to io.reactivex.FlowableEmitter.
package d.a;

import io.reactivex.FlowableEmitter;

public final class d_2<T> {
    private final FlowableEmitter<T> emitter;

    d_2(FlowableEmitter<T> emitter) {
        this.emitter = emitter;
    }

    public void onComplete() {
        emitter.onComplete();
    }

    public void onNext(T value) {
        emitter.onNext(value);
    }
}
