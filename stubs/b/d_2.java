// Stand-in for EpMedia's EpVideo under its shrunk name b.d_2: the same input as videoedit.InputOptions; a = addDraw.
package b;

public class d_2 extends videoedit.InputOptions {
    public d_2(String path) {
        super(path);
    }

    public d_2 a(b_2 draw) {
        addWatermark(draw);
        return this;
    }
}
