/*
 * Wraps a FrameLayout-rooted layout and holds twenty-five required child views: an outer
 * container, a close icon, and row containers that mostly pair with a TextView. Only bind is
 * offered, so the caller inflates the layout itself and passes its root. bind searches that root
 * for each id in a fixed order and builds the instance only when all twenty-five are found. The
 * first absent id ends the search and is reported by resource name in a NullPointerException.
 * Every public field is final and set once in the constructor, so the references stay tied to the
 * tree passed to bind.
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

public final class CheckInCustomerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up as a LinearLayout, while CheckInDutyBinding resolves the same R.id.container as a
   * RelativeLayout. Each binding's type therefore holds only for its own layout.
   */
  @NonNull
  public final LinearLayout container;
  @NonNull
  public final ImageView iconClose;
  /**
   * This row holds both tvTime and tvDate, but bind looks up those two text views from the root,
   * not from this row.
   */
  @NonNull
  public final LinearLayout llDateTime;
  @NonNull
  public final TextView tvTime;
  @NonNull
  public final TextView tvDate;
  @NonNull
  public final LinearLayout llAddress;
  @NonNull
  public final TextView tvAddress;
  @NonNull
  public final LinearLayout llLa;
  @NonNull
  public final TextView tvLa;
  @NonNull
  public final LinearLayout llLg;
  @NonNull
  public final TextView tvLg;
  @NonNull
  public final LinearLayout llWeather;
  @NonNull
  public final TextView tvWeather;
  /**
   * Has no paired TextView field, yet it is required like every other view, so its absence still
   * stops binding.
   */
  @NonNull
  public final LinearLayout llVisitPanel;
  @NonNull
  public final LinearLayout llVisitor;
  @NonNull
  public final TextView tvVisitor;
  @NonNull
  public final LinearLayout llVisitorObject;
  @NonNull
  public final TextView tvVisitorObject;
  @NonNull
  public final LinearLayout llVisitContent;
  @NonNull
  public final TextView tvVisitContent;
  /**
   * Like llVisitPanel, a container with no text field of its own that must still be present.
   */
  @NonNull
  public final LinearLayout llUserName;
  @NonNull
  public final LinearLayout llPhotographer;
  @NonNull
  public final TextView tvPhotographer;
  @NonNull
  public final LinearLayout llRemark;
  @NonNull
  public final TextView tvRemark;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The arguments follow field declaration order.
   */
  private CheckInCustomerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView iconClose, @NonNull LinearLayout llDateTime, @NonNull TextView tvTime,
      @NonNull TextView tvDate, @NonNull LinearLayout llAddress, @NonNull TextView tvAddress,
      @NonNull LinearLayout llLa, @NonNull TextView tvLa, @NonNull LinearLayout llLg,
      @NonNull TextView tvLg, @NonNull LinearLayout llWeather, @NonNull TextView tvWeather,
      @NonNull LinearLayout llVisitPanel, @NonNull LinearLayout llVisitor,
      @NonNull TextView tvVisitor, @NonNull LinearLayout llVisitorObject,
      @NonNull TextView tvVisitorObject, @NonNull LinearLayout llVisitContent,
      @NonNull TextView tvVisitContent, @NonNull LinearLayout llUserName,
      @NonNull LinearLayout llPhotographer, @NonNull TextView tvPhotographer,
      @NonNull LinearLayout llRemark, @NonNull TextView tvRemark) {
    this.rootView = rootView;
    this.container = container;
    this.iconClose = iconClose;
    this.llDateTime = llDateTime;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.llAddress = llAddress;
    this.tvAddress = tvAddress;
    this.llLa = llLa;
    this.tvLa = tvLa;
    this.llLg = llLg;
    this.tvLg = tvLg;
    this.llWeather = llWeather;
    this.tvWeather = tvWeather;
    this.llVisitPanel = llVisitPanel;
    this.llVisitor = llVisitor;
    this.tvVisitor = tvVisitor;
    this.llVisitorObject = llVisitorObject;
    this.tvVisitorObject = tvVisitorObject;
    this.llVisitContent = llVisitContent;
    this.tvVisitContent = tvVisitContent;
    this.llUserName = llUserName;
    this.llPhotographer = llPhotographer;
    this.tvPhotographer = tvPhotographer;
    this.llRemark = llRemark;
    this.tvRemark = tvRemark;
  }

  /**
   * Returns the FrameLayout given to bind, the ancestor of all twenty-five fields.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and its descendants. An id that occurs twice in the tree
   * resolves to whichever view the search meets first.
   */
  @NonNull
  public static CheckInCustomerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, which decides the id reported when several are absent.
      // For example, with both ll_address and tv_remark gone, the error names ll_address and
      // tv_remark is never searched.
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }
      id = R.id.icon_close;
      ImageView iconClose = rootView.findViewById(id);
      if (iconClose == null) {
        break missingId;
      }
      id = R.id.ll_date_time;
      LinearLayout llDateTime = rootView.findViewById(id);
      if (llDateTime == null) {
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
      id = R.id.ll_address;
      LinearLayout llAddress = rootView.findViewById(id);
      if (llAddress == null) {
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
      id = R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }
      // From here on, the visit rows each need their own container id; dropping a row from the
      // layout without dropping its lookup makes every bind call throw.
      id = R.id.ll_visit_panel;
      LinearLayout llVisitPanel = rootView.findViewById(id);
      if (llVisitPanel == null) {
        break missingId;
      }
      id = R.id.ll_visitor;
      LinearLayout llVisitor = rootView.findViewById(id);
      if (llVisitor == null) {
        break missingId;
      }
      id = R.id.tv_visitor;
      TextView tvVisitor = rootView.findViewById(id);
      if (tvVisitor == null) {
        break missingId;
      }
      id = R.id.ll_visitor_object;
      LinearLayout llVisitorObject = rootView.findViewById(id);
      if (llVisitorObject == null) {
        break missingId;
      }
      id = R.id.tv_visitor_object;
      TextView tvVisitorObject = rootView.findViewById(id);
      if (tvVisitorObject == null) {
        break missingId;
      }
      id = R.id.ll_visit_content;
      LinearLayout llVisitContent = rootView.findViewById(id);
      if (llVisitContent == null) {
        break missingId;
      }
      id = R.id.tv_visit_content;
      TextView tvVisitContent = rootView.findViewById(id);
      if (tvVisitContent == null) {
        break missingId;
      }
      id = R.id.ll_user_name;
      LinearLayout llUserName = rootView.findViewById(id);
      if (llUserName == null) {
        break missingId;
      }
      id = R.id.ll_photographer;
      LinearLayout llPhotographer = rootView.findViewById(id);
      if (llPhotographer == null) {
        break missingId;
      }
      id = R.id.tv_photographer;
      TextView tvPhotographer = rootView.findViewById(id);
      if (tvPhotographer == null) {
        break missingId;
      }
      id = R.id.ll_remark;
      LinearLayout llRemark = rootView.findViewById(id);
      if (llRemark == null) {
        break missingId;
      }
      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }
      // Reached only when every check above passed. The cast throws ClassCastException if the
      // inflated root is not a FrameLayout.
      return new CheckInCustomerBinding((FrameLayout) rootView, container, iconClose, llDateTime,
          tvTime, tvDate, llAddress, tvAddress, llLa, tvLa, llLg, tvLg, llWeather, tvWeather,
          llVisitPanel, llVisitor, tvVisitor, llVisitorObject, tvVisitorObject, llVisitContent,
          tvVisitContent, llUserName, llPhotographer, tvPhotographer, llRemark, tvRemark);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and it
    // throws Resources.NotFoundException if the id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
