/*
 * Binds the dialog_remove_watermark layout to its cancel and confirm CommonButtons beneath a
 * RelativeLayout root. Inflating through either overload ends in bind, which checks btn_cancel,
 * btn_confirm and root in that order. bind throws a NullPointerException naming the first id that
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class RemoveWatermarkDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CommonButton cancelButton;

    @NonNull
    public final CommonButton confirmButton;

    private RemoveWatermarkDialogBinding(@NonNull RelativeLayout rootView,
                                         @NonNull CommonButton cancelButton,
                                         @NonNull CommonButton confirmButton,
                                         @NonNull LinearLayout rootLayout) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveWatermarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoveWatermarkDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout's own root, which the cast in
        // bind needs. An attach is then done by addView, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_remove_watermark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoveWatermarkDialogBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so the error can name the missing one.
        int id;
        // Reaching the throw requires a break, and id at that point names the failed lookup. If
        // btn_confirm alone were missing, the message would name btn_confirm.
        missingId: {
            id = R.id.btn_cancel;
            CommonButton cancelButton = rootView.findViewById(R.id.btn_cancel);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            CommonButton confirmButton = rootView.findViewById(R.id.btn_confirm);
            if (confirmButton == null) {
                break missingId;
            }

            // R.id.root names a LinearLayout inside the tree, separate from the RelativeLayout
            // that getRoot returns. If the root view itself carried this id, findViewById would
            // return it and the implicit cast to LinearLayout would throw ClassCastException.
            id = R.id.root;
            LinearLayout rootLayout = rootView.findViewById(R.id.root);
            if (rootLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a RelativeLayout.
            return new RemoveWatermarkDialogBinding((RelativeLayout) rootView, cancelButton,
                    confirmButton, rootLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
