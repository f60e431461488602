/*
 * Gives typed, direct access to the views of a check-in panel whose root is a FrameLayout: a
 * content container, a close image, time, date and user text, and address, latitude, longitude and
 * weather groups, each bound as a LinearLayout field and a TextView field. Instances come only
 * from the static bind method, which finds all thirteen children under a given root and passes
 * them to the private constructor. The fields are final, so an instance keeps the same views for
 * its whole life, and getRoot returns the root that was bound.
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

public final class CheckInOneBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; it is the same object bind received, already
   * cast to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;
  @NonNull
  public final ImageView close;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvUser;
  @NonNull
  public final LinearLayout addressLayout;
  @NonNull
  public final TextView tvAddress;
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

  private CheckInOneBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView close, @NonNull TextView tvTime, @NonNull TextView tvDate,
      @NonNull TextView tvUser, @NonNull LinearLayout addressLayout, @NonNull TextView tvAddress,
      @NonNull LinearLayout latitudeLayout, @NonNull TextView tvLatitude,
      @NonNull LinearLayout longitudeLayout, @NonNull TextView tvLongitude,
      @NonNull LinearLayout weatherLayout, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.content = content;
    this.close = close;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.tvUser = tvUser;
    this.addressLayout = addressLayout;
    this.tvAddress = tvAddress;
    this.latitudeLayout = latitudeLayout;
    this.tvLatitude = tvLatitude;
    this.longitudeLayout = longitudeLayout;
    this.tvLongitude = tvLongitude;
    this.weatherLayout = weatherLayout;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Searches rootView and its descendants for each required ID in a fixed order, and returns a
   * binding only if every search succeeds; otherwise it throws on the first ID that came back
   * null.
   */
  @NonNull
  public static CheckInOneBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block because the locals inside it go out of scope at the
    // break, while the error path still needs the ID of the lookup that failed.
    int id;
    missingId: {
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
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      // Example: if the layout has no tv_date view, content, close and tv_time resolve, id is
      // R.id.tv_date when this check fails, so the message names tv_date and the later IDs are
      // never searched.
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }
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
      // Reached only when all thirteen lookups found a view; the cast then throws
      // ClassCastException if the root is not a FrameLayout, instead of the missing-view message.
      return new CheckInOneBinding((FrameLayout) rootView, content, close, tvTime, tvDate, tvUser,
          addressLayout, tvAddress, latitudeLayout, tvLatitude, longitudeLayout, tvLongitude,
          weatherLayout, tvWeather);
    }
    // Converts the numeric ID into its resource name for the message; getResourceName throws
    // Resources.NotFoundException instead if the ID does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
