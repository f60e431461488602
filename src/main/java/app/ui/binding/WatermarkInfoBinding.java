/*
 * Ties a watermark info panel, rooted at a FrameLayout, to typed references for its container, top
 * and bottom bars, close icon, title, date and time, and the row and text view pairs for header,
 * la, lg, weather, work content, work area, remarks and tenement. It offers only bind and no
 * inflate overload, so the caller must already hold the inflated root view. bind resolves every
 * child in a fixed order and throws on the first one absent. Only when all are found does it call
 * the private constructor, so each public field is non-null.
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

public final class WatermarkInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  /**
   * The first view bind looks up, so a layout missing it reports container before anything else.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llLa;

  @NonNull
  public final LinearLayout llLg;

  @NonNull
  public final LinearLayout llRemark;

  /**
   * Filled from the ll_tenement lookup, while tenementEmptyLayout comes from
   * ll_tenement_placeholder; bind requires both.
   */
  @NonNull
  public final LinearLayout tenementFilledLayout;

  @NonNull
  public final LinearLayout tenementEmptyLayout;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final LinearLayout llWorkArea;

  @NonNull
  public final LinearLayout llWorkContent;

  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * Holds the RelativeLayout found under R.id.rl_top.
   */
  @NonNull
  public final RelativeLayout titleTimeLayout;

  /**
   * Resolved from R.id.title.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContentHeader;

  @NonNull
  public final TextView tvContentLa;

  @NonNull
  public final TextView tvContentLg;

  @NonNull
  public final TextView tvContentRemarks;

  @NonNull
  public final TextView tvContentTenement;

  @NonNull
  public final TextView tvContentWeather;

  @NonNull
  public final TextView tvContentWork;

  @NonNull
  public final TextView tvContentWorkArea;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameters follow the lookup order in bind, one per required view, and each stored one goes
   * straight into its final field with no further checks, since bind has already rejected nulls.
   */
  private WatermarkInfoBinding(@NonNull FrameLayout root, @NonNull RelativeLayout container,
      @NonNull ImageView icoEdit, @NonNull ImageView iconClose, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llLa, @NonNull LinearLayout llLg,
      @NonNull LinearLayout llRemark, @NonNull LinearLayout llTenement,
      @NonNull LinearLayout llTenementPlaceholder, @NonNull LinearLayout llWeather,
      @NonNull LinearLayout llWorkArea, @NonNull LinearLayout llWorkContent,
      @NonNull RelativeLayout rlBottom, @NonNull RelativeLayout rlTop, @NonNull TextView tvTitle,
      @NonNull TextView tvContentHeader, @NonNull TextView tvContentLa,
      @NonNull TextView tvContentLg, @NonNull TextView tvContentRemarks,
      @NonNull TextView tvContentTenement, @NonNull TextView tvContentWeather,
      @NonNull TextView tvContentWork, @NonNull TextView tvContentWorkArea, @NonNull TextView tvDate,
      @NonNull TextView tvTime) {
    this.root = root;
    this.container = container;
    this.iconClose = iconClose;
    this.llCenter = llCenter;
    this.llHeader = llHeader;
    this.llLa = llLa;
    this.llLg = llLg;
    this.llRemark = llRemark;
    this.tenementFilledLayout = llTenement;
    this.tenementEmptyLayout = llTenementPlaceholder;
    this.llWeather = llWeather;
    this.llWorkArea = llWorkArea;
    this.llWorkContent = llWorkContent;
    this.rlBottom = rlBottom;
    this.titleTimeLayout = rlTop;
    this.tvTitle = tvTitle;
    this.tvContentHeader = tvContentHeader;
    this.tvContentLa = tvContentLa;
    this.tvContentLg = tvContentLg;
    this.tvContentRemarks = tvContentRemarks;
    this.tvContentTenement = tvContentTenement;
    this.tvContentWeather = tvContentWeather;
    this.tvContentWork = tvContentWork;
    this.tvContentWorkArea = tvContentWorkArea;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Unlike the other bindings this has no inflate overload, so rootView must be the already
   * inflated layout root.
   */
  @NonNull
  public static WatermarkInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so any break leaves id naming the view that was not
    // found and later lookups are skipped.
    missingId: {
      id = R.id.container;
      // findViewById searches rootView and its descendants, so a matching id anywhere under the
      // root satisfies the lookup.
      RelativeLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      // ico_edit must be present for bind to succeed.
      id = R.id.ico_edit;
      ImageView icoEdit = rootView.findViewById(R.id.ico_edit);
      if (icoEdit == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(R.id.icon_close);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.ll_center;
      LinearLayout llCenter = rootView.findViewById(R.id.ll_center);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(R.id.ll_header);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.ll_la;
      LinearLayout llLa = rootView.findViewById(R.id.ll_la);
      if (llLa == null) {
        break missingId;
      }

      id = R.id.ll_lg;
      LinearLayout llLg = rootView.findViewById(R.id.ll_lg);
      if (llLg == null) {
        break missingId;
      }

      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(R.id.ll_remark);
      if (llRemark == null) {
        break missingId;
      }

      // ll_tenement and the placeholder below are both required; a layout with only one of them
      // fails here.
      id = R.id.ll_tenement;
      LinearLayout llTenement = rootView.findViewById(R.id.ll_tenement);
      if (llTenement == null) {
        break missingId;
      }

      id = R.id.ll_tenement_placeholder;
      LinearLayout llTenementPlaceholder = rootView.findViewById(R.id.ll_tenement_placeholder);
      if (llTenementPlaceholder == null) {
        break missingId;
      }

      id = R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(R.id.ll_weather);
      if (llWeather == null) {
        break missingId;
      }

      id = R.id.ll_work_area;
      LinearLayout llWorkArea = rootView.findViewById(R.id.ll_work_area);
      if (llWorkArea == null) {
        break missingId;
      }

      id = R.id.ll_work_content;
      LinearLayout llWorkContent = rootView.findViewById(R.id.ll_work_content);
      if (llWorkContent == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(R.id.rl_bottom);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      // The title view uses the plain id title, not a tv_ prefixed one.
      id = R.id.title;
      TextView tvTitle = rootView.findViewById(R.id.title);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_content_header;
      TextView tvContentHeader = rootView.findViewById(R.id.tv_content_header);
      if (tvContentHeader == null) {
        break missingId;
      }

      id = R.id.tv_content_la;
      TextView tvContentLa = rootView.findViewById(R.id.tv_content_la);
      if (tvContentLa == null) {
        break missingId;
      }

      id = R.id.tv_content_lg;
      TextView tvContentLg = rootView.findViewById(R.id.tv_content_lg);
      if (tvContentLg == null) {
        break missingId;
      }

      id = R.id.tv_content_remarks;
      TextView tvContentRemarks = rootView.findViewById(R.id.tv_content_remarks);
      if (tvContentRemarks == null) {
        break missingId;
      }

      id = R.id.tv_content_tenement;
      TextView tvContentTenement = rootView.findViewById(R.id.tv_content_tenement);
      if (tvContentTenement == null) {
        break missingId;
      }

      id = R.id.tv_content_weather;
      TextView tvContentWeather = rootView.findViewById(R.id.tv_content_weather);
      if (tvContentWeather == null) {
        break missingId;
      }

      id = R.id.tv_content_work;
      TextView tvContentWork = rootView.findViewById(R.id.tv_content_work);
      if (tvContentWork == null) {
        break missingId;
      }

      id = R.id.tv_content_work_area;
      TextView tvContentWorkArea = rootView.findViewById(R.id.tv_content_work_area);
      if (tvContentWorkArea == null) {
        break missingId;
      }

      // tv_date and tv_time are checked last, so their absence is only reported once all earlier
      // views are present.
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new WatermarkInfoBinding((FrameLayout) rootView, container, icoEdit, iconClose,
          llCenter, llHeader, llLa, llLg, llRemark, llTenement, llTenementPlaceholder, llWeather,
          llWorkArea, llWorkContent, rlBottom, rlTop, tvTitle, tvContentHeader, tvContentLa,
          tvContentLg, tvContentRemarks, tvContentTenement, tvContentWeather, tvContentWork,
          tvContentWorkArea, tvDate, tvTime);
    }
    // For example, if every view up to tv_content_work_area is found but tv_date is absent, id
    // still holds R.id.tv_date, so the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
