// Stand-in for OkGo 3's request.base.Request under its shrunk name c.l.a.l.c.d_2: sends through OkGo's okhttp3 client, retries, answers the callback on the main thread.
package c.l.a.l.c;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

public abstract class d_2 {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private int retryCount;

    protected d_2(String url) {
        this.url = url;
    }

    protected abstract Request.Builder method(Request.Builder builder);

    public void d(c.l.a.d.d_2 callback) {
        Request request = method(new Request.Builder().url(url).headers(headers.build())).build();
        c.l.a.a.h().getOkHttpClient().newCall(request).enqueue(new Callback() {
            private int retries;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries++ < retryCount) {
                    call.clone().enqueue(this);
                } else {
                    MAIN.post(() -> callback.b(new c.l.a.k.d_2<>(null)));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response closed = response) {
                    c.l.a.k.d_2<String> result = new c.l.a.k.d_2<>(closed.body().string());
                    MAIN.post(() -> {
                        if (closed.isSuccessful()) callback.c(result);
                        else callback.b(result);
                    });
                } catch (IOException e) {
                    onFailure(call, e);
                }
            }
        });
    }

    public d_2 q(String key, String value) {
        headers.set(key, value);
        return this;
    }

    public d_2 s(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }
}
