/*
 * Final class holding one static method that takes a ConfirmDialog2 listener.
 */
package com.wl.engine.powerful.camerax.dialog;

public final class DialogListeners {

    public static void attachListener(ConfirmDialog2.ConfirmListener listener) {
    }

}
