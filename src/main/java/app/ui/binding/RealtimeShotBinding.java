/*
 * Gives typed access to the layout_realtime_shot layout, a LinearLayout root holding the ImageView
 * iv_mark and the TextView tv_mark. inflate builds the tree and delegates to bind. bind checks
 * iv_mark before tv_mark and throws a NullPointerException naming the first one it cannot find.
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
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

@SuppressWarnings("all")
public final class RealtimeShotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView markIcon;

  @NonNull
  public final TextView markText;

  private RealtimeShotBinding(@NonNull LinearLayout root, @NonNull ImageView markIcon,
      @NonNull TextView markText) {
    this.root = root;
    this.markIcon = markIcon;
    this.markText = markText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RealtimeShotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealtimeShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only resolves layout params, and attaching is done through addView.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_realtime_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealtimeShotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_mark;
      ImageView markIcon = rootView.findViewById(R.id.iv_mark);
      if (markIcon == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView markText = rootView.findViewById(R.id.tv_mark);
      if (markText == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new RealtimeShotBinding((LinearLayout) rootView, markIcon, markText);
    }
    // For example, if only tv_mark is missing, iv_mark passes, id is R.id.tv_mark, and the message
    // ends in id/tv_mark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
