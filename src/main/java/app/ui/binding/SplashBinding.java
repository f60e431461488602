package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bottomLogo;

  @NonNull
  public final ImageView splashTitle;

  @NonNull
  public final ImageView splashTitleAudit;

  @NonNull
  public final TextView tvCopyRight;

  /**
   * rlAd arrives here but is not stored, so the holder exposes four views besides the root; rl_ad
   * must still exist in the layout or bind fails.
   */
  private SplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView bottomLogo,
      @NonNull RelativeLayout rlAd, @NonNull ImageView splashTitle,
      @NonNull ImageView splashTitleAudit, @NonNull TextView tvCopyRight) {
    this.rootView = rootView;
    this.bottomLogo = bottomLogo;
    this.splashTitle = splashTitle;
    this.splashTitleAudit = splashTitleAudit;
    this.tvCopyRight = tvCopyRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false only borrows its layout parameters; the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    missingId: {
      id = R.id.bottom_logo;
      ImageView bottomLogo = rootView.findViewById(id);
      if (bottomLogo == null) {
        break missingId;
      }

      id = R.id.rl_ad;
      RelativeLayout rlAd = rootView.findViewById(id);
      if (rlAd == null) {
        break missingId;
      }

      id = R.id.splash_title;
      ImageView splashTitle = rootView.findViewById(id);
      if (splashTitle == null) {
        break missingId;
      }

      id = R.id.splash_title_audit;
      ImageView splashTitleAudit = rootView.findViewById(id);
      if (splashTitleAudit == null) {
        break missingId;
      }

      id = R.id.tv_copy_right;
      TextView tvCopyRight = rootView.findViewById(id);
      if (tvCopyRight == null) {
        break missingId;
      }

      // Runs only after every lookup passed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new SplashBinding((RelativeLayout) rootView, bottomLogo, rlAd, splashTitle,
          splashTitleAudit, tvCopyRight);
    }
    // If bottom_logo and rl_ad exist but splash_title does not, id still holds R.id.splash_title,
    // so the message ends with id/splash_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
