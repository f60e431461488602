/*
 * Gives typed access to the views of a check-in panel rooted in a FrameLayout: a close image,
 * time, date, user, address, combined latitude-longitude and weather text, plus an app
 * LinearLayout and an app TextView. The static bind method resolves these nine children by ID and
 * passes them to the private constructor, and getRoot returns the root it was given.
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

public final class CheckInThreeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final TextView tvUser;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final TextView tvLatLng;
  @NonNull
  public final TextView tvWeather;
  @NonNull
  public final LinearLayout appLayout;
  @NonNull
  public final TextView tvApp;

  private CheckInThreeBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull TextView tvTime, @NonNull TextView tvDate, @NonNull TextView tvUser,
      @NonNull TextView tvAddress, @NonNull TextView tvLatLng, @NonNull TextView tvWeather,
      @NonNull LinearLayout appLayout, @NonNull TextView tvApp) {
    this.rootView = rootView;
    this.close = close;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.tvUser = tvUser;
    this.tvAddress = tvAddress;
    this.tvLatLng = tvLatLng;
    this.tvWeather = tvWeather;
    this.appLayout = appLayout;
    this.tvApp = tvApp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No content container is looked up here, so the search order begins with close; the first null
   * among the nine lookups ends the chain with that ID left in id for the error message.
   */
  @NonNull
  public static CheckInThreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      if (tvDate == null) {
        break missingId;
      }
      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }
      // Latitude and longitude are bound to this one TextView rather than to separate views.
      id = R.id.tv_lat_lng;
      TextView tvLatLng = rootView.findViewById(id);
      if (tvLatLng == null) {
        break missingId;
      }
      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }
      id = R.id.app_layout;
      LinearLayout appLayout = rootView.findViewById(id);
      if (appLayout == null) {
        break missingId;
      }
      id = R.id.tv_app;
      TextView tvApp = rootView.findViewById(id);
      if (tvApp == null) {
        break missingId;
      }
      // Reached only after all nine views are found; a root that is not a FrameLayout fails here
      // with ClassCastException rather than with the missing-view message.
      return new CheckInThreeBinding((FrameLayout) rootView, close, tvTime, tvDate, tvUser,
          tvAddress, tvLatLng, tvWeather, appLayout, tvApp);
    }
    // Example: if app_layout is absent, the seven earlier lookups succeed, id holds
    // R.id.app_layout, and the exception names that ID; tv_app is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
