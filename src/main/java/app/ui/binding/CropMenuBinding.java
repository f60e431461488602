/*
 * Binds an existing RelativeLayout tree holding cancel and confirm ImageViews; with no inflate
 * method, the caller must supply the inflated root. bind checks cancel_button first, then
 * confirm_button, throws a NullPointerException naming the first one absent, and only then casts
 * the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class CropMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView cancelButton;
  @NonNull
  public final ImageView confirmButton;

  private CropMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView cancelButton,
      @NonNull ImageView confirmButton) {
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
  public static CropMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      ImageView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      return new CropMenuBinding((RelativeLayout) rootView, cancelButton, confirmButton);
    }
    // Reached only via break, with id still holding the lookup that failed, e.g.
    // R.id.confirm_button when only the confirm view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
