/*
 * Previews one image or video passed in through the intent and lets the user lay watermark views
 * and stickers over it, crop it, rotate it and save the result to the album. initData reads the
 * item and loads it either into an ImageView through Glide or into a newly created
 * CustomerVideoView; a non-null videoView is what every later branch uses to pick the video path.
 * Watermark choices, edit results, text stickers and the video's render size all arrive as
 * EventBus events on the main thread and update shared state (currentView, currentDetail,
 * currentSticker, stickerCount, videoRenderSize). Saving draws the whole container into one
 * bitmap: for an image that bitmap is stored directly, for a video it is burned over every frame
 * through EpEditor, which needs a render-size event to have arrived first.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;
import VideoHandle.EpEditor;
import VideoHandle.EpDraw;

import app.ui.binding.PictureEditBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.BaseBottomSheetFragment;
import com.wl.engine.powerful.camerax.dialog.ProgressDialog;
import com.wl.engine.powerful.camerax.dialog.sheet.SelectSheet;
import com.wl.engine.powerful.camerax.dialog.input.InputDialog;
import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.c.AddWaterMark;
import com.wl.engine.powerful.camerax.c.BitmapSlogan;
import com.wl.engine.powerful.camerax.c.EmptyMarkerC;
import com.wl.engine.powerful.camerax.event.LocationPermissionGrantedEvent;
import com.wl.engine.powerful.camerax.c.StickerHolder;
import com.wl.engine.powerful.camerax.c.TextHolder;
import com.wl.engine.powerful.camerax.c.VideoRenderSizeEvent;
import com.wl.engine.powerful.camerax.constant.DkStrings;
import com.wl.engine.powerful.camerax.constant.EditContentType;
import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;
import com.wl.engine.powerful.camerax.constant.StoragePaths;
import com.wl.engine.powerful.camerax.watermark.edit.WaterMarkEditFragment;
import com.wl.engine.powerful.camerax.watermark.edit.WatermarkEditDialog;
import com.wl.engine.powerful.camerax.watermark.edit.WaterMarkFragment;
import com.wl.engine.powerful.camerax.media.widget.CustomerVideoView;
import com.wl.engine.powerful.camerax.modules.activity.MainActivity;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.utils.AlbumSaver;
import com.wl.engine.powerful.camerax.utils.AnalyticsEvents;
import com.wl.engine.powerful.camerax.utils.BitmapSaveUtils;
import com.wl.engine.powerful.camerax.utils.LocationPermissionUtils;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WatermarkViewFactory;
import com.wl.engine.powerful.camerax.view.editor.sticker.StickerLayout;
import com.wl.engine.powerful.camerax.view.editor.sticker.StickerManager;
import com.wl.engine.powerful.camerax.view.editor.sticker.Sticker2;
import com.wl.engine.powerful.camerax.view.editor.sticker.WaterMarkSticker;
import com.wl.engine.powerful.camerax.view.watermark.AutoIdentityView;
import com.wl.engine.powerful.camerax.view.watermark.CheckIn;
import com.wl.engine.powerful.camerax.view.watermark.CheckInCustomer;
import com.wl.engine.powerful.camerax.view.watermark.CheckInDuty;
import com.wl.engine.powerful.camerax.view.watermark.CheckInFS;
import com.wl.engine.powerful.camerax.view.watermark.CheckInInspection;
import com.wl.engine.powerful.camerax.view.watermark.CheckInOne;
import com.wl.engine.powerful.camerax.view.watermark.CheckInThree;
import com.wl.engine.powerful.camerax.view.watermark.CheckInTwo;
import com.wl.engine.powerful.camerax.view.watermark.CleanTemplate;
import com.wl.engine.powerful.camerax.view.watermark.Construction2View;
import com.wl.engine.powerful.camerax.view.watermark.ConstructionProblemView;
import com.wl.engine.powerful.camerax.view.watermark.ConstructionView;
import com.wl.engine.powerful.camerax.view.watermark.DragView;
import com.wl.engine.powerful.camerax.view.watermark.LaLgView;
import com.wl.engine.powerful.camerax.view.watermark.LaLgWrapView;
import com.wl.engine.powerful.camerax.view.watermark.MapView;
import com.wl.engine.powerful.camerax.view.watermark.WatermarkTag;
import com.wl.engine.powerful.camerax.view.watermark.funny.CustomWaterMarkView;
import com.wl.engine.powerful.camerax.view.watermark.funny.RealTimeShotView;
import com.wl.engine.powerful.camerax.view.watermark.funny.SecurityCodeView;
import com.wl.jike.watermark.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * Single screen for editing one media item; it listens to the input dialog, the rotate sheet, the
 * watermark panel, sticker touches and DragView touches, and all of those callbacks share the
 * fields below.
 */
public class PictureEditActivity extends BaseActivity<PictureEditBinding> implements InputDialog.InputListener, BaseVideoView.OnStateChangeListener, View.OnClickListener, SelectSheet.SelectListener, WaterMarkFragment.WaterMarkPanelListener, StickerLayout.StickerTouchListener, DragView.TouchListener {
    /**
     * Created only by loadVideo, so it stays null when an image is shown; crop, save, rotate and
     * back handling branch on this null check.
     */
    private CustomerVideoView videoView;
    /**
     * Image being edited; replaced by each crop and rotation so the next operation works on the
     * latest pixels.
     */
    private Bitmap currentBitmap;

    /**
     * Source the video crop and video save read; set from the intent path and replaced by the
     * cropped file after a successful video crop.
     */
    private Uri mediaUri;
    private PictureFileItem pictureItem;
    private ProgressDialog progressDialog;

    private InputDialog inputDialog;

    private WaterMarkFragment operationFragment;
    private WatermarkEditDialog editDialog;
    private WaterMarkEditFragment sheetFragment;
    private WaterMarkSticker currentSticker;
    
