/*
 * Wraps the inflated activity_time_choose layout. Its root must be a RelativeLayout, and only that
 * root is exposed, because bind looks up no child views. Both inflate overloads end in bind, which
 * throws NullPointerException for a null view and ClassCastException for a root of another type.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class ActivityTimeChooseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityTimeChooseBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTimeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTimeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent only supply layout params, and addView below does the attaching,
    // so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_time_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTimeChooseBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityTimeChooseBinding((RelativeLayout) rootView);
  }
}
