// Stand-in for OkGo 3's request.base.BodyRequest under its shrunk name c.l.a.l.c.a: v(text) sends it as JSON, w(text) as plain text.
package c.l.a.l.c;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public abstract class a extends d_2 {
    private RequestBody body = RequestBody.create(null, new byte[0]);

    protected a(String url) {
        super(url);
    }

    @Override
    protected Request.Builder method(Request.Builder builder) {
        return builder.post(body);
    }

    public a v(String json) {
        body = RequestBody.create(MediaType.get("application/json;charset=utf-8"), json);
        return this;
    }

    public a w(String text) {
        body = RequestBody.create(MediaType.get("text/plain;charset=utf-8"), text);
        return this;
    }
}
