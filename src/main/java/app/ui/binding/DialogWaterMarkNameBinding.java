/*
 * Gives typed access to the dialog_water_mark_name layout: an EditText for input, a counter
 * TextView, and CommonButton cancel and confirm controls. Callers inflate through either overload
 * or pass an existing root to bind. bind resolves all four children once, so after construction
 * the fields stay final and non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class DialogWaterMarkNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;
  @NonNull
  public final TextView tvCounter;
  @NonNull
  public final CommonButton btnCancel;
  @NonNull
  public final CommonButton btnConfirm;

  private DialogWaterMarkNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvCounter, @NonNull CommonButton btnCancel,
      @NonNull CommonButton btnConfirm) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCounter = tvCounter;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWaterMarkNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaterMarkNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root rather than the
    // parent. addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_water_mark_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaterMarkNameBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the break carries the missing ID to the error message
    // and later lookups are skipped.
    missingId: {
      id = R.id.et_input;
      // A view with this ID that is not an EditText throws ClassCastException on assignment, not
      // the missing-view exception.
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }
      id = R.id.tv_counter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      CommonButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      CommonButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }
      // The root must itself be a LinearLayout.
      return new DialogWaterMarkNameBinding((LinearLayout) rootView, etInput, tvCounter, btnCancel,
          btnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
