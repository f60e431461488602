/*
 * Wraps the fragment_home view tree: inflate builds it from the layout resource and passes the
 * root to bind, which finds each required child by id and stores it in a public final field. bind
 * stops at the first id that finds no view and reports that id by name in a NullPointerException,
 * so any returned binding holds all ten children. The root must be a LinearLayout, since bind
 * casts it and getRoot returns that same instance.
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
import androidx.viewpager.widget.ViewPager;

import com.wl.engine.powerful.camerax.widgets.IndicatorView;
import com.wl.jike.watermark.R;
import com.youth.banner.Banner;

public final class HomeBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView titleImage;
  @NonNull
  public final Banner banner;
  @NonNull
  public final IndicatorView bannerIndicator;
  @NonNull
  public final TextView takePictureEntry;
  @NonNull
  public final TextView aiWatermarkEntry;
  @NonNull
  public final TextView singleSelectEntry;
  @NonNull
  public final TextView multiSelectEntry;
  @NonNull
  public final TextView watermarkTab;
  @NonNull
  public final TextView aboutTab;
  @NonNull
  public final ViewPager viewPager;

  private HomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView titleImage,
      @NonNull Banner banner, @NonNull IndicatorView bannerIndicator,
      @NonNull TextView takePictureEntry, @NonNull TextView aiWatermarkEntry,
      @NonNull TextView singleSelectEntry, @NonNull TextView multiSelectEntry,
      @NonNull TextView watermarkTab, @NonNull TextView aboutTab, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleImage = titleImage;
    this.banner = banner;
    this.bannerIndicator = bannerIndicator;
    this.takePictureEntry = takePictureEntry;
    this.aiWatermarkEntry = aiWatermarkEntry;
    this.singleSelectEntry = singleSelectEntry;
    this.multiSelectEntry = multiSelectEntry;
    this.watermarkTab = watermarkTab;
    this.aboutTab = aboutTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflated root gets no layout parameters from a container and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters and attaching
    // happens separately below; passing attachToParent as true with a null parent reaches
    // parent.addView and throws.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up, so a break out of this block leaves it naming the
    // first missing child; for example, if title_image is found but banner is not, the message
    // reports banner's resource name and no later id is tried.
    missingId: {
      id = R.id.title_image;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.banner_indicator;
      IndicatorView bannerIndicator = rootView.findViewById(id);
      if (bannerIndicator == null) {
        break missingId;
      }
      id = R.id.take_picture_entry;
      TextView takePictureEntry = rootView.findViewById(id);
      if (takePictureEntry == null) {
        break missingId;
      }
      id = R.id.ai_watermark_entry;
      TextView aiWatermarkEntry = rootView.findViewById(id);
      if (aiWatermarkEntry == null) {
        break missingId;
      }
      id = R.id.single_select_entry;
      TextView singleSelectEntry = rootView.findViewById(id);
      if (singleSelectEntry == null) {
        break missingId;
      }
      id = R.id.multi_select_entry;
      TextView multiSelectEntry = rootView.findViewById(id);
      if (multiSelectEntry == null) {
        break missingId;
      }
      id = R.id.watermark_tab;
      TextView watermarkTab = rootView.findViewById(id);
      if (watermarkTab == null) {
        break missingId;
      }
      id = R.id.about_tab;
      TextView aboutTab = rootView.findViewById(id);
      if (aboutTab == null) {
        break missingId;
      }
      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }
      // Reached only when all ten lookups returned a view; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new HomeBinding((LinearLayout) rootView, titleImage, banner, bannerIndicator,
          takePictureEntry, aiWatermarkEntry, singleSelectEntry, multiSelectEntry, watermarkTab,
          aboutTab, viewPager);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
