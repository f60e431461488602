/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout and exposes twelve of its
 * views as typed fields. There is no inflate method: callers inflate the layout and pass the root
 * to bind, which resolves the ids in a fixed order inside a labeled block. If any id is absent,
 * bind stops at the first one and throws NullPointerException carrying its resource name. An
 * instance therefore exists only with every field non-null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class WaterMarkInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed LinearLayout here, while CounterInfoBinding reads the same R.id.container constant as a
   * RelativeLayout. Binding the other tree makes this lookup throw ClassCastException rather than
   * report a missing id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final LinearLayout llLa;

  @NonNull
  public final LinearLayout llLg;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvLa;

  @NonNull
  public final TextView tvLg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final TextView tvWeather;

  /**
   * Private, so instances come only from bind, which supplies all twelve views non-null and in
   * exactly this parameter order. Adding a view means changing the field, this signature, the
   * lookup and the call together.
   */
  private WaterMarkInfoBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView iconClose, @NonNull LinearLayout llLa, @NonNull LinearLayout llLg,
      @NonNull LinearLayout llWeather, @NonNull TextView tvAddress, @NonNull TextView tvDate,
      @NonNull TextView tvLa, @NonNull TextView tvLg, @NonNull TextView tvTime,
      @NonNull TextView tvUser, @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.container = container;
    this.iconClose = iconClose;
    this.llLa = llLa;
    this.llLg = llLg;
    this.llWeather = llWeather;
    this.tvAddress = tvAddress;
    this.tvDate = tvDate;
    this.tvLa = tvLa;
    this.tvLg = tvLg;
    this.tvTime = tvTime;
    this.tvUser = tvUser;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * rootView has to be the tree root itself. The lookups search only rootView and its descendants,
   * and the final cast requires rootView to be a ConstraintLayout.
   */
  @NonNull
  public static WaterMarkInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.container;
      // findViewById matches rootView itself or any descendant, so the container view may sit at
      // any depth in the tree.
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.ll_la;
      LinearLayout llLa = rootView.findViewById(id);
      if (llLa == null) {
        break missingId;
      }

      id = R.id.ll_lg;
      LinearLayout llLg = rootView.findViewById(id);
      if (llLg == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_la;
      TextView tvLa = rootView.findViewById(id);
      if (tvLa == null) {
        break missingId;
      }

      id = R.id.tv_lg;
      TextView tvLg = rootView.findViewById(id);
      if (tvLg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = rootView.findViewById(id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; a root of another type throws
      // ClassCastException here even though every id was found.
      return new WaterMarkInfoBinding((ConstraintLayout) rootView, container, iconClose, llLa, llLg,
          llWeather, tvAddress, tvDate, tvLa, tvLg, tvTime, tvUser, tvWeather);
    }
    // id keeps the constant of the first failed lookup. If tv_la and tv_time are both absent, the
    // message ends in id/tv_la, because the lookups stop at tv_la and tv_time is never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
