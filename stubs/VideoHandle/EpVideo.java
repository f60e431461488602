// Stand-in for EpMedia's VideoHandle.EpVideo (FFmpeg video editing, JitPack only): the input video, its crop,
// rotation (degrees counter-clockwise, isFlip = flipped left to right) and watermarks, as FFmpeg filters.
package VideoHandle;

import java.util.ArrayList;
import java.util.List;

public class EpVideo {
    final String path;
    final List<EpDraw> watermarks = new ArrayList<>();
    String crop, rotation;

    public EpVideo(String path) {
        this.path = path;
    }

    public EpVideo addDraw(EpDraw watermark) {
        watermarks.add(watermark);
        return this;
    }

    public EpVideo crop(float width, float height, float x, float y) {
        crop = "crop=" + width + ":" + height + ":" + x + ":" + y;
        return this;
    }

    public EpVideo rotation(int rotation, boolean isFlip) {
        this.rotation = (rotation == 90 ? "transpose=cclock" : rotation == 180 ? "hflip,vflip" : rotation == 270
                ? "transpose=clock" : "null") + (isFlip ? ",hflip" : "");
        return this;
    }
}
