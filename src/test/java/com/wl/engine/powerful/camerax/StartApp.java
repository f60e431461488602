/*
 * Starts the manifest's launcher activity under Robolectric against a backend, prints the screen's
 * texts and saves a rendered PNG. When no base URL is given, it starts a BackendServer and points
 * both the API and the weather base at it. It then gives the package a signature, resolves the
 * launcher through the package manager, builds the activity and lets the main looper run for a
 * while. The text walk and the drawing both start from the decor view, and a dialog that is
 * showing is printed and drawn on top of it.
 */
package com.wl.engine.powerful.camerax;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * The README's start command: starts the manifest's launcher activity in Robolectric (through the
 * application class), prints what the screen shows and saves a PNG of it to target/screen.png. It starts the
 * backend stand-in in the same JVM unless -Dapp.api.base names one that runs already; AMap's weather request
 * (-Damap.weather.base) goes to the same backend stand-in.
 * Not a test of the suite (its name does not end in Test); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // A server is started only when no base URL was passed in; the port it returns becomes the
        // base URL.
        if (System.getProperty("app.api.base") == null) {
            System.setProperty("app.api.base", "http://127.0.0.1:" + backend.BackendServer.start());
        }
        // The weather base copies the API base, however that base was set, so both kinds of
        // request reach the same server unless given separately.
        if (System.getProperty("amap.weather.base") == null) {
            System.setProperty("amap.weather.base", System.getProperty("app.api.base"));
        }
        System.out.println("backend: " + System.getProperty("app.api.base"));
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Robolectric installs the package unsigned; the device-info query sends its signature.
        org.robolectric.Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .signatures = new android.content.pm.Signature[]{new android.content.pm.Signature("3082")};
        // Resolving the MAIN/LAUNCHER intent, rather than naming a class, keeps this in step with
        // whatever activity the manifest declares.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        String name = info.activityInfo.name;
        System.out.println("launcher: " + name + " (application " + app.getClass().getName() + ")");
        // The manifest can name a class that is not compiled; in that case the run prints a note
        // and returns without failing.
        Class<?> cls;
        try {
            cls = Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("the launcher activity is not in the build yet (README: files left out of the build)");
            return;
        }
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) cls, main).setup().get();
        // The main looper runs for start.idleMs of looper time (1000 ms if unset) so that posted
        // and delayed work reaches the views before they are read; raise it if the printout looks
        // incomplete.
        ShadowLooper.idleMainLooper(Long.getLong("start.idleMs", 1000L), TimeUnit.MILLISECONDS);
        View root = activity.getWindow().getDecorView();
        System.out.println("screen: " + activity.getClass().getSimpleName());
        printTexts(root, "  ");
        // Only the most recently created dialog is looked at; any earlier dialog still showing is
        // neither printed nor drawn.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            printTexts(dialog.getWindow().getDecorView(), "  ");
        }
        // The capture has a fixed size of 720 by 1280, and the decor view is measured EXACTLY to
        // that size so the layout does not depend on Robolectric's display.
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        if (dialog != null && dialog.isShowing()) {
            View d = dialog.getWindow().getDecorView();
            // The dialog is measured AT_MOST so it keeps its wrapped size, then centred; a 600 by
            // 400 dialog, for example, is translated by (60, 440).
            d.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            d.layout(0, 0, d.getMeasuredWidth(), d.getMeasuredHeight());
            Canvas c = new Canvas(bitmap);
            c.translate((w - d.getMeasuredWidth()) / 2f, (h - d.getMeasuredHeight()) / 2f);
            d.draw(c);
        }
        // The path is relative to the working directory, so a target folder must exist there or
        // FileOutputStream throws.
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first and prints each non-empty TextView text. A view that is not
     * VISIBLE hides its whole subtree. The indent is passed down unchanged, so every line has the
     * same indent.
     */
    private static void printTexts(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println(indent + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                printTexts(g.getChildAt(i), indent);
            }
        }
    }
}
