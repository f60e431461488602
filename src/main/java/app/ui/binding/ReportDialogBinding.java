/*
 * Binds the dialog_report layout: a RelativeLayout root with cancel and submit TextViews, five
 * CommonButtons (other, plagiarize, politics, salacity, tort) and an EditText. Either inflate
 * overload passes the inflated root to bind. bind looks up eight ids in order and builds the
 * binding only when all of them are present; otherwise it throws a NullPointerException that names
 * the first missing id. The fields are public and final, so callers read them directly after
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class ReportDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * btn_cancel is looked up as a TextView, so the layout must declare a TextView or a subclass
     * under that id, or the implicit cast in bind fails. RemoveWatermarkDialogBinding binds the
     * same R.id.btn_cancel as a CommonButton. Ids are shared across layouts, so each binding's
     * type only has to match its own layout.
     */
    @NonNull
    public final TextView cancelText;

    @NonNull
    public final CommonButton otherButton;

    @NonNull
    public final CommonButton plagiarizeButton;

    @NonNull
    public final CommonButton politicsButton;

    @NonNull
    public final CommonButton salacityButton;

    /**
     * Like btn_cancel, btn_submit is typed as a TextView rather than a CommonButton, and the
     * layout's view must match that type.
     */
    @NonNull
    public final TextView submitText;

    @NonNull
    public final CommonButton tortButton;

    @NonNull
    public final EditText reportEditText;

    /**
     * Private, and called only from bind once all eight views have been found.
     */
    private ReportDialogBinding(@NonNull RelativeLayout rootView,
                                @NonNull TextView cancelText,
                                @NonNull CommonButton otherButton,
                                @NonNull CommonButton plagiarizeButton,
                                @NonNull CommonButton politicsButton,
                                @NonNull CommonButton salacityButton,
                                @NonNull TextView submitText,
                                @NonNull CommonButton tortButton,
                                @NonNull EditText reportEditText) {
        this.rootView = rootView;
        this.cancelText = cancelText;
        this.otherButton = otherButton;
        this.plagiarizeButton = plagiarizeButton;
        this.politicsButton = politicsButton;
        this.salacityButton = salacityButton;
        this.submitText = submitText;
        this.tortButton = tortButton;
        this.reportEditText = reportEditText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot false, inflate returns the layout root itself and the parent only supplies
     * layout params. addView attaches the view only on request, so attachToParent true requires a
     * non-null parent.
     */
    @NonNull
    public static ReportDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReportDialogBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so the error can name the missing one.
        int id;
        // The lookups stop at the first null. If btn_politics and et were both missing, the break
        // at btn_politics leaves id there, so the message names btn_politics and et is never
        // searched.
        missingId: {
            id = R.id.btn_cancel;
            TextView cancelText = rootView.findViewById(R.id.btn_cancel);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.btn_other;
            CommonButton otherButton = rootView.findViewById(R.id.btn_other);
            if (otherButton == null) {
                break missingId;
            }

            id = R.id.btn_plagiarize;
            CommonButton plagiarizeButton = rootView.findViewById(R.id.btn_plagiarize);
            if (plagiarizeButton == null) {
                break missingId;
            }

            id = R.id.btn_politics;
            CommonButton politicsButton = rootView.findViewById(R.id.btn_politics);
            if (politicsButton == null) {
                break missingId;
            }

            id = R.id.btn_salacity;
            CommonButton salacityButton = rootView.findViewById(R.id.btn_salacity);
            if (salacityButton == null) {
                break missingId;
            }

            id = R.id.btn_submit;
            TextView submitText = rootView.findViewById(R.id.btn_submit);
            if (submitText == null) {
                break missingId;
            }

            id = R.id.btn_tort;
            CommonButton tortButton = rootView.findViewById(R.id.btn_tort);
            if (tortButton == null) {
                break missingId;
            }

            id = R.id.et;
            EditText reportEditText = rootView.findViewById(R.id.et);
            if (reportEditText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root view is not a RelativeLayout.
            return new ReportDialogBinding((RelativeLayout) rootView, cancelText, otherButton,
                    plagiarizeButton, politicsButton, salacityButton, submitText, tortButton,
                    reportEditText);
        }
        // id holds the last value set before the break. getResourceName renders it as
        // package:type/entry, and the result is appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
