// Stand-in for OkHttp 3's Request (and its Builder a) under the shrunk name f.a0: hands on to okhttp3.Request.
package f;

import okhttp3.Request;

public final class a0 {
    final Request request;

    a0(Request request) {
        this.request = request;
    }

    public static class a {
        private final Request.Builder builder = new Request.Builder();

        public a0 a() {
            return new a0(builder.build());
        }

        public a c(String name, String value) {
            builder.header(name, value);
            return this;
        }

        public a f(w body) {
            builder.post(body.body);
            return this;
        }

        public a i(String url) {
            builder.url(url);
            return this;
        }
    }
}
