/*
 * Sets the dialog's content to a FrameLayout with one centred ProgressBar; show and dismiss come
 * from BaseDialog.
 */
package com.wl.engine.powerful.camerax.widgets.loading;

import android.app.Activity;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.wl.engine.powerful.camerax.base.BaseDialog;

/**
 * Centred spinner over the page; back closes it, outside taps do not.
 */
public class LoadingDialogImpl extends BaseDialog implements LoadingDialog {

    public LoadingDialogImpl(Activity activity) {
        super(activity);
        FrameLayout root = new FrameLayout(activity);
        root.addView(new ProgressBar(activity), new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);
        // Only touches outside the dialog are turned off here; whether back cancels is left to the
        // dialog's own cancelable setting.
        setCanceledOnTouchOutside(false);
    }
}
