/*
 * Final holder of one static show entry point that takes a ConfirmDialog callback.
 */
package com.wl.engine.powerful.camerax.dialog;

public final class ConfirmUtils {

    public static void show(ConfirmDialog.ConfirmCallback callback) {
    }
}
