// Stand-in for OkGo 3's model.Response under its shrunk name c.l.a.k.d_2: a() is the body (null when the request failed).
package c.l.a.k;

public final class d_2<T> {
    private final T body;

    public d_2(T body) {
        this.body = body;
    }

    public T a() {
        return body;
    }
}
