/*
 * Inflates layout_custom_watermark, or binds a tree already built from it, exposing its
 * FrameLayout root and its single watermark_image ImageView. Every inflation passes through bind,
 * so a layout lacking watermark_image fails right away with a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class CustomWatermarkBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView watermarkImage;

  private CustomWatermarkBinding(@NonNull FrameLayout rootView, @NonNull ImageView watermarkImage) {
    this.rootView = rootView;
    this.watermarkImage = watermarkImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomWatermarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Attaching happens afterwards, so bind
    // receives the FrameLayout root itself and not the parent that an attaching inflate would
    // return.
    View root = inflater.inflate(R.layout.layout_custom_watermark, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomWatermarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.watermark_image;
      ImageView watermarkImage = rootView.findViewById(id);
      if (watermarkImage == null) {
        break missingId;
      }
      // A root that is not a FrameLayout throws ClassCastException here, after the lookup has
      // succeeded.
      return new CustomWatermarkBinding((FrameLayout) rootView, watermarkImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
