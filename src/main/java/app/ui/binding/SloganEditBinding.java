/*
 * Binds the activity_slogan_edit layout to a holder for a text field, four image buttons, three
 * button rows and an included panel wrapped in its own ColorPanelBinding. inflate creates the tree
 * and hands it to bind. bind resolves sixteen ids in a fixed order and stops at the first one
 * findViewById cannot find, throwing a NullPointerException that names it. The root is cast to
 * RelativeLayout and the holder built only after every lookup succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.jike.watermark.R;

public final class SloganEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText sloganEdit;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton colorButton;

  @NonNull
  public final ImageButton doneButton;

  @NonNull
  public final ImageButton keyboardButton;

  /**
   * Holds the nested binding built from the view with id layout_color, not that view itself.
   */
  @NonNull
  public final ColorPanelBinding colorLayout;

  @NonNull
  public final LinearLayout backgroundColorLayout;

  @NonNull
  public final LinearLayout shadowLayout;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Receives the root plus all sixteen resolved views, but stores only nine as public fields.
   * ll_set, the three tag views and the three tv views get no field, so a caller that needs them
   * must look them up again under getRoot().
   */
  private SloganEditBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSloganEdit,
      @NonNull ImageButton ibClose, @NonNull ImageButton ibColor, @NonNull ImageButton ibDone,
      @NonNull ImageButton ibKeyboard, @NonNull ColorPanelBinding layoutColor,
      @NonNull LinearLayout llBtnBackgroundColor, @NonNull LinearLayout llBtnShadow,
      @NonNull LinearLayout llBtnText, @NonNull LinearLayout llSet,
      @NonNull View tagBackgroundColor, @NonNull View tagShadow, @NonNull View tagText,
      @NonNull TextView tvBackgroundColor, @NonNull TextView tvShadow, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.sloganEdit = etSloganEdit;
    this.closeButton = ibClose;
    this.colorButton = ibColor;
    this.doneButton = ibDone;
    this.keyboardButton = ibKeyboard;
    this.colorLayout = layoutColor;
    this.backgroundColorLayout = llBtnBackgroundColor;
    this.shadowLayout = llBtnShadow;
    this.textLayout = llBtnText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SloganEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SloganEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; parent only lends layout parameters, and attachToParent
    // then adds the view explicitly, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_slogan_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SloganEditBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    // Lookups run top to bottom. For example, with et_slogan_edit present and ib_close absent, the
    // ib_close check breaks with id set to R.id.ib_close, and the later ids are never searched.
    missingId: {
      id = R.id.et_slogan_edit;
      EditText etSloganEdit = rootView.findViewById(id);
      if (etSloganEdit == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ib_color;
      ImageButton ibColor = rootView.findViewById(id);
      if (ibColor == null) {
        break missingId;
      }

      id = R.id.ib_done;
      ImageButton ibDone = rootView.findViewById(id);
      if (ibDone == null) {
        break missingId;
      }

      id = R.id.ib_keyboard;
      ImageButton ibKeyboard = rootView.findViewById(id);
      if (ibKeyboard == null) {
        break missingId;
      }

      id = R.id.layout_color;
      View layoutColor = rootView.findViewById(id);
      if (layoutColor == null) {
        break missingId;
      }
      // The included panel is found as a plain View first; ColorPanelBinding.bind is called only
      // after layout_color is known to be present.
      ColorPanelBinding binding_layoutColor = ColorPanelBinding.bind(layoutColor);

      id = R.id.ll_btn_background_color;
      LinearLayout llBtnBackgroundColor = rootView.findViewById(id);
      if (llBtnBackgroundColor == null) {
        break missingId;
      }

      id = R.id.ll_btn_shadow;
      LinearLayout llBtnShadow = rootView.findViewById(id);
      if (llBtnShadow == null) {
        break missingId;
      }

      id = R.id.ll_btn_text;
      LinearLayout llBtnText = rootView.findViewById(id);
      if (llBtnText == null) {
        break missingId;
      }

      id = R.id.ll_set;
      LinearLayout llSet = rootView.findViewById(id);
      if (llSet == null) {
        break missingId;
      }

      id = R.id.tag_background_color;
      View tagBackgroundColor = rootView.findViewById(id);
      if (tagBackgroundColor == null) {
        break missingId;
      }

      id = R.id.tag_shadow;
      View tagShadow = rootView.findViewById(id);
      if (tagShadow == null) {
        break missingId;
      }

      id = R.id.tag_text;
      View tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_background_color;
      TextView tvBackgroundColor = rootView.findViewById(id);
      if (tvBackgroundColor == null) {
        break missingId;
      }

      id = R.id.tv_shadow;
      TextView tvShadow = rootView.findViewById(id);
      if (tvShadow == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null. The cast then requires a
      // RelativeLayout root; any other type throws ClassCastException instead of the missing-view
      // error.
      return new SloganEditBinding((RelativeLayout) rootView, etSloganEdit, ibClose, ibColor, ibDone,
          ibKeyboard, binding_layoutColor, llBtnBackgroundColor, llBtnShadow, llBtnText, llSet,
          tagBackgroundColor, tagShadow, tagText, tvBackgroundColor, tvShadow, tvText);
    }
    // The numeric id becomes its package:type/entry name, so if tv_text is the first view missing
    // the message ends with id/tv_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
