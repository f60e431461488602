// Stand-in for OkHttp 3's RequestBody factory under the shrunk name f.b0: hands on to okhttp3.RequestBody.
package f;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class b0 {
    public static RequestBody c(MediaType contentType, File file) {
        return RequestBody.create(contentType, file);
    }
}
