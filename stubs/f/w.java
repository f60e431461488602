// Stand-in for OkHttp 3's MultipartBody (and its Builder a) under the shrunk name f.w: hands on to okhttp3.MultipartBody.
package f;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class w {
    public static final MediaType f_4 = MultipartBody.FORM;
    final MultipartBody body;

    w(MultipartBody body) {
        this.body = body;
    }

    public static final class a {
        private final MultipartBody.Builder builder = new MultipartBody.Builder();

        public a a(String name, String value) {
            builder.addFormDataPart(name, value);
            return this;
        }

        public a b(String name, String filename, RequestBody body) {
            builder.addFormDataPart(name, filename, body);
            return this;
        }

        public w d() {
            return new w(builder.build());
        }

        public a e(MediaType type) {
            builder.setType(type);
            return this;
        }
    }
}
