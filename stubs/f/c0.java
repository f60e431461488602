// Stand-in for OkHttp 3's Response under the shrunk name f.c0: hands on to okhttp3.Response.
package f;

import okhttp3.Response;

public final class c0 {
    private final Response response;

    c0(Response response) {
        this.response = response;
    }

    public boolean w() {
        return response.isSuccessful();
    }

    public void close() {
        response.close();
    }
}
