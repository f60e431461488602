/*
 * Binds the fragment_use_tutorials layout, rooted at a NestedScrollView, to a holder that exposes
 * four RelativeLayout rows. bind resolves twelve ids in three groups: first four ImageViews, then
 * four RelativeLayouts, then four TextViews. It throws a NullPointerException naming the first id
 * findViewById cannot find. Only the RelativeLayouts become fields, yet the images and texts must
 * still exist for bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class UseTutorialsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns that type and callers need no cast to reach its
   * scrolling methods.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout rlPictureEditTutorial;

  @NonNull
  public final RelativeLayout rlPictureStitchTutorial;

  @NonNull
  public final RelativeLayout rlWatermarkIdentifyTutorial;

  @NonNull
  public final RelativeLayout rlWatermarkModifyTutorial;

  /**
   * Receives the twelve resolved views in lookup order; the four ImageViews and four TextViews are
   * passed in but only the four RelativeLayouts are assigned.
   */
  private UseTutorialsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivPictureEditTutorial, @NonNull ImageView ivPictureStitchTutorial,
      @NonNull ImageView ivWatermarkIdentifyTutorial,
      @NonNull ImageView ivWatermarkModifyTutorial,
      @NonNull RelativeLayout rlPictureEditTutorial, @NonNull RelativeLayout rlPictureStitchTutorial,
      @NonNull RelativeLayout rlWatermarkIdentifyTutorial,
      @NonNull RelativeLayout rlWatermarkModifyTutorial,
      @NonNull TextView tvPictureEditTutorial, @NonNull TextView tvPictureStitchTutorial,
      @NonNull TextView tvWatermarkIdentifyTutorial, @NonNull TextView tvWatermarkModifyTutorial) {
    this.rootView = rootView;
    this.rlPictureEditTutorial = rlPictureEditTutorial;
    this.rlPictureStitchTutorial = rlPictureStitchTutorial;
    this.rlWatermarkIdentifyTutorial = rlWatermarkIdentifyTutorial;
    this.rlWatermarkModifyTutorial = rlWatermarkModifyTutorial;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static UseTutorialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UseTutorialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only lends layout parameters here; the view is attached explicitly
    // below, which throws on a null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_use_tutorials, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UseTutorialsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    // The images are searched first, so a layout lacking both iv_picture_edit_tutorial and
    // rl_picture_edit_tutorial reports the image id, not the row.
    missingId: {
      id = R.id.iv_picture_edit_tutorial;
      ImageView ivPictureEditTutorial = rootView.findViewById(id);
      if (ivPictureEditTutorial == null) {
        break missingId;
      }

      id = R.id.iv_picture_stitch_tutorial;
      ImageView ivPictureStitchTutorial = rootView.findViewById(id);
      if (ivPictureStitchTutorial == null) {
        break missingId;
      }

      id = R.id.iv_watermark_identify_tutorial;
      ImageView ivWatermarkIdentifyTutorial = rootView.findViewById(id);
      if (ivWatermarkIdentifyTutorial == null) {
        break missingId;
      }

      id = R.id.iv_watermark_modify_tutorial;
      ImageView ivWatermarkModifyTutorial = rootView.findViewById(id);
      if (ivWatermarkModifyTutorial == null) {
        break missingId;
      }

      // The rows are looked up only after all four images were found, so a missing row surfaces
      // only once every image exists.
      id = R.id.rl_picture_edit_tutorial;
      RelativeLayout rlPictureEditTutorial = rootView.findViewById(id);
      if (rlPictureEditTutorial == null) {
        break missingId;
      }

      id = R.id.rl_picture_stitch_tutorial;
      RelativeLayout rlPictureStitchTutorial = rootView.findViewById(id);
      if (rlPictureStitchTutorial == null) {
        break missingId;
      }

      id = R.id.rl_watermark_identify_tutorial;
      RelativeLayout rlWatermarkIdentifyTutorial = rootView.findViewById(id);
      if (rlWatermarkIdentifyTutorial == null) {
        break missingId;
      }

      id = R.id.rl_watermark_modify_tutorial;
      RelativeLayout rlWatermarkModifyTutorial = rootView.findViewById(id);
      if (rlWatermarkModifyTutorial == null) {
        break missingId;
      }

      // The text views come last; a missing tv id is reported only when every image and row lookup
      // has already passed.
      id = R.id.tv_picture_edit_tutorial;
      TextView tvPictureEditTutorial = rootView.findViewById(id);
      if (tvPictureEditTutorial == null) {
        break missingId;
      }

      id = R.id.tv_picture_stitch_tutorial;
      TextView tvPictureStitchTutorial = rootView.findViewById(id);
      if (tvPictureStitchTutorial == null) {
        break missingId;
      }

      id = R.id.tv_watermark_identify_tutorial;
      TextView tvWatermarkIdentifyTutorial = rootView.findViewById(id);
      if (tvWatermarkIdentifyTutorial == null) {
        break missingId;
      }

      id = R.id.tv_watermark_modify_tutorial;
      TextView tvWatermarkModifyTutorial = rootView.findViewById(id);
      if (tvWatermarkModifyTutorial == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root must be a
      // NestedScrollView, or the cast throws ClassCastException instead of the missing-view error.
      return new UseTutorialsBinding((NestedScrollView) rootView, ivPictureEditTutorial,
          ivPictureStitchTutorial, ivWatermarkIdentifyTutorial, ivWatermarkModifyTutorial,
          rlPictureEditTutorial, rlPictureStitchTutorial, rlWatermarkIdentifyTutorial,
          rlWatermarkModifyTutorial, tvPictureEditTutorial, tvPictureStitchTutorial,
          tvWatermarkIdentifyTutorial, tvWatermarkModifyTutorial);
    }
    // If everything up to tv_watermark_identify_tutorial exists but tv_watermark_modify_tutorial
    // does not, id still holds that last id and the message ends with
    // id/tv_watermark_modify_tutorial.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
