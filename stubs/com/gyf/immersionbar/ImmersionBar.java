// Stand-in for ImmersionBar (com.gyf.immersionbar.ImmersionBar): the styling calls do nothing; hasNavigationBar
// answers from the decor view's window insets.
package com.gyf.immersionbar;

import android.app.Activity;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ImmersionBar {
    private ImmersionBar() {
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar();
    }

    public static boolean hasNavigationBar(Activity activity) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.navigationBars());
    }

    public ImmersionBar transparentStatusBar() {
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        return this;
    }

    public ImmersionBar navigationBarDarkIcon(boolean darkIcon) {
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fitsSystemWindows) {
        return this;
    }

    public ImmersionBar hideBar(BarHide barHide) {
        return this;
    }

    public void init() {
    }
}
