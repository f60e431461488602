/*
 * Wraps the activity_guide_splash view tree, whose root must be a RelativeLayout rather than a
 * LinearLayout: inflate builds the tree and bind resolves the pager, indicator container and
 * button by id into public final fields. The first id that finds no view ends bind with a
 * NullPointerException naming it, so a returned binding holds all three.
 */
package app.ui.page.view.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class ActivityGuideSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ViewPager viewPager;
  @NonNull
  public final LinearLayout indicatorLayout;
  @NonNull
  public final CommonButton nextButton;

  private ActivityGuideSplashBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager viewPager,
      @NonNull LinearLayout indicatorLayout, @NonNull CommonButton nextButton) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.indicatorLayout = indicatorLayout;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only lends layout parameters; attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_guide_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideSplashBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup; a layout without indicator_layout, for example, is
    // reported by that name and next_button is never looked up.
    missingId: {
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      id = R.id.indicator_layout;
      LinearLayout indicatorLayout = rootView.findViewById(id);
      if (indicatorLayout == null) {
        break missingId;
      }
      id = R.id.next_button;
      CommonButton nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityGuideSplashBinding((RelativeLayout) rootView, viewPager, indicatorLayout,
          nextButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
