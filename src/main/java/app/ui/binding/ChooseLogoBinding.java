/*
 * Binds a logo-choosing screen whose root is a LinearLayout to a back image, a title, pick and
 * create buttons, two history headings and a RecyclerView of logos. The inflate overloads build
 * the tree from R.layout.activity_choose_logo and then call bind, while bind alone works on a tree
 * that already exists; both paths end in the same seven ID lookups and the private constructor.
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

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class ChooseLogoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icoBack;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final CommonButton btnPick;
  @NonNull
  public final CommonButton btnCreate;
  @NonNull
  public final TextView tvHistoryTitle;
  @NonNull
  public final TextView tvHistoryHeader;
  @NonNull
  public final RecyclerView rvLogos;

  private ChooseLogoBinding(@NonNull LinearLayout rootView, @NonNull ImageView icoBack,
      @NonNull TextView tvTitle, @NonNull CommonButton btnPick, @NonNull CommonButton btnCreate,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvHistoryHeader,
      @NonNull RecyclerView rvLogos) {
    this.rootView = rootView;
    this.icoBack = icoBack;
    this.tvTitle = tvTitle;
    this.btnPick = btnPick;
    this.btnCreate = btnCreate;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvHistoryHeader = tvHistoryHeader;
    this.rvLogos = rvLogos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseLogoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root takes no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root
    // rather than the parent; the parent, when given, only supplies layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_choose_logo, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    // bind still checks every required ID, so a layout missing one throws here even after a
    // successful inflate.
    return bind(root);
  }

  @NonNull
  public static ChooseLogoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ico_back;
      ImageView icoBack = rootView.findViewById(id);
      if (icoBack == null) {
        break missingId;
      }
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.btn_pick;
      CommonButton btnPick = rootView.findViewById(id);
      if (btnPick == null) {
        break missingId;
      }
      id = R.id.btn_create;
      CommonButton btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }
      id = R.id.tv_history_title;
      TextView tvHistoryTitle = rootView.findViewById(id);
      if (tvHistoryTitle == null) {
        break missingId;
      }
      id = R.id.tv_history_header;
      TextView tvHistoryHeader = rootView.findViewById(id);
      if (tvHistoryHeader == null) {
        break missingId;
      }
      id = R.id.rv_logos;
      RecyclerView rvLogos = rootView.findViewById(id);
      if (rvLogos == null) {
        break missingId;
      }
      // Example: if tv_history_header is missing, the first five lookups succeed and the exception
      // names tv_history_header, while rv_logos is never searched. The cast to LinearLayout runs
      // only after all seven succeed.
      return new ChooseLogoBinding((LinearLayout) rootView, icoBack, tvTitle, btnPick, btnCreate,
          tvHistoryTitle, tvHistoryHeader, rvLogos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
