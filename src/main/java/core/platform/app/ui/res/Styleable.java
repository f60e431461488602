package core.platform.app.ui.res;

import com.wl.jike.watermark.R;

/**
 * Attribute arrays that the app's own widgets read with obtainStyledAttributes.
 */
public final class Styleable {
    public static final int[] CommonButton = R.styleable.CommonButton;

    private Styleable() {
    }
}
