/*
 * Ties the create-logo screen layout to typed references for its complete button, text field, back
 * icon and auto-sizing text view. Callers inflate it through the overloads, which end in bind, or
 * bind an existing view. bind resolves every child up front and throws on the first one absent, so
 * a built binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.view.common.FontAdaptionTextView;
import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class CreateLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CommonButton btnComplete;

  /**
   * Bound to R.id.et, not to an id matching the field name.
   */
  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView icoBack;

  @NonNull
  public final FontAdaptionTextView tvAutosize;

  private CreateLogoBinding(@NonNull LinearLayout root, @NonNull CommonButton btnComplete,
      @NonNull EditText editText, @NonNull ImageView icoBack,
      @NonNull FontAdaptionTextView tvAutosize) {
    this.root = root;
    this.btnComplete = btnComplete;
    this.editText = editText;
    this.icoBack = icoBack;
    this.tvAutosize = tvAutosize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CreateLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params to the root but is not attached to here; the addView below
    // does that, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateLogoBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup leaves id set to the missing view's resource, which the code after this
    // block turns into its name for the exception.
    missingId: {
      id = R.id.btn_complete;
      CommonButton btnComplete = rootView.findViewById(R.id.btn_complete);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.et;
      EditText editText = rootView.findViewById(R.id.et);
      if (editText == null) {
        break missingId;
      }

      id = R.id.ico_back;
      ImageView icoBack = rootView.findViewById(R.id.ico_back);
      if (icoBack == null) {
        break missingId;
      }

      id = R.id.tv_autosize;
      FontAdaptionTextView tvAutosize = rootView.findViewById(R.id.tv_autosize);
      if (tvAutosize == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or the cast throws ClassCastException.
      return new CreateLogoBinding((LinearLayout) rootView, btnComplete, editText, icoBack,
          tvAutosize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
