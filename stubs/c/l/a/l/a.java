// Stand-in for OkGo 3's GetRequest under its shrunk name c.l.a.l.a.
package c.l.a.l;

import okhttp3.Request;

public class a extends c.l.a.l.c.d_2 {
    public a(String url) {
        super(url);
    }

    @Override
    protected Request.Builder method(Request.Builder builder) {
        return builder.get();
    }
}
