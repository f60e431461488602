// EpMedia's EpDraw, renamed videoedit.WatermarkOptions (stand-in; FFmpeg, JitPack only): a picture file drawn over
// the frames at x, y, scaled to width x height.
package videoedit;

public class WatermarkOptions {
    final String picturePath;
    final int x, y, width, height;

    public WatermarkOptions(String picturePath, int x, int y, int width, int height, boolean animation) {
        this.picturePath = picturePath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }
}
