/*
 * Binds the activity_pay_guide layout to typed fields: close and pay icons, two RecyclerViews and
 * an ExoPlayer PlayerView, all under a RelativeLayout root. Either inflate overload inflates the
 * layout and passes its root to bind. bind looks up six required ids in order and throws a
 * NullPointerException naming the first one not found. The private constructor runs only after
 * every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.wl.jike.watermark.R;

public final class PayGuideBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView payIcon;

    @NonNull
    public final RecyclerView payModeList;

    @NonNull
    public final RecyclerView rechargeList;

    /**
     * PlayerView comes from the ExoPlayer UI library. This class only holds the reference and
     * neither creates nor sets a player on it.
     */
    @NonNull
    public final PlayerView videoPlayer;

    private PayGuideBinding(@NonNull RelativeLayout rootView,
                            @NonNull ImageView closeIcon,
                            @NonNull ImageView payIcon,
                            @NonNull ImageView playerBg,
                            @NonNull RecyclerView payModeList,
                            @NonNull RecyclerView rechargeList,
                            @NonNull PlayerView videoPlayer) {
        this.rootView = rootView;
        this.closeIcon = closeIcon;
        this.payIcon = payIcon;
        this.payModeList = payModeList;
        this.rechargeList = rechargeList;
        this.videoPlayer = videoPlayer;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayGuideBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root instead of the
        // parent, which bind needs for its RelativeLayout cast. The parent still supplies layout
        // params, and addView attaches the view only on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_pay_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayGuideBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so the error can name the missing one.
        int id;
        // The order of the lookups decides which id the error names. With iv_pay and video_view
        // both absent, the break happens at iv_pay, so the message names iv_pay and the later ids
        // are never searched.
        missingId: {
            id = R.id.iv_close;
            ImageView closeIcon = rootView.findViewById(R.id.iv_close);
            if (closeIcon == null) {
                break missingId;
            }

            id = R.id.iv_pay;
            ImageView payIcon = rootView.findViewById(R.id.iv_pay);
            if (payIcon == null) {
                break missingId;
            }

            id = R.id.iv_player_bg;
            ImageView playerBg = rootView.findViewById(R.id.iv_player_bg);
            if (playerBg == null) {
                break missingId;
            }

            id = R.id.rv_pay_mode;
            RecyclerView payModeList = rootView.findViewById(R.id.rv_pay_mode);
            if (payModeList == null) {
                break missingId;
            }

            id = R.id.rv_recharge;
            RecyclerView rechargeList = rootView.findViewById(R.id.rv_recharge);
            if (rechargeList == null) {
                break missingId;
            }

            id = R.id.video_view;
            PlayerView videoPlayer = rootView.findViewById(R.id.video_view);
            if (videoPlayer == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // RelativeLayout.
            return new PayGuideBinding((RelativeLayout) rootView, closeIcon, payIcon, playerBg,
                    payModeList, rechargeList, videoPlayer);
        }
        // Runs only after a break, so id is the lookup that returned null, and getResourceName
        // gives its readable name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
