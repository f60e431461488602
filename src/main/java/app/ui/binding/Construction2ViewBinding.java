/*
 * Gives typed access to a large panel rooted in a FrameLayout. Besides a display container, a
 * project name text and a close image, it binds construction area and content groups, three Depa
 * groups, and side-on-check, telephone, date-time, address, latitude, longitude, weather and
 * remark groups, each as a LinearLayout field and a TextView field, plus a brand logo LinearLayout
 * and ImageView. bind is the only way to an instance: it resolves all thirty-three children under
 * the given root in the order the fields are declared and passes them, with the root, to the
 * private constructor. Fields are final, and getRoot returns the bound root.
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

public final class Construction2ViewBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot as a FrameLayout, which is the type bind casts it to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout displayLayout;
  @NonNull
  public final TextView projectNameText;
  @NonNull
  public final ImageView closeView;
  @NonNull
  public final LinearLayout constructionAreaLayout;
  /**
   * Only the construction area and construction content groups bind a label view in addition to
   * their text view; every other group has one TextView field.
   */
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
  public final LinearLayout buildDepaLayout;
  @NonNull
  public final TextView buildDepaText;
  @NonNull
  public final LinearLayout constructionDepaLayout;
  @NonNull
  public final TextView constructionDepaText;
  @NonNull
  public final LinearLayout manageDepaLayout;
  @NonNull
  public final TextView manageDepaText;
  @NonNull
  public final LinearLayout sideOnCheckLayout;
  @NonNull
  public final TextView sideOnCheckText;
  @NonNull
  public final LinearLayout telephoneLayout;
  @NonNull
  public final TextView telephoneText;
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
  @NonNull
  public final LinearLayout brandLogoLayout;
  /**
   * An ImageView rather than a TextView, so the brand logo group takes an image and not text.
   */
  @NonNull
  public final ImageView brandLogoImage;

  /**
   * Private, so instances come only from bind, which passes the thirty-three children in the same
   * order as this parameter list; swapping two arguments of the same type would still compile but
   * store the wrong views.
   */
  private Construction2ViewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout displayLayout, @NonNull TextView projectNameText,
      @NonNull ImageView closeView, @NonNull LinearLayout constructionAreaLayout,
      @NonNull TextView constructionAreaLabel, @NonNull TextView constructionAreaText,
      @NonNull LinearLayout constructionContentLayout, @NonNull TextView constructionContentLabel,
      @NonNull TextView constructionContentText, @NonNull LinearLayout buildDepaLayout,
      @NonNull TextView buildDepaText, @NonNull LinearLayout constructionDepaLayout,
      @NonNull TextView constructionDepaText, @NonNull LinearLayout manageDepaLayout,
      @NonNull TextView manageDepaText, @NonNull LinearLayout sideOnCheckLayout,
      @NonNull TextView sideOnCheckText, @NonNull LinearLayout telephoneLayout,
      @NonNull TextView telephoneText, @NonNull LinearLayout dateTimeLayout,
      @NonNull TextView dateTimeText, @NonNull LinearLayout addressLayout,
      @NonNull TextView addressText, @NonNull LinearLayout latitudeLayout,
      @NonNull TextView latitudeText, @NonNull LinearLayout longitudeLayout,
      @NonNull TextView longitudeText, @NonNull LinearLayout weatherLayout,
      @NonNull TextView weatherText, @NonNull LinearLayout remarkLayout,
      @NonNull TextView remarkText, @NonNull LinearLayout brandLogoLayout,
      @NonNull ImageView brandLogoImage) {
    this.rootView = rootView;
    this.displayLayout = displayLayout;
    this.projectNameText = projectNameText;
    this.closeView = closeView;
    this.constructionAreaLayout = constructionAreaLayout;
    this.constructionAreaLabel = constructionAreaLabel;
    this.constructionAreaText = constructionAreaText;
    this.constructionContentLayout = constructionContentLayout;
    this.constructionContentLabel = constructionContentLabel;
    this.constructionContentText = constructionContentText;
    this.buildDepaLayout = buildDepaLayout;
    this.buildDepaText = buildDepaText;
    this.constructionDepaLayout = constructionDepaLayout;
    this.constructionDepaText = constructionDepaText;
    this.manageDepaLayout = manageDepaLayout;
    this.manageDepaText = manageDepaText;
    this.sideOnCheckLayout = sideOnCheckLayout;
    this.sideOnCheckText = sideOnCheckText;
    this.telephoneLayout = telephoneLayout;
    this.telephoneText = telephoneText;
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

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only within rootView, so IDs this panel shares with other layouts, such as
   * date_time_layout, address_layout or weather_layout, cannot resolve to views outside it.
   */
  @NonNull
  public static Construction2ViewBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so its value outlives the break; it holds the ID of the
    // lookup in progress, and therefore the one that failed.
    int id;
    // Each lookup below follows the same pattern: store the ID, search for it, and break out on
    // null. A successful pass runs all thirty-three searches, each walking the tree under
    // rootView.
    missingId: {
      // display_layout is searched first, so a layout that lacks it fails before any other lookup
      // and the message names display_layout.
      id = R.id.display_layout;
      LinearLayout displayLayout = rootView.findViewById(id);
      if (displayLayout == null) {
        break missingId;
      }
      id = R.id.project_name_text;
      TextView projectNameText = rootView.findViewById(id);
      if (projectNameText == null) {
        break missingId;
      }
      // Looks up close_view rather than the close ID used by the check-in bindings.
      id = R.id.close_view;
      ImageView closeView = rootView.findViewById(id);
      if (closeView == null) {
        break missingId;
      }
      // Within each named group the LinearLayout ID is searched before the TextView ID, so when
      // both are missing the exception names the layout ID.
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
      // The build, construction and manage Depa groups are bound as three separate LinearLayout
      // and TextView pairs, in this order.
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
      id = R.id.side_on_check_layout;
      LinearLayout sideOnCheckLayout = rootView.findViewById(id);
      if (sideOnCheckLayout == null) {
        break missingId;
      }
      id = R.id.side_on_check_text;
      TextView sideOnCheckText = rootView.findViewById(id);
      if (sideOnCheckText == null) {
        break missingId;
      }
      id = R.id.telephone_layout;
      LinearLayout telephoneLayout = rootView.findViewById(id);
      if (telephoneLayout == null) {
        break missingId;
      }
      id = R.id.telephone_text;
      TextView telephoneText = rootView.findViewById(id);
      if (telephoneText == null) {
        break missingId;
      }
      // date_time_text is a single TextView, unlike the check-in panels that split time and date
      // into tv_time and tv_date.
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
      // Latitude and longitude get separate groups here, as in CheckInOneBinding, rather than one
      // combined text view.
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
      // Example: if a layout has no remark_layout, the first twenty-nine lookups succeed, id is
      // R.id.remark_layout when this check fails, and the exception names remark_layout;
      // remark_text and the two brand logo IDs are never searched.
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
      id = R.id.brand_logo_image;
      ImageView brandLogoImage = rootView.findViewById(id);
      // The brand logo image is the last required view, so a layout missing only this ID still
      // runs all thirty-two earlier searches before failing.
      if (brandLogoImage == null) {
        break missingId;
      }
      // Reached only when all thirty-three views exist; the root is then cast to FrameLayout,
      // which throws ClassCastException for any other root type instead of the missing-view
      // message.
      return new Construction2ViewBinding((FrameLayout) rootView, displayLayout, projectNameText,
          closeView, constructionAreaLayout, constructionAreaLabel, constructionAreaText,
          constructionContentLayout, constructionContentLabel, constructionContentText,
          buildDepaLayout, buildDepaText, constructionDepaLayout, constructionDepaText,
          manageDepaLayout, manageDepaText, sideOnCheckLayout, sideOnCheckText, telephoneLayout,
          telephoneText, dateTimeLayout, dateTimeText, addressLayout, addressText, latitudeLayout,
          latitudeText, longitudeLayout, longitudeText, weatherLayout, weatherText, remarkLayout,
          remarkText, brandLogoLayout, brandLogoImage);
    }
    // getResourceName turns the failing ID into a readable resource name; it throws
    // Resources.NotFoundException instead if the ID is not known to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The error carries the resource name, so the caller learns at bind time which required view
    // the layout lacks rather than meeting a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
