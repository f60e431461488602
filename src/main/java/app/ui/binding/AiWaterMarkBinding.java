/*
 * Inflates or wraps the activity_ai_water_mark layout and exposes its child views as typed final
 * fields. Both inflate overloads end in bind. bind looks up each required id under the given root
 * in a fixed order and builds the object only when every lookup succeeds. The first missing id
 * aborts with a NullPointerException that names it. The constructor is private, so bind is the
 * only way an instance is made, and its final fields keep the views found at that moment.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class AiWaterMarkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardChoosePic;

    @NonNull
    public final ImageView icoBack;

    @NonNull
    public final ImageView iconCheckboxShare;

    @NonNull
    public final ImageView ivPic;

    @NonNull
    public final LinearLayout llPicSourceSpinner;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final RelativeLayout rlDropDown;

    @NonNull
    public final TextView tvApp;

    @NonNull
    public final TextView tvStartIdentify;

    private AiWaterMarkBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardChoosePic,
            @NonNull ImageView icoBack, @NonNull ImageView iconCheckboxShare,
            @NonNull ImageView ivPic, @NonNull LinearLayout llPicSourceSpinner,
            @NonNull LinearLayout llShare, @NonNull RelativeLayout rlDropDown,
            @NonNull RelativeLayout rlToolbar, @NonNull TextView tvApp,
            @NonNull TextView tvStartIdentify, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.cardChoosePic = cardChoosePic;
        this.icoBack = icoBack;
        this.iconCheckboxShare = iconCheckboxShare;
        this.ivPic = ivPic;
        this.llPicSourceSpinner = llPicSourceSpinner;
        this.llShare = llShare;
        this.rlDropDown = rlDropDown;
        this.tvApp = tvApp;
        this.tvStartIdentify = tvStartIdentify;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AiWaterMarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false for attachToRoot, so it builds layout params for parent's
        // class while leaving the view detached; attaching is done by hand below. With
        // attachToParent true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_ai_water_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AiWaterMarkBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Every failed lookup jumps to one shared error path. Eleven ids are checked in order,
        // including rl_toolbar and tv_title, so the layout must contain all of them. With both
        // ico_back and iv_pic absent, only ico_back is reported, because it is searched first.
        missingId: {
            id = R.id.card_choose_pic;
            CardView cardChoosePic = rootView.findViewById(id);
            if (cardChoosePic == null) {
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

            id = R.id.ll_pic_source_spinner;
            LinearLayout llPicSourceSpinner = rootView.findViewById(id);
            if (llPicSourceSpinner == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout llShare = rootView.findViewById(id);
            if (llShare == null) {
                break missingId;
            }

            id = R.id.rl_drop_down;
            RelativeLayout rlDropDown = rootView.findViewById(id);
            if (rlDropDown == null) {
                break missingId;
            }

            id = R.id.rl_toolbar;
            RelativeLayout rlToolbar = rootView.findViewById(id);
            if (rlToolbar == null) {
                break missingId;
            }

            id = R.id.tv_app;
            TextView tvApp = rootView.findViewById(id);
            if (tvApp == null) {
                break missingId;
            }

            id = R.id.tv_start_identify;
            TextView tvStartIdentify = rootView.findViewById(id);
            if (tvStartIdentify == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new AiWaterMarkBinding((ConstraintLayout) rootView, cardChoosePic, icoBack,
                    iconCheckboxShare, ivPic, llPicSourceSpinner, llShare, rlDropDown, rlToolbar,
                    tvApp, tvStartIdentify, tvTitle);
        }
        // getResourceName turns the int id into its full resource name. For example, a missing
        // ico_back gives a message ending in "<package>:id/ico_back".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
