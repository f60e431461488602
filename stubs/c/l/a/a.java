// Stand-in for OkGo 3 (com.lzy.okgo, not served) under its shrunk name c.l.a.a: keeps the okhttp3 client that get/post requests go out through.
package c.l.a;

import android.app.Application;

import okhttp3.OkHttpClient;

public class a {
    private static final a INSTANCE = new a();
    private OkHttpClient client = new OkHttpClient();

    public static c.l.a.l.c.d_2 a(String url) {
        return new c.l.a.l.a(url);
    }

    public static a h() {
        return INSTANCE;
    }

    public static c.l.a.l.c.d_2 l(String url) {
        return new c.l.a.l.b_2(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public a k(Application application) {
        return this;
    }

    public a m(OkHttpClient client) {
        this.client = client;
        return this;
    }
}
