/*
 * Binds the activity_mine_center layout, whose root is a NestedScrollView, to typed fields: the
 * avatar, the finish and setting icons, the VIP center row, a RecyclerView and four text views.
 * Callers either inflate through one of the two inflate overloads or pass an already inflated tree
 * to bind. Both paths end in bind, which looks up every required id in a fixed order and throws on
 * the first one that is absent. The fields are final and set once by the constructor, so a binding
 * stays tied to the tree it was built from.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MineCenterBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns the same NestedScrollView that bind
     * received.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Like the other public final fields, this is filled once by the constructor with a view found
     * under the root, so it stays non-null for the life of the binding.
     */
    @NonNull
    public final CircleImageView userAvatar;

    @NonNull
    public final ImageView finishIcon;

    @NonNull
    public final ImageView settingIcon;

    @NonNull
    public final RelativeLayout vipCenterLayout;

    @NonNull
    public final RecyclerView mineRecycler;

    @NonNull
    public final TextView nickNameText;

    @NonNull
    public final TextView userIdText;

    @NonNull
    public final TextView versionCodeText;

    @NonNull
    public final TextView vipTipText;

    /**
     * Private, so instances come only from bind, after all thirteen lookups have returned non-null
     * views.
     */
    private MineCenterBinding(@NonNull NestedScrollView rootView,
                              @NonNull CircleImageView userAvatar,
                              @NonNull ImageView finishIcon,
                              @NonNull ImageView settingIcon,
                              @NonNull ImageView vipButton,
                              @NonNull ImageView vipCenterIcon,
                              @NonNull LinearLayout vipLayout,
                              @NonNull RelativeLayout vipCenterLayout,
                              @NonNull RecyclerView mineRecycler,
                              @NonNull TextView nickNameText,
                              @NonNull TextView userIdText,
                              @NonNull TextView versionCodeText,
                              @NonNull TextView vipTipText) {
        this.rootView = rootView;
        this.userAvatar = userAvatar;
        this.finishIcon = finishIcon;
        this.settingIcon = settingIcon;
        this.vipCenterLayout = vipCenterLayout;
        this.mineRecycler = mineRecycler;
        this.nickNameText = nickNameText;
        this.userIdText = userIdText;
        this.versionCodeText = versionCodeText;
        this.vipTipText = vipTipText;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Form without a parent: the root gets no layout params from a container and is not attached
     * anywhere.
     */
    @NonNull
    public static MineCenterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to LayoutInflater.inflate lets the parent supply layout params without
     * attaching, and it keeps the return value as the layout's own root. The view is added
     * afterwards only when attachToParent is true, so that case requires a non-null parent.
     */
    @NonNull
    public static MineCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mine_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineCenterBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so the error can name the missing one.
        int id;
        // The lookups run in a fixed order and stop at the first null. For example, if both
        // iv_setting and tv_user_id were absent, id would still hold iv_setting when the break
        // fires, so only that name appears in the message.
        missingId: {
            id = R.id.civ_user_avatar;
            // findViewById searches rootView itself and its descendants and returns the matching
            // view, or null when no view carries the id. The result is cast implicitly to the
            // declared type.
            CircleImageView userAvatar = rootView.findViewById(R.id.civ_user_avatar);
            if (userAvatar == null) {
                break missingId;
            }

            id = R.id.finsh_iv;
            ImageView finishIcon = rootView.findViewById(R.id.finsh_iv);
            if (finishIcon == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView settingIcon = rootView.findViewById(R.id.iv_setting);
            if (settingIcon == null) {
                break missingId;
            }

            id = R.id.iv_vip_btn;
            ImageView vipButton = rootView.findViewById(R.id.iv_vip_btn);
            if (vipButton == null) {
                break missingId;
            }

            id = R.id.iv_vip_center;
            ImageView vipCenterIcon = rootView.findViewById(R.id.iv_vip_center);
            if (vipCenterIcon == null) {
                break missingId;
            }

            id = R.id.ll_is_vip;
            LinearLayout vipLayout = rootView.findViewById(R.id.ll_is_vip);
            if (vipLayout == null) {
                break missingId;
            }

            id = R.id.rl_vip_center;
            RelativeLayout vipCenterLayout = rootView.findViewById(R.id.rl_vip_center);
            if (vipCenterLayout == null) {
                break missingId;
            }

            id = R.id.rv_mine;
            RecyclerView mineRecycler = rootView.findViewById(R.id.rv_mine);
            if (mineRecycler == null) {
                break missingId;
            }

            id = R.id.tv_nick_name;
            TextView nickNameText = rootView.findViewById(R.id.tv_nick_name);
            if (nickNameText == null) {
                break missingId;
            }

            id = R.id.tv_user_id;
            TextView userIdText = rootView.findViewById(R.id.tv_user_id);
            if (userIdText == null) {
                break missingId;
            }

            id = R.id.tv_version_code;
            TextView versionCodeText = rootView.findViewById(R.id.tv_version_code);
            if (versionCodeText == null) {
                break missingId;
            }

            id = R.id.tv_vip_tip;
            TextView vipTipText = rootView.findViewById(R.id.tv_vip_tip);
            if (vipTipText == null) {
                break missingId;
            }

            // Reached only when no lookup broke out. The cast throws ClassCastException unless the
            // root view is a NestedScrollView.
            return new MineCenterBinding((NestedScrollView) rootView, userAvatar, finishIcon,
                    settingIcon, vipButton, vipCenterIcon, vipLayout, vipCenterLayout, mineRecycler,
                    nickNameText, userIdText, versionCodeText, vipTipText);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the error
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
