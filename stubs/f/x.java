// Stand-in for OkHttp 3's OkHttpClient (and its Builder b_2) under the shrunk name f.x: hands on to okhttp3.OkHttpClient.
package f;

import java.util.concurrent.TimeUnit;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class x {
    public final OkHttpClient client;

    x(OkHttpClient client) {
        this.client = client;
    }

    public e_2 q(a0 request) {
        return new e_2(client.newCall(request.request));
    }

    public static final class b_2 {
        private final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        public x c() {
            return new x(builder.build());
        }

        public b_2 e(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public b_2 f(CookieJar cookieJar) {
            builder.cookieJar(cookieJar);
            return this;
        }

        public b_2 g(o dns) {
            builder.dns(dns);
            return this;
        }

        public b_2 j(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public b_2 l(long timeout, TimeUnit unit) {
            builder.writeTimeout(timeout, unit);
            return this;
        }
    }
}
