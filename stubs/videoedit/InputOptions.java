// EpMedia's EpVideo, renamed videoedit.InputOptions (stand-in; FFmpeg, JitPack only): the input video, its crop,
// rotation (degrees counter-clockwise, mirror = flipped left to right) and watermarks, as FFmpeg filters.
package videoedit;

import java.util.ArrayList;
import java.util.List;

public class InputOptions {
    final String path;
    final List<WatermarkOptions> watermarks = new ArrayList<>();
    String crop, rotation;

    public InputOptions(String path) {
        this.path = path;
    }

    public InputOptions addWatermark(WatermarkOptions watermark) {
        watermarks.add(watermark);
        return this;
    }

    public InputOptions setCrop(float width, float height, float x, float y) {
        crop = "crop=" + width + ":" + height + ":" + x + ":" + y;
        return this;
    }

    public InputOptions setRotation(int rotation, boolean mirror) {
        this.rotation = (rotation == 90 ? "transpose=cclock" : rotation == 180 ? "hflip,vflip" : rotation == 270
                ? "transpose=clock" : "null") + (mirror ? ",hflip" : "");
        return this;
    }
}
