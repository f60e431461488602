/*
 * Wraps the login screen's inflated view tree and exposes seven required child views as final
 * fields. The two inflate methods and bind share one path: inflate, optionally attach, then bind.
 * bind looks up each id in a fixed order and builds the object only when every view is found, so a
 * returned binding never holds a null field.
 */
package app.ui.page.view.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot; its type is LinearLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;
  @NonNull
  public final EditText phoneInput;
  @NonNull
  public final EditText codeInput;
  @NonNull
  public final TextView getCodeButton;
  @NonNull
  public final TextView loginButton;
  @NonNull
  public final ImageView protocolCheck;
  @NonNull
  public final TextView protocolText;

  /**
   * Called only from bind, and only after every lookup has succeeded.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull EditText phoneInput, @NonNull EditText codeInput, @NonNull TextView getCodeButton,
      @NonNull TextView loginButton, @NonNull ImageView protocolCheck,
      @NonNull TextView protocolText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.phoneInput = phoneInput;
    this.codeInput = codeInput;
    this.getCodeButton = getCodeButton;
    this.loginButton = loginButton;
    this.protocolCheck = protocolCheck;
    this.protocolText = protocolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done separately below. parent must therefore be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. For example, if code_input is absent, the error names code_input and the four ids
    // after it are never searched.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.phone_input;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }
      id = R.id.code_input;
      EditText codeInput = rootView.findViewById(id);
      if (codeInput == null) {
        break missingId;
      }
      id = R.id.get_code_button;
      TextView getCodeButton = rootView.findViewById(id);
      if (getCodeButton == null) {
        break missingId;
      }
      id = R.id.login_button;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }
      id = R.id.protocol_check;
      ImageView protocolCheck = rootView.findViewById(id);
      if (protocolCheck == null) {
        break missingId;
      }
      id = R.id.protocol_text;
      TextView protocolText = rootView.findViewById(id);
      if (protocolText == null) {
        break missingId;
      }
      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityLoginBinding((LinearLayout) rootView, backButton, phoneInput, codeInput,
          getCodeButton, loginButton, protocolCheck, protocolText);
    }
    // Reached only through a break; the resource name of the recorded id puts the missing view
    // into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
