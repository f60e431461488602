/*
 * Wraps the main screen's inflated view tree: a fragment container, two tab groups with their
 * icons and texts, and an add button, all held as final fields. Inflation and bind share one path:
 * inflate, optionally attach to a parent, then bind. bind finds each id in a fixed order and
 * throws on the first one it cannot find, so a returned binding has every field set.
 */
package app.ui.page.view.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; typed as LinearLayout because bind casts the root to
   * that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;
  @NonNull
  public final LinearLayout homeTab;
  @NonNull
  public final ImageView homeIcon;
  @NonNull
  public final TextView homeText;
  @NonNull
  public final ImageView addButton;
  @NonNull
  public final LinearLayout mineTab;
  @NonNull
  public final ImageView mineIcon;
  @NonNull
  public final TextView mineText;

  /**
   * Reached only from bind once all eight lookups have returned non-null views.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout homeTab,
      @NonNull ImageView homeIcon, @NonNull TextView homeText, @NonNull ImageView addButton,
      @NonNull LinearLayout mineTab, @NonNull ImageView mineIcon, @NonNull TextView mineText) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.homeTab = homeTab;
    this.homeIcon = homeIcon;
    this.homeText = homeText;
    this.addButton = addButton;
    this.mineTab = mineTab;
    this.mineIcon = mineIcon;
    this.mineText = mineText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout params are applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can produce fitting layout params, while attaching
    // happens in the step below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the first id that was not
    // found. If home_icon is missing, for example, the message names home_icon and the five ids
    // after it are never looked up.
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }
      id = R.id.home_tab;
      LinearLayout homeTab = rootView.findViewById(id);
      if (homeTab == null) {
        break missingId;
      }
      id = R.id.home_icon;
      ImageView homeIcon = rootView.findViewById(id);
      if (homeIcon == null) {
        break missingId;
      }
      id = R.id.home_text;
      TextView homeText = rootView.findViewById(id);
      if (homeText == null) {
        break missingId;
      }
      id = R.id.add_button;
      ImageView addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }
      id = R.id.mine_tab;
      LinearLayout mineTab = rootView.findViewById(id);
      if (mineTab == null) {
        break missingId;
      }
      id = R.id.mine_icon;
      ImageView mineIcon = rootView.findViewById(id);
      if (mineIcon == null) {
        break missingId;
      }
      id = R.id.mine_text;
      TextView mineText = rootView.findViewById(id);
      if (mineText == null) {
        break missingId;
      }
      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, fragmentContainer, homeTab, homeIcon,
          homeText, addButton, mineTab, mineIcon, mineText);
    }
    // Only a break reaches here; turning the id into its resource name makes the error identify
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
