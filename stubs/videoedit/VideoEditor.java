// EpMedia's EpEditor, renamed videoedit.VideoEditor (stand-in; no FFmpeg): process() copies input to output.
package videoedit;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoEditor {
    private VideoEditor() {
    }

    public static class OutputOptions {
        final String path;

        public OutputOptions(String path) {
            this.path = path;
        }

        public OutputOptions setWidth(int width) {
            return this;
        }

        public OutputOptions setHeight(int height) {
            return this;
        }
    }

    public static void process(InputOptions input, OutputOptions output, ProcessListener listener) {
        File in = new File(input.path.startsWith("file://") ? input.path.substring(7) : input.path);
        try (InputStream from = new FileInputStream(in); OutputStream to = new FileOutputStream(output.path)) {
            long total = Math.max(1, in.length()), done = 0;
            byte[] buf = new byte[64 * 1024];
            for (int n; (n = from.read(buf)) != -1; ) {
                to.write(buf, 0, n);
                done += n;
                listener.onProgress((float) done / total);
            }
        } catch (IOException e) {
            listener.onFailure();
            return;
        }
        listener.onSuccess();
    }
}
