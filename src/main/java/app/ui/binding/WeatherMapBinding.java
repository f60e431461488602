/*
 * Gives typed access to a FrameLayout-rooted view holding a map card, its retry row and refresh
 * button, a close icon, and text fields for address, date, time, latitude, longitude, weather and
 * remark. Unlike the other bindings in this package it offers only bind, so the caller must
 * already hold the inflated tree and pass its root. bind checks each required id in order and
 * throws on the first missing one. Otherwise it returns an instance whose fields are all non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

@SuppressWarnings("all")
public final class WeatherMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout container;

  /**
   * Found by id icon_close.
   */
  @NonNull
  public final ImageView iconClose;

  /**
   * Found by id map_container and typed as CardView.
   */
  @NonNull
  public final CardView mapContainer;

  /**
   * Found by id map_retryview.
   */
  @NonNull
  public final LinearLayout mapRetryview;

  /**
   * Refers to the same object as the private root field. This gives public field access to the
   * root, which getRoot also returns.
   */
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Found by id refresh_map.
   */
  @NonNull
  public final CommonButton refreshMap;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView date;

  /**
   * Found by id tv_la.
   */
  @NonNull
  public final TextView latitude;

  /**
   * Found by id tv_lg.
   */
  @NonNull
  public final TextView longitude;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView weather;

  private WeatherMapBinding(@NonNull FrameLayout root, @NonNull LinearLayout container,
      @NonNull ImageView iconClose, @NonNull CardView mapContainer,
      @NonNull LinearLayout mapRetryview, @NonNull FrameLayout rootFrame,
      @NonNull CommonButton refreshMap, @NonNull TextView address, @NonNull TextView date,
      @NonNull TextView latitude, @NonNull TextView longitude, @NonNull TextView remark,
      @NonNull TextView time, @NonNull TextView weather) {
    this.root = root;
    this.container = container;
    this.iconClose = iconClose;
    this.mapContainer = mapContainer;
    this.mapRetryview = mapRetryview;
    this.rootFrame = rootFrame;
    this.refreshMap = refreshMap;
    this.address = address;
    this.date = date;
    this.latitude = latitude;
    this.longitude = longitude;
    this.remark = remark;
    this.time = time;
    this.weather = weather;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * This method references no layout resource. It only requires that the given tree contain every
   * id below and that its root be a FrameLayout.
   */
  @NonNull
  public static WeatherMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first one that is absent sets the id reported in
      // the exception.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(R.id.icon_close);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.map_container;
      CardView mapContainer = rootView.findViewById(R.id.map_container);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_retryview;
      LinearLayout mapRetryview = rootView.findViewById(R.id.map_retryview);
      if (mapRetryview == null) {
        break missingId;
      }

      // No lookup is needed because rootFrame is the root itself. The cast happens before
      // refresh_map is checked, so a non-FrameLayout root throws ClassCastException even if later
      // ids are also missing.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.refresh_map;
      CommonButton refreshMap = rootView.findViewById(R.id.refresh_map);
      if (refreshMap == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView address = rootView.findViewById(R.id.tv_address);
      if (address == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = rootView.findViewById(R.id.tv_date);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_la;
      TextView latitude = rootView.findViewById(R.id.tv_la);
      if (latitude == null) {
        break missingId;
      }

      id = R.id.tv_lg;
      TextView longitude = rootView.findViewById(R.id.tv_lg);
      if (longitude == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView remark = rootView.findViewById(R.id.tv_remark);
      if (remark == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = rootView.findViewById(R.id.tv_time);
      if (time == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView weather = rootView.findViewById(R.id.tv_weather);
      if (weather == null) {
        break missingId;
      }

      // rootView and rootFrame are the same object, so the root and rootFrame fields end up
      // referring to one view.
      return new WeatherMapBinding((FrameLayout) rootView, container, iconClose, mapContainer,
          mapRetryview, rootFrame, refreshMap, address, date, latitude, longitude, remark, time,
          weather);
    }
    // getResourceName turns the failing id into its package:type/entry name. For example, a
    // missing tv_weather produces a message ending in id/tv_weather.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
