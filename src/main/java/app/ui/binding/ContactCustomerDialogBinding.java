/*
 * Ties the contact-customer dialog layout to typed references for its two CommonButtons and its
 * cover image view. Both inflate overloads end in bind, which looks up each child once and throws
 * if any is absent, so every field of a built binding is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class ContactCustomerDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CommonButton btnCloseDialog;

  @NonNull
  public final CommonButton btnSavePicture;

  @NonNull
  public final ImageView coverWechatQrcode;

  private ContactCustomerDialogBinding(@NonNull RelativeLayout root,
      @NonNull CommonButton btnCloseDialog, @NonNull CommonButton btnSavePicture,
      @NonNull ImageView coverWechatQrcode) {
    this.root = root;
    this.btnCloseDialog = btnCloseDialog;
    this.btnSavePicture = btnSavePicture;
    this.coverWechatQrcode = coverWechatQrcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContactCustomerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactCustomerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here, and attaching is done by hand
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_contact_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactCustomerDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still naming the view not found, so only
    // the first missing view in this order is reported.
    missingId: {
      id = R.id.btn_close_dialog;
      CommonButton btnCloseDialog = rootView.findViewById(R.id.btn_close_dialog);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.btn_save_picture;
      CommonButton btnSavePicture = rootView.findViewById(R.id.btn_save_picture);
      if (btnSavePicture == null) {
        break missingId;
      }

      id = R.id.cover_wechat_qrcode;
      ImageView coverWechatQrcode = rootView.findViewById(R.id.cover_wechat_qrcode);
      if (coverWechatQrcode == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ContactCustomerDialogBinding((RelativeLayout) rootView, btnCloseDialog,
          btnSavePicture, coverWechatQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
