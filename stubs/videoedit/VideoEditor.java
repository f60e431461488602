// Stand-in for EpMedia's EpEditor (FFmpeg video editing, JitPack only; no FFmpeg here), renamed
// videoedit.VideoEditor: process() writes the output file as a copy of the input video, on the calling thread
// like EpEditor.exec, reporting progress and then success, or failure when the input can't be read or written.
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
