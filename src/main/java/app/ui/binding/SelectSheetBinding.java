/*
 * Wraps the dialog_select_sheet view tree: inflate builds it from the layout resource and bind
 * finds its three option containers by id, in order, storing them in public final fields alongside
 * the LinearLayout root that getRoot returns. A missing option stops bind with a
 * NullPointerException naming its id, so a returned binding never holds a null option.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class SelectSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout firstOption;
  @NonNull
  public final LinearLayout secondOption;
  @NonNull
  public final LinearLayout thirdOption;

  private SelectSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstOption,
      @NonNull LinearLayout secondOption, @NonNull LinearLayout thirdOption) {
    this.rootView = rootView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent contributes only layout parameters; with
    // attachToParent true the root is added explicitly, and a null parent then throws.
    View root = inflater.inflate(R.layout.dialog_select_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSheetBinding bind(@NonNull View rootView) {
    int id;
    // If first_option and second_option resolve but third_option does not, id is R.id.third_option
    // when the break lands on the throw below.
    missingId: {
      id = R.id.first_option;
      LinearLayout firstOption = rootView.findViewById(id);
      if (firstOption == null) {
        break missingId;
      }
      id = R.id.second_option;
      LinearLayout secondOption = rootView.findViewById(id);
      if (secondOption == null) {
        break missingId;
      }
      id = R.id.third_option;
      LinearLayout thirdOption = rootView.findViewById(id);
      if (thirdOption == null) {
        break missingId;
      }
      return new SelectSheetBinding((LinearLayout) rootView, firstOption, secondOption,
          thirdOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
