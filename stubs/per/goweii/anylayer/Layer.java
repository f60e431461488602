// AnyLayer 3.x's Layer (stand-in; JitPack only): its listener OnVisibleChangeListener.
package per.goweii.anylayer;

public abstract class Layer {
    public interface OnVisibleChangeListener {
        void onDismiss(Layer layer);

        void onShow(Layer layer);
    }
}
