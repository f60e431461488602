/*
 * Wraps the activity_vip_center view tree: inflate builds it from the layout resource and bind
 * resolves thirteen required children by id, in declaration order, into public final fields,
 * keeping the LinearLayout root privately for getRoot. Each lookup is checked before the next
 * runs; the first that finds nothing stops bind with a NullPointerException naming that id, so a
 * returned binding holds every view. Results are assigned to the declared types, so the layout
 * must supply a CircleImageView for the avatar and RecyclerViews for the four lists, or the
 * assignment throws ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class VipCenterBinding implements ViewBinding {
  /**
   * The bound root; getRoot returns this exact instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final CircleImageView ivAvatar;
  @NonNull
  public final TextView tvUserId;
  @NonNull
  public final TextView tvVipExpire;
  @NonNull
  public final RecyclerView rvRecharge;
  @NonNull
  public final RecyclerView rvPayMode;
  @NonNull
  public final RecyclerView rvPrivilege;
  @NonNull
  public final RecyclerView rvEvaluate;
  @NonNull
  public final LinearLayout llPolicy;
  @NonNull
  public final ImageView ivPolicyCheck;
  @NonNull
  public final TextView tvPolicy;
  @NonNull
  public final TextView tvFreeTrial;
  @NonNull
  public final TextView tvPay;

  private VipCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull CircleImageView ivAvatar, @NonNull TextView tvUserId, @NonNull TextView tvVipExpire,
      @NonNull RecyclerView rvRecharge, @NonNull RecyclerView rvPayMode,
      @NonNull RecyclerView rvPrivilege, @NonNull RecyclerView rvEvaluate,
      @NonNull LinearLayout llPolicy, @NonNull ImageView ivPolicyCheck, @NonNull TextView tvPolicy,
      @NonNull TextView tvFreeTrial, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.tvUserId = tvUserId;
    this.tvVipExpire = tvVipExpire;
    this.rvRecharge = rvRecharge;
    this.rvPayMode = rvPayMode;
    this.rvPrivilege = rvPrivilege;
    this.rvEvaluate = rvEvaluate;
    this.llPolicy = llPolicy;
    this.ivPolicyCheck = ivPolicyCheck;
    this.tvPolicy = tvPolicy;
    this.tvFreeTrial = tvFreeTrial;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent supplies only layout parameters; the root is added
    // explicitly when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCenterBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the first four lookups succeed but rv_recharge is absent, id equals
    // R.id.rv_recharge at the break, the remaining eight ids are never tried, and the message
    // names rv_recharge.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_user_id;
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }
      id = R.id.tv_vip_expire;
      TextView tvVipExpire = rootView.findViewById(id);
      if (tvVipExpire == null) {
        break missingId;
      }
      id = R.id.rv_recharge;
      RecyclerView rvRecharge = rootView.findViewById(id);
      if (rvRecharge == null) {
        break missingId;
      }
      id = R.id.rv_pay_mode;
      RecyclerView rvPayMode = rootView.findViewById(id);
      if (rvPayMode == null) {
        break missingId;
      }
      id = R.id.rv_privilege;
      RecyclerView rvPrivilege = rootView.findViewById(id);
      if (rvPrivilege == null) {
        break missingId;
      }
      id = R.id.rv_evaluate;
      RecyclerView rvEvaluate = rootView.findViewById(id);
      if (rvEvaluate == null) {
        break missingId;
      }
      id = R.id.ll_policy;
      LinearLayout llPolicy = rootView.findViewById(id);
      if (llPolicy == null) {
        break missingId;
      }
      id = R.id.iv_policy_check;
      ImageView ivPolicyCheck = rootView.findViewById(id);
      if (ivPolicyCheck == null) {
        break missingId;
      }
      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }
      id = R.id.tv_free_trial;
      TextView tvFreeTrial = rootView.findViewById(id);
      if (tvFreeTrial == null) {
        break missingId;
      }
      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }
      // Reached only after all thirteen checks pass; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new VipCenterBinding((LinearLayout) rootView, ivBack, ivAvatar, tvUserId, tvVipExpire,
          rvRecharge, rvPayMode, rvPrivilege, rvEvaluate, llPolicy, ivPolicyCheck, tvPolicy,
          tvFreeTrial, tvPay);
    }
    // getResourceName converts the numeric id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
