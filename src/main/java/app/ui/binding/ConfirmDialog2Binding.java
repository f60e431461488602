/*
 * Binds a confirmation dialog layout, rooted in a LinearLayout, to its cancel and confirm buttons.
 * inflate creates the tree from R.layout.dialog_confirm_2 and hands it to bind, while bind by
 * itself checks both IDs and builds the instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class ConfirmDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonButton cancelButton;
  @NonNull
  public final CommonButton confirmButton;

  private ConfirmDialog2Binding(@NonNull LinearLayout rootView, @NonNull CommonButton cancelButton,
      @NonNull CommonButton confirmButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the dialog root; parent only
    // provides layout params, and when attachToParent is true it must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_confirm_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialog2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      CommonButton cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      CommonButton confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      // Reached only when both buttons were found; a root that is not a LinearLayout fails on this
      // cast.
      return new ConfirmDialog2Binding((LinearLayout) rootView, cancelButton, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
