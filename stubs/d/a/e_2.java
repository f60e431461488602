// Stand-in for RxJava 2's FlowableOnSubscribe under its shrunk name d.a.e_2.
package d.a;

public interface e_2<T> {
    void a(d_2<T> emitter) throws Exception;
}
