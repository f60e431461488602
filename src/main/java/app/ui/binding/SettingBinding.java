/*
 * Wraps the activity_setting view tree: inflate builds it and bind resolves its four required
 * children by id, in a fixed order, into public final fields, with the LinearLayout root held
 * privately for getRoot. Lookup results are assigned to the declared types, so the two button ids
 * must name CommonButton views or the assignment throws ClassCastException. The first id with no
 * view ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class SettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backIcon;
  @NonNull
  public final TextView phoneText;
  @NonNull
  public final CommonButton trialButton;
  @NonNull
  public final CommonButton loginButton;

  private SettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
      @NonNull TextView phoneText, @NonNull CommonButton trialButton,
      @NonNull CommonButton loginButton) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.phoneText = phoneText;
    this.trialButton = trialButton;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes layout parameters; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that, when a break lands at the throw, it names the
    // view that was missing, such as R.id.trial_button when back_icon and phone_text were found.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = rootView.findViewById(id);
      if (backIcon == null) {
        break missingId;
      }
      id = R.id.phone_text;
      TextView phoneText = rootView.findViewById(id);
      if (phoneText == null) {
        break missingId;
      }
      id = R.id.trial_button;
      CommonButton trialButton = rootView.findViewById(id);
      if (trialButton == null) {
        break missingId;
      }
      id = R.id.login_button;
      CommonButton loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }
      return new SettingBinding((LinearLayout) rootView, backIcon, phoneText, trialButton,
          loginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
