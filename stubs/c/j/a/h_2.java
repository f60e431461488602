// ImmersionBar (com.gyf.immersionbar), shrunk to c.j.a.h_2 (stand-in): styling calls are no-ops; B = hasNavigationBar.
package c.j.a;

import android.app.Activity;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class h_2 {
    private h_2() {
    }

    public static h_2 i0(Activity activity) {
        return new h_2();
    }

    public static boolean B(Activity activity) {
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(activity.getWindow().getDecorView());
        return insets != null && insets.isVisible(WindowInsetsCompat.Type.navigationBars());
    }

    public h_2 f0() {
        return this;
    }

    public h_2 c0(boolean darkFont) {
        return this;
    }

    public h_2 M(boolean darkIcon) {
        return this;
    }

    public h_2 n(boolean fitsSystemWindows) {
        return this;
    }

    public h_2 D(b_2 barHide) {
        return this;
    }

    public void E() {
    }
}
