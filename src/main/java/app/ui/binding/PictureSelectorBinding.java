/*
 * Wraps the activity_picture_selector view tree: inflate builds it and bind finds each of its four
 * required children by id in a fixed order, keeping each in a public final field beside the
 * LinearLayout root returned by getRoot. The first id that finds no view ends the search and is
 * reported by resource name in a NullPointerException, so a returned binding holds all four views.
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

public final class PictureSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;
  @NonNull
  public final TextView titleView;
  @NonNull
  public final TextView confirmButton;
  @NonNull
  public final RecyclerView recyclerView;

  private PictureSelectorBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull TextView titleView, @NonNull TextView confirmButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleView = titleView;
    this.confirmButton = confirmButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so parent only supplies layout parameters; it is added
    // afterwards when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_picture_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureSelectorBinding bind(@NonNull View rootView) {
    int id;
    // After a break, id still holds the id that failed; for example, a layout lacking title_view
    // breaks with id equal to R.id.title_view, and confirm_button and recycler_view are never
    // looked up.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }
      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout.
      return new PictureSelectorBinding((LinearLayout) rootView, backButton, titleView,
          confirmButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
