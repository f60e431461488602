// Stand-in for EpMedia's EpVideo (FFmpeg video editing, JitPack only), renamed videoedit.InputOptions: the input
// video; the edits asked for (crop, rotation, watermarks) are not applied by the copying VideoEditor.
package videoedit;

public class InputOptions {
    final String path;

    public InputOptions(String path) {
        this.path = path;
    }

    public InputOptions addWatermark(WatermarkOptions watermark) {
        return this;
    }

    public InputOptions setCrop(float width, float height, float x, float y) {
        return this;
    }

    public InputOptions setRotation(int rotation, boolean mirror) {
        return this;
    }
}
