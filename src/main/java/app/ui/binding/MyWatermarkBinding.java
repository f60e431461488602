/*
 * Binds the activity_my_watermark layout, a LinearLayout root holding a back icon and a
 * RecyclerView, to typed fields. The inflate overloads and bind share one path: inflate hands the
 * new tree to bind. bind requires icon_back and then rv_watermark, and throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class MyWatermarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final RecyclerView watermarkList;

    private MyWatermarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView backIcon,
                               @NonNull RecyclerView watermarkList) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.watermarkList = watermarkList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyWatermarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyWatermarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The parent only provides layout params here. Attaching is done by addView below, so bind
        // receives the inflated layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.activity_my_watermark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyWatermarkBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so the error can name the missing one.
        int id;
        // A break from this block skips the return, so the throw is reached only with id set to
        // the lookup that failed. If both views were missing, the message would name icon_back.
        missingId: {
            id = R.id.icon_back;
            ImageView backIcon = rootView.findViewById(R.id.icon_back);
            if (backIcon == null) {
                break missingId;
            }

            id = R.id.rv_watermark;
            RecyclerView watermarkList = rootView.findViewById(R.id.rv_watermark);
            if (watermarkList == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new MyWatermarkBinding((LinearLayout) rootView, backIcon, watermarkList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
