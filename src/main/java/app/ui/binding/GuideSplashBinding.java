/*
 * Gives typed access to the fragment_guide_splash layout, whose RelativeLayout root holds
 * ImageViews. inflate builds the tree and delegates to bind. bind checks background, cover and
 * iv_close in that order and throws a NullPointerException naming the first id it cannot find, so
 * an instance exists only when all three are present.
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

import com.wl.jike.watermark.R;

@SuppressWarnings("all")
public final class GuideSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView closeIcon;

  private GuideSplashBinding(@NonNull RelativeLayout root, @NonNull ImageView backgroundImage,
      @NonNull ImageView coverImage, @NonNull ImageView closeIcon) {
    this.root = root;
    this.coverImage = coverImage;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static GuideSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so inflate uses parent only to resolve layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps to the throw below with id set to the last id tried. For example, if cover
    // is absent, id is R.id.cover and background has already passed.
    missingId: {
      id = R.id.background;
      ImageView backgroundImage = rootView.findViewById(R.id.background);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView coverImage = rootView.findViewById(R.id.cover);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView closeIcon = rootView.findViewById(R.id.iv_close);
      if (closeIcon == null) {
        break missingId;
      }

      return new GuideSplashBinding((RelativeLayout) rootView, backgroundImage, coverImage,
          closeIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
