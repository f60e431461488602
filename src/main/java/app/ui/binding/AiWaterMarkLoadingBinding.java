/*
 * Binds the back button, picture, progress bar and progress label of the
 * activity_ai_water_mark_loading layout to final fields. inflate builds the tree and optionally
 * attaches it. bind then walks the four ids in order and stops at the first absent view. Once an
 * instance exists, each field refers to a view inside the tree returned by getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class AiWaterMarkLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;
  @NonNull
  public final ImageView picImage;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView progressText;

  private AiWaterMarkLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView picImage, @NonNull ProgressBar progressBar,
      @NonNull TextView progressText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.picImage = picImage;
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiWaterMarkLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates with no parent, so the root gets no layout params from a container until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiWaterMarkLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_water_mark_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiWaterMarkLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed check jump straight to the error path below, with id left
    // at the value just tried. For example, if progress_bar is absent, back_button and pic_image
    // resolve, the block exits with id set to R.id.progress_bar, and progress_text is never
    // searched.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.pic_image;
      ImageView picImage = rootView.findViewById(id);
      if (picImage == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }
      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }
      return new AiWaterMarkLoadingBinding((LinearLayout) rootView, backButton, picImage,
          progressBar, progressText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
