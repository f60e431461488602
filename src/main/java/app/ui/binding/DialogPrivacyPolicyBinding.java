/*
 * Gives typed access to the dialog_privacy_policy layout: a TextView for the policy text and two
 * CommonButton controls for agree and reject. Inflation flows through the inflate overloads into
 * bind. bind resolves all three children once, so the final fields are non-null from then on.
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

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class DialogPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPolicyContent;
  @NonNull
  public final CommonButton btnAgree;
  @NonNull
  public final CommonButton btnReject;

  private DialogPrivacyPolicyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvPolicyContent, @NonNull CommonButton btnAgree,
      @NonNull CommonButton btnReject) {
    this.rootView = rootView;
    this.tvPolicyContent = tvPolicyContent;
    this.btnAgree = btnAgree;
    this.btnReject = btnReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent supplies only layout params and inflate returns the root
    // that bind needs. Attaching happens next through addView.
    View root = inflater.inflate(R.layout.dialog_privacy_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyPolicyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, so if both buttons are absent, only btn_agree is named in
    // the exception.
    missingId: {
      id = R.id.tv_policy_content;
      TextView tvPolicyContent = rootView.findViewById(id);
      if (tvPolicyContent == null) {
        break missingId;
      }
      id = R.id.btn_agree;
      // The generic findViewById result is cast to CommonButton on assignment, so a view with this
      // ID of another class throws ClassCastException.
      CommonButton btnAgree = rootView.findViewById(id);
      if (btnAgree == null) {
        break missingId;
      }
      id = R.id.btn_reject;
      CommonButton btnReject = rootView.findViewById(id);
      if (btnReject == null) {
        break missingId;
      }
      return new DialogPrivacyPolicyBinding((LinearLayout) rootView, tvPolicyContent, btnAgree,
          btnReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