    /**
     * The item is sent under the "pic_item" key that initData reads; with a null item nothing is
     * loaded and the media checks in onClick keep every edit button inactive.
     */
    public static void start(Context context, PictureFileItem item) {
        Intent intent = new Intent(context, PictureEditActivity.class);
        if (item != null) intent.putExtra("pic_item", item);
        context.startActivity(intent);
    }
    @Override
    protected PictureEditBinding createViewBinding() {
        return PictureEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // The hidden helper views have to exist before any watermark event arrives, because
        // updateExistingWaterMarkViews renders sticker bitmaps from them.
        addDefaultWaterMarkViews();

        // The guard keeps a second initData call from registering twice, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getIntent() != null && getIntent().getSerializableExtra("pic_item") != null) {
            pictureItem = (PictureFileItem) getIntent().getSerializableExtra("pic_item");
            mediaUri = Uri.parse(pictureItem.getAbsolutePath());
        }
        // isPictureOrVideo() being true selects the image path here and in hasValidMedia, so a
        // false value means a video.
        if (pictureItem != null) {
            if (pictureItem.isPictureOrVideo())
                loadImage(pictureItem);
            else
                loadVideo(pictureItem);
        }
        binding.watermarkBtnLayout.setOnClickListener(this);
        binding.wordBtnLayout.setOnClickListener(this);
        binding.rotateBtnLayout.setOnClickListener(this);
        binding.cropBtnLayout.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.backIcon.setOnClickListener(this);
        binding.cropMenu.cancelButton.setOnClickListener(this);
        binding.cropMenu.confirmButton.setOnClickListener(this);

        binding.stickerLayout.setStickerKey("tag_pic_edit", this);

