// Stand-in for EpMedia's EpDraw under its shrunk name b.b_2: the same watermark as videoedit.WatermarkOptions.
package b;

public class b_2 extends videoedit.WatermarkOptions {
    public b_2(String picturePath, int x, int y, int width, int height, boolean animation) {
        super(picturePath, x, y, width, height, animation);
    }
}
