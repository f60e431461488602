/*
 * Wraps an inflated layout_lalgwrap tree so callers reach its RelativeLayout root through the
 * ViewBinding interface. Both inflate overloads hand the new tree to bind, which requires the
 * logo_takepic ImageView to be present before it builds an instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class LalgWrapBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    /**
     * Private, so an instance can only come from bind, and only after its lookup has succeeded.
     */
    private LalgWrapBinding(@NonNull RelativeLayout rootView,
                            @NonNull ImageView logoTakepic) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LalgWrapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
     * than the parent, and bind relies on that for its cast. The parent still supplies layout
     * params. Passing true for attachToParent needs a non-null parent.
     */
    @NonNull
    public static LalgWrapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_lalgwrap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LalgWrapBinding bind(@NonNull View rootView) {
        // id holds the view currently looked up, so the error can name the missing one.
        int id;
        // A break skips the return and falls through to the throw, so control reaches the throw
        // only when a lookup returned null.
        missingId: {
            id = R.id.logo_takepic;
            ImageView logoTakepic = rootView.findViewById(R.id.logo_takepic);
            if (logoTakepic == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root is a RelativeLayout.
            return new LalgWrapBinding((RelativeLayout) rootView, logoTakepic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
