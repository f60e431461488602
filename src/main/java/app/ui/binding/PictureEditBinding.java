/*
 * Gives typed access to the activity_picture_edit layout, rooted in a FrameLayout. It covers the
 * picture and its container, the crop view and crop menu, the sticker layout, the watermark and
 * video containers, the back icon, the save button and the crop, roatte, watermark and word button
 * rows. inflate creates the tree and passes it to bind, which resolves every required id in order
 * and throws on the first one missing. The cropMenu lookup is the one nested step: the view found
 * there is bound again through CropMenuBinding, so that sub-layout's views are reached through the
 * cropMenu field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.view.crop.CropView;
import com.wl.engine.powerful.camerax.view.editor.sticker.StickerLayout;
import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

@SuppressWarnings("all")
public final class PictureEditBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final LinearLayout bottomPanel;

  @NonNull
  public final CommonButton saveButton;

  /**
   * Found by id container. It is separate from flContainer, which comes from fl_container.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * Found by id crop.
   */
  @NonNull
  public final CropView cropView;

  /**
   * Holds a second binding built over the view with id cropMenu, not the view itself.
   */
  @NonNull
  public final CropMenuBinding cropMenu;

  /**
   * Found by id editWaterMark_container, which is separate from watermark_container below.
   */
  @NonNull
  public final FrameLayout editWatermarkContainer;

  @NonNull
  public final RelativeLayout fakeContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView backIcon;

  /**
   * cropBtnLayout, rotateBtnLayout, watermarkBtnLayout and wordBtnLayout come from ll_btn_crop,
   * ll_btn_roatte, ll_btn_watermark and ll_btn_word.
   */
  @NonNull
  public final LinearLayout cropBtnLayout;

  @NonNull
  public final LinearLayout rotateBtnLayout;

  @NonNull
  public final LinearLayout watermarkBtnLayout;

  @NonNull
  public final LinearLayout wordBtnLayout;

  /**
   * Found by id picture, and its parent role is held by pictureContainer from picture_container.
   */
  @NonNull
  public final ImageView pictureView;

  @NonNull
  public final RelativeLayout pictureContainer;

  @NonNull
  public final StickerLayout stickerLayout;

  /**
   * Found by id tag and kept as a plain View, so no widget type is enforced for it.
   */
  @NonNull
  public final View tagView;

  /**
   * Found by id video and typed as FrameLayout.
   */
  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final FrameLayout watermarkContainer;

  /**
   * Called only from bind, once every lookup and the nested cropMenu binding have succeeded.
   */
  private PictureEditBinding(@NonNull FrameLayout root, @NonNull FrameLayout bottomContainer,
      @NonNull LinearLayout bottomPanel, @NonNull CommonButton saveButton,
      @NonNull FrameLayout container, @NonNull CropView cropView, @NonNull CropMenuBinding cropMenu,
      @NonNull FrameLayout editWatermarkContainer, @NonNull RelativeLayout fakeContainer,
      @NonNull FrameLayout flContainer, @NonNull ImageView backIcon,
      @NonNull LinearLayout cropBtnLayout, @NonNull LinearLayout rotateBtnLayout,
      @NonNull LinearLayout watermarkBtnLayout, @NonNull LinearLayout wordBtnLayout,
      @NonNull ImageView pictureView, @NonNull RelativeLayout pictureContainer,
      @NonNull RelativeLayout toolbar, @NonNull StickerLayout stickerLayout, @NonNull View tagView,
      @NonNull FrameLayout videoContainer, @NonNull View viewLine,
      @NonNull FrameLayout watermarkContainer) {
    this.root = root;
    this.bottomPanel = bottomPanel;
    this.saveButton = saveButton;
    this.container = container;
    this.cropView = cropView;
    this.cropMenu = cropMenu;
    this.editWatermarkContainer = editWatermarkContainer;
    this.fakeContainer = fakeContainer;
    this.flContainer = flContainer;
    this.backIcon = backIcon;
    this.cropBtnLayout = cropBtnLayout;
    this.rotateBtnLayout = rotateBtnLayout;
    this.watermarkBtnLayout = watermarkBtnLayout;
    this.wordBtnLayout = wordBtnLayout;
    this.pictureView = pictureView;
    this.pictureContainer = pictureContainer;
    this.stickerLayout = stickerLayout;
    this.tagView = tagView;
    this.videoContainer = videoContainer;
    this.watermarkContainer = watermarkContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PictureEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PictureEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater, and attachment is done separately by
    // addView. A null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_picture_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PictureEditBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress so that the throw after the block names the exact view that
    // was missing.
    int id;
    missingId: {
      // Checks run in this order, so the first absent id wins. For example, if both btn_save and
      // video are missing, the message names btn_save.
      id = R.id.bottom_container;
      FrameLayout bottomContainer = rootView.findViewById(R.id.bottom_container);
      if (bottomContainer == null) {
        break missingId;
      }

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

      id = R.id.container;
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        break missingId;
      }

      id = R.id.crop;
      CropView cropView = rootView.findViewById(R.id.crop);
      if (cropView == null) {
        break missingId;
      }

      id = R.id.cropMenu;
      // Only presence is checked here. The found view is handed unchanged to CropMenuBinding.bind,
      // whose own requirements apply to it.
      View cropMenu = rootView.findViewById(R.id.cropMenu);
      if (cropMenu == null) {
        break missingId;
      }
      // The nested bind runs after cropMenu is found and before the remaining lookups, so anything
      // it throws surfaces ahead of checks on later ids.
      CropMenuBinding binding_cropMenu = CropMenuBinding.bind(cropMenu);

      id = R.id.editWaterMark_container;
      FrameLayout editWatermarkContainer = rootView.findViewById(R.id.editWaterMark_container);
      if (editWatermarkContainer == null) {
        break missingId;
      }

      id = R.id.fake_container;
      RelativeLayout fakeContainer = rootView.findViewById(R.id.fake_container);
      if (fakeContainer == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(R.id.fl_container);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ico_back;
      ImageView backIcon = rootView.findViewById(R.id.ico_back);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.ll_btn_crop;
      LinearLayout cropBtnLayout = rootView.findViewById(R.id.ll_btn_crop);
      if (cropBtnLayout == null) {
        break missingId;
      }

      id = R.id.ll_btn_roatte;
      LinearLayout rotateBtnLayout = rootView.findViewById(R.id.ll_btn_roatte);
      if (rotateBtnLayout == null) {
        break missingId;
      }

      id = R.id.ll_btn_watermark;
      LinearLayout watermarkBtnLayout = rootView.findViewById(R.id.ll_btn_watermark);
      if (watermarkBtnLayout == null) {
        break missingId;
      }

      id = R.id.ll_btn_word;
      LinearLayout wordBtnLayout = rootView.findViewById(R.id.ll_btn_word);
      if (wordBtnLayout == null) {
        break missingId;
      }

      id = R.id.picture;
      ImageView pictureView = rootView.findViewById(R.id.picture);
      if (pictureView == null) {
        break missingId;
      }

      id = R.id.picture_container;
      RelativeLayout pictureContainer = rootView.findViewById(R.id.picture_container);
      if (pictureContainer == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout toolbar = rootView.findViewById(R.id.rl_toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.stickerLayout;
      StickerLayout stickerLayout = rootView.findViewById(R.id.stickerLayout);
      if (stickerLayout == null) {
        break missingId;
      }

      id = R.id.tag;
      View tagView = rootView.findViewById(R.id.tag);
      if (tagView == null) {
        break missingId;
      }

      id = R.id.video;
      FrameLayout videoContainer = rootView.findViewById(R.id.video);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.watermark_container;
      FrameLayout watermarkContainer = rootView.findViewById(R.id.watermark_container);
      if (watermarkContainer == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. Otherwise ClassCastException is thrown after all
      // lookups have passed.
      return new PictureEditBinding((FrameLayout) rootView, bottomContainer, bottomPanel, saveButton,
          container, cropView, binding_cropMenu, editWatermarkContainer, fakeContainer,
          flContainer, backIcon, cropBtnLayout, rotateBtnLayout, watermarkBtnLayout, wordBtnLayout,
          pictureView, pictureContainer, toolbar, stickerLayout, tagView, videoContainer, viewLine,
          watermarkContainer);
    }
    // getResourceName gives the package:type/entry name of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
