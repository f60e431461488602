/*
 * Binds the fragment_mine layout. inflate parses the layout without attaching it, adds it to the
 * parent if asked, and passes the root to bind. bind looks up the fourteen child views by ID and
 * stops at the first one not found, throwing an exception that names that ID. Instances are
 * created only after every view is found, so all fields are non-null.
 */
package com.wl.jike.watermark.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivSetting;
  @NonNull
  public final CircleImageView ivAvatar;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final ImageView ivVip;
  @NonNull
  public final TextView tvId;
  @NonNull
  public final LinearLayout llVipEntry;
  @NonNull
  public final RelativeLayout rlVipCenter;
  @NonNull
  public final TextView tvVipTip;
  @NonNull
  public final View vipEntryDivider;
  @NonNull
  public final TextView tvMyWatermark;
  @NonNull
  public final TextView tvHelpCenter;
  @NonNull
  public final LinearLayout llQqFeedback;
  @NonNull
  public final RecyclerView rvMine;
  @NonNull
  public final TextView tvVersion;

  /**
   * Private; only bind calls this.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivSetting,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvName, @NonNull ImageView ivVip,
      @NonNull TextView tvId, @NonNull LinearLayout llVipEntry, @NonNull RelativeLayout rlVipCenter,
      @NonNull TextView tvVipTip, @NonNull View vipEntryDivider, @NonNull TextView tvMyWatermark,
      @NonNull TextView tvHelpCenter, @NonNull LinearLayout llQqFeedback,
      @NonNull RecyclerView rvMine, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.ivVip = ivVip;
    this.tvId = tvId;
    this.llVipEntry = llVipEntry;
    this.rlVipCenter = rlVipCenter;
    this.tvVipTip = tvVipTip;
    this.vipEntryDivider = vipEntryDivider;
    this.tvMyWatermark = tvMyWatermark;
    this.tvHelpCenter = tvHelpCenter;
    this.llQqFeedback = llQqFeedback;
    this.rvMine = rvMine;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the parent must be non-null, or
    // addView fails with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Holds the ID last looked up, so the exception can name the view that was not found.
    int id;
    // Each break jumps past the return to the throw below.
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }
      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }
      id = R.id.ll_vip_entry;
      LinearLayout llVipEntry = rootView.findViewById(id);
      if (llVipEntry == null) {
        break missingId;
      }
      id = R.id.rl_vip_center;
      RelativeLayout rlVipCenter = rootView.findViewById(id);
      if (rlVipCenter == null) {
        break missingId;
      }
      id = R.id.tv_vip_tip;
      TextView tvVipTip = rootView.findViewById(id);
      if (tvVipTip == null) {
        break missingId;
      }
      id = R.id.vip_entry_divider;
      // Declared as a plain View, so any view type with this ID matches.
      View vipEntryDivider = rootView.findViewById(id);
      if (vipEntryDivider == null) {
        break missingId;
      }
      id = R.id.tv_my_watermark;
      TextView tvMyWatermark = rootView.findViewById(id);
      if (tvMyWatermark == null) {
        break missingId;
      }
      id = R.id.tv_help_center;
      TextView tvHelpCenter = rootView.findViewById(id);
      if (tvHelpCenter == null) {
        break missingId;
      }
      id = R.id.ll_qq_feedback;
      LinearLayout llQqFeedback = rootView.findViewById(id);
      if (llQqFeedback == null) {
        break missingId;
      }
      id = R.id.rv_mine;
      RecyclerView rvMine = rootView.findViewById(id);
      if (rvMine == null) {
        break missingId;
      }
      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }
      // The cast throws a ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentMineBinding((NestedScrollView) rootView, ivSetting, ivAvatar, tvName,
          ivVip, tvId, llVipEntry, rlVipCenter, tvVipTip, vipEntryDivider, tvMyWatermark,
          tvHelpCenter, llQqFeedback, rvMine, tvVersion);
    }
    // getResourceName gives the full package:type/name form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
