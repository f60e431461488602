// AnyLayer 3.x's DialogLayer, shrunk to d_2 (stand-in; JitPack only): the layout or view, centred, in a Dialog.
package per.goweii.anylayer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class d_2 extends f_2 {
    private final Context context;
    private final FrameLayout content;
    private final List<h_2> listeners = new ArrayList<>();
    private Dialog dialog;
    private boolean cancelableOnBack = true;
    private boolean cancelableOnTouchOutside = true;

    public d_2(Context context) {
        this.context = context;
        this.content = new FrameLayout(context);
    }

    /** contentView(layout id) */
    public d_2 N(int layoutId) {
        content.removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, content, true);
        center(content.getChildAt(0));
        return this;
    }

    /** contentView(view) */
    public d_2 O(View view) {
        content.removeAllViews();
        content.addView(view, view.getLayoutParams() != null ? view.getLayoutParams()
                : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        center(view);
        return this;
    }

    private static void center(View view) {
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) view.getLayoutParams();
        if (lp.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) lp.gravity = Gravity.CENTER;
    }

    /** getView(id) */
    public View k(int id) {
        return content.findViewById(id);
    }

    /** getActivity() */
    public Activity E() {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return (Activity) c;
    }

    /** cancelableOnClickKeyBack */
    public d_2 f(boolean cancelable) {
        cancelableOnBack = cancelable;
        return this;
    }

    /** avoidStatusBar: a dialog window never lies under the status bar, so nothing to do */
    public d_2 L(boolean avoid) {
        return this;
    }

    /** cancelableOnTouchOutside */
    public d_2 M(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    /** onVisibleChangeListener */
    public d_2 u(h_2 listener) {
        listeners.add(listener);
        return this;
    }

    /** isShow() */
    public boolean n() {
        return dialog != null && dialog.isShowing();
    }

    /** onAttach(): the content views are in place */
    public void x() {
    }

    /** show() */
    public void z() {
        if (n()) return;
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setOnDismissListener(d -> {
                for (h_2 l : new ArrayList<>(listeners)) l.a(this);
            });
        }
        x();
        dialog.setCancelable(cancelableOnBack);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        dialog.show();
        for (h_2 l : new ArrayList<>(listeners)) l.b(this);
    }

    /** dismiss() */
    public void g() {
        if (dialog != null) dialog.dismiss();
    }
}
