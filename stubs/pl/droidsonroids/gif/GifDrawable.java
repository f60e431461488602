// android-gif-drawable's GifDrawable (stand-in; its decoder is Android-native): the GIF's first frame, still.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, firstFrame(res, id));
    }

    private static Bitmap firstFrame(Resources res, int id) throws IOException {
        try (InputStream in = res.openRawResource(id)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("not a decodable GIF: resource " + id);
            return bitmap;
        } catch (Resources.NotFoundException e) {
            // A missing resource becomes an IOException here, whereas the library's constructor
            // lets Resources.NotFoundException through.
            throw new IOException(e);
        }
    }

    /** A still frame: nothing to loop. */
    public void setLoopCount(int loopCount) {
    }
}
