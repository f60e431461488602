// EpMedia's EpEditor under its shrunk name b.c_2 (stand-in): a = exec via videoedit.VideoEditor; b_2 = OutputOption.
package b;

import videoedit.VideoEditor;

public final class c_2 {
    private c_2() {
    }

    public static class b_2 extends VideoEditor.OutputOptions {
        public b_2(String path) {
            super(path);
        }

        public b_2 f(int width) {
            setWidth(width);
            return this;
        }

        public b_2 e(int height) {
            setHeight(height);
            return this;
        }
    }

    public static void a(d_2 input, b_2 output, e_2 listener) {
        VideoEditor.process(input, output, listener);
    }
}
