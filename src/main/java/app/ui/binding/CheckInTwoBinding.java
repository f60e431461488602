/*
 * Gives typed access to a check-in panel rooted in a FrameLayout that binds a content container, a
 * close image, and date-time, user, address, latitude-longitude and weather groups, each held as a
 * LinearLayout field next to one or two TextView fields. bind is the only path to an instance: it
 * finds all thirteen children under the root, in the order the fields are declared, and passes
 * them to the private constructor. getRoot returns that root unchanged.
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

public final class CheckInTwoBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot typed as FrameLayout, matching the cast made in bind.
   */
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
  @NonNull
  public final LinearLayout userLayout;
  @NonNull
  public final TextView tvUser;
  @NonNull
  public final LinearLayout addressLayout;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final LinearLayout latLngLayout;
  @NonNull
  public final TextView tvLatLng;
  @NonNull
  public final LinearLayout weatherLayout;
  @NonNull
  public final TextView tvWeather;

  private CheckInTwoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView close, @NonNull LinearLayout dateTimeLayout, @NonNull TextView tvTime,
      @NonNull TextView tvDate, @NonNull LinearLayout userLayout, @NonNull TextView tvUser,
      @NonNull LinearLayout addressLayout, @NonNull TextView tvAddress,
      @NonNull LinearLayout latLngLayout, @NonNull TextView tvLatLng,
      @NonNull LinearLayout weatherLayout, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.content = content;
    this.close = close;
    this.dateTimeLayout = dateTimeLayout;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.userLayout = userLayout;
    this.tvUser = tvUser;
    this.addressLayout = addressLayout;
    this.tvAddress = tvAddress;
    this.latLngLayout = latLngLayout;
    this.tvLatLng = tvLatLng;
    this.weatherLayout = weatherLayout;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Searches only inside rootView, so IDs such as address_layout or weather_layout that other
   * layouts also use cannot pick up a view from outside this panel.
   */
  @NonNull
  public static CheckInTwoBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that, after a break, it still holds the ID whose lookup
    // returned null.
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
      id = R.id.user_layout;
      LinearLayout userLayout = rootView.findViewById(id);
      // Example: in a layout without user_layout, content, close, date_time_layout, tv_time and
      // tv_date resolve, id is R.id.user_layout when this check fails, and the exception names
      // user_layout without searching the seven later IDs.
      if (userLayout == null) {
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
      id = R.id.lat_lng_layout;
      LinearLayout latLngLayout = rootView.findViewById(id);
      if (latLngLayout == null) {
        break missingId;
      }
      id = R.id.tv_lat_lng;
      TextView tvLatLng = rootView.findViewById(id);
      if (tvLatLng == null) {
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
      // Only reached after all thirteen checks pass; the cast to FrameLayout throws
      // ClassCastException for any other root type.
      return new CheckInTwoBinding((FrameLayout) rootView, content, close, dateTimeLayout, tvTime,
          tvDate, userLayout, tvUser, addressLayout, tvAddress, latLngLayout, tvLatLng,
          weatherLayout, tvWeather);
    }
    // getResourceName gives a readable name for the message, and itself throws
    // Resources.NotFoundException for an ID these resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
