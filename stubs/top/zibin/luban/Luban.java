// Stand-in for Luban (top.zibin:Luban, not served) under its real name top.zibin.luban.Luban: re-encodes pictures as JPEG with android.graphics, down to the size limit (ignoreBy, in KB); GIFs, filtered and small files stay as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreKb = 100;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                for (String path : paths) {
                    main.post(listener::onStart);
                    try {
                        File file = compress(path);
                        main.post(() -> listener.onSuccess(file));
                    } catch (Exception e) {
                        main.post(() -> listener.onError(e));
                    }
                }
            }).start();
        }

        private File compress(String path) throws IOException {
            File source = new File(path);
            if ((predicate != null && !predicate.apply(path)) || source.length() <= ignoreKb * 1024L
                    || path.toLowerCase().endsWith(".gif")) {
                return source;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            // Luban picks its scale from the aspect ratio, but here the side is halved while half
            // stays at least 1280: 4000 px gives inSampleSize 2 (4000/4 = 1000).
            while (Math.max(options.outWidth, options.outHeight) / (options.inSampleSize * 2) >= 1280) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                throw new IOException("not a picture: " + path);
            }
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            dir.mkdirs();
            File target = new File(dir, System.currentTimeMillis() + ".jpg");
            try {
                // Lower the quality, then the size, until the file fits the limit.
                for (int quality = 60; ; quality -= 15) {
                    try (OutputStream out = new FileOutputStream(target)) {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, Math.max(quality, 10), out);
                    }
                    if (target.length() <= ignoreKb * 1024L || bitmap.getWidth() < 64) {
                        return target;
                    }
                    if (quality <= 10) {
                        Bitmap half = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                        bitmap.recycle();
                        bitmap = half;
                        quality = 60 + 15;
                    }
                }
            } finally {
                bitmap.recycle();
            }
        }
    }
}
