// AnyLayer 3.x's Layer, shrunk to f_2 (stand-in; JitPack only): its listener h_2 (a = onDismiss, b = onShow).
package per.goweii.anylayer;

public abstract class f_2 {
    public interface h_2 {
        void a(f_2 layer);

        void b(f_2 layer);
    }
}
