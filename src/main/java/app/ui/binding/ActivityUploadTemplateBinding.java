/*
 * Inflates or wraps the activity_upload_template layout and gives callers typed references to its
 * views, resolved once so no later findViewById calls are needed. Both inflate overloads delegate
 * to bind, which looks up eight ids in a fixed order inside a labeled block. It builds the binding
 * only if every one of them resolves. On the first absent id it turns that id into its resource
 * name and throws NullPointerException, so a layout that drops one of these views fails at bind
 * time rather than at first use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class ActivityUploadTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardChoosePic;

  @NonNull
  public final ImageView icoBack;

  @NonNull
  public final ImageView iconCheckboxShare;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final TextView tvStartIdentify;

  /**
   * Private, so instances come only from bind, which hands over every argument non-null and in
   * exactly this order.
   */
  private ActivityUploadTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardChoosePic, @NonNull LinearLayout chooseWaterTitle,
      @NonNull ImageView icoBack, @NonNull ImageView iconCheckboxShare, @NonNull ImageView ivPic,
      @NonNull LinearLayout llShare, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvStartIdentify) {
    this.rootView = rootView;
    this.cardChoosePic = cardChoosePic;
    this.icoBack = icoBack;
    this.iconCheckboxShare = iconCheckboxShare;
    this.ivPic = ivPic;
    this.llShare = llShare;
    this.tvStartIdentify = tvStartIdentify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent only provide layout params; addView below attaches the view and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_upload_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadTemplateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.card_choose_pic;
      // findViewById searches rootView and all its descendants, so a view nested at any depth
      // satisfies this check.
      CardView cardChoosePic = rootView.findViewById(id);
      if (cardChoosePic == null) {
        break missingId;
      }

      id = R.id.choose_water_title;
      LinearLayout chooseWaterTitle = rootView.findViewById(id);
      if (chooseWaterTitle == null) {
        break missingId;
      }

      id = R.id.ico_back;
      ImageView icoBack = rootView.findViewById(id);
      if (icoBack == null) {
        break missingId;
      }

      id = R.id.icon_checkbox_share;
      ImageView iconCheckboxShare = rootView.findViewById(id);
      if (iconCheckboxShare == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_start_identify;
      TextView tvStartIdentify = rootView.findViewById(id);
      if (tvStartIdentify == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast still throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityUploadTemplateBinding((RelativeLayout) rootView, cardChoosePic,
          chooseWaterTitle, icoBack, iconCheckboxShare, ivPic, llShare, rlToolbar, tvStartIdentify);
    }
    // Converts the numeric id into its package:type/entry name, so a layout lacking iv_pic yields
    // a message ending in id/iv_pic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
