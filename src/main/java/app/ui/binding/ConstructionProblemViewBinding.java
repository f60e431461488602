/*
 * Gives typed access to the views of a FrameLayout-rooted tree that was inflated elsewhere, since
 * the class offers bind but no inflate. bind looks up each required id in a fixed order, stops at
 * the first one that is absent and throws a NullPointerException carrying that id's resource name.
 * Only when every lookup succeeds does it cast the root and call the private constructor, which
 * just stores the references. After that, callers read the public final fields and getRoot; no
 * lookup is repeated, so the fields keep pointing at the views found at bind time even if the tree
 * later changes.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class ConstructionProblemViewBinding implements ViewBinding {
  /**
   * Private so callers reach the root only through getRoot, which returns it already typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout fullDisplayLayout;
  @NonNull
  public final LinearLayout contentLayout;
  @NonNull
  public final TextView projectNameText;
  @NonNull
  public final ImageView closeView;
  @NonNull
  public final LinearLayout projectCdLayout;
  @NonNull
  public final TextView projectDateText;
  @NonNull
  public final TextView projectDaysText;
  /**
   * The area, content and problem groups each have a layout plus a separate label and value text.
   * Each later group down to remark has only a layout and a value text.
   */
  @NonNull
  public final LinearLayout constructionAreaLayout;
  @NonNull
  public final TextView constructionAreaLabel;
  @NonNull
  public final TextView constructionAreaText;
  @NonNull
  public final LinearLayout constructionContentLayout;
  @NonNull
  public final TextView constructionContentLabel;
  @NonNull
  public final TextView constructionContentText;
  @NonNull
  public final LinearLayout constructionProblemLayout;
  @NonNull
  public final TextView constructionProblemLabel;
  @NonNull
  public final TextView constructionProblemText;
  @NonNull
  public final LinearLayout constructionDepaLayout;
  @NonNull
  public final TextView constructionDepaText;
  @NonNull
  public final LinearLayout constructionHeaderLayout;
  @NonNull
  public final TextView constructionHeaderText;
  @NonNull
  public final LinearLayout manageHeaderLayout;
  @NonNull
  public final TextView manageHeaderText;
  @NonNull
  public final LinearLayout dateTimeLayout;
  @NonNull
  public final TextView dateTimeText;
  @NonNull
  public final LinearLayout addressLayout;
  @NonNull
  public final TextView addressText;
  @NonNull
  public final LinearLayout latitudeLayout;
  @NonNull
  public final TextView latitudeText;
  @NonNull
  public final LinearLayout longitudeLayout;
  @NonNull
  public final TextView longitudeText;
  @NonNull
  public final LinearLayout weatherLayout;
  @NonNull
  public final TextView weatherText;
  @NonNull
  public final LinearLayout remarkLayout;
  @NonNull
  public final TextView remarkText;
  /**
   * The brand logo group ends in an ImageView instead of a value text; closeView is the only other
   * ImageView here.
   */
  @NonNull
  public final LinearLayout brandLogoLayout;
  @NonNull
  public final ImageView brandLogoImage;

  /**
   * Called only from bind, after every lookup returned non-null, so it copies the references
   * without checks. Arguments are positional and many share a type, so swapping two TextView
   * arguments in bind still compiles but binds the wrong views. Adding a view needs a field, a
   * parameter, an assignment here, and a matching lookup and argument in bind. The compiler flags
   * a final field left unassigned.
   */
  private ConstructionProblemViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout fullDisplayLayout, @NonNull LinearLayout contentLayout,
      @NonNull TextView projectNameText, @NonNull ImageView closeView,
      @NonNull LinearLayout projectCdLayout, @NonNull TextView projectDateText,
      @NonNull TextView projectDaysText, @NonNull LinearLayout constructionAreaLayout,
      @NonNull TextView constructionAreaLabel, @NonNull TextView constructionAreaText,
      @NonNull LinearLayout constructionContentLayout, @NonNull TextView constructionContentLabel,
      @NonNull TextView constructionContentText, @NonNull LinearLayout constructionProblemLayout,
      @NonNull TextView constructionProblemLabel, @NonNull TextView constructionProblemText,
      @NonNull LinearLayout constructionDepaLayout, @NonNull TextView constructionDepaText,
      @NonNull LinearLayout constructionHeaderLayout, @NonNull TextView constructionHeaderText,
      @NonNull LinearLayout manageHeaderLayout, @NonNull TextView manageHeaderText,
      @NonNull LinearLayout dateTimeLayout, @NonNull TextView dateTimeText,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressText,
      @NonNull LinearLayout latitudeLayout, @NonNull TextView latitudeText,
      @NonNull LinearLayout longitudeLayout, @NonNull TextView longitudeText,
      @NonNull LinearLayout weatherLayout, @NonNull TextView weatherText,
      @NonNull LinearLayout remarkLayout, @NonNull TextView remarkText,
      @NonNull LinearLayout brandLogoLayout, @NonNull ImageView brandLogoImage) {
    this.rootView = rootView;
    this.fullDisplayLayout = fullDisplayLayout;
    this.contentLayout = contentLayout;
    this.projectNameText = projectNameText;
    this.closeView = closeView;
    this.projectCdLayout = projectCdLayout;
    this.projectDateText = projectDateText;
    this.projectDaysText = projectDaysText;
    this.constructionAreaLayout = constructionAreaLayout;
    this.constructionAreaLabel = constructionAreaLabel;
    this.constructionAreaText = constructionAreaText;
    this.constructionContentLayout = constructionContentLayout;
    this.constructionContentLabel = constructionContentLabel;
    this.constructionContentText = constructionContentText;
    this.constructionProblemLayout = constructionProblemLayout;
    this.constructionProblemLabel = constructionProblemLabel;
    this.constructionProblemText = constructionProblemText;
    this.constructionDepaLayout = constructionDepaLayout;
    this.constructionDepaText = constructionDepaText;
    this.constructionHeaderLayout = constructionHeaderLayout;
    this.constructionHeaderText = constructionHeaderText;
    this.manageHeaderLayout = manageHeaderLayout;
    this.manageHeaderText = manageHeaderText;
    this.dateTimeLayout = dateTimeLayout;
    this.dateTimeText = dateTimeText;
    this.addressLayout = addressLayout;
    this.addressText = addressText;
    this.latitudeLayout = latitudeLayout;
    this.latitudeText = latitudeText;
    this.longitudeLayout = longitudeLayout;
    this.longitudeText = longitudeText;
    this.weatherLayout = weatherLayout;
    this.weatherText = weatherText;
    this.remarkLayout = remarkLayout;
    this.remarkText = remarkText;
    this.brandLogoLayout = brandLogoLayout;
    this.brandLogoImage = brandLogoImage;
  }

  /**
   * Narrows ViewBinding's View return type to FrameLayout, so callers get the concrete root
   * without a cast; it is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is the layout's top view and a FrameLayout. findViewById checks
   * rootView itself and all its descendants, so each id may sit at any depth. If two views share
   * an id, the first one the depth-first search meets is bound. Fails fast on the first missing id
   * instead of returning a binding with null fields.
   */
  @NonNull
  public static ConstructionProblemViewBinding bind(@NonNull View rootView) {
    // Shared by all lookups: each step stores its id here before searching, so after a break it
    // still holds the id that failed and the error path can name it.
    int id;
    // A labeled block rather than a loop: break missingId skips every later lookup and the return,
    // and lands on the error path after the block.
    missingId: {
      id = R.id.full_display_layout;
      // findViewById is generic, so the assignment inserts a cast. A view at this id that is not a
      // LinearLayout throws ClassCastException here instead of reaching the null check.
      LinearLayout fullDisplayLayout = rootView.findViewById(id);
      if (fullDisplayLayout == null) {
        break missingId;
      }
      // The order of these steps only decides which id is reported when several are absent. With
      // content_layout and close_view both missing, id is R.id.content_layout at the break and
      // close_view is never searched.
      id = R.id.content_layout;
      LinearLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.project_name_text;
      TextView projectNameText = rootView.findViewById(id);
      if (projectNameText == null) {
        break missingId;
      }
      id = R.id.close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }
      id = R.id.project_cd_layout;
      LinearLayout projectCdLayout = rootView.findViewById(id);
      if (projectCdLayout == null) {
        break missingId;
      }
      id = R.id.project_date_text;
      TextView projectDateText = rootView.findViewById(id);
      if (projectDateText == null) {
        break missingId;
      }
      id = R.id.project_days_text;
      TextView projectDaysText = rootView.findViewById(id);
      if (projectDaysText == null) {
        break missingId;
      }
      id = R.id.construction_area_layout;
      LinearLayout constructionAreaLayout = rootView.findViewById(id);
      if (constructionAreaLayout == null) {
        break missingId;
      }
      id = R.id.construction_area_label;
      TextView constructionAreaLabel = rootView.findViewById(id);
      if (constructionAreaLabel == null) {
        break missingId;
      }
      id = R.id.construction_area_text;
      TextView constructionAreaText = rootView.findViewById(id);
      if (constructionAreaText == null) {
        break missingId;
      }
      id = R.id.construction_content_layout;
      LinearLayout constructionContentLayout = rootView.findViewById(id);
      if (constructionContentLayout == null) {
        break missingId;
      }
      id = R.id.construction_content_label;
      TextView constructionContentLabel = rootView.findViewById(id);
      if (constructionContentLabel == null) {
        break missingId;
      }
      id = R.id.construction_content_text;
      TextView constructionContentText = rootView.findViewById(id);
      if (constructionContentText == null) {
        break missingId;
      }
      id = R.id.construction_problem_layout;
      LinearLayout constructionProblemLayout = rootView.findViewById(id);
      if (constructionProblemLayout == null) {
        break missingId;
      }
      id = R.id.construction_problem_label;
      TextView constructionProblemLabel = rootView.findViewById(id);
      if (constructionProblemLabel == null) {
        break missingId;
      }
      id = R.id.construction_problem_text;
      TextView constructionProblemText = rootView.findViewById(id);
      if (constructionProblemText == null) {
        break missingId;
      }
      // The depa group has no label view, so it takes two lookups where the three groups above
      // take three.
      id = R.id.construction_depa_layout;
      LinearLayout constructionDepaLayout = rootView.findViewById(id);
      if (constructionDepaLayout == null) {
        break missingId;
      }
      id = R.id.construction_depa_text;
      TextView constructionDepaText = rootView.findViewById(id);
      if (constructionDepaText == null) {
        break missingId;
      }
      id = R.id.construction_header_layout;
      LinearLayout constructionHeaderLayout = rootView.findViewById(id);
      if (constructionHeaderLayout == null) {
        break missingId;
      }
      id = R.id.construction_header_text;
      TextView constructionHeaderText = rootView.findViewById(id);
      if (constructionHeaderText == null) {
        break missingId;
      }
      id = R.id.manage_header_layout;
      LinearLayout manageHeaderLayout = rootView.findViewById(id);
      if (manageHeaderLayout == null) {
        break missingId;
      }
      id = R.id.manage_header_text;
      TextView manageHeaderText = rootView.findViewById(id);
      if (manageHeaderText == null) {
        break missingId;
      }
      id = R.id.date_time_layout;
      LinearLayout dateTimeLayout = rootView.findViewById(id);
      if (dateTimeLayout == null) {
        break missingId;
      }
      id = R.id.date_time_text;
      TextView dateTimeText = rootView.findViewById(id);
      if (dateTimeText == null) {
        break missingId;
      }
      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }
      id = R.id.address_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.latitude_layout;
      LinearLayout latitudeLayout = rootView.findViewById(id);
      if (latitudeLayout == null) {
        break missingId;
      }
      id = R.id.latitude_text;
      TextView latitudeText = rootView.findViewById(id);
      if (latitudeText == null) {
        break missingId;
      }
      id = R.id.longitude_layout;
      LinearLayout longitudeLayout = rootView.findViewById(id);
      if (longitudeLayout == null) {
        break missingId;
      }
      id = R.id.longitude_text;
      TextView longitudeText = rootView.findViewById(id);
      if (longitudeText == null) {
        break missingId;
      }
      id = R.id.weather_layout;
      LinearLayout weatherLayout = rootView.findViewById(id);
      if (weatherLayout == null) {
        break missingId;
      }
      id = R.id.weather_text;
      TextView weatherText = rootView.findViewById(id);
      if (weatherText == null) {
        break missingId;
      }
      id = R.id.remark_layout;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }
      id = R.id.remark_text;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }
      id = R.id.brand_logo_layout;
      LinearLayout brandLogoLayout = rootView.findViewById(id);
      if (brandLogoLayout == null) {
        break missingId;
      }
      // Last lookup; getting past this check means all ids were found, so the failure path after
      // the block is skipped.
      id = R.id.brand_logo_image;
      ImageView brandLogoImage = rootView.findViewById(id);
      if (brandLogoImage == null) {
        break missingId;
      }
      // The FrameLayout cast comes after all lookups, so a tree that is both missing an id and
      // rooted at another type reports the missing id. A complete tree with the wrong root type
      // throws ClassCastException here.
      return new ConstructionProblemViewBinding((FrameLayout) rootView, fullDisplayLayout,
          contentLayout, projectNameText, closeView, projectCdLayout, projectDateText,
          projectDaysText, constructionAreaLayout, constructionAreaLabel, constructionAreaText,
          constructionContentLayout, constructionContentLabel, constructionContentText,
          constructionProblemLayout, constructionProblemLabel, constructionProblemText,
          constructionDepaLayout, constructionDepaText, constructionHeaderLayout,
          constructionHeaderText, manageHeaderLayout, manageHeaderText, dateTimeLayout,
          dateTimeText, addressLayout, addressText, latitudeLayout, latitudeText, longitudeLayout,
          longitudeText, weatherLayout, weatherText, remarkLayout, remarkText, brandLogoLayout,
          brandLogoImage);
    }
    // Reached only through a break. getResourceName turns the numeric id into the
    // package:type/entry form, e.g. a name ending in id/close_view when that view was the one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a caller that does not catch it fails at bind time rather than
    // later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
