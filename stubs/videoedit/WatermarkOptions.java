// Stand-in for EpMedia's EpDraw (FFmpeg video editing, JitPack only), renamed videoedit.WatermarkOptions: a
// picture to draw over the video (the copying VideoEditor draws nothing).
package videoedit;

public class WatermarkOptions {
    public WatermarkOptions(String picturePath, int x, int y, int width, int height, boolean animation) {
    }
}
