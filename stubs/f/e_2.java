// Stand-in for OkHttp 3's Call under the shrunk name f.e_2: b(callback) enqueues the okhttp3.Call.
package f;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class e_2 {
    private final Call call;

    e_2(Call call) {
        this.call = call;
    }

    public void b(f_2 callback) {
        this.call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.b(e_2.this, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response closed = response) {
                    callback.a(e_2.this, new c0(closed));
                }
            }
        });
    }
}
