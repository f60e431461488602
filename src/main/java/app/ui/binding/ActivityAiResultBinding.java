/*
 * Holds typed references to the views of the activity_ai_result layout, so callers reach them
 * through fields instead of repeated lookups. Both inflate methods build the view tree and pass
 * its root to bind. bind resolves five required child views by id in a fixed order and constructs
 * the instance only when all of them are present. An absent view ends the lookup and surfaces as a
 * NullPointerException naming that resource, so a constructed binding never holds a null field.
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

public final class ActivityAiResultBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icoBack;
  @NonNull
  public final TextView tvFeedback;
  @NonNull
  public final ImageView ivPicture;
  @NonNull
  public final RecyclerView rvStickers;
  @NonNull
  public final LinearLayout llChange;

  private ActivityAiResultBinding(@NonNull LinearLayout rootView, @NonNull ImageView icoBack,
      @NonNull TextView tvFeedback, @NonNull ImageView ivPicture, @NonNull RecyclerView rvStickers,
      @NonNull LinearLayout llChange) {
    this.rootView = rootView;
    this.icoBack = icoBack;
    this.tvFeedback = tvFeedback;
    this.ivPicture = ivPicture;
    this.rvStickers = rvStickers;
    this.llChange = llChange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the parent's layout
    // params while still returning the layout's own root. With attach true the inflater would
    // return the parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.activity_ai_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ico_back;
      ImageView icoBack = rootView.findViewById(id);
      if (icoBack == null) {
        break missingId;
      }
      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }
      id = R.id.iv_picture;
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
        break missingId;
      }
      id = R.id.rv_stickers;
      RecyclerView rvStickers = rootView.findViewById(id);
      if (rvStickers == null) {
        break missingId;
      }
      id = R.id.ll_change;
      LinearLayout llChange = rootView.findViewById(id);
      if (llChange == null) {
        break missingId;
      }
      return new ActivityAiResultBinding((LinearLayout) rootView, icoBack, tvFeedback, ivPicture,
          rvStickers, llChange);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // absent view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
