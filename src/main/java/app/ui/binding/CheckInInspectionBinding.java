/*
 * Binds twenty-five required views of a FrameLayout-rooted layout: a content container, a close
 * image, and rows that mostly pair a LinearLayout with a TextView. Two grouping layouts,
 * infoLayout and userLayout, carry no text field of their own. The caller inflates the layout and
 * passes its root to bind, the only factory. bind looks up ids in declaration order and returns a
 * fully populated instance or throws a NullPointerException naming the first id not found. Because
 * fields are final and set once, they stay tied to the tree passed to bind.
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

public final class CheckInInspectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;
  @NonNull
  public final ImageView close;
  @NonNull
  public final LinearLayout dateTimeLayout;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvDate;
  /**
   * A grouping row with no paired text view; the rows after it are still looked up from the root,
   * not from this view.
   */
  @NonNull
  public final LinearLayout infoLayout;
  @NonNull
  public final LinearLayout inspectorLayout;
  @NonNull
  public final TextView tvInspector;
  @NonNull
  public final LinearLayout inspectionThemeLayout;
  @NonNull
  public final TextView tvInspectionTheme;
  @NonNull
  public final LinearLayout inspectionContentLayout;
  @NonNull
  public final TextView tvInspectionContent;
  /**
   * Like infoLayout, required even though no TextView is paired with it.
   */
  @NonNull
  public final LinearLayout userLayout;
  @NonNull
  public final LinearLayout photographerLayout;
  @NonNull
  public final TextView tvPhotographer;
  @NonNull
  public final LinearLayout addressLayout;
  @NonNull
  public final TextView tvAddress;
  /**
   * Latitude and longitude each get their own row and text view here, where CheckInFSBinding uses
   * a single tvLatLng.
   */
  @NonNull
  public final LinearLayout latitudeLayout;
  @NonNull
  public final TextView tvLatitude;
  @NonNull
  public final LinearLayout longitudeLayout;
  @NonNull
  public final TextView tvLongitude;
  @NonNull
  public final LinearLayout weatherLayout;
  @NonNull
  public final TextView tvWeather;
  @NonNull
  public final LinearLayout remarkLayout;
  @NonNull
  public final TextView tvRemark;

  /**
   * Private, so instances come only from bind, where every argument has been checked for null. The
   * argument order must match the call in bind, because adjacent parameters share types and a swap
   * would still compile.
   */
  private CheckInInspectionBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView close, @NonNull LinearLayout dateTimeLayout, @NonNull TextView tvTime,
      @NonNull TextView tvDate, @NonNull LinearLayout infoLayout,
      @NonNull LinearLayout inspectorLayout, @NonNull TextView tvInspector,
      @NonNull LinearLayout inspectionThemeLayout, @NonNull TextView tvInspectionTheme,
      @NonNull LinearLayout inspectionContentLayout, @NonNull TextView tvInspectionContent,
      @NonNull LinearLayout userLayout, @NonNull LinearLayout photographerLayout,
      @NonNull TextView tvPhotographer, @NonNull LinearLayout addressLayout,
      @NonNull TextView tvAddress, @NonNull LinearLayout latitudeLayout,
      @NonNull TextView tvLatitude, @NonNull LinearLayout longitudeLayout,
      @NonNull TextView tvLongitude, @NonNull LinearLayout weatherLayout,
      @NonNull TextView tvWeather, @NonNull LinearLayout remarkLayout, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.content = content;
    this.close = close;
    this.dateTimeLayout = dateTimeLayout;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.infoLayout = infoLayout;
    this.inspectorLayout = inspectorLayout;
    this.tvInspector = tvInspector;
    this.inspectionThemeLayout = inspectionThemeLayout;
    this.tvInspectionTheme = tvInspectionTheme;
    this.inspectionContentLayout = inspectionContentLayout;
    this.tvInspectionContent = tvInspectionContent;
    this.userLayout = userLayout;
    this.photographerLayout = photographerLayout;
    this.tvPhotographer = tvPhotographer;
    this.addressLayout = addressLayout;
    this.tvAddress = tvAddress;
    this.latitudeLayout = latitudeLayout;
    this.tvLatitude = tvLatitude;
    this.longitudeLayout = longitudeLayout;
    this.tvLongitude = tvLongitude;
    this.weatherLayout = weatherLayout;
    this.tvWeather = tvWeather;
    this.remarkLayout = remarkLayout;
    this.tvRemark = tvRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The FrameLayout passed to bind, ancestor of all twenty-five bound views.
    return rootView;
  }

  /**
   * findViewById searches rootView and all its descendants, so ids must be unique within this
   * layout or the first match wins.
   */
  @NonNull
  public static CheckInInspectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Declaration order sets which id is reported when several are absent. For example, with
      // both info_layout and tv_remark gone, the error names info_layout, the sixth lookup, and
      // stops there.
      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }
      id = R.id.date_time_layout;
      LinearLayout dateTimeLayout = rootView.findViewById(id);
      if (dateTimeLayout == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }
      id = R.id.inspector_layout;
      LinearLayout inspectorLayout = rootView.findViewById(id);
      if (inspectorLayout == null) {
        break missingId;
      }
      id = R.id.tv_inspector;
      TextView tvInspector = rootView.findViewById(id);
      if (tvInspector == null) {
        break missingId;
      }
      id = R.id.inspection_theme_layout;
      LinearLayout inspectionThemeLayout = rootView.findViewById(id);
      if (inspectionThemeLayout == null) {
        break missingId;
      }
      id = R.id.tv_inspection_theme;
      TextView tvInspectionTheme = rootView.findViewById(id);
      if (tvInspectionTheme == null) {
        break missingId;
      }
      id = R.id.inspection_content_layout;
      LinearLayout inspectionContentLayout = rootView.findViewById(id);
      if (inspectionContentLayout == null) {
        break missingId;
      }
      id = R.id.tv_inspection_content;
      TextView tvInspectionContent = rootView.findViewById(id);
      if (tvInspectionContent == null) {
        break missingId;
      }
      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      if (userLayout == null) {
        break missingId;
      }
      id = R.id.photographer_layout;
      LinearLayout photographerLayout = rootView.findViewById(id);
      if (photographerLayout == null) {
        break missingId;
      }
      id = R.id.tv_photographer;
      TextView tvPhotographer = rootView.findViewById(id);
      if (tvPhotographer == null) {
        break missingId;
      }
      // Address, latitude, longitude, weather and remark are looked up after the user rows. A
      // layout lacking only one of these still costs up to twenty lookups before failing.
      id = R.id.address_layout;
      LinearLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.latitude_layout;
      LinearLayout latitudeLayout = rootView.findViewById(id);
      if (latitudeLayout == null) {
        break missingId;
      }
      id = R.id.tv_latitude;
      TextView tvLatitude = rootView.findViewById(id);
      if (tvLatitude == null) {
        break missingId;
      }
      id = R.id.longitude_layout;
      LinearLayout longitudeLayout = rootView.findViewById(id);
      if (longitudeLayout == null) {
        break missingId;
      }
      id = R.id.tv_longitude;
      TextView tvLongitude = rootView.findViewById(id);
      if (tvLongitude == null) {
        break missingId;
      }
      id = R.id.weather_layout;
      LinearLayout weatherLayout = rootView.findViewById(id);
      if (weatherLayout == null) {
        break missingId;
      }
      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }
      id = R.id.remark_layout;
      LinearLayout remarkLayout = rootView.findViewById(id);
      if (remarkLayout == null) {
        break missingId;
      }
      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }
      // Reached only when every check passed. The cast throws ClassCastException if the inflated
      // root is not a FrameLayout.
      return new CheckInInspectionBinding((FrameLayout) rootView, content, close, dateTimeLayout,
          tvTime, tvDate, infoLayout, inspectorLayout, tvInspector, inspectionThemeLayout,
          tvInspectionTheme, inspectionContentLayout, tvInspectionContent, userLayout,
          photographerLayout, tvPhotographer, addressLayout, tvAddress, latitudeLayout, tvLatitude,
          longitudeLayout, tvLongitude, weatherLayout, tvWeather, remarkLayout, tvRemark);
    }
    // getResourceName maps the failing id to its full resource name for the message, and it throws
    // Resources.NotFoundException if the id is not in the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
