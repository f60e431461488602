/*
 * Inflates or wraps the fragment_water_mark_dialog layout, whose root must be a LinearLayout, and
 * exposes eleven views as typed fields. The inflate overloads funnel into bind, which resolves ten
 * ids in a fixed order inside a labeled block. bind throws NullPointerException naming the first
 * absent id. The root is reachable twice, through getRoot() and through waterMarkDialogRoot, and
 * both return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class WaterMarkDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  /**
   * Typed as CommonButton, so the layout must declare that class under btn_funny; a view of
   * another class here makes the lookup throw ClassCastException.
   */
  @NonNull
  public final CommonButton btnFunny;

  @NonNull
  public final CommonButton btnHot;

  @NonNull
  public final CommonButton btnSaveWater;

  @NonNull
  public final FrameLayout containerWaterMark;

  @NonNull
  public final ImageView icoBack;

  @NonNull
  public final ImageView iconArrowDown;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final RecyclerView rvWatermark;

  @NonNull
  public final TextView tvNoFound;

  /**
   * Not a looked-up child: bind fills it by casting rootView, so it is the same object getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout waterMarkDialogRoot;

  private WaterMarkDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContainer, @NonNull CommonButton btnFunny,
      @NonNull CommonButton btnHot, @NonNull CommonButton btnSaveWater,
      @NonNull FrameLayout containerWaterMark, @NonNull ImageView icoBack,
      @NonNull ImageView iconArrowDown, @NonNull RelativeLayout rlToolbar,
      @NonNull RecyclerView rvWatermark, @NonNull TextView tvNoFound,
      @NonNull LinearLayout waterMarkDialogRoot) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.btnFunny = btnFunny;
    this.btnHot = btnHot;
    this.btnSaveWater = btnSaveWater;
    this.containerWaterMark = containerWaterMark;
    this.icoBack = icoBack;
    this.iconArrowDown = iconArrowDown;
    this.rlToolbar = rlToolbar;
    this.rvWatermark = rvWatermark;
    this.tvNoFound = tvNoFound;
    this.waterMarkDialogRoot = waterMarkDialogRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WaterMarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WaterMarkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent only contribute layout params; addView below does the attaching
    // and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_water_mark_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaterMarkDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = rootView.findViewById(id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.btn_funny;
      CommonButton btnFunny = rootView.findViewById(id);
      if (btnFunny == null) {
        break missingId;
      }

      id = R.id.btn_hot;
      CommonButton btnHot = rootView.findViewById(id);
      if (btnHot == null) {
        break missingId;
      }

      id = R.id.btn_save_water;
      CommonButton btnSaveWater = rootView.findViewById(id);
      if (btnSaveWater == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException here, unless one of the four ids above was already missing, and
      // the ids below are never checked.
      LinearLayout waterMarkDialogRoot = (LinearLayout) rootView;

      id = R.id.container_water_mark;
      FrameLayout containerWaterMark = rootView.findViewById(id);
      if (containerWaterMark == null) {
        break missingId;
      }

      id = R.id.ico_back;
      ImageView icoBack = rootView.findViewById(id);
      if (icoBack == null) {
        break missingId;
      }

      id = R.id.icon_arrow_down;
      ImageView iconArrowDown = rootView.findViewById(id);
      if (iconArrowDown == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.rv_watermark;
      RecyclerView rvWatermark = rootView.findViewById(id);
      if (rvWatermark == null) {
        break missingId;
      }

      id = R.id.tv_no_found;
      TextView tvNoFound = rootView.findViewById(id);
      if (tvNoFound == null) {
        break missingId;
      }

      // The first argument and waterMarkDialogRoot are the same root view, cast once each, which
      // fills both rootView and the public field with one object.
      return new WaterMarkDialogBinding((LinearLayout) rootView, bottomContainer, btnFunny, btnHot,
          btnSaveWater, containerWaterMark, icoBack, iconArrowDown, rlToolbar, rvWatermark,
          tvNoFound, waterMarkDialogRoot);
    }
    // Only the first failing id is reported; for example, a layout without rv_watermark produces a
    // message ending in id/rv_watermark, even if tv_no_found is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
