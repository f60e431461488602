/*
 * Binds twenty-two required views of a FrameLayout-rooted layout whose outer container is a
 * RelativeLayout. The address, la, lg and weather rows each expose a separate label TextView
 * beside the value TextView. Callers inflate the layout themselves and pass its root to bind, the
 * only factory. bind resolves ids in declaration order and either returns a fully populated
 * instance or throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class CheckInDutyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a RelativeLayout, although the same id is a LinearLayout in the customer, FS and
   * inspection bindings. findViewById's generic result is cast to the declared type on assignment,
   * so a layout that disagrees fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout container;
  @NonNull
  public final LinearLayout llHeader;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final ImageView iconClose;
  @NonNull
  public final LinearLayout llAddress;
  /**
   * Label and value are distinct required fields, so a layout that keeps only the value view fails
   * binding at this label id.
   */
  @NonNull
  public final TextView tvAddressLabel;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final LinearLayout llLa;
  @NonNull
  public final TextView tvLaLabel;
  @NonNull
  public final TextView tvLa;
  @NonNull
  public final LinearLayout llLg;
  @NonNull
  public final TextView tvLgLabel;
  @NonNull
  public final TextView tvLg;
  @NonNull
  public final LinearLayout llWeather;
  @NonNull
  public final TextView tvWeatherLabel;
  @NonNull
  public final TextView tvWeather;
  /**
   * Paired with tvDutyContent below; both must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout llInspectContent;
  @NonNull
  public final TextView tvDutyContent;
  @NonNull
  public final LinearLayout llFooter;
  @NonNull
  public final LinearLayout llRemark;
  @NonNull
  public final TextView tvCustomRemark;

  /**
   * Private and reached only from bind, after all twenty-two lookups returned non-null views.
   */
  private CheckInDutyBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout container,
      @NonNull LinearLayout llHeader, @NonNull TextView tvTime, @NonNull TextView tvDate,
      @NonNull ImageView iconClose, @NonNull LinearLayout llAddress,
      @NonNull TextView tvAddressLabel, @NonNull TextView tvAddress, @NonNull LinearLayout llLa,
      @NonNull TextView tvLaLabel, @NonNull TextView tvLa, @NonNull LinearLayout llLg,
      @NonNull TextView tvLgLabel, @NonNull TextView tvLg, @NonNull LinearLayout llWeather,
      @NonNull TextView tvWeatherLabel, @NonNull TextView tvWeather,
      @NonNull LinearLayout llInspectContent, @NonNull TextView tvDutyContent,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llRemark,
      @NonNull TextView tvCustomRemark) {
    this.rootView = rootView;
    this.container = container;
    this.llHeader = llHeader;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.iconClose = iconClose;
    this.llAddress = llAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvAddress = tvAddress;
    this.llLa = llLa;
    this.tvLaLabel = tvLaLabel;
    this.tvLa = tvLa;
    this.llLg = llLg;
    this.tvLgLabel = tvLgLabel;
    this.tvLg = tvLg;
    this.llWeather = llWeather;
    this.tvWeatherLabel = tvWeatherLabel;
    this.tvWeather = tvWeather;
    this.llInspectContent = llInspectContent;
    this.tvDutyContent = tvDutyContent;
    this.llFooter = llFooter;
    this.llRemark = llRemark;
    this.tvCustomRemark = tvCustomRemark;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The FrameLayout that bind received and cast; all other fields live beneath it.
    return rootView;
  }

  /**
   * rootView must be the inflated layout root itself. Passing a child view narrows the search to
   * that subtree and usually fails at the first id outside it.
   */
  @NonNull
  public static CheckInDutyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // For example, if tv_lg_label is absent, ten lookups succeed, the block exits with id
      // holding R.id.tv_lg_label, and the six later ids are never searched.
      id = R.id.container;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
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
      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }
      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }
      id = R.id.tv_address_label;
      TextView tvAddressLabel = rootView.findViewById(id);
      if (tvAddressLabel == null) {
        break missingId;
      }
      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }
      id = R.id.ll_la;
      LinearLayout llLa = rootView.findViewById(id);
      if (llLa == null) {
        break missingId;
      }
      id = R.id.tv_la_label;
      TextView tvLaLabel = rootView.findViewById(id);
      if (tvLaLabel == null) {
        break missingId;
      }
      id = R.id.tv_la;
      TextView tvLa = rootView.findViewById(id);
      if (tvLa == null) {
        break missingId;
      }
      id = R.id.ll_lg;
      LinearLayout llLg = rootView.findViewById(id);
      if (llLg == null) {
        break missingId;
      }
      id = R.id.tv_lg_label;
      TextView tvLgLabel = rootView.findViewById(id);
      if (tvLgLabel == null) {
        break missingId;
      }
      id = R.id.tv_lg;
      TextView tvLg = rootView.findViewById(id);
      if (tvLg == null) {
        break missingId;
      }
      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }
      id = R.id.tv_weather_label;
      TextView tvWeatherLabel = rootView.findViewById(id);
      if (tvWeatherLabel == null) {
        break missingId;
      }
      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }
      id = R.id.ll_inspect_content;
      LinearLayout llInspectContent = rootView.findViewById(id);
      if (llInspectContent == null) {
        break missingId;
      }
      id = R.id.tv_duty_content;
      TextView tvDutyContent = rootView.findViewById(id);
      if (tvDutyContent == null) {
        break missingId;
      }
      id = R.id.ll_footer;
      LinearLayout llFooter = rootView.findViewById(id);
      if (llFooter == null) {
        break missingId;
      }
      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }
      id = R.id.tv_custom_remark;
      TextView tvCustomRemark = rootView.findViewById(id);
      if (tvCustomRemark == null) {
        break missingId;
      }
      // The cast to FrameLayout runs only after all lookups succeed, so a wrong root type still
      // gets past every id check before failing here.
      return new CheckInDutyBinding((FrameLayout) rootView, container, llHeader, tvTime, tvDate,
          iconClose, llAddress, tvAddressLabel, tvAddress, llLa, tvLaLabel, tvLa, llLg, tvLgLabel,
          tvLg, llWeather, tvWeatherLabel, tvWeather, llInspectContent, tvDutyContent, llFooter,
          llRemark, tvCustomRemark);
    }
    // The message carries the full resource name of the first absent id rather than its raw
    // integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
