// Stand-in for Luban under its shrunk name j.a.a.e_2 (builder b_2): hands on to the image.compress.core.ImageCompressor stand-in.
package j.a.a;

import android.content.Context;

import java.io.File;

import image.compress.core.CompressListener;
import image.compress.core.ImageCompressor;

public class e_2 {
    public static b_2 j(Context context) {
        return new b_2(ImageCompressor.with(context));
    }

    public static class b_2 {
        private final ImageCompressor.Builder builder;

        b_2(ImageCompressor.Builder builder) {
            this.builder = builder;
        }

        public b_2 h(j.a.a.b_2 predicate) {
            builder.filter(predicate::a);
            return this;
        }

        public b_2 i(int kb) {
            builder.setMaxSize(kb);
            return this;
        }

        public void j() {
            builder.launch();
        }

        public b_2 k(String path) {
            builder.load(path);
            return this;
        }

        public b_2 l(f_2 listener) {
            builder.setCompressListener(new CompressListener() {
                @Override
                public void onStart() {
                    listener.onStart();
                }

                @Override
                public void onSuccess(File file) {
                    listener.a(file);
                }

                @Override
                public void onError(Throwable e) {
                    listener.onError(e);
                }
            });
            return this;
        }
    }
}
