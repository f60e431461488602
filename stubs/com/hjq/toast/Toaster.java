// Toaster (com.hjq.toast, stand-in; JitPack only): short texts as android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hjq.toast.style.WhiteToastStyle;

public final class Toaster {
    private static Application application;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private Toaster() {
    }

    /**
     * The style is ignored, while Toaster applies it to each toast.
     */
    public static void init(Application app, WhiteToastStyle style) {
        application = app;
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void showShort(int id) {
        showShort(application.getText(id));
    }

    public static void showShort(CharSequence text) {
        Runnable show = () -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) show.run();
        else MAIN.post(show);
    }
}
