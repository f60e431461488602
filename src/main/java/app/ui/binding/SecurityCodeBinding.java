/*
 * Wraps the layout_security_code view tree, a LinearLayout root with two required text views;
 * inflate builds it and bind looks both up by id, throwing a NullPointerException that names the
 * first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class SecurityCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView codeText;

  private SecurityCodeBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView codeText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.codeText = codeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, then added to parent only on request; requesting attachment with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.layout_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurityCodeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor and lands on the throw with id still set to the failed
    // lookup, so a missing title_text is reported even if code_text is also missing.
    missingId: {
      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.code_text;
      TextView codeText = rootView.findViewById(id);
      if (codeText == null) {
        break missingId;
      }
      return new SecurityCodeBinding((LinearLayout) rootView, titleText, codeText);
    }
    // Resolved by name only on failure, giving a message ending in a name such as
    // package:id/code_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
