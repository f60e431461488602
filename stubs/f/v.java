// Stand-in for OkHttp 3's MediaType factory under the shrunk name f.v: hands on to okhttp3.MediaType.
package f;

import okhttp3.MediaType;

public final class v {
    public static MediaType c(String type) {
        return MediaType.get(type);
    }
}
