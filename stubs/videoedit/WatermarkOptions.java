// EpMedia's EpDraw, renamed videoedit.WatermarkOptions (stand-in; FFmpeg, JitPack only): a picture to draw.
package videoedit;

public class WatermarkOptions {
    public WatermarkOptions(String picturePath, int x, int y, int width, int height, boolean animation) {
    }
}
