package com.wl.engine.powerful.camerax.widgets.loading;

/**
 * Loading indicator held by the base pages.
 */
public interface LoadingDialog {
    void show();

    void dismiss();
}
