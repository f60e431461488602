/*
 * Final holder of one static show entry point that takes a watermark-name input callback.
 */
package com.wl.engine.powerful.camerax.dialog;

public final class InputDialogUtils {

    public static void show(WaterMarkNameDialog.InputCallback listener) {
    }
}
