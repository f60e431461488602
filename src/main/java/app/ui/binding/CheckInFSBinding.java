/*
 * Binds twelve required views of a FrameLayout-rooted layout: a content container, a close image,
 * and five row containers each paired with one TextView. bind, the only factory, needs the caller
 * to have inflated the layout already. It resolves ids in declaration order and builds the
 * instance only when every view is found; otherwise it throws a NullPointerException with the
 * first missing resource name.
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

public final class CheckInFSBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout content;
  @NonNull
  public final ImageView close;
  /**
   * Holds tvTime only; this layout has no date view, unlike the customer, duty and inspection
   * bindings.
   */
  @NonNull
  public final LinearLayout timeLayout;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final LinearLayout addrTypeLayout;
  @NonNull
  public final TextView tvAddrType;
  @NonNull
  public final LinearLayout addressLayout;
  @NonNull
  public final TextView tvAddress;
  /**
   * A single row and text view, tvLatLng, where the customer and duty bindings use separate la and
   * lg rows.
   */
  @NonNull
  public final LinearLayout latLngLayout;
  @NonNull
  public final TextView tvLatLng;
  @NonNull
  public final LinearLayout weatherLayout;
  @NonNull
  public final TextView tvWeather;

  /**
   * Private so that only bind, after its null checks, can create an instance.
   */
  private CheckInFSBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout content,
      @NonNull ImageView close, @NonNull LinearLayout timeLayout, @NonNull TextView tvTime,
      @NonNull LinearLayout addrTypeLayout, @NonNull TextView tvAddrType,
      @NonNull LinearLayout addressLayout, @NonNull TextView tvAddress,
      @NonNull LinearLayout latLngLayout, @NonNull TextView tvLatLng,
      @NonNull LinearLayout weatherLayout, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.content = content;
    this.close = close;
    this.timeLayout = timeLayout;
    this.tvTime = tvTime;
    this.addrTypeLayout = addrTypeLayout;
    this.tvAddrType = tvAddrType;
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
    // Returns the FrameLayout passed to bind; content and the rows are found beneath it.
    return rootView;
  }

  @NonNull
  public static CheckInFSBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // R.id.content comes from the app's R class and is searched under rootView, so it refers to
      // a view inside this layout, not the platform's android.R.id.content frame.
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
      id = R.id.time_layout;
      LinearLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }
      id = R.id.addr_type_layout;
      LinearLayout addrTypeLayout = rootView.findViewById(id);
      if (addrTypeLayout == null) {
        break missingId;
      }
      id = R.id.tv_addr_type;
      TextView tvAddrType = rootView.findViewById(id);
      if (tvAddrType == null) {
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
      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new CheckInFSBinding((FrameLayout) rootView, content, close, timeLayout, tvTime,
          addrTypeLayout, tvAddrType, addressLayout, tvAddress, latLngLayout, tvLatLng,
          weatherLayout, tvWeather);
    }
    // id holds the last value assigned before the break. For example, if weather_layout is absent,
    // the name of weather_layout is reported and tv_weather is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
