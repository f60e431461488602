/*
 * Binds the activity_take_picture layout, whose root must be a FrameLayout, to a holder of typed
 * references. They cover two TextViews, several FrameLayout containers, four image icons, three
 * LinearLayout rows, a StickerLayout, a mode title TextView and a CommonButton. inflate creates
 * the tree and hands it to bind. bind looks up twenty ids in a fixed order and throws a
 * NullPointerException naming the first missing one. The holder is built only when all twenty are
 * found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.view.editor.sticker.StickerLayout;
import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class TakePictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView reordVideoButton;

  @NonNull
  public final TextView takePictureButton;

  /**
   * Each FrameLayout field maps to its own id: container, content_container,
   * editWaterMark_container and fl_container. These ids differ only in prefix, case and
   * underscores, so layout edits must keep these exact spellings.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout editWatermarkContainer;

  @NonNull
  public final RelativeLayout fakeContainer;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView icoBack;

  @NonNull
  public final ImageView icoCamera;

  @NonNull
  public final ImageView icoMineCenter;

  @NonNull
  public final ImageView iconBigCamera;

  @NonNull
  public final LinearLayout galleryButtonLayout;

  @NonNull
  public final LinearLayout watermarkButtonLayout;

  @NonNull
  public final LinearLayout buttonPanel;

  @NonNull
  public final StickerLayout stickerLayout;

  @NonNull
  public final TextView modeTitle;

  /**
   * Typed as CommonButton, so the view with id tv_record_time must be that class or a subclass.
   * findViewById's generic result is cast at assignment in bind, and any other class throws
   * ClassCastException there.
   */
  @NonNull
  public final CommonButton recordTimeButton;

  /**
   * Takes the root plus twenty views but keeps seventeen as fields. bottom_control, fake_iv and
   * rl_toolbar get no field, so a caller that needs them must look them up from getRoot().
   */
  private TakePictureBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bottomControl,
      @NonNull TextView btnReordVideo, @NonNull TextView btnTakePicture,
      @NonNull FrameLayout container, @NonNull FrameLayout contentContainer,
      @NonNull FrameLayout editWaterMarkContainer, @NonNull RelativeLayout fakeContainer,
      @NonNull ImageView fakeIv, @NonNull FrameLayout flContainer, @NonNull ImageView icoBack,
      @NonNull ImageView icoCamera, @NonNull ImageView icoMineCenter,
      @NonNull ImageView iconBigCamera, @NonNull LinearLayout llBtnGallery,
      @NonNull LinearLayout llBtnWatermark, @NonNull LinearLayout llButtonPanel,
      @NonNull RelativeLayout rlToolbar, @NonNull StickerLayout stickerLayout,
      @NonNull TextView tvModeTitle, @NonNull CommonButton tvRecordTime) {
    this.rootView = rootView;
    this.reordVideoButton = btnReordVideo;
    this.takePictureButton = btnTakePicture;
    this.container = container;
    this.contentContainer = contentContainer;
    this.editWatermarkContainer = editWaterMarkContainer;
    this.fakeContainer = fakeContainer;
    this.flContainer = flContainer;
    this.icoBack = icoBack;
    this.icoCamera = icoCamera;
    this.icoMineCenter = icoMineCenter;
    this.iconBigCamera = iconBigCamera;
    this.galleryButtonLayout = llBtnGallery;
    this.watermarkButtonLayout = llBtnWatermark;
    this.buttonPanel = llButtonPanel;
    this.stickerLayout = stickerLayout;
    this.modeTitle = tvModeTitle;
    this.recordTimeButton = tvRecordTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TakePictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TakePictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout parameters during inflation; attachment happens explicitly
    // afterwards and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_take_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TakePictureBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    missingId: {
      // bottom_control is checked first, so a layout lacking both it and any later view reports
      // bottom_control.
      id = R.id.bottom_control;
      RelativeLayout bottomControl = rootView.findViewById(id);
      if (bottomControl == null) {
        break missingId;
      }

      id = R.id.btn_reord_video;
      TextView btnReordVideo = rootView.findViewById(id);
      if (btnReordVideo == null) {
        break missingId;
      }

      id = R.id.btn_take_picture;
      TextView btnTakePicture = rootView.findViewById(id);
      if (btnTakePicture == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.editWaterMark_container;
      FrameLayout editWaterMarkContainer = rootView.findViewById(id);
      if (editWaterMarkContainer == null) {
        break missingId;
      }

      id = R.id.fake_container;
      RelativeLayout fakeContainer = rootView.findViewById(id);
      if (fakeContainer == null) {
        break missingId;
      }

      id = R.id.fake_iv;
      ImageView fakeIv = rootView.findViewById(id);
      if (fakeIv == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.ico_back;
      ImageView icoBack = rootView.findViewById(id);
      if (icoBack == null) {
        break missingId;
      }

      id = R.id.ico_camera;
      ImageView icoCamera = rootView.findViewById(id);
      if (icoCamera == null) {
        break missingId;
      }

      id = R.id.ico_mine_center;
      ImageView icoMineCenter = rootView.findViewById(id);
      if (icoMineCenter == null) {
        break missingId;
      }

      id = R.id.icon_big_camera;
      ImageView iconBigCamera = rootView.findViewById(id);
      if (iconBigCamera == null) {
        break missingId;
      }

      id = R.id.ll_btn_gallery;
      LinearLayout llBtnGallery = rootView.findViewById(id);
      if (llBtnGallery == null) {
        break missingId;
      }

      id = R.id.ll_btn_watermark;
      LinearLayout llBtnWatermark = rootView.findViewById(id);
      if (llBtnWatermark == null) {
        break missingId;
      }

      id = R.id.ll_button_panel;
      LinearLayout llButtonPanel = rootView.findViewById(id);
      if (llButtonPanel == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.stickerLayout;
      StickerLayout stickerLayout = rootView.findViewById(id);
      if (stickerLayout == null) {
        break missingId;
      }

      id = R.id.tv_mode_title;
      TextView tvModeTitle = rootView.findViewById(id);
      if (tvModeTitle == null) {
        break missingId;
      }

      id = R.id.tv_record_time;
      CommonButton tvRecordTime = rootView.findViewById(id);
      if (tvRecordTime == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root must be a FrameLayout, otherwise
      // the cast throws ClassCastException rather than the missing-view error.
      return new TakePictureBinding((FrameLayout) rootView, bottomControl, btnReordVideo,
          btnTakePicture, container, contentContainer, editWaterMarkContainer, fakeContainer,
          fakeIv, flContainer, icoBack, icoCamera, icoMineCenter, iconBigCamera, llBtnGallery,
          llBtnWatermark, llButtonPanel, rlToolbar, stickerLayout, tvModeTitle, tvRecordTime);
    }
    // id holds whichever id was set just before the failing lookup. For example, if every view up
    // to rl_toolbar exists but stickerLayout does not, the message ends with id/stickerLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