        AnalyticsEvents.trackImageEditPageEntered();
    }

    //////////////////////////////////////////////////
    // 裁剪
    //////////////////////////////////////////////////
    /**
     * 退出裁剪状态
     */
    public void restoreEditorView() {
        // Cancelling throws away the crop rectangle and leaves the media untouched; only
        // confirmCrop changes pixels.
        this.binding.cropMenu.getRoot().setVisibility(View.GONE);
        this.binding.cropView.setVisibility(View.GONE);
        this.binding.saveButton.setVisibility(View.VISIBLE);
        restoreControls();
    }
    /**
     * 裁剪并显示裁剪后的预览图
     */
    public void confirmCrop() {
        // Crop rectangle in view pixels, read as [left, top, right, bottom]; it is scaled by the
        // ratio between the crop view size and the source size, so the crop view must already
        // match the displayed media size (set in setPreviewBitmap or applyVideoRenderSize).
        int[] cropBounds = this.binding.cropView.getCropRect();
        if (videoView != null) {
            Rect actualVisibleRect = new Rect();
            actualVisibleRect.left = 0;
            actualVisibleRect.right = actualVisibleRect.left + this.binding.cropView.getWidth();
            actualVisibleRect.top = 0;
            actualVisibleRect.bottom = actualVisibleRect.top + this.binding.cropView.getHeight();
            String rectInfo = "video real display rect:"+actualVisibleRect.toShortString();
            // Same proportional mapping as the image branch, but against the decoded video size;
            // the result is cropped on the encoder asynchronously and the crop UI closes only when
            // it finishes.
            int x = (int)((cropBounds[0]-actualVisibleRect.left)*1.f/actualVisibleRect.width()*videoView.getVideoSize()[0]);
            int y = (int)((cropBounds[1]-actualVisibleRect.top)*1.f/actualVisibleRect.height()*videoView.getVideoSize()[1]);
            int w = (int)((cropBounds[2]-cropBounds[0])*1.f/actualVisibleRect.width()*videoView.getVideoSize()[0]);
            int h = (int)((cropBounds[3]-cropBounds[1])*1.f/actualVisibleRect.height()*videoView.getVideoSize()[1]);
            // 裁剪视频
            exportCroppedVideo(w, h, x, y);
        } else {
            Rect actualVisibleRect = new Rect();
           actualVisibleRect.set(0, 0, this.binding.cropView.getWidth(), this.binding.cropView.getHeight());
            String rectInfo = "image rect:"+actualVisibleRect.toShortString();
            // 裁剪图片
            int x = (int)((cropBounds[0]-actualVisibleRect.left)*1.f/actualVisibleRect.width()*currentBitmap.getWidth());
            int y = (int)((cropBounds[1]-actualVisibleRect.top)*1.f/actualVisibleRect.height()*currentBitmap.getHeight());
            int w = (int)((cropBounds[2]-cropBounds[0])*1.f/actualVisibleRect.width()*currentBitmap.getWidth());
            int h = (int)((cropBounds[3]-cropBounds[1])*1.f/actualVisibleRect.height()*currentBitmap.getHeight());
            // The cropped bitmap becomes the new working image, so later rotations and the save
            // start from it.
            currentBitmap = Bitmap.createBitmap(currentBitmap,x, y, w, h);
            setPreviewBitmap(currentBitmap);

            // 退出裁剪编辑状态
            this.binding.cropMenu.getRoot().setVisibility(View.GONE);
            this.binding.cropView.setVisibility(View.GONE);
            restoreControls();
        }
    }
    /**
     * 导出裁剪后的视频
     * @param w        裁剪后视频宽度
     * @param h        裁剪后视频高度
     * @param x        裁剪左上角点x坐标
     * @param y        裁剪左上角点y坐标
     */
    private void exportCroppedVideo(int w, int h, int x, int y) {
        // Builds an EpEditor job that crops the current video into a new timestamped mp4 under the
        // video directory and, on success, plays that file in place of the original.
        videoRenderSize.getWidth();

        String inputFilePath = mediaUri.toString();
        EpVideo inputVideoOptions = new EpVideo(inputFilePath);

        File videoTmpFolderFile = new File(StoragePaths.videoDir);
        // The output folder is created on demand so the encoder has somewhere to write.
        if (!videoTmpFolderFile.exists()) {
            videoTmpFolderFile.mkdirs();
        }
        // The millisecond timestamp gives each export its own file name, so earlier exports are
        // not overwritten.
        final String outputFilePath = StoragePaths.videoDir + File.separator + "editor-" + System.currentTimeMillis() + ".mp4";
        EpEditor.OutputOption outputVideoOptions = new EpEditor.OutputOption(outputFilePath);
        outputVideoOptions.setWidth(w);
        outputVideoOptions.setHeight(h);

        inputVideoOptions.crop(w, h, x, y);

        // 开始处理视频
        updateProgress(0.f);
        EpEditor.exec(inputVideoOptions, outputVideoOptions, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Editor callbacks are posted to the UI thread because they touch views and the
                // dialog.
                runOnUiThread(()->{
                    if (progressDialog != null) progressDialog.dismiss();
                    // 退出裁剪编辑状态
                    binding.cropMenu.getRoot().setVisibility(View.GONE);
                    binding.cropView.setVisibility(View.GONE);
                    restoreControls();

                    // 展示并播放裁剪后的视频
                    mediaUri = Uri.parse(outputFilePath);
                    // The view rotation is read before release and set again after start so the
                    // user's chosen rotation survives the reload.
                    float r = videoView.getVideoRotation();
                    videoView.release();
                    videoView.setUrl(outputFilePath);
                    videoView.setLooping(true);
                    videoView.start();
                    videoView.setRotation(r);
                });
            }

            @Override
            public void onFailure() {
                // On failure the crop UI is closed the same way as on success, but the original
                // video stays loaded.
                runOnUiThread(()-> {
                    if (progressDialog != null) progressDialog.dismiss();
                    // 退出裁剪编辑状态
                    binding.cropMenu.getRoot().setVisibility(View.GONE);
                    binding.cropView.setVisibility(View.GONE);
                    restoreControls();
                });
            }

            @Override
            public void onProgress(final float percent) {
                runOnUiThread(()-> updateProgress(percent));
            }
        });
    }
    /**
     * 还原.裁剪,旋转,套水印等的按钮
     */
    public void restoreControls() {
        // Also re-shows the watermark layer that showCropPanel hid, so overlays are visible again
        // after cropping.
        this.binding.bottomPanel.setVisibility(View.VISIBLE);
        this.binding.saveButton.setVisibility(View.VISIBLE);

        showVideoLayer();
    }
    //////////////////////////////////////////////////
    // 保存编辑后图片或视频
    //////////////////////////////////////////////////
    private VideoRenderSizeEvent videoRenderSize;
    /**
     * 保存编辑后图片或视频
     */
    private void saveEditedPicture() {
        // 隐藏贴纸边框或删除按钮
        StickerManager.forKey("tag_pic_edit").deselectAll();
        // Close buttons are hidden only for the duration of the capture so they do not appear in
        // the saved output, then shown again.
        if (currentView != null) {
            if (currentView instanceof DragView) ((DragView) currentView).hideCloseView();
        }

        // 将容器(视频+水印)所有视图绘制在一个Bitmap上
        if (videoView != null) {
            Bitmap compositeBitmap = UIUtils.drawViewToBitmap(this.binding.container);
            // 显示贴纸边框或删除按钮
            if (currentView != null) {
                if (currentView instanceof DragView) ((DragView) currentView).showCloseView();
            }

            EpVideo inputVideoOptions = new EpVideo(mediaUri.toString());
            // Quarter turns are swapped (270 becomes 90, 90 becomes 270) before being handed to
            // EpVideo; 180 and any other value pass through unchanged.
            if (videoView.getVideoRotation() != 0) {
                int r = (int)videoView.getVideoRotation();
                if ((int)videoView.getVideoRotation() == 270) {
                    r = 90;
                } else if ((int)videoView.getVideoRotation() == 90) {
                    r = 270;
                }
                inputVideoOptions.rotation(r, false);
            }

            // The overlay has to be a file, so the composite bitmap is written to cache and its
            // path used as the draw source.
            String compositeBitmapPath = BitmapSaveUtils.saveBitmapToCache(compositeBitmap, true);

            // 添加带有绘制结果的Bitmap图片作为水印, 填充满整个视频画面
            int rotation = (int)videoView.getVideoRotation() % 180 == 0 ? 0 : 90;
            int w = rotation == 0 ? videoRenderSize.getWidth() : videoRenderSize.getHeight();
            int h = rotation == 0 ? videoRenderSize.getHeight() : videoRenderSize.getWidth();
            // The overlay is drawn at 0,0 with the full output size, so every pixel of the
            // flattened container lines up with the frame.
            EpDraw inputWatermarkOptions = new EpDraw(compositeBitmapPath, 0, 0, w, h, false);
            inputVideoOptions.addDraw(inputWatermarkOptions);

            File videoTmpFolderFile = new File(StoragePaths.videoDir);
            if (!videoTmpFolderFile.exists()) {
                videoTmpFolderFile.mkdirs();
            }
            final String outputFilePath = StoragePaths.videoDir + File.separator + "editor-" + System.currentTimeMillis() + ".mp4";
            EpEditor.OutputOption outputVideoOptions = new EpEditor.OutputOption(outputFilePath);
            // The output uses the render size with the same quarter-turn swap applied to the
            // overlay.
            outputVideoOptions.setWidth(w);
            outputVideoOptions.setHeight(h);

            // 开始处理视频
            updateProgress(0.f);
            EpEditor.exec(inputVideoOptions, outputVideoOptions, new OnEditorListener() {
                @Override
                public void onSuccess() {
                    // Only a non-null album Uri counts as success; then the user is sent back to
                    // the camera screen and this activity closes, otherwise an error toast shows
                    // and the screen stays.
                    Uri fileUri = AlbumSaver.saveVideoToAlbum2(getContext2(), outputFilePath);
                    if (progressDialog != null) progressDialog.dismiss();
                    if (fileUri != null) {
                        // 处理并保存结束
                        Toaster.showShort(getString(R.string.tip_edit_video_completed));
                        MainActivity.startTakePicture(getContext2(), 0);
                        finish();
                    } else {
                        Toaster.showShort(getString(R.string.tip_record_video_fail));
                    }
                }

                @Override
                public void onFailure() {
                    // On encoder failure only the progress dialog closes; the user stays in the
                    // editor and can try again.
                    if (progressDialog != null) progressDialog.dismiss();
                }

                @Override
                public void onProgress(final float percent) {
                    runOnUiThread(()-> updateProgress(percent));
                }
            });
        } else {
            // 将容器(视频+水印)所有视图绘制在一个Bitmap上
            Bitmap compositeBitmap = UIUtils.drawViewToBitmap(this.binding.container);
            // 显示贴纸边框或删除按钮
            if (currentView != null) {
                if (currentView instanceof DragView) ((DragView) currentView).showCloseView();
            }

            // The analytics step runs only for images; the video branch does not call it.
            applyCheckInPreferences();
            // 将带有绘制结果的Bitmap图片保存到相册
            AlbumSaver.saveBitmapToAlbum(getContext2(), compositeBitmap);
            MainActivity.startTakePicture(getContext2(), 0);
            Toaster.showShort(getString(R.string.save_addr_success));
            finish();
        }
    }
    //////////////////////////////////////////////////
    // 水印
    //////////////////////////////////////////////////
    /**
     * 添加用于生成贴纸位图的水印视图
     */
    private void addDefaultWaterMarkViews() {
        SecurityCodeView codeView = new SecurityCodeView(getContext2());
        RealTimeShotView realTimeShotView = new RealTimeShotView(getContext2());
        CustomWaterMarkView customWaterMarkView = new CustomWaterMarkView(getContext2());
        addViewsToLayout(codeView, realTimeShotView, customWaterMarkView);
    }
    private void addViewsToLayout(View... viewArr) {
        // A null or empty array adds nothing, and null entries inside it are skipped.
        if (viewArr == null) return;
        if (viewArr.length <= 0) return;
        for (View view : viewArr) {
            if (view != null)
                this.binding.fakeContainer.addView(view);
        }
    }
    /**
     * VIP用户保存图片时, 按当前水印视图及贴纸的类型调用对应的记录方法
     */
    private void applyCheckInPreferences() {
        if (currentView != null) {
            if (currentView instanceof CheckIn) {
                if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackDingTalkTemplate1(true);
            } else if (currentView instanceof CheckInOne) {
                if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackDingTalkTemplate2(true);
            } else if (currentView instanceof CheckInTwo) {
                if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackDingTalkTemplate3(true);
            } else if (currentView instanceof CheckInThree) {
                if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackDingTalkTemplate4(true);
            } else if (currentView instanceof CheckInFS) {
                if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackFeishuTemplate1(true);
            } else if (currentView instanceof CheckInDuty) {
                if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackDutyPatrolTemplate(true);
            } else if (currentView instanceof CheckInCustomer) {
                if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackCustomerVisitTemplate(true);
            } else if (currentView instanceof CheckInInspection) {
                if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackPropertyPatrolTemplate(true);
            } else if (currentView instanceof CleanTemplate) {
                if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackPropertyManagementTemplate(true);
            } else if (currentView instanceof ConstructionView) {
                if (UserPermissionUtils.getVipStatus() == 1) {}
            } else if (currentView instanceof MapView) {
                if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackMapWatermarkTemplate(true);
            } else if (currentView instanceof ConstructionProblemView) {
                if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackConstructionIssueTemplate(true);
            } else if (currentView instanceof Construction2View) {
                if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackConstructionRecordTemplate(true);
            } else if (currentView instanceof LaLgView) {
                if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackGeoTemplate(true);
            } else if (currentView instanceof AutoIdentityView) {
                if (UserPermissionUtils.getVipStatus() == 1) {}
            }
        }

        if (UserPermissionUtils.getVipStatus() == 1) {
            // Walks every sticker; null stickers and stickers without a detail are skipped.
            List<WaterMarkSticker> stickers = this.binding.stickerLayout.getStickers(false);
            if (stickers != null && stickers.size() > 0) {
                for (WaterMarkSticker sticker : stickers) {
                    if (sticker == null || sticker.getDetail() == null) continue;
                    if (DkStrings.funString25.equals(sticker.getDetail().getId())) {

                    } else if (DkStrings.funString24.equals(sticker.getDetail().getId())) {

                    } else if (DkStrings.funString26.equals(sticker.getDetail().getId())) {
                        if (UserPermissionUtils.getVipStatus() == 1) AnalyticsEvents.trackCustomImageTemplateAlt(true);
                    }
                }
            }
        }
    }
    //////////////////////////////////////////////////
    // 贴纸
    //////////////////////////////////////////////////
    private int addedViewCount;
    /**
     * Editable watermark view currently on screen and the detail it was built from; touch, counter
     * and address handling all act on this pair.
     */
    private View currentView;
    private WaterMarkDetail currentDetail;
    /**
     * Children are collected first and removed afterwards, because removing inside the index loop
     * would shift later children and skip some.
     */
    private void removeEditableViews(WaterMarkDetail detail) {
        if (this.binding.editWatermarkContainer.getChildCount() > 0) {
            final int count = this.binding.editWatermarkContainer.getChildCount();
            List<View> removeList = new ArrayList<>();
            for (int i = 0; i < count; i++) {
                View v = this.binding.editWatermarkContainer.getChildAt(i);
                if (v != null) {
                    // Only when the incoming detail is editable are the current DragView and
                    // WatermarkTag children cleared, so a non-editable sticker detail leaves the
                    // shown watermark in place.
                    if (detail.isEditable()) {
                        if (v instanceof DragView) {
                            String removeLog = "removeView"+v;
                            removeList.add(v);
                        } else if (v instanceof WatermarkTag){
                            String removeLog = "removeView"+v;
                            removeList.add(v);
                        }
                    }
                }
            }
            if (!removeList.isEmpty()) {
                for (View view : removeList) {
                    this.binding.editWatermarkContainer.removeView(view);
                }
            }
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleShowWaterMarkOnCamera(AddWaterMark event) {
        if (event != null && event.getDetail() != null && event.getTag() == 2031) {
            WaterMarkDetail detail = event.getDetail();
            // 先移除
            removeEditableViews(detail);
            // 再新增
            detail.setEditLocationAddress(WaterMarkPrefs.getLocationAddress());
            if (detail.isEditable()) {
                currentDetail = detail;
                // Editable details become a full-size view in the edit container; non-editable
                // ones become stickers below.
                View view = WatermarkViewFactory.createViewFromDetail(detail.getId(), detail);
                if (view != null) {
                    currentView = view;
                    if (currentView instanceof DragView) {
                        ((DragView) currentView).setTouchListener(this);
                        ((DragView) currentView).setOnCallBack(this::onWaterMarkCallBack);
                    }
                    view.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    this.binding.editWatermarkContainer.addView(view);
                    // The counter grows on every added view, even though the previous editable
                    // views were just removed.
                    ++addedViewCount;
                    if (operationFragment != null) operationFragment.onPageChanged(addedViewCount);
                    // The LaLg wrapper goes in at index 0 so it sits beneath the watermark view
                    // just added.
                    if (detail.getEditWaterMarkType() == EditWaterMarkType.LALG && detail.isShowOnTakePic()) {
                        FrameLayout container = new LaLgWrapView(getContext2());
                        container.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                        this.binding.editWatermarkContainer.addView(container, 0);
                    }
                }
            } else {
                // Details without a special id become a plain sticker from their icon resource;
                // special ids are rendered through the hidden views instead.
                boolean isSpecialId = WatermarkViewFactory.hasSpecialId(detail);
                if (!isSpecialId) {
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), detail.getIconRes());
                    WaterMarkSticker sticker = new WaterMarkSticker(getContext2(), bitmap, isSpecialId, detail);
                    this.binding.stickerLayout.addSticker(sticker);
                    ++stickerCount;
                    if (operationFragment != null) operationFragment.setWatermarkCount(stickerCount);
                } else {
                    updateExistingWaterMarkViews(detail);
                }
            }
        }
    }
    /**
     * Updates whichever hidden view matches the detail id, then draws it to a bitmap and hands it
     * to addStickerToCanvas; a view whose id does not match is left alone.
     */
    private void updateExistingWaterMarkViews(WaterMarkDetail detail) {
        if (WatermarkViewFactory.hasSpecialId(detail)) {
            ViewGroup container = this.binding.fakeContainer;
            if (container.getChildCount() > 0) {
                for (int i = 0; i < container.getChildCount(); i++) {
                    View child = container.getChildAt(i);
                    if (child != null) {
                        if (child instanceof SecurityCodeView) {
                            if (DkStrings.funString24.equals(detail.getId())) {
                                SecurityCodeView view = (SecurityCodeView) child;
                                view.setTitle(detail.getWatermarkName());
                                view.setShowTitle(detail.isShowWatermarkName());
                                view.setSecurityCode(detail.getSecurityCode());
                                view.setShowSecurityCode(detail.isShowSecurityCode());
                                String dd = "name:"+detail.getWatermarkName()+" code:"+detail.getSecurityCode()+" showWm:"+detail.isShowWatermarkName()+" showCode:"+detail.isShowSecurityCode();
                                // Drawing is posted so it runs after the view has re-laid out with
                                // the new title and code; drawing at once could capture the old
                                // size.
                                view.post(() -> {
                                    addStickerToCanvas(UIUtils.drawViewToBitmap(view), detail);
                                });
                            }
                        } else if (child instanceof RealTimeShotView) {
                            if (DkStrings.funString25.equals(detail.getId())) {
                                RealTimeShotView view = (RealTimeShotView) child;
                                view.setMark(detail.getRealtimeMark());
                                String dd = "real time shot alpha:" + detail.getRealTimeShotAlpha();
                                // The mark alpha comes from the detail while 100 and -1 are passed
                                // as fixed values.
                                view.updateColor(detail.getRealTimeShotAlpha(), 100, -1);
                                view.post(() -> {
                                    addStickerToCanvas(UIUtils.drawViewToBitmap(view), detail);
                                });
                            }
                        } else if (child instanceof CustomWaterMarkView) {
                            if (DkStrings.funString26.equals(detail.getId())) {
                                CustomWaterMarkView view = (CustomWaterMarkView) child;
                                view.refreshWatermark();
                                // Alpha is stored as a 0 to 100 percentage and scaled to 0 to 255:
                                // 40 gives 0.4*255 = 102.
                                view.setImgAlpha((int) ((detail.getRealTimeShotAlpha() * 1.0f / 100.0f) * 255));
                                view.post(() -> {
                                    addStickerToCanvas(UIUtils.drawViewToBitmap(view), detail);
                                });
                            }
                        }
                    }
                }
            }
        }
    }




    private void onWaterMarkCallBack() {

    }
    @Override
    public void onTouch2(MotionEvent event) {
        if (currentDetail != null && currentView != null) {
            if (currentView instanceof DragView) {
                View view = ((DragView) currentView).getActualDisplayView();
                if (view != null) {
                    View previewMapButtonBar = currentView;
                    if (previewMapButtonBar instanceof AutoIdentityView) {
                        View panel = ((AutoIdentityView)previewMapButtonBar).getTopCounterPanel();
                        if (panel != null) {
                            Rect panelRect = new Rect();
                            panel.getGlobalVisibleRect(panelRect);
                            // Raw screen coordinates are compared with the panel's global rect,
                            // since both are in screen space.
                            if (panelRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                                showMaterialCounterDialog();
                                return;
                            }
                        }
                    }
                    onSelected(currentDetail);
                    return;
                }
            }
        }
    }
    /**
     * Counts icon and special stickers shown in the panel; text stickers that have a slogan config
     * are added and removed without touching it.
     */
    private int stickerCount;
    @Override
    public void onStickerRemoved(WaterMarkSticker sticker) {
        if (sticker.getSloganConfig() == null) {
            --stickerCount;
            // Clamped so extra removals never push the count below zero.
            if (stickerCount < 0) stickerCount = 0;
            if (operationFragment != null) operationFragment.setWatermarkCount(stickerCount);
        }
    }
    /**
     * Replaces the bitmap of the sticker being edited when one is selected, otherwise adds a new
     * sticker and counts it.
     */
    private void addStickerToCanvas(Bitmap bitmap, WaterMarkDetail detail) {
        if (currentSticker != null) {
            currentSticker.update(getContext2(), bitmap, null);
            binding.stickerLayout.invalidate();
        } else {
            WaterMarkSticker sticker = new WaterMarkSticker(getContext2(), bitmap, true, detail);
            binding.stickerLayout.addSticker(sticker);
            if (detail.getId().equals(DkStrings.funString24) || detail.getId().equals(DkStrings.funString25) || detail.getId().equals(DkStrings.funString26)) {
                // 将贴纸移动到贴纸层的右下角
                int tx = (int) (binding.stickerLayout.getWidth() - (sticker.getBitmap().getWidth() + Sticker2.getHandlePadding() + Sticker2.getStrokeWidth()) - sticker.getInitialX());
                int ty = (int) (binding.stickerLayout.getHeight() - (sticker.getBitmap().getHeight() + Sticker2.getHandlePadding() + Sticker2.getStrokeWidth()) - sticker.getInitialY());

                sticker.translate(tx, ty);
            }
            ++stickerCount;
            if (operationFragment != null) operationFragment.setWatermarkCount(stickerCount);
        }
    }
    //////////////////////////////////////////////////
    // 物料计数器
    //////////////////////////////////////////////////
    private void showMaterialCounterDialog() {
        // Max length 9 and the flag that switches the dialog to numeric input; if the dialog holds
        // input to that length, the largest value 999999999 stays below Integer.MAX_VALUE for
        // onConfirm's parse.
        showEditDialog(getString(R.string.title_material_counter), "", EditContentType.MATERIAL_COUNTER_NUM, 9,true, false,false);
    }
    //////////////////////////////////////////////////
    // 裁剪
    //////////////////////////////////////////////////
    private void showCropPanel() {
        // The watermark layer is hidden while cropping and the save and bottom controls are made
        // invisible, so only the crop view and its menu respond.
        hideVideoLayer();
        this.binding.cropView.setVisibility(View.VISIBLE);
        this.binding.saveButton.setVisibility(View.INVISIBLE);
        this.binding.bottomPanel.setVisibility(View.INVISIBLE);
        this.binding.cropMenu.getRoot().setVisibility(View.VISIBLE);
    }
    //////////////////////////////////////////////////
    // 文字对话框&跳转
    //////////////////////////////////////////////////
    /**
     * 展示编辑文字的编辑框
     */
    private void showEditDialog(String placeholder, String textContent, EditContentType editContentType, int maxLength, boolean ignoreEmptyText, boolean allowLineBreak, boolean calculateLeft) {
        // A new dialog is built each time and kept in inputDialog so onConfirm and onCancel can
        // dismiss it.
        inputDialog = new InputDialog(getContext2(), this, maxLength);
        inputDialog.setHintText(placeholder, editContentType);
        inputDialog.setInputText(textContent);
        inputDialog.setCheckState(allowLineBreak, calculateLeft);
        if (ignoreEmptyText) inputDialog.setNumericInput();
        inputDialog.show();
    }
    private void openEditTextActivity() {
        // Opened with no slogan config, so the text editor starts blank and its result returns as
        // a BitmapSlogan event that adds a new sticker.
        EditTextActivity.start(getContext2(), null);
    }
    //////////////////////////////////////////////////
    // 加载并显示图片或视频
    //////////////////////////////////////////////////
    /**
     * 加载并显示图片资源
     */
    private void loadImage(PictureFileItem item) {
        // Decoded as RGB_565 to halve memory per pixel; the loaded bitmap becomes currentBitmap,
        // which crop and rotation operate on.
        Glide.with(this)
                .asBitmap()
                .load(item.getAbsolutePath())
                .format(DecodeFormat.PREFER_RGB_565)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable drawable) {}

                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        currentBitmap = bitmap;
                        setPreviewBitmap(currentBitmap);
                    }
                });
    }
    /**
     * Absolute angle last applied to the image; each rotate choice turns the bitmap by the
     * difference from it.
     */
    private int rotationDegree;
    /**
     * 设置图片, 并按图片在控件内实际显示区域的大小调整裁剪框、水印层和标签层
     * @param bitmap 要展示的bitmap
     */
    private void setPreviewBitmap(Bitmap bitmap) {
        // Sets the bitmap now, but sizes the overlays 100 ms later so the ImageView has laid out
        // the new image and its drawn rect is current.
        this.binding.pictureView.setImageBitmap(bitmap);
        currentBitmap = bitmap;
        this.binding.pictureView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Rect rect = WatermarkViewFactory.getDrawnImageRect(binding.pictureView);
                if (rect != null) {
                    // The crop view, watermark layer and tag view are resized to the drawn rect so
                    // their view coordinates map to image pixels by simple ratio in confirmCrop.
                    FrameLayout.LayoutParams cropViewLayoutParams = (FrameLayout.LayoutParams) binding.cropView.getLayoutParams();
                    cropViewLayoutParams.width = rect.width();
                    cropViewLayoutParams.height = rect.height();

                    com.blankj.utilcode.util.ScreenUtils.getScreenWidth();
                    binding.pictureContainer.getTop();

                    binding.cropView.setLayoutParams(cropViewLayoutParams);

                    // The same LayoutParams object is given to both the crop view and the
                    // watermark layer, so both take identical size.
                    binding.watermarkContainer.setLayoutParams(cropViewLayoutParams);
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.tagView.getLayoutParams();
                    lp.width = rect.width();
                    lp.height = rect.height();
                    binding.tagView.setLayoutParams(lp);
                }
            }
        }, 100L);
    }
    /**
     * 按视频渲染尺寸和旋转角度调整裁剪框、水印层和标签层的大小
     * @param renderSize 视频渲染尺寸
     * @param videoRotation 视频旋转角度
     */
    private void applyVideoRenderSize(VideoRenderSizeEvent renderSize, int videoRotation) {
        // Any angle not divisible by 180 counts as a quarter turn and swaps width and height: a
        // 1920x1080 render at 270 sizes the layers 1080x1920.
        int r = videoRotation % 180 == 0 ? 0 : 90;
        {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) binding.cropView.getLayoutParams();
            lp.width = r == 0 ? renderSize.getWidth() : renderSize.getHeight();
            lp.height = r == 0 ? renderSize.getHeight() : renderSize.getWidth();
            binding.cropView.setLayoutParams(lp);

            binding.watermarkContainer.setLayoutParams(lp);
            RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) binding.tagView.getLayoutParams();
            lp2.width = r == 0 ? renderSize.getWidth() : renderSize.getHeight();
            lp2.height = r == 0 ? renderSize.getHeight() : renderSize.getWidth();
            binding.tagView.setLayoutParams(lp2);
        }
    }
    private void hideVideoLayer() {
        this.binding.watermarkContainer.setVisibility(View.GONE);
    }
    /**
     * 显示更新进度弹窗
     * @param percent 进度, 取值0~1
     */
    private void updateProgress(float percent) {
        // The dialog is created lazily and reused, so repeated progress calls only update the
        // value; 0.37 shows as 37.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgress((int)(percent*100));
        progressDialog.show();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleVideoRenderSize(VideoRenderSizeEvent event) {

        this.videoRenderSize = event;
        applyVideoRenderSize(event, (int) videoView.getVideoRotation());
    }

    /**
     * 展示裁剪/旋转选择弹窗
     */
    private void showEditToolDialog() {
        new SelectSheet(this, this).show();
    }

    /**
     * 加载并显示视频
     */
    private void loadVideo(PictureFileItem item) {
        // Any earlier player view is removed so only one video plays in the container.
        if (this.binding.videoContainer.getChildCount() > 0)
            this.binding.videoContainer.removeAllViews();

        videoView = new CustomerVideoView(getContext2());
        // The activity listens to state changes, though both state callbacks below do nothing.
        videoView.addOnStateChangeListener(this); // 添加状态值监听

        videoView.setUrl(item.getAbsolutePath());
        videoView.setLooping(true);
        videoView.start();

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
        this.binding.videoContainer.addView(videoView, params);
    }
    private void showVideoLayer() {
        binding.watermarkContainer.setVisibility(View.VISIBLE);
    }
    private void onOperateClick() {
        openEditPanel();
    }
    //////////////////////////////////////////////////
    // 水印操作面板
    //////////////////////////////////////////////////
    /**
     * 展示水印操作面板
     */
    private void openEditPanel() {
        showOperationPanel();
    }
    private void showOperationPanel() {
        addOperationFragment();
        showOperationFragment();
    }
    private void showOperationFragment() {
        // Showing the panel hides the editable watermark layer and clears the selected sticker, so
        // stickers produced from the panel are added as new ones instead of replacing one.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.show(operationFragment);
        transaction.commitAllowingStateLoss();
        this.binding.editWatermarkContainer.setVisibility(View.INVISIBLE);
        currentSticker = null;
    }
    private void hideOperationFragment() {
        // Called when the panel is dismissed; brings the editable watermark layer back.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(operationFragment);
        transaction.commitAllowingStateLoss();
        this.binding.editWatermarkContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss() {
        hideOperationFragment();
    }

    /**
     * 判断媒体是否可用: 图片需已加载出bitmap, 视频文件需存在且非空
     */
    private boolean hasValidMedia() {
        // Media counts as valid only when an image has finished decoding or a video file exists
        // with non-zero length; with no item it is always false.
        if (pictureItem != null) {
            if (pictureItem.isPictureOrVideo()) {
                return currentBitmap != null;
            } else {
                File file = new File(pictureItem.getAbsolutePath());
                return file.exists() && file.length() > 0;
            }
        }
        return false;
    }
    //////////////////////////////////////////////////
    // VIP
    //////////////////////////////////////////////////
    private boolean checkVipAvailable() {
        // Status 1 is treated as VIP; anyone else is sent to the VIP center and the caller's
        // action is cancelled.
        if (UserPermissionUtils.getVipStatus() != 1) {
            VipCenterActivity.start2(getContext2());
            return false;
        }
        return true;
    }
    //////////////////////////////////////////////////
    // Activity 回调
    //////////////////////////////////////////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 7291 is the location-permission round trip; the grant is broadcast only if
        // permission is now present.
        if (requestCode == 7291) {
            if (PermissionUtils.hasLocationPermission()) {
                EventBus.getDefault().post(new LocationPermissionGrantedEvent());
            }
        }
    }
    //////////////////////////////////////////////////
    // 生命周期
    //////////////////////////////////////////////////
    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume keep playback in step with the activity's visibility.
        if (videoView != null) videoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) videoView.resume();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves crop mode; only outside it does the player get a chance to consume
        // back before the activity closes.
        if (this.binding.cropView.getVisibility() == View.VISIBLE) {
            restoreEditorView();
        } else {
            if (videoView == null || !videoView.onBackPressed()) super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player, drops a temporary location, clears stickers and posts an
        // EmptyMarkerC event before unregistering from EventBus.
        if (this.videoView != null) videoView.release();
        if (PermissionUtils.usingTempLocation) WaterMarkPrefs.clearTempLocationAddress();
        binding.stickerLayout.clearStickers();

        EventBus.getDefault().post(new EmptyMarkerC());

        EventBus.getDefault().unregister(this);
    }

    /**
     * 播放状态值回调
     */
    @Override
    public void onPlayStateChanged(int playState) {
    }

    /**
     * 播放器状态值回调
     */
    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    /**
     * 文字编辑框点击确定事件
     */
    @Override
    public void onConfirm(String result, EditContentType editContentType, boolean isNumeric) {
        // Only the material counter type acts on the text; other types just close the dialog.
        if (inputDialog != null && inputDialog.isShowing()) inputDialog.dismiss();
        switch (editContentType) {
            case MATERIAL_COUNTER_NUM: // 物料点计数器
                if (!TextUtils.isEmpty(result.trim())) {
                    if (currentView != null) {
                        if (currentView instanceof AutoIdentityView) {
                            int num = 0;
                            try {
                                // Non-numeric text throws and is swallowed, leaving both the
                                // detail and the view unchanged; the detail is updated first so a
                                // later redraw keeps the count.
                                num = Integer.parseInt(result.trim());
                                currentDetail.setCounterNum(num);
                                ((AutoIdentityView) currentView).setCounterNum(num);
                            } catch (Exception e) {}
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 文字编辑框点击取消事件
     */
    @Override
    public void onCancel() {
        if (inputDialog != null && inputDialog.isShowing()) inputDialog.dismiss();
    }

    /**
     * 点击事件回调
     */
    @Override
    public void onClick(View v) {
        // Every edit and save action first checks VIP and then valid media; cancel, confirm and
        // back skip both checks.
        if (v == null) return;
        if (v == this.binding.watermarkBtnLayout) {
            if (checkVipAvailable() && hasValidMedia()) {
                onOperateClick();
            }
        } else if (v == this.binding.wordBtnLayout) {
            if (checkVipAvailable() && hasValidMedia()) {
                openEditTextActivity(); // 添加文字
            }
        } else if (v == this.binding.rotateBtnLayout) {
            if (checkVipAvailable() && hasValidMedia()) {
                showEditToolDialog(); // 裁剪&旋转
            }
        } else if (v == this.binding.cropBtnLayout) {
            if (checkVipAvailable() && hasValidMedia()) {
                showCropPanel(); // 显示裁剪面板
            }
        } else if (v == this.binding.cropMenu.cancelButton) {
            restoreEditorView(); // 取消裁剪
        } else if (v == this.binding.cropMenu.confirmButton) {
            confirmCrop(); // 确定裁剪
        } else if (v == this.binding.saveButton) {
            if (checkVipAvailable() && hasValidMedia()) {
                saveEditedPicture(); // 编辑完成并保存
            }
        } else if (v == this.binding.backIcon) {
            onBackPressed(); // 返回
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavedLocationAddress(TextHolder event) {
        // Empty addresses are ignored; otherwise the current watermark is rebuilt with the new
        // address.
        if (!TextUtils.isEmpty(event.getText())) {
            if (currentDetail != null) {
                currentDetail.setEditLocationAddress(event.getText());
                refreshCompletedWaterMark();
            }
        }
    }

    /**
     * 用当前水印信息重新应用水印
     */
    private void refreshCompletedWaterMark() {
        // Goes through the same acceptance filter as an edit result, so the rebuilt watermark
        // replaces the current one.
        if (currentDetail != null) {
            onHandleCompleteWaterMarkEdit(currentDetail);
        }
    }
    //////////////////////////////////////////////////
    // 水印操作面板
    //////////////////////////////////////////////////
    private void addOperationFragment() {
        // Added once and then only shown or hidden; the flag 2031 makes its events pass the tag
        // check in onHandleShowWaterMarkOnCamera.
        if (operationFragment == null) {
            operationFragment = new WaterMarkFragment();
            operationFragment.setListener(this);
            operationFragment.setEditFlag(2031);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(this.binding.flContainer.getId(), operationFragment);
            transaction.commitAllowingStateLoss();
        }
    }
    //////////////////////////////////////////////////
    // 水印编辑结果
    //////////////////////////////////////////////////
    private String fragmentTag;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleCompleteWaterMarkEdit(WaterMarkDetail detail) {
        // Accepts details that have no source, or whose hash equals the latest dialog's hash, so
        // results from an older dialog are dropped.
        if (TextUtils.isEmpty(detail.getDvsource()) || (!TextUtils.isEmpty(detail.getDvsource()) && !TextUtils.isEmpty(detail.getDvHash()) && detail.getDvHash().equals(fragmentTag))) {
            onHandleShowWaterMarkOnCamera(new AddWaterMark(detail.getFlag(), detail));
        }
    }

    @Override
    public void onBlankTouchUp(MotionEvent event) {
        // Releasing a touch inside the watermark's display view reopens its edit dialog; releases
        // elsewhere do nothing.
        if (currentDetail != null && currentView != null) {
            if (currentView instanceof DragView) {
                View view = ((DragView) currentView).getActualDisplayView();
                if (view != null && UIUtils.isPointInView(view, (int) event.getRawX(), (int) event.getRawY())) {
                    onSelected(currentDetail);
                }
            }
        }
    }
    //////////////////////////////////////////////////
    // EventBus
    //////////////////////////////////////////////////
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddImgSticker(BitmapSlogan event) {
        // A false flag means edit: the selected sticker gets the new bitmap and config, and with
        // nothing selected the event is dropped; true adds a new text sticker, which stickerCount
        // does not track.
        if (!event.isFlag()) {
            // edit
            if (currentSticker != null) {
                currentSticker.update(getContext2(), event.getBitmap(), event.getSloganConfig());
                binding.stickerLayout.invalidate();
            }
        } else {
            WaterMarkSticker sticker = new WaterMarkSticker(getContext2(), event.getBitmap(), event.getSloganConfig());
            binding.stickerLayout.addSticker(sticker);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickSticker(StickerHolder holder) {
        // Text stickers go back to the text editor with their config; slogan-mode stickers open
        // the watermark edit dialog; either way the sticker is kept so the result replaces it.
        if (holder.getSticker() != null && holder.getSticker().getSloganConfig() != null) {
            currentSticker = holder.getSticker();
            EditTextActivity.start(getContext2(), holder.getSticker().getSloganConfig());
        } else if (holder.getSticker() != null) {
            if (holder.getSticker().isSloganMode()) {
                currentSticker = holder.getSticker();
                WaterMarkDetail detail = holder.getSticker().getDetail();
                onSelected(detail);
            }
        }
    }
    //////////////////////////////////////////////////
    // WaterMarkFragment.WaterMarkPanelListener
    //////////////////////////////////////////////////
    @Override
    public void onSelected(WaterMarkDetail detail) {
        // Any open sheet or edit dialog is dismissed first so only one edit dialog is ever open.
        if (sheetFragment != null) {
            sheetFragment.dismissAllowingStateLoss();
        }
        if (editDialog != null) {
            editDialog.dismissAllowingStateLoss();
        }

        if (detail.getTag() != null) {
            detail.getTag().equals(DkStrings.dkGroupTwo);
        }
        Bundle args = new Bundle();
        args.putSerializable("data_water_mark_detail", detail);
        // The dialog gets the detail under "data_water_mark_detail" and source 2031, and its hash
        // is recorded so only its results are applied.
        editDialog = BaseBottomSheetFragment.newFragment(WatermarkEditDialog.class, args);
        if (editDialog != null) {
            editDialog.setSource(2031);
            editDialog.show(getSupportFragmentManager(), "EditContent2");

            fragmentTag = String.valueOf(editDialog.hashCode());
        }
    }

    //////////////////////////////////////////////////
    // SelectSheet.SelectListener
    //////////////////////////////////////////////////
    @Override
    public void onSelectFirst() {
        // For video the rotation is set on the view as an absolute angle; for images the bitmap
        // turns by the difference from rotationDegree, e.g. from 270 to 90 it turns by -180.
        if (videoView != null) {
            videoView.setRotation(90f);
            videoView.setScreenScaleType(0);
        } else {
            setPreviewBitmap(UIUtils.rotateBitmap(90-rotationDegree, currentBitmap));
            rotationDegree = 90;
        }
    }

    @Override
    public void onSelectSecond() {
        if (videoView != null) {
            videoView.setRotation(180f);
            videoView.setScreenScaleType(0);
        } else {
            // From 90 this turns the bitmap a further 90 to reach 180.
            setPreviewBitmap(UIUtils.rotateBitmap(180-rotationDegree, currentBitmap));
            rotationDegree = 180;
        }
    }

    @Override
    public void onSelectThird() {
        if (videoView != null) {
            videoView.setRotation(270f);
            videoView.setScreenScaleType(0);
        } else {
            // From 0 this turns 270; from 180 it turns 90.
            setPreviewBitmap(UIUtils.rotateBitmap(270-rotationDegree, currentBitmap));
            rotationDegree = 270;
        }
    }

    @Override
    public void onDeselect() {
        if (videoView != null) {
            videoView.setRotation(0f);
            videoView.setScreenScaleType(0);
        } else {
            // Returning to upright turns by 360 minus the current angle (from 90, by 270) and
            // stores 360, which the next choice treats like 0: picking 90 then turns by -270, the
            // same as +90.
            setPreviewBitmap(UIUtils.rotateBitmap(360-rotationDegree, currentBitmap));
            rotationDegree = 360;
        }
    }

    @Override
    public void onStickerTouch(MotionEvent event) {
        // Tells the sticker layer whether a touch falls on the watermark's display view; every
        // other touch clears the flag.
        if (currentDetail != null && currentView != null) {
            if (currentView instanceof DragView) {
                View view = ((DragView) currentView).getActualDisplayView();
                if (view != null && UIUtils.isPointInView(view, (int) event.getRawX(), (int) event.getRawY())) {
                    binding.stickerLayout.setIsOnTouchPointInView(true);
                    return;
                }
            }
        }
        binding.stickerLayout.setIsOnTouchPointInView(false);
    }
}
