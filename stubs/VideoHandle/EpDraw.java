// Stand-in for EpMedia's VideoHandle.EpDraw (FFmpeg video editing, JitPack only): a picture file drawn over
// the frames at picX, picY, scaled to picWidth x picHeight (whole pixels); isAnimation is not used.
package VideoHandle;

public class EpDraw {
    final String picturePath;
    final int x, y, width, height;

    public EpDraw(String picPath, int picX, int picY, float picWidth, float picHeight, boolean isAnimation) {
        this.picturePath = picPath;
        this.x = picX;
        this.y = picY;
        this.width = (int) picWidth;
        this.height = (int) picHeight;
    }
}
