// EpMedia's EpVideo, renamed videoedit.InputOptions (stand-in; FFmpeg, JitPack only): the input video.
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
