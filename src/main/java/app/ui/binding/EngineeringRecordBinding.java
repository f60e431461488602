/*
 * Wraps an already inflated view tree whose root is a FrameLayout and exposes 45 of its children
 * as typed public fields: a display container, a project name, a close image, a brand logo and a
 * series of record rows. Unlike the dialog bindings alongside it, this class has no inflate
 * overloads, so the caller inflates the layout and hands the root to bind. bind resolves every
 * child in a fixed order and passes them positionally into the private constructor, which stores
 * them in final fields. After that, callers read the fields directly and never repeat the lookup.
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

public final class EngineeringRecordBinding implements ViewBinding {
  /**
   * The root is private and exposed only through getRoot, so it cannot be replaced from outside.
   * Its type must be FrameLayout because bind casts to it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field is final and assigned once from bind, so callers may keep a reference to
   * any of them. Changing a view through this binding changes the live view in the tree passed to
   * bind.
   */
  @NonNull
  public final LinearLayout displayView;
  @NonNull
  public final TextView projectNameText;
  /**
   * closeView is an ImageView, and bind sets no listeners on it or on any other view, so any click
   * handling must be attached by the caller.
   */
  @NonNull
  public final ImageView closeView;
  /**
   * Most record rows come as three required fields, a ...Layout, a ...Label and a ...Text. The
   * constructionArea, constructionContent, constructionHeader, manageHeader, time, address, lalo,
   * altitude, weather and remark rows all follow this shape.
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
  public final LinearLayout constructionHeaderLayout;
  @NonNull
  public final TextView constructionHeaderLabel;
  @NonNull
  public final TextView constructionHeaderText;
  @NonNull
  public final LinearLayout manageHeaderLayout;
  @NonNull
  public final TextView manageHeaderLabel;
  @NonNull
  public final TextView manageHeaderText;
  /**
   * The five ...Depa rows differ: each has only a ...Layout and a ...Text, with no label field, so
   * this binding holds no label view to update for them.
   */
  @NonNull
  public final LinearLayout buildDepaLayout;
  @NonNull
  public final TextView buildDepaText;
  @NonNull
  public final LinearLayout designDepaLayout;
  @NonNull
  public final TextView designDepaText;
  @NonNull
  public final LinearLayout surveyDepaLayout;
  @NonNull
  public final TextView surveyDepaText;
  @NonNull
  public final LinearLayout constructionDepaLayout;
  @NonNull
  public final TextView constructionDepaText;
  @NonNull
  public final LinearLayout manageDepaLayout;
  @NonNull
  public final TextView manageDepaText;
  @NonNull
  public final LinearLayout timeLayout;
  @NonNull
  public final TextView timeLabel;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final LinearLayout addressLayout;
  @NonNull
  public final TextView addressLabel;
  @NonNull
  public final TextView addressText;
  @NonNull
  public final LinearLayout laloLayout;
  @NonNull
  public final TextView laloLabel;
  @NonNull
  public final TextView laloText;
  @NonNull
  public final LinearLayout altitudeLayout;
  @NonNull
  public final TextView altitudeLabel;
  @NonNull
  public final TextView altitudeText;
  @NonNull
  public final LinearLayout weatherLayout;
  @NonNull
  public final TextView weatherLabel;
  @NonNull
  public final TextView weatherText;
  @NonNull
  public final LinearLayout remarkLayout;
  @NonNull
  public final TextView remarkLabel;
  @NonNull
  public final TextView remarkText;
  /**
   * brandLogoLayout and brandLogo are the last two views bind looks up. A layout missing either
   * still fails the whole bind, even though every earlier row was found.
   */
  @NonNull
  public final LinearLayout brandLogoLayout;
  @NonNull
  public final ImageView brandLogo;

  /**
   * Parameters are positional and most share the type TextView or LinearLayout. Swapping two
   * arguments of the same type in bind still compiles but binds each field to the other view, so
   * the argument order in bind must track this list exactly.
   */
  private EngineeringRecordBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout displayView,
      @NonNull TextView projectNameText, @NonNull ImageView closeView,
      @NonNull LinearLayout constructionAreaLayout, @NonNull TextView constructionAreaLabel,
      @NonNull TextView constructionAreaText, @NonNull LinearLayout constructionContentLayout,
      @NonNull TextView constructionContentLabel, @NonNull TextView constructionContentText,
      @NonNull LinearLayout constructionHeaderLayout, @NonNull TextView constructionHeaderLabel,
      @NonNull TextView constructionHeaderText, @NonNull LinearLayout manageHeaderLayout,
      @NonNull TextView manageHeaderLabel, @NonNull TextView manageHeaderText,
      @NonNull LinearLayout buildDepaLayout, @NonNull TextView buildDepaText,
      @NonNull LinearLayout designDepaLayout, @NonNull TextView designDepaText,
      @NonNull LinearLayout surveyDepaLayout, @NonNull TextView surveyDepaText,
      @NonNull LinearLayout constructionDepaLayout, @NonNull TextView constructionDepaText,
      @NonNull LinearLayout manageDepaLayout, @NonNull TextView manageDepaText,
      @NonNull LinearLayout timeLayout, @NonNull TextView timeLabel, @NonNull TextView timeText,
      @NonNull LinearLayout addressLayout, @NonNull TextView addressLabel,
      @NonNull TextView addressText, @NonNull LinearLayout laloLayout, @NonNull TextView laloLabel,
      @NonNull TextView laloText, @NonNull LinearLayout altitudeLayout,
      @NonNull TextView altitudeLabel, @NonNull TextView altitudeText,
      @NonNull LinearLayout weatherLayout, @NonNull TextView weatherLabel,
      @NonNull TextView weatherText, @NonNull LinearLayout remarkLayout,
      @NonNull TextView remarkLabel, @NonNull TextView remarkText,
      @NonNull LinearLayout brandLogoLayout, @NonNull ImageView brandLogo) {
    this.rootView = rootView;
    this.displayView = displayView;
    this.projectNameText = projectNameText;
    this.closeView = closeView;
    this.constructionAreaLayout = constructionAreaLayout;
    this.constructionAreaLabel = constructionAreaLabel;
    this.constructionAreaText = constructionAreaText;
    this.constructionContentLayout = constructionContentLayout;
    this.constructionContentLabel = constructionContentLabel;
    this.constructionContentText = constructionContentText;
    this.constructionHeaderLayout = constructionHeaderLayout;
    this.constructionHeaderLabel = constructionHeaderLabel;
    this.constructionHeaderText = constructionHeaderText;
    this.manageHeaderLayout = manageHeaderLayout;
    this.manageHeaderLabel = manageHeaderLabel;
    this.manageHeaderText = manageHeaderText;
    this.buildDepaLayout = buildDepaLayout;
    this.buildDepaText = buildDepaText;
    this.designDepaLayout = designDepaLayout;
    this.designDepaText = designDepaText;
    this.surveyDepaLayout = surveyDepaLayout;
    this.surveyDepaText = surveyDepaText;
    this.constructionDepaLayout = constructionDepaLayout;
    this.constructionDepaText = constructionDepaText;
    this.manageDepaLayout = manageDepaLayout;
    this.manageDepaText = manageDepaText;
    this.timeLayout = timeLayout;
    this.timeLabel = timeLabel;
    this.timeText = timeText;
    this.addressLayout = addressLayout;
    this.addressLabel = addressLabel;
    this.addressText = addressText;
    this.laloLayout = laloLayout;
    this.laloLabel = laloLabel;
    this.laloText = laloText;
    this.altitudeLayout = altitudeLayout;
    this.altitudeLabel = altitudeLabel;
    this.altitudeText = altitudeText;
    this.weatherLayout = weatherLayout;
    this.weatherLabel = weatherLabel;
    this.weatherText = weatherText;
    this.remarkLayout = remarkLayout;
    this.remarkLabel = remarkLabel;
    this.remarkText = remarkText;
    this.brandLogoLayout = brandLogoLayout;
    this.brandLogo = brandLogo;
  }

  /**
   * The return type narrows ViewBinding's View to FrameLayout, so callers can use FrameLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a FrameLayout containing a view of a compatible class for each of the 45 IDs
   * below. The method checks only presence and type, not where each view sits in the tree, so any
   * root meeting that passes. It makes one subtree search per ID.
   */
  @NonNull
  public static EngineeringRecordBinding bind(@NonNull View rootView) {
    // id always holds the resource ID of the most recent lookup. When a lookup returns null, the
    // break leaves it pointing at that ID for the error message.
    int id;
    missingId: {
      // Lookups run top to bottom and the first null ends the block. For example, if both
      // time_label and remark_text are absent, only time_label is reported and nothing after it is
      // looked up.
      id = R.id.display_view;
      LinearLayout displayView = rootView.findViewById(id);
      if (displayView == null) {
        break missingId;
      }
      id = R.id.project_name_text;
      TextView projectNameText = rootView.findViewById(id);
      if (projectNameText == null) {
        break missingId;
      }
      id = R.id.close_view;
      // findViewById infers its return type from the variable, so a view with this ID that is not
      // an ImageView fails with ClassCastException rather than the missing-view exception.
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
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
      id = R.id.construction_header_layout;
      LinearLayout constructionHeaderLayout = rootView.findViewById(id);
      if (constructionHeaderLayout == null) {
        break missingId;
      }
      id = R.id.construction_header_label;
      TextView constructionHeaderLabel = rootView.findViewById(id);
      if (constructionHeaderLabel == null) {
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
      id = R.id.manage_header_label;
      TextView manageHeaderLabel = rootView.findViewById(id);
      if (manageHeaderLabel == null) {
        break missingId;
      }
      id = R.id.manage_header_text;
      TextView manageHeaderText = rootView.findViewById(id);
      if (manageHeaderText == null) {
        break missingId;
      }
      id = R.id.build_depa_layout;
      LinearLayout buildDepaLayout = rootView.findViewById(id);
      if (buildDepaLayout == null) {
        break missingId;
      }
      id = R.id.build_depa_text;
      TextView buildDepaText = rootView.findViewById(id);
      if (buildDepaText == null) {
        break missingId;
      }
      id = R.id.design_depa_layout;
      LinearLayout designDepaLayout = rootView.findViewById(id);
      if (designDepaLayout == null) {
        break missingId;
      }
      id = R.id.design_depa_text;
      TextView designDepaText = rootView.findViewById(id);
      if (designDepaText == null) {
        break missingId;
      }
      id = R.id.survey_depa_layout;
      LinearLayout surveyDepaLayout = rootView.findViewById(id);
      if (surveyDepaLayout == null) {
        break missingId;
      }
      id = R.id.survey_depa_text;
      TextView surveyDepaText = rootView.findViewById(id);
      if (surveyDepaText == null) {
        break missingId;
      }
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
      id = R.id.manage_depa_layout;
      LinearLayout manageDepaLayout = rootView.findViewById(id);
      if (manageDepaLayout == null) {
        break missingId;
      }
      id = R.id.manage_depa_text;
      TextView manageDepaText = rootView.findViewById(id);
      if (manageDepaText == null) {
        break missingId;
      }
      // If an ID occurs more than once under the root, findViewById returns a single match and the
      // others stay unbound.
      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }
      id = R.id.time_label;
      TextView timeLabel = rootView.findViewById(id);
      if (timeLabel == null) {
        break missingId;
      }
      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }
      id = R.id.address_label;
      TextView addressLabel = rootView.findViewById(id);
      if (addressLabel == null) {
        break missingId;
      }
      id = R.id.address_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }
      id = R.id.lalo_layout;
      LinearLayout laloLayout = rootView.findViewById(id);
      if (laloLayout == null) {
        break missingId;
      }
      id = R.id.lalo_label;
      TextView laloLabel = rootView.findViewById(id);
      if (laloLabel == null) {
        break missingId;
      }
      id = R.id.lalo_text;
      TextView laloText = rootView.findViewById(id);
      if (laloText == null) {
        break missingId;
      }
      id = R.id.altitude_layout;
      LinearLayout altitudeLayout = rootView.findViewById(id);
      if (altitudeLayout == null) {
        break missingId;
      }
      id = R.id.altitude_label;
      TextView altitudeLabel = rootView.findViewById(id);
      if (altitudeLabel == null) {
        break missingId;
      }
      id = R.id.altitude_text;
      TextView altitudeText = rootView.findViewById(id);
      if (altitudeText == null) {
        break missingId;
      }
      id = R.id.weather_layout;
      LinearLayout weatherLayout = rootView.findViewById(id);
      if (weatherLayout == null) {
        break missingId;
      }
      id = R.id.weather_label;
      TextView weatherLabel = rootView.findViewById(id);
      if (weatherLabel == null) {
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
      id = R.id.remark_label;
      TextView remarkLabel = rootView.findViewById(id);
      if (remarkLabel == null) {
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
      id = R.id.brand_logo;
      ImageView brandLogo = rootView.findViewById(id);
      if (brandLogo == null) {
        break missingId;
      }
      // All 45 lookups succeeded, but the root itself must still be a FrameLayout. A LinearLayout
      // root holding every ID gets this far and then throws ClassCastException on this cast.
      return new EngineeringRecordBinding((FrameLayout) rootView, displayView, projectNameText,
          closeView, constructionAreaLayout, constructionAreaLabel, constructionAreaText,
          constructionContentLayout, constructionContentLabel, constructionContentText,
          constructionHeaderLayout, constructionHeaderLabel, constructionHeaderText,
          manageHeaderLayout, manageHeaderLabel, manageHeaderText, buildDepaLayout, buildDepaText,
          designDepaLayout, designDepaText, surveyDepaLayout, surveyDepaText,
          constructionDepaLayout, constructionDepaText, manageDepaLayout, manageDepaText,
          timeLayout, timeLabel, timeText, addressLayout, addressLabel, addressText, laloLayout,
          laloLabel, laloText, altitudeLayout, altitudeLabel, altitudeText, weatherLayout,
          weatherLabel, weatherText, remarkLayout, remarkLabel, remarkText, brandLogoLayout,
          brandLogo);
    }
    // Reached only through break. getResourceName returns the package-qualified package:type/entry
    // form, so a missing weather label is reported as id/weather_label after the package part.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract on bind, so callers that must
    // cope with an incompatible layout have to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
