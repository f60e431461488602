/*
 * Gives typed access to the activity_picture_concat layout, rooted in a ConstraintLayout. It
 * exposes the ConcatImageView, save button, back icon, the iv_h_*, iv_v_* and iv_multi icons, and
 * their ll_btn_* LinearLayouts. Both inflate overloads create the tree and then call bind. bind
 * resolves every required id in a fixed order and either returns an instance with every field set
 * or throws, so callers never receive a binding holding a null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.view.concat.ConcatImageView;
import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

@SuppressWarnings("all")
public final class PictureConcatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found by id btn_save. It is typed as CommonButton, so the assignment in bind throws
   * ClassCastException if the layout declares another class.
   */
  @NonNull
  public final CommonButton saveButton;

  /**
   * Found by id concatView, the only field whose id is spelled like its name.
   */
  @NonNull
  public final ConcatImageView concatView;

  /**
   * Found by id ico_back.
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * horizontalIcon2, horizontalIcon3, verticalIcon2 and verticalIcon3 come from iv_h_2, iv_h_3,
   * iv_v_2 and iv_v_3, and multiIcon comes from iv_multi.
   */
  @NonNull
  public final ImageView horizontalIcon2;

  @NonNull
  public final ImageView horizontalIcon3;

  @NonNull
  public final ImageView multiIcon;

  @NonNull
  public final ImageView verticalIcon2;

  @NonNull
  public final ImageView verticalIcon3;

  /**
   * The five LinearLayout fields come, in declaration order, from ll_btn_h_2, ll_btn_h_3,
   * ll_btn_multi, ll_btn_v_2 and ll_btn_v_3.
   */
  @NonNull
  public final LinearLayout horizontalBtn2;

  @NonNull
  public final LinearLayout horizontalBtn3;

  @NonNull
  public final LinearLayout multiBtn;

  @NonNull
  public final LinearLayout verticalBtn2;

  @NonNull
  public final LinearLayout verticalBtn3;

  private PictureConcatBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout bottomPanel,
      @NonNull CommonButton saveButton, @NonNull ConcatImageView concatView,
      @NonNull ImageView backIcon, @NonNull ImageView horizontalIcon2,
      @NonNull ImageView horizontalIcon3, @NonNull ImageView multiIcon,
      @NonNull ImageView verticalIcon2, @NonNull ImageView verticalIcon3,
      @NonNull LinearLayout horizontalBtn2, @NonNull LinearLayout horizontalBtn3,
      @NonNull LinearLayout multiBtn, @NonNull LinearLayout verticalBtn2,
      @NonNull LinearLayout verticalBtn3, @NonNull RelativeLayout rlToolbar) {
    this.root = root;
    this.saveButton = saveButton;
    this.concatView = concatView;
    this.backIcon = backIcon;
    this.horizontalIcon2 = horizontalIcon2;
    this.horizontalIcon3 = horizontalIcon3;
    this.multiIcon = multiIcon;
    this.verticalIcon2 = verticalIcon2;
    this.verticalIcon3 = verticalIcon3;
    this.horizontalBtn2 = horizontalBtn2;
    this.horizontalBtn3 = horizontalBtn3;
    this.multiBtn = multiBtn;
    this.verticalBtn2 = verticalBtn2;
    this.verticalBtn3 = verticalBtn3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PictureConcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureConcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, and attachment happens through addView.
    // attachToParent true with a null parent therefore throws at addView.
    View root = inflater.inflate(R.layout.activity_picture_concat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureConcatBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so when a break leaves the block it names the view that
    // was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first missing one decides the message. For
      // example, if both ico_back and iv_v_3 are absent, the exception names ico_back.
      id = R.id.bottom_panel;
      LinearLayout bottomPanel = rootView.findViewById(R.id.bottom_panel);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      CommonButton saveButton = rootView.findViewById(R.id.btn_save);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.concatView;
      ConcatImageView concatView = rootView.findViewById(R.id.concatView);
      if (concatView == null) {
        break missingId;
      }

      id = R.id.ico_back;
      ImageView backIcon = rootView.findViewById(R.id.ico_back);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.iv_h_2;
      ImageView horizontalIcon2 = rootView.findViewById(R.id.iv_h_2);
      if (horizontalIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_h_3;
      ImageView horizontalIcon3 = rootView.findViewById(R.id.iv_h_3);
      if (horizontalIcon3 == null) {
        break missingId;
      }

      id = R.id.iv_multi;
      ImageView multiIcon = rootView.findViewById(R.id.iv_multi);
      if (multiIcon == null) {
        break missingId;
      }

      id = R.id.iv_v_2;
      ImageView verticalIcon2 = rootView.findViewById(R.id.iv_v_2);
      if (verticalIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_v_3;
      ImageView verticalIcon3 = rootView.findViewById(R.id.iv_v_3);
      if (verticalIcon3 == null) {
        break missingId;
      }

      id = R.id.ll_btn_h_2;
      LinearLayout horizontalBtn2 = rootView.findViewById(R.id.ll_btn_h_2);
      if (horizontalBtn2 == null) {
        break missingId;
      }

      id = R.id.ll_btn_h_3;
      LinearLayout horizontalBtn3 = rootView.findViewById(R.id.ll_btn_h_3);
      if (horizontalBtn3 == null) {
        break missingId;
      }

      id = R.id.ll_btn_multi;
      LinearLayout multiBtn = rootView.findViewById(R.id.ll_btn_multi);
      if (multiBtn == null) {
        break missingId;
      }

      id = R.id.ll_btn_v_2;
      LinearLayout verticalBtn2 = rootView.findViewById(R.id.ll_btn_v_2);
      if (verticalBtn2 == null) {
        break missingId;
      }

      id = R.id.ll_btn_v_3;
      LinearLayout verticalBtn3 = rootView.findViewById(R.id.ll_btn_v_3);
      if (verticalBtn3 == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(R.id.rl_toolbar);
      if (rlToolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException, and it does so only after every lookup has passed.
      return new PictureConcatBinding((ConstraintLayout) rootView, bottomPanel, saveButton,
          concatView, backIcon, horizontalIcon2, horizontalIcon3, multiIcon, verticalIcon2,
          verticalIcon3, horizontalBtn2, horizontalBtn3, multiBtn, verticalBtn2, verticalBtn3,
          rlToolbar);
    }
    // getResourceName converts the numeric id into its package:type/entry form, so the message
    // shows a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
