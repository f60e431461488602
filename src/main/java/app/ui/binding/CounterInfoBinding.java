/*
 * Holds typed references to the views of an already inflated tree whose root is a FrameLayout. It
 * offers no inflate method, so callers inflate the layout themselves and pass the root to bind.
 * bind resolves twenty-six ids in a fixed order inside a labeled block and constructs the binding
 * only after every lookup has succeeded. The first absent id is turned into its resource name and
 * reported as a NullPointerException, so no field of an existing instance is null.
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

public final class CounterInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up with R.id.container and typed RelativeLayout here, while WaterMarkInfoBinding reads
   * the same id constant as a LinearLayout. Each binding must therefore be given only the tree it
   * was written for.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView icoRepair;

  /**
   * Filled from the constructor parameter icoClose, which bind looks up under R.id.icon_close.
   */
  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llChecker;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llLa;

  @NonNull
  public final LinearLayout llLength;

  @NonNull
  public final LinearLayout llLg;

  @NonNull
  public final LinearLayout llMaterialName;

  @NonNull
  public final LinearLayout llRemarks;

  @NonNull
  public final LinearLayout llUnit;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final LinearLayout topCounterPanel;

  @NonNull
  public final TextView tvContentAddress;

  @NonNull
  public final TextView tvContentChecker;

  @NonNull
  public final TextView tvContentCounterNum;

  @NonNull
  public final TextView tvContentCounterType;

  @NonNull
  public final TextView tvContentDatetime;

  @NonNull
  public final TextView tvContentLa;

  @NonNull
  public final TextView tvContentLength;

  @NonNull
  public final TextView tvContentLg;

  @NonNull
  public final TextView tvContentMaterialName;

  @NonNull
  public final TextView tvContentRemark;

  @NonNull
  public final TextView tvContentUnit;

  @NonNull
  public final TextView tvContentWeather;

  /**
   * Private, so bind is the only source of instances and always passes all twenty-six views
   * non-null. Adding a view means changing the field, this signature, the lookup and the
   * constructor call together, keeping the argument order identical.
   */
  private CounterInfoBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView icoRepair, @NonNull ImageView icoClose, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llChecker, @NonNull LinearLayout llDateTime,
      @NonNull LinearLayout llLa, @NonNull LinearLayout llLength, @NonNull LinearLayout llLg,
      @NonNull LinearLayout llMaterialName, @NonNull LinearLayout llRemarks,
      @NonNull LinearLayout llUnit, @NonNull LinearLayout llWeather,
      @NonNull LinearLayout topCounterPanel, @NonNull TextView tvContentAddress,
      @NonNull TextView tvContentChecker, @NonNull TextView tvContentCounterNum,
      @NonNull TextView tvContentCounterType, @NonNull TextView tvContentDatetime,
      @NonNull TextView tvContentLa, @NonNull TextView tvContentLength,
      @NonNull TextView tvContentLg, @NonNull TextView tvContentMaterialName,
      @NonNull TextView tvContentRemark, @NonNull TextView tvContentUnit,
      @NonNull TextView tvContentWeather) {
    this.rootView = rootView;
    this.container = container;
    this.icoRepair = icoRepair;
    this.iconClose = icoClose;
    this.llAddress = llAddress;
    this.llChecker = llChecker;
    this.llDateTime = llDateTime;
    this.llLa = llLa;
    this.llLength = llLength;
    this.llLg = llLg;
    this.llMaterialName = llMaterialName;
    this.llRemarks = llRemarks;
    this.llUnit = llUnit;
    this.llWeather = llWeather;
    this.topCounterPanel = topCounterPanel;
    this.tvContentAddress = tvContentAddress;
    this.tvContentChecker = tvContentChecker;
    this.tvContentCounterNum = tvContentCounterNum;
    this.tvContentCounterType = tvContentCounterType;
    this.tvContentDatetime = tvContentDatetime;
    this.tvContentLa = tvContentLa;
    this.tvContentLength = tvContentLength;
    this.tvContentLg = tvContentLg;
    this.tvContentMaterialName = tvContentMaterialName;
    this.tvContentRemark = tvContentRemark;
    this.tvContentUnit = tvContentUnit;
    this.tvContentWeather = tvContentWeather;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout, so callers get FrameLayout methods without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the tree root itself, not a child of it. The lookups only search rootView and
   * its descendants, and the final cast needs rootView to be a FrameLayout.
   */
  @NonNull
  public static CounterInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Every break jumps past the return to the reporting code after the block. The block never
    // falls through normally, because it ends in a return.
    missingId: {
      id = R.id.container;
      // If a view exists under this id but has another class, the generic findViewById assignment
      // throws ClassCastException instead of taking the missing-id path.
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ico_repair;
      ImageView icoRepair = rootView.findViewById(id);
      if (icoRepair == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView icoClose = rootView.findViewById(id);
      if (icoClose == null) {
        break missingId;
      }

      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_checker;
      LinearLayout llChecker = rootView.findViewById(id);
      if (llChecker == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      LinearLayout llDateTime = rootView.findViewById(id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.ll_la;
      LinearLayout llLa = rootView.findViewById(id);
      if (llLa == null) {
        break missingId;
      }

      id = R.id.ll_length;
      LinearLayout llLength = rootView.findViewById(id);
      if (llLength == null) {
        break missingId;
      }

      id = R.id.ll_lg;
      LinearLayout llLg = rootView.findViewById(id);
      if (llLg == null) {
        break missingId;
      }

      id = R.id.ll_material_name;
      LinearLayout llMaterialName = rootView.findViewById(id);
      if (llMaterialName == null) {
        break missingId;
      }

      id = R.id.ll_remarks;
      LinearLayout llRemarks = rootView.findViewById(id);
      if (llRemarks == null) {
        break missingId;
      }

      id = R.id.ll_unit;
      LinearLayout llUnit = rootView.findViewById(id);
      if (llUnit == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.top_counter_panel;
      LinearLayout topCounterPanel = rootView.findViewById(id);
      if (topCounterPanel == null) {
        break missingId;
      }

      // The text views are checked only after all fourteen layout containers, so when a container
      // and a text view are both absent, the container's id is the one reported.
      id = R.id.tv_content_address;
      TextView tvContentAddress = rootView.findViewById(id);
      if (tvContentAddress == null) {
        break missingId;
      }

      id = R.id.tv_content_checker;
      TextView tvContentChecker = rootView.findViewById(id);
      if (tvContentChecker == null) {
        break missingId;
      }

      id = R.id.tv_content_counter_num;
      TextView tvContentCounterNum = rootView.findViewById(id);
      if (tvContentCounterNum == null) {
        break missingId;
      }

      id = R.id.tv_content_counter_type;
      TextView tvContentCounterType = rootView.findViewById(id);
      if (tvContentCounterType == null) {
        break missingId;
      }

      id = R.id.tv_content_datetime;
      TextView tvContentDatetime = rootView.findViewById(id);
      if (tvContentDatetime == null) {
        break missingId;
      }

      id = R.id.tv_content_la;
      TextView tvContentLa = rootView.findViewById(id);
      if (tvContentLa == null) {
        break missingId;
      }

      id = R.id.tv_content_length;
      TextView tvContentLength = rootView.findViewById(id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tv_content_lg;
      TextView tvContentLg = rootView.findViewById(id);
      if (tvContentLg == null) {
        break missingId;
      }

      id = R.id.tv_content_material_name;
      TextView tvContentMaterialName = rootView.findViewById(id);
      if (tvContentMaterialName == null) {
        break missingId;
      }

      id = R.id.tv_content_remark;
      TextView tvContentRemark = rootView.findViewById(id);
      if (tvContentRemark == null) {
        break missingId;
      }

      id = R.id.tv_content_unit;
      TextView tvContentUnit = rootView.findViewById(id);
      if (tvContentUnit == null) {
        break missingId;
      }

      id = R.id.tv_content_weather;
      TextView tvContentWeather = rootView.findViewById(id);
      if (tvContentWeather == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null; the cast throws
      // ClassCastException if the tree root is not a FrameLayout.
      return new CounterInfoBinding((FrameLayout) rootView, container, icoRepair, icoClose,
          llAddress, llChecker, llDateTime, llLa, llLength, llLg, llMaterialName, llRemarks, llUnit,
          llWeather, topCounterPanel, tvContentAddress, tvContentChecker, tvContentCounterNum,
          tvContentCounterType, tvContentDatetime, tvContentLa, tvContentLength, tvContentLg,
          tvContentMaterialName, tvContentRemark, tvContentUnit, tvContentWeather);
    }
    // id still holds the constant set just before the failing lookup, and no later ids are tried.
    // For example, an absent tv_content_unit gives a message ending in id/tv_content_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
