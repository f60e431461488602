/*
 * Inflates the activity_crop_logo layout, or binds a tree already built from it, and exposes its
 * back and confirm controls, crop container, image view and CropView as typed fields under a
 * LinearLayout root. Both inflate overloads finish in bind. bind stops at the first missing id and
 * throws a NullPointerException that names it, and casts the root only after all five views are
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.view.crop.CropView;
import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class CropLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;
  @NonNull
  public final CommonButton btnConfirm;
  @NonNull
  public final RelativeLayout cropContainer;
  @NonNull
  public final ImageView imageView;
  @NonNull
  public final CropView cropView;

  private CropLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull CommonButton btnConfirm, @NonNull RelativeLayout cropContainer,
      @NonNull ImageView imageView, @NonNull CropView cropView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.cropContainer = cropContainer;
    this.imageView = imageView;
    this.cropView = cropView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CropLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root-element layout params that need a parent are not applied,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CropLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the parent is passed only so LayoutInflater can build the
    // root's layout params from it. Attaching by hand below keeps the returned view as the
    // inflated root. Inflating with attach would return the parent and break bind's LinearLayout
    // cast.
    View root = inflater.inflate(R.layout.activity_crop_logo, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CropLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.btn_confirm;
      CommonButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }
      id = R.id.crop_container;
      RelativeLayout cropContainer = rootView.findViewById(id);
      if (cropContainer == null) {
        break missingId;
      }
      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.crop_view;
      CropView cropView = rootView.findViewById(id);
      if (cropView == null) {
        break missingId;
      }
      return new CropLogoBinding((LinearLayout) rootView, btnBack, btnConfirm, cropContainer,
          imageView, cropView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
