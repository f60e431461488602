/*
 * Final holder of two static share entry points, one for files and one for text, each taking an
 * action-sheet listener.
 */
package com.wl.engine.powerful.camerax.dialog;

public final class ShareUtils {

    public static void shareFiles(ActionSheetDialog.ActionSheetListener listener, String... files) {
    }

    public static void shareText(ActionSheetDialog.ActionSheetListener listener, String... texts) {
    }
}
