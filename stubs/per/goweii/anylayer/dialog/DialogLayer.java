// AnyLayer 3.x's DialogLayer (stand-in; JitPack only): the layout or view, centred, in a Dialog. Here it also holds
// what the real class inherits from Layer and DecorLayer (getView, getActivity, isShow, onAttach, show, dismiss ...).
package per.goweii.anylayer.dialog;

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

import per.goweii.anylayer.Layer;

public class DialogLayer extends Layer {
    private final Context context;
    private final FrameLayout content;
    private final List<OnVisibleChangeListener> listeners = new ArrayList<>();
    private Dialog dialog;
    private boolean cancelableOnBack = true;
    private boolean cancelableOnTouchOutside = true;

    public DialogLayer(Context context) {
        this.context = context;
        this.content = new FrameLayout(context);
    }

    public DialogLayer contentView(int layoutId) {
        content.removeAllViews();
        LayoutInflater.from(context).inflate(layoutId, content, true);
        center(content.getChildAt(0));
        return this;
    }

    public DialogLayer contentView(View view) {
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

    public View getView(int id) {
        return content.findViewById(id);
    }

    public Activity getActivity() {
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return (Activity) c;
    }

    public DialogLayer cancelableOnClickKeyBack(boolean cancelable) {
        cancelableOnBack = cancelable;
        return this;
    }

    /** A dialog window never lies under the status bar, so nothing to do. */
    public DialogLayer avoidStatusBar(boolean avoid) {
        return this;
    }

    public DialogLayer cancelableOnTouchOutside(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
        return this;
    }

    public DialogLayer onVisibleChangeListener(OnVisibleChangeListener listener) {
        listeners.add(listener);
        return this;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    /** The content views are in place. */
    public void onAttach() {
    }

    public void show() {
        if (isShow()) return;
        if (dialog == null) {
            // AnyLayer adds its layer to the activity's decor view, but this stub opens a platform
            // Dialog, so the content lives in a separate full-width window.
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(content);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.setOnDismissListener(d -> {
                for (OnVisibleChangeListener l : new ArrayList<>(listeners)) l.onDismiss(this);
            });
        }
        onAttach();
        dialog.setCancelable(cancelableOnBack);
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        dialog.show();
        for (OnVisibleChangeListener l : new ArrayList<>(listeners)) l.onShow(this);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
