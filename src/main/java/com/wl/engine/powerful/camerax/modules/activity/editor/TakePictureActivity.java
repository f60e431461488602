/*
 * Runs a camera screen that shows a live preview, lays watermark views and stickers over it, and
 * saves photos and videos with that overlay burned in. initData builds hidden template views,
 * registers for EventBus and sets up the CameraView, while the ViewModel loads the watermark list.
 * When the camera opens, autoAddWatermark picks a watermark and sends it through
 * onHandleCompleteWaterMarkEdit to onHandleShowWaterMarkOnCamera, which sets
 * currentView/currentDetail or adds a sticker. Photos go onPictureTaken → onPhotoCaptured and
 * videos go onVideoTaken → onVideoRecorded; both snapshot binding.container and merge it with the
 * camera output. An AMap location client fills the temporary address and altitude prefs, then
 * rebuilds the current watermark so it shows them.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import VideoHandle.EpVideo;
import VideoHandle.OnEditorListener;
import VideoHandle.EpEditor;
import VideoHandle.EpDraw;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.otaliastudios.cameraview.CameraView;
import app.ui.binding.TakePictureBinding;
import com.wl.engine.powerful.camerax.base.BaseBottomSheetFragment;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.dialog.ActionSheetDialog;
import com.wl.engine.powerful.camerax.dialog.ShareUtils;
import com.wl.engine.powerful.camerax.dialog.ProgressDialog;
import com.wl.engine.powerful.camerax.dialog.input.InputDialog;
import com.wl.engine.powerful.camerax.bean.Steel;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.bean.local.PictureSelectorConfig;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.c.AddWaterMark;
import com.wl.engine.powerful.camerax.c.FlagHolder;
import com.wl.engine.powerful.camerax.event.LocationServiceEnabledEvent;
import com.wl.engine.powerful.camerax.event.RefreshUserInfoEvent;
import com.wl.engine.powerful.camerax.event.RemoveStickersEvent;
import com.wl.engine.powerful.camerax.c.StickerHolder;
import com.wl.engine.powerful.camerax.c.TextHolder;
import com.wl.engine.powerful.camerax.constant.DkStrings;
import com.wl.engine.powerful.camerax.constant.EditContentType;
import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;
import com.wl.engine.powerful.camerax.constant.StoragePaths;
import com.wl.engine.powerful.camerax.viewmodel.WaterMarkViewModel3;
import com.wl.engine.powerful.camerax.watermark.edit.WaterMarkEditFragment;
import com.wl.engine.powerful.camerax.watermark.edit.WatermarkEditDialog;
import com.wl.engine.powerful.camerax.watermark.edit.WaterMarkFragment;
import com.wl.engine.powerful.camerax.modules.activity.MineCenterActivity;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.utils.AlbumSaver;
import com.wl.engine.powerful.camerax.utils.AnalyticsEvents;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.BitmapSaveUtils;
import com.wl.engine.powerful.camerax.utils.LocationPermissionUtils;
import com.wl.engine.powerful.camerax.utils.NotificationConfig;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.TimeFormat;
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
import com.wl.engine.powerful.camerax.view.watermark.DragRelativeLayout;
import com.wl.engine.powerful.camerax.view.watermark.DragView;
import com.wl.engine.powerful.camerax.view.watermark.LaLgView;
import com.wl.engine.powerful.camerax.view.watermark.LaLgWrapView;
import com.wl.engine.powerful.camerax.view.watermark.MapView;
import com.wl.engine.powerful.camerax.view.watermark.WatermarkTag;
import com.wl.engine.powerful.camerax.view.watermark.funny.CustomWaterMarkView;
import com.wl.engine.powerful.camerax.view.watermark.funny.RealTimeShotView;
import com.wl.engine.powerful.camerax.view.watermark.funny.SecurityCodeView;
import com.wl.jike.watermark.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.opencv.android.OpenCVLoader;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TakePictureActivity extends BaseViewModelActivity<TakePictureBinding, WaterMarkViewModel3>
        implements InputDialog.InputListener,
        View.OnClickListener, WaterMarkFragment.WaterMarkPanelListener, StickerLayout.StickerTouchListener, DragView.TouchListener {
    /**
     * Last device orientation in degrees, set by onOrientationChanged and read by
     * rotationRunnable. Only 0, 90, 180 and 270 get their own bounds case there.
     */
    public int rotation;
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Acts only on fixes whose error code is 0; a failed fix just builds an error string. An
     * accepted address sets locationSet, becomes editLocationAddress and the temporary prefs,
     * redraws the current watermark and is broadcast as a TextHolder. This activity also receives
     * that TextHolder in onSavedLocationAddress.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    String address = amapLocation.getAddress();
                    double latitude = amapLocation.getLatitude();
                    double longitude = amapLocation.getLongitude();
                    double altitude = amapLocation.getAltitude();
                    String adCode = amapLocation.getAdCode();
                    amapLocation.getCity();
                    amapLocation.getDistrict();
                    amapLocation.getStreet();
                    // The address is taken in two cases: it is non-blank and no saved location
                    // address exists, or this is the first fix (locationSet false) with no last
                    // address and no edit address. Example: " 12 Park Rd " with an empty saved
                    // address passes the first test and is stored as "12 Park Rd".
                    if ((address != null && !TextUtils.isEmpty(address.trim())
                            && TextUtils.isEmpty(WaterMarkPrefs.getLocationAddress())) ||
                            (!locationSet && TextUtils.isEmpty(
                                    WaterMarkPrefs.getLastLocationAddress()) && TextUtils.isEmpty(editLocationAddress)
                                    && address != null && !TextUtils.isEmpty(address.trim()))
                    ) {
                        locationSet = true;
                        String trimmedAddress = address.trim();
                        editLocationAddress = trimmedAddress;
                        WaterMarkPrefs.setTempLocationAddress(trimmedAddress);
                        WaterMarkPrefs.setTempLocationLatLng(latitude, longitude);
                        WaterMarkPrefs.setTempLocationCitycode(adCode);
                        updateLocationAddressWatermark();
                        EventBus.getDefault().post(new TextHolder(trimmedAddress));
                        String message = "extract save location callback success ==>" + trimmedAddress;
                    }

                    // An altitude of exactly 0.0 counts as no reading. The first non-zero value
                    // after start is always stored, because altitudeSet starts false. Later values
                    // are stored only while getLocationAltitude() is empty.
                    if ((altitude > 0) || (altitude < 0)) {
                        if (TextUtils.isEmpty(WaterMarkPrefs.getLocationAltitude()) || !altitudeSet) {
                            WaterMarkPrefs.setTempLocationAltitude(String.valueOf(altitude));
                            altitudeSet = true;
                            updateAltitude();
                        }
                    }
                } else {
                    //定位失败
                    String error =
                            "location Error, ErrCode:" + amapLocation.getErrorCode() + ", errInfo:" +
                                    amapLocation.getErrorInfo();
                }
            }
        }
    };
    /**
     * Set by FlagHolder events. When true, onPhotoCaptured also saves the plain camera bitmap
     * before the merged one, and onSelected marks the logo option in the edit sheet.
     */
    private boolean saveRawPicture = false;
    /**
     * Main-thread handler for delayed work. onDestroy clears every callback posted to it.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Gates frame identification and counter updates. onConfirm clears it once the user types a
     * count, and nothing in this class sets it back, so the typed number stays on screen.
     */
    private boolean counterEnabled = true;
    /**
     * Replaced whole by each value the ViewModel's watermark LiveData emits. autoAddWatermark
     * reads it.
     */
    private List<WaterMarkDetail> waterMarkList = new ArrayList<>();
    private InputDialog textEditDialog;
    /**
     * When non-null, addStickerFromBitmap redraws this sticker in place instead of adding a new
     * one. onClickSticker sets it and showStickerPanel clears it.
     */
    private WaterMarkSticker selectedSticker;
    private WaterMarkFragment toolbarFragment;
    private WaterMarkEditFragment materialSheet;
    private WatermarkEditDialog editContentSheet;
    private boolean locationSet;
    private boolean altitudeSet;
    /**
     * Detail of the editable watermark now on screen. Location updates, the counter dialog and
     * touch-to-edit all act on it.
     */
    private WaterMarkDetail currentDetail;
    private CameraView cameraView;
    /**
     * View of the editable watermark now on screen. Rotation, analytics, counter updates and
     * capture all branch on its concrete type.
     */
    private View currentView;
    /**
     * Counts editable watermark views added and goes to toolbarFragment.onPageChanged. This class
     * only ever increments it.
     */
    private int waterMarkCount;
    /**
     * Counts stickers added. onStickerRemoved decrements it and never lets it go below 0.
     */
    private int stickerCount;
    /**
     * Seeded from the last saved address in initData. While it is empty and location is not
     * manual, onResume and autoAddWatermark try to start locating.
     */
    private String editLocationAddress;
    /**
     * Null until resetRecordState or setRecordModeUi sets it. onClick treats any value other than
     * TAKE_PICTURE as video. If it is null, toggleRecording takes the stop branch, finds no
     * recording and resets it to RECORD_VIDEO_NORAML.
     */
    private RecordMode recordMode;
    /**
     * Used as a count of elapsed seconds, not a clock time. startRecording sets it to 0 and each
     * timer tick adds 1.
     */
    private long recordStartTime;
    /**
     * Time of the last counter update. The steel observer uses it to apply at most one update per
     * 200 ms.
     */
    private long lastCounterTime;
    private Handler timerHandler = new Handler(Looper.getMainLooper());
    /**
     * Shows the current count, schedules itself again in 1000 ms, then adds 1. The label reads 0
     * right away, 1 after a second, and so on. The loop ends only when a caller runs
     * removeCallbacksAndMessages on timerHandler.
     */
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            binding.recordTimeButton.setText(TimeFormat.formatDuration(recordStartTime, false));
            timerHandler.postDelayed(this, 1000);
            recordStartTime++;
        }
    };
    /**
     * Resizes and counter-rotates binding.container so the overlay stays upright for the current
     * orientation. Example: a 1080×1920 content area at rotation 90 gives a 1920×1080 container
     * rotated by -90°. It then resets the drag bounds and translation of the current watermark.
     */
    private Runnable rotationRunnable = new Runnable() {
        @Override
        public void run() {
            int w = binding.contentContainer.getWidth();
            int h = binding.contentContainer.getHeight();
            int min = Math.min(w, h);
            int max = Math.max(w, h);
            // Skips the work until contentContainer has been laid out with a non-zero size.
            if (min > 0 && max > 0) {
                ViewGroup.LayoutParams params = binding.container.getLayoutParams();
                params.width = isRotated90Or270(rotation) ? max : min;
                params.height = isRotated90Or270(rotation) ? min : max;
                binding.container.setLayoutParams(params);
                binding.container.setRotation(-rotation);
                if (currentView != null && currentView instanceof DragView) {
                    int[] loc2 = new int[2];
                    binding.contentContainer.getLocationOnScreen(loc2);
                    int left = loc2[0];
                    int top = loc2[1];
                    int right = left + binding.contentContainer.getWidth();
                    int bottom = top + binding.contentContainer.getHeight();
                    if (currentView instanceof DragRelativeLayout) {
                        ((DragRelativeLayout) currentView).setRotateDegree(rotation);
                        ((DragRelativeLayout) currentView).resetTranslationBounds();
                    }
                    // Each case gives setBounds a different ordering of contentContainer's screen
                    // edges to suit the turned container. Any other rotation value leaves the
                    // previous bounds in place.
                    switch (rotation) {
                        case 0: {
                            ((DragView) currentView).setBounds(left, top, right, bottom);
                            break;
                        }
                        case 90: {
                            ((DragView) currentView).setBounds(bottom, 0, top, right);
                            break;
                        }
                        case 180: {
                            ((DragView) currentView).setBounds(right, bottom, left, top);
                            break;
                        }
                        case 270: {
                            ((DragView) currentView).setBounds(top, 0, bottom, right);
                            break;
                        }
                    }
                }

                // Clears any drag offset, so the watermark starts again from its layout position
                // inside the new bounds.
                if (currentView != null) {
                    currentView.setTranslationX(0);
                    currentView.setTranslationY(0);
                }
            }
        }
    };

    /**
     * Set when autoAddWatermark applies a non-editable watermark. A later call then stops before
     * applying a non-editable one again.
     */
    private boolean skipEdit = false;
    private final Handler rotationHandler = new Handler(Looper.getMainLooper());
    /**
     * Keeps the automatic opening of the edit panel in onHandleShowWaterMarkOnCamera to a single
     * time for this activity.
     */
    private boolean autoEditorOpened;
    private ProgressDialog progressDialog;
    /**
     * Hash code of the most recent WatermarkEditDialog, as a string. onHandleCompleteWaterMarkEdit
     * applies an edited detail only when its dvHash equals this, so results from an older sheet
     * are dropped.
     */
    private String editDialogTag;


    public TakePictureActivity() {
        new Handler(Looper.getMainLooper());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initCameraView() {
        if (!ensureCameraDevice()) {
            return;
        }
        if (cameraView == null) {
            cameraView = (CameraView) View
                    .inflate(getContext2(), R.layout.layout_camera_view, null);
            // Returns false, so this listener consumes nothing and CameraView's own touch handling
            // still runs.
            cameraView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            binding.contentContainer.addView(cameraView, 0);

            ViewGroup.LayoutParams lp = cameraView.getLayoutParams();
            if (null != lp) {
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                cameraView.setLayoutParams(lp);
            }
        }
        if (cameraView != null) {
            cameraView.setRequestPermissions(false);
            cameraView.setLifecycleOwner(this);
            cameraView.addCameraListener(new CameraEventListener());
            // Forwards only NV21 frames whose data is a byte[] to viewModel.identifyFrame, and
            // only while an AutoIdentityView is current and counting is enabled. The results come
            // back through getSteelResult.
            cameraView.addFrameProcessor(new com.otaliastudios.cameraview.frame.FrameProcessor() {
                @Override
                public void process(@NonNull com.otaliastudios.cameraview.frame.Frame frame) {
                    if (!counterEnabled) return;
                    if (currentView != null && (currentView instanceof AutoIdentityView)) {
                        if (frame.getFormat() == ImageFormat.NV21 && Intrinsics
                                .areEqual(frame.getDataClass(), byte[].class)) {
                            viewModel.identifyFrame((byte[]) frame.getData(), frame.getFormat(), frame.getSize());
                        }
                    }
                }
            });
        }

        // Camera setup goes ahead first. If permission is still missing, a rationale sheet opens,
        // and the user's choice returns through onTopAction with the CAMERA tag.
        if (!com.wl.engine.powerful.camerax.utils.PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            requestCameraPermission();
        }
    }

    private void initPresenter() {
        viewModel.loadWaterMarkDetails();
    }

    /**
     * Grants access only when getVipStatus() is 1 and isVipExpired() is false. Any other case
     * opens VipCenterActivity and returns false, so every gated action stops there.
     */
    private boolean checkVipAccess() {
        if (UserPermissionUtils.getVipStatus() == 1
                && (UserPermissionUtils.getVipStatus() != 1 || !UserPermissionUtils.isVipExpired())) {
            return true;
        }
        VipCenterActivity.start2(getContext2());
        return false;
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, TakePictureActivity.class);
        context.startActivity(intent);
    }

    /**
     * autoAddWatermark reads "extra_detail" and starts on the list entry with the same id.
     */
    public static void launchWithDetail(Context context, WaterMarkDetail detail) {
        Intent intent = new Intent(context, TakePictureActivity.class);
        intent.putExtra("extra_detail", detail);
        context.startActivity(intent);
    }

    /**
     * onHandleShowWaterMarkOnCamera reads "extra_show_modify_water_mark" to decide whether to open
     * the edit panel automatically.
     */
    public static void launchShowModify(Context context, boolean showModify) {
        Intent intent = new Intent(context, TakePictureActivity.class);
        intent.putExtra("extra_show_modify_water_mark", showModify);
        context.startActivity(intent);
    }

    private void observeViewModel() {
        viewModel.getWatermarkDetails().observe(this, new Observer<List<WaterMarkDetail>>() {
            @Override
            public void onChanged(List<WaterMarkDetail> watermarkDetails) {
                waterMarkList = watermarkDetails;
            }
        });
        // Applies a pipe count only while counting is enabled, an AutoIdentityView is current and
        // more than 200 ms have passed since the last update. Example: results at 0, 150 and 260
        // ms apply the first and third.
        viewModel.getSteelResult().observe(this, new Observer<Steel>() {
            @Override
            public void onChanged(Steel steel) {
                if (!counterEnabled) return;
                if (steel != null && currentView != null && currentView instanceof AutoIdentityView) {
                    if (System.currentTimeMillis() - lastCounterTime > 200) {
                        lastCounterTime = System.currentTimeMillis();
                        int num = steel.getiPipes();
                        ((AutoIdentityView) currentView).setCounterNum(num);
                    }

                }
            }
        });

        viewModel.getUserInfo().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean user) {

            }
        });
    }

    /**
     * With a selected sticker, only its bitmap is replaced. Otherwise a new sticker is added and
     * counted. The two ids funString24 and funString25 are moved to the bottom-right corner: dx =
     * layoutWidth − (bitmapWidth + handlePadding + strokeWidth) − initialX. Example: 1080 − (300 +
     * 20 + 2) − 0 = 758.
     */
    private void addStickerFromBitmap(Bitmap bitmap, WaterMarkDetail detail) {
        if (selectedSticker != null) {
            selectedSticker.update(getContext2(), bitmap, null);
            binding.stickerLayout.invalidate();
        } else {
            WaterMarkSticker sticker = new WaterMarkSticker(getContext2(), bitmap, true, detail);
            binding.stickerLayout.addSticker(sticker);
            if (detail.getId().equals(DkStrings.funString24) || detail.getId().equals(DkStrings.funString25)) {
                sticker.translate((int) (binding.stickerLayout.getWidth()
                                - (sticker.getBitmap().getWidth() + Sticker2.getHandlePadding() + Sticker2
                                .getStrokeWidth()) - sticker.getInitialX()),
                        (int) (binding.stickerLayout.getHeight() - (
                                sticker.getBitmap().getHeight() + Sticker2.getHandlePadding()
                                        + Sticker2.getStrokeWidth()) - sticker.getInitialY()));
            }
            stickerCount++;
            if (toolbarFragment != null) {
                toolbarFragment.setWatermarkCount(stickerCount);
            }
        }
    }

    /**
     * Only LaLgView and ConstructionView show altitude; other views ignore it.
     */
    private void updateAltitude() {
        if (currentView != null) {
            if (currentView instanceof LaLgView) {
                ((LaLgView) currentView).setAltitude(WaterMarkPrefs.getLocationAltitude());
            } else if (currentView instanceof ConstructionView) {
                ((ConstructionView) currentView).setAltitude(WaterMarkPrefs.getLocationAltitude());
            }
        }
    }

    private void refreshUserInfo() {
        viewModel.refreshUserInfo();
    }

    /**
     * Returns the controls to idle video mode: hides the timer, re-enables the shutter, sets
     * RECORD_VIDEO_NORAML and stops the timer. It runs after a failed or empty video, after
     * processing ends, and when stop is pressed with nothing recording.
     */
    private void resetRecordState() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        binding.recordTimeButton.setVisibility(View.INVISIBLE);
        binding.iconBigCamera.setEnabled(true);
        binding.iconBigCamera.setSelected(false);
        recordMode = RecordMode.RECORD_VIDEO_NORAML;
        timerHandler.removeCallbacksAndMessages(null);
    }

    private void showMaterialCounterDialog() {
        // Limit of 9 digits, so any accepted number fits in an int (at most 999999999, below
        // 2147483647).
        showEditDialog(getString(R.string.title_material_counter), "",
                EditContentType.MATERIAL_COUNTER_NUM, 9, true,
                false, false);
    }

    private void showEditDialog(String title, String content,
                                EditContentType type, int len, boolean isNumeric,
                                boolean checkBoxVisible, boolean checkBoxChecked) {
        // A new dialog is built for each request and replaces the field, which onConfirm and
        // onCancel use to dismiss it.
        textEditDialog = new InputDialog(getContext2(), this, len);
        textEditDialog.setHintText(title, type);
        textEditDialog.setInputText(content);
        textEditDialog.setCheckState(checkBoxVisible, checkBoxChecked);
        if (isNumeric) {
            textEditDialog.setNumericInput();
        }
        textEditDialog.show();
    }

    @Override
    public void onConfirm(String text, EditContentType type, boolean isChecked) {
        if (textEditDialog != null && textEditDialog.isShowing()) {
            textEditDialog.dismiss();
        }
        switch (type) {
            case MATERIAL_COUNTER_NUM:
                if (!TextUtils.isEmpty(text.trim()) && currentView != null && currentView instanceof AutoIdentityView) {
                    try {
                        counterEnabled = false;
                        int num = Integer.parseInt(text.trim());
                        currentDetail.setCounterNum(num);
                        ((AutoIdentityView) currentView).setCounterNum(num);
                    } catch (Exception e) {

                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCancel() {
        if (textEditDialog != null && textEditDialog.isShowing()) {
            textEditDialog.dismiss();
        }
    }

    private void requestLocationPermission() {
        // The sheet returns the chosen item to onTopAction with this permission as tags[0].
        ActionSheetDialog requestLocationPermissionDialog = new ActionSheetDialog(this, this);
        requestLocationPermissionDialog.setTitle(getString(R.string.location_perm_request));
        requestLocationPermissionDialog.setMessage(getString(R.string.tip_request_location));
        requestLocationPermissionDialog.showItems(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void requestLocationService() {
        ActionSheetDialog dialog = new ActionSheetDialog(this, this);
        dialog.setTitle(getString(R.string.location_service_request));
        dialog.setMessage(getString(R.string.tip_request_location_service));
        // This custom tag tells onTopAction to check the location service instead of asking for a
        // permission.
        dialog.showItems("custom.location.service.enable");
    }

    /**
     * Reuses one dialog. percent is a fraction, so 0.37 shows as 37.
     */
    private void showProgress(float percent) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setProgress((int) (percent * 100));
        progressDialog.show();
    }

    private void requestCameraPermission() {
        ActionSheetDialog takePicturePermissionDialog = new ActionSheetDialog(this, this);
        takePicturePermissionDialog.setTitle(getString(R.string.take_pic_perm_request));
        takePicturePermissionDialog.setMessage(getString(R.string.tip_request_take_pic));
        takePicturePermissionDialog.showItems(Manifest.permission.CAMERA);
    }

    private void showToolbarFragment() {
        ensureToolbarFragment();
        showStickerPanel();
    }

    /**
     * Hides editWatermarkContainer while the panel is shown; hideToolbarFragment makes it visible
     * again. Clearing selectedSticker makes the next rendered template a new sticker instead of a
     * replacement.
     */
    private void showStickerPanel() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.show(toolbarFragment);
        fragmentTransaction.commitAllowingStateLoss();
        binding.editWatermarkContainer.setVisibility(View.INVISIBLE);
        selectedSticker = null;
    }

    /**
     * Does nothing without a camera or while a video is already being taken. The file name is the
     * app name, a dash, the current milliseconds and ".mp4". The timer count restarts at 0 before
     * the first tick is posted.
     */
    private void startRecording() {
        if (cameraView == null) {
            return;
        }
        if (cameraView.isTakingVideo()) {
            return;
        }
        File file = new File(StoragePaths.videoDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        String fileName = AppHelper.getAppName() + "-" + System.currentTimeMillis() + ".mp4";
        File videoFile = new File(file, fileName);
        videoFile.exists();
        cameraView.takeVideo(videoFile);
        binding.recordTimeButton.setVisibility(View.VISIBLE);
        recordStartTime = 0;

        timerHandler.removeCallbacks(null);
        timerHandler.post(timerRunnable);
    }

    /**
     * Template views go into fakeContainer so they are attached and laid out before
     * updateWatermarkViews draws them into bitmaps. Null entries are skipped.
     */
    private void addOverlayViews(View... views) {
        if (views != null && views.length > 0) {
            for (View view : views) {
                if (view != null) {
                    binding.fakeContainer.addView(view);
                }
            }
        }
    }

    /**
     * The timer stops first. With nothing recording, the UI resets at once. Otherwise the video
     * analytics run and stopVideo is requested, and the result arrives in onVideoTaken.
     */
    private void stopRecording() {
        timerHandler.removeCallbacksAndMessages(null);
        if (cameraView == null || !cameraView.isTakingVideo()) {
            resetRecordState();
            return;
        }
        reportWatermarkAnalytics("1");
        cameraView.stopVideo();
    }

    /**
     * Starts from index 0, or from the list entry whose id matches the intent's "extra_detail".
     * The chosen detail is flagged 2030, the value onHandleShowWaterMarkOnCamera requires. For an
     * editable watermark with no address yet, it starts location, asks for the service or asks for
     * permission, in that order of fallback.
     */
    private void autoAddWatermark() {
        if (waterMarkList != null && !waterMarkList.isEmpty()) {
            int position = 0;
            if (getIntent() != null) {
                if (getIntent().getSerializableExtra("extra_detail") != null) {
                    WaterMarkDetail detail = (WaterMarkDetail) getIntent().getSerializableExtra("extra_detail");
                    for (int i = 0; i < waterMarkList.size(); i++) {
                        if (waterMarkList.get(i).getId().equals(detail.getId())) {
                            position = i;
                            break;
                        }
                    }
                }
            }
            WaterMarkDetail watermarkDetail;
            watermarkDetail = waterMarkList.get(position);
            if (watermarkDetail != null) {
                watermarkDetail.setFlag(2030);
                if (watermarkDetail.isEditable()) {
                    if (!WaterMarkPrefs.isManualLocation() && TextUtils.isEmpty(editLocationAddress)) {
                        if (PermissionUtils.hasLocationPermission()) {
                            if (LocationPermissionUtils.isLocationServiceEnabled(getContext2())) {
                                startLocation();
                            } else {
                                requestLocationService();
                            }
                        } else {
                            requestLocationPermission();
                        }
                    }
                } else {
                    // A non-editable watermark is auto-applied only on the first call; skipEdit
                    // blocks any repeat.
                    if (isSkipEdit()) return;
                    skipEdit = true;
                }
                String message = "autoAddWaterMark: 666==" + watermarkDetail.getEditLocationAddress();
                onHandleCompleteWaterMarkEdit(watermarkDetail);
            }
        }
    }

    /**
     * Facing toggles only with camera permission and while neither a picture nor a video is in
     * progress; without permission the rationale sheet opens.
     */
    private void switchCamera() {
        if (!ensureCameraDevice()) {
            return;
        }

        if (cameraView == null) {
            return;
        }

        if (com.wl.engine.powerful.camerax.utils.PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
            if (cameraView.isTakingPicture()) {
                return;
            }
            if (cameraView.isTakingVideo()) {
                return;
            }
            cameraView.toggleFacing();
            com.otaliastudios.cameraview.controls.Facing facing = com.otaliastudios.cameraview.controls.Facing.FRONT;
        } else {
            requestCameraPermission();
        }
    }

    final void setRecordModeUi(boolean take) {
        // true selects photo mode: it highlights the photo tab, sets the shutter image and sets
        // TAKE_PICTURE. false restores idle video mode.
        if (take) {
            binding.takePictureButton.setTextColor(Color.parseColor("#FF2492FF"));
            binding.reordVideoButton.setTextColor(Color.parseColor("#101011"));
            binding.iconBigCamera.setImageResource(R.drawable.bg_take_picture_normal);
            recordMode = RecordMode.TAKE_PICTURE;
            binding.modeTitle.setText(getString(R.string.take_pic));
        } else {
            binding.reordVideoButton.setTextColor(Color.parseColor("#FF2492FF"));
            binding.takePictureButton.setTextColor(Color.parseColor("#101011"));
            binding.iconBigCamera.setImageResource(R.drawable.selector_bg_record_video);
            recordMode = RecordMode.RECORD_VIDEO_NORAML;
            binding.modeTitle.setText(getString(R.string.video));
        }
    }

    /**
     * Alternates between starting and stopping a video. On stop the shutter is disabled and
     * progress shows 0 until resetRecordState re-enables it. The VIP, camera and storage gates in
     * canCapture apply only here, not on the stop path in stopRecording.
     */
    private void toggleRecording() {
        if (!ensureCameraDevice()) {
            return;
        }
        if (!canCapture()) {
            return;
        }
        if (recordMode == RecordMode.RECORD_VIDEO_NORAML) {
            recordMode = RecordMode.RECORDING_VIDEO;
            binding.iconBigCamera.setSelected(true);
            startRecording();
        } else {
            binding.iconBigCamera.setEnabled(false);
            binding.iconBigCamera.setSelected(false);
            recordMode = RecordMode.RECORD_VIDEO_NORAML;
            showProgress(0);
            stopRecording();
        }
    }

    /**
     * Shows a toast and returns false when hasCamera finds no camera ids.
     */
    private boolean ensureCameraDevice() {
        if (!hasCamera()) {
            Toaster.showShort(getString(R.string.tip_device_no_camera));
            return false;
        }
        return true;
    }

    private void scrollToLeftTab() {
        // Runs after layout and slides the panel so the video tab is centered: offset = x −
        // (panelWidth/2 − width/2). Example: x 600, width 200, panel 1000 gives 600 − 400 = 200,
        // so translationX −200.
        binding.buttonPanel.post(() -> {
            int x = (int) binding.reordVideoButton.getX();
            int w = binding.reordVideoButton.getWidth();
            int parentCenter = binding.buttonPanel.getWidth() / 2;
            int itemCenter = w / 2;
            int offset = x - (parentCenter - itemCenter);
            binding.buttonPanel.animate().setDuration(300).translationX(-offset).setListener(
                    new HidePanelAnimListener(this));
        });
    }

    /**
     * Removes the DragView and WatermarkTag children only when the incoming detail is editable, so
     * adding a sticker keeps the current watermark. Views are collected first and removed
     * afterwards, so removals don't shift the indexes being scanned.
     */
    private void removeOldWatermarkViews(WaterMarkDetail detail) {
        if (binding.editWatermarkContainer.getChildCount() > 0) {
            int childCount = binding.editWatermarkContainer.getChildCount();
            List<View> removed = new ArrayList<>();
            for (int i = 0; i < childCount; i++) {
                View child = binding.editWatermarkContainer.getChildAt(i);
                if (child != null
                        && detail.isEditable()) {
                    if (child instanceof DragView || child instanceof WatermarkTag) {
                        removed.add(child);
                    }
                }
            }
            if (!removed.isEmpty()) {
                for (View view : removed) {
                    binding.editWatermarkContainer.removeView(view);
                }
            }
        }
    }

    private void scrollToRightTab() {
        // Same centering sums as scrollToLeftTab, applied to the photo tab.
        binding.buttonPanel.post(() -> {
            int x = (int) binding.takePictureButton.getX();
            int w = binding.takePictureButton.getWidth();
            int parentCenter = binding.buttonPanel.getWidth() / 2;
            int itemCenter = w / 2;
            int offset = x - (parentCenter - itemCenter);
            binding.buttonPanel.animate().setDuration(300).translationX(-offset).setListener(
                    new ShowPanelAnimListener(this));
        });
    }

    /**
     * Returns true only when VIP access, CAMERA permission and storage permission all hold.
     * Without storage permission it asks for it with requestStoragePermission(true) instead.
     */
    private boolean canCapture() {
        if (checkVipAccess()) {
            if (com.wl.engine.powerful.camerax.utils.PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                if (hasStoragePermission()) {
                    return true;
                }
                requestStoragePermission(true);
            } else {
                requestCameraPermission();
            }
        }

        return false;
    }

    /**
     * Applies the same VIP, camera and storage gates as canCapture, plus a check that no picture
     * is already in progress. The picture arrives in onPictureTaken.
     */
    private void takePicture() {
        if (!ensureCameraDevice()) {
            return;
        }
        if (cameraView == null) {
            return;
        }
        if (checkVipAccess()) {
            if (com.wl.engine.powerful.camerax.utils.PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                if (hasStoragePermission()) {
                    if (cameraView.isTakingPicture()) {
                        return;
                    }
                    cameraView.takePicture();
                } else {
                    requestStoragePermission(true);
                }
            } else {
                requestCameraPermission();
            }
        }
    }

    private void openAlbum() {
        // Opens the picker for exactly one item, with minimum and maximum both 1. Without storage
        // permission it asks for it instead.
        if (hasStoragePermission()) {
            PictureSelectorConfig config = new PictureSelectorConfig(9001)
                    .setChooseType(4003)
                    .setMaxSelectCount(1)
                    .setMinSelectCount(1);
            PictureSelectorActivity.start(getContext2(), config);
        } else {
            requestStoragePermission(false);
        }
    }

    /**
     * Rebuilds the current watermark through the normal apply path, which reloads the address from
     * prefs.
     */
    private void updateLocationAddressWatermark() {
        if (currentDetail != null) {
            String message = "updateLocationAddress:更改地址== " + currentDetail.getEditLocationAddress();
            onHandleCompleteWaterMarkEdit(currentDetail);
        }
    }

    @Override
    @SuppressLint("WrongConstant")
    public void onTopAction(String... tags) {
        ShareUtils.shareFiles(this, tags);
        if (tags == null || tags.length <= 0) {
            return;
        }
        if (tags[0].equals(Manifest.permission.CAMERA)) {
            XXPermissions.with(this).permission(Manifest.permission.CAMERA).request(new OnPermissionCallback() {
                @Override
                public void onGranted(@NonNull List<String> list, boolean z) {

                }

                @Override
                public void onDenied(@NonNull List<String> list, boolean z) {
                    if (z) {
                        XXPermissions.startPermissionActivity((Context) getContext2(), list);
                    }
                }
            });
        } else if (tags[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || tags[0]
                .equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            XXPermissions.with(this)
                    .permission(PermissionUtils
                            .getStoragePermissions())
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> permissions,
                                              boolean all) {
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions,
                                             boolean never) {
                            if (never) {
                                XXPermissions.startPermissionActivity((Context) getContext2(), permissions);
                            }
                        }
                    });
        } else if (tags[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION) || tags[0]
                .equals(Manifest.permission.ACCESS_FINE_LOCATION) || tags[0]
                .equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
            XXPermissions.with(this)
                    .permission(PermissionUtils
                            .getLocationPermissions())
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> permissions,
                                              boolean all) {
                            if (!all) {
                                return;
                            }
                            if (LocationPermissionUtils.checkLocationService(getContext2(), 7291)) {
                                startLocation();
                            }
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions,
                                             boolean never) {
                            if (never) {
                                XXPermissions.startPermissionActivity(TakePictureActivity.this, permissions,
                                        new OnPermissionPageCallback() {
                                    @Override
                                    public void onGranted() {
                                        if (LocationPermissionUtils.isLocationServiceEnabled(getContext2())) {
                                            startLocation();
                                        } else {
                                            requestLocationService();
                                        }
                                    }
                                });
                            }
                        }
                    });
        } else if (tags[0].equals("custom.location.service.enable")) {
            if (LocationPermissionUtils.checkLocationService(getContext2(), 7291)) {
                startLocation();
            }
        }
    }

    private void showStickerPanelFromMenu() {
        showToolbarFragment();
    }

    private void showEditPanel(WaterMarkDetail detail) {
        // The detail reaches the panel only if the panel is created by this call; an existing
        // panel is reused as it is.
        ensureToolbarFragmentWith(detail);
        showStickerPanel();
    }

    /**
     * startLocation calls this first, so only one AMap client is alive at a time. Nulling both
     * fields lets a later start build fresh ones.
     */
    private void releaseLocation() {
        if (locationClient != null) {
            // 如果AMapLocationClient是在当前Activity实例化的，
            // 在Activity的onDestroy中务必调用mLocationClient.onDestroy()方法，结束定位服务。
            locationClient.disableBackgroundLocation(true);
            locationClient.onDestroy();
            locationOption = null;
            locationClient = null;
        }
    }

    private void addDefaultWatermarkViews() {
        // One template of each special kind is created up front. updateWatermarkViews later fills
        // them in and draws them into stickers.
        addOverlayViews(new SecurityCodeView(getContext2()), new RealTimeShotView(getContext2()),
                new CustomWaterMarkView(getContext2()));
    }

    /**
     * tag is "1" for video and "2" for photo and only appears in the log text. Template events are
     * tracked only when getVipStatus() is 1, according to the type of currentView. Custom image
     * stickers (funString26) are also tracked.
     */
    private void reportWatermarkAnalytics(String tag) {
        String message = "handleAvailableWMAnalytics: " + tag;
        if (currentView != null) {
            if (currentView instanceof CheckIn) {
                if (UserPermissionUtils.getVipStatus() == 1) {
                    AnalyticsEvents.trackDingTalkTemplate1Alt(true);
                }
            } else if (currentView instanceof CheckInOne) {
                if (UserPermissionUtils.getVipStatus() == 1) {
                    AnalyticsEvents.trackDingTalkTemplate2Alt(true);
                }
            } else if (currentView instanceof CheckInTwo) {
                if (UserPermissionUtils.getVipStatus() == 1) {
                    AnalyticsEvents.trackDingTalkTemplate3Alt(true);
                }
            } else if (currentView instanceof CheckInThree) {
                if (UserPermissionUtils.getVipStatus() == 1) {
                    AnalyticsEvents.trackDingTalkTemplate4Alt(true);
                }
            } else if (currentView instanceof CheckInFS) {
                if (UserPermissionUtils.getVipStatus() == 1) {
                    AnalyticsEvents.trackFeishuTemplate1Alt(true);
                }
            } else if (currentView instanceof CheckInDuty) {
                if (UserPermissionUtils.getVipStatus() == 1) {
                    AnalyticsEvents.trackDutyPatrolTemplateAlt(true);
                }
            } else if (currentView instanceof CheckInCustomer) {
                if (UserPermissionUtils.getVipStatus() == 1) {
                    AnalyticsEvents.trackCustomerVisitTemplateAlt(true);
                }
            } else if (currentView instanceof CheckInInspection) {
                if (UserPermissionUtils.getVipStatus() == 1) {
                    AnalyticsEvents.trackPropertyPatrolTemplateAlt(true);
                }
            } else if (currentView instanceof CleanTemplate) {
                if (UserPermissionUtils.getVipStatus() == 1) {
                    AnalyticsEvents.trackPropertyManagementTemplateAlt(true);
                }
            } else if (currentView instanceof ConstructionView) {
                UserPermissionUtils.getVipStatus();
            } else if (currentView instanceof MapView) {
                if (UserPermissionUtils.getVipStatus() == 1) {
                    AnalyticsEvents.trackMapWatermarkTemplateAlt(true);
                }
            } else if (currentView instanceof ConstructionProblemView) {
                if (UserPermissionUtils.getVipStatus() == 1) {
                    AnalyticsEvents.trackConstructionIssueTemplateAlt(true);
                }
            } else if (currentView instanceof Construction2View) {
                if (UserPermissionUtils.getVipStatus() == 1) {
                    AnalyticsEvents.trackConstructionRecordTemplateAlt(true);
                }
            } else if (currentView instanceof LaLgView) {
                if (UserPermissionUtils.getVipStatus() == 1) {
                    AnalyticsEvents.trackGeoTemplateAlt(true);
                }
            } else if (currentView instanceof AutoIdentityView) {
                UserPermissionUtils.getVipStatus();
            }
        }

        if (UserPermissionUtils.getVipStatus() == 1) {
            List<WaterMarkSticker> stickers = binding.stickerLayout.getStickers(false);
            if (stickers != null && stickers.size() > 0) {
                for (WaterMarkSticker s : stickers) {
                    if (s != null && s.getDetail() != null) {
                        if (DkStrings.funString25.equals(s.getDetail().getId()) || DkStrings.funString24
                                .equals(s.getDetail().getId())) {

                        } else if (DkStrings.funString26.equals(s.getDetail().getId())) {
                            if (UserPermissionUtils.getVipStatus() == 1) {
                                AnalyticsEvents.trackCustomImageTemplate(true);
                            }
                        }
                    }
                }
            }
        }


    }

    private void clearCurrentWatermark() {
        removeOldWatermarkViews(currentDetail);
    }

    private void updateWatermarkViews(WaterMarkDetail detail) {
        // Only ids that WatermarkViewFactory.hasSpecialId accepts are handled. Each template child
        // is refreshed only when the detail id matches its kind. Drawing is posted so it runs
        // after the refreshed view lays out. The bitmap then goes to addStickerFromBitmap, which
        // replaces the selected sticker if there is one.
        if (WatermarkViewFactory.hasSpecialId(detail)) {
            ViewGroup container = binding.fakeContainer;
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
                                String message =
                                        "name:" + detail.getWatermarkName() + " code:" +
                                                detail.getSecurityCode() + " showWm:" +
                                                detail.isShowWatermarkName() + " showCode:" +
                                                detail.isShowSecurityCode();
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        addStickerFromBitmap(UIUtils.drawViewToBitmap(view), detail);
                                    }
                                });
                            }
                        } else if (child instanceof RealTimeShotView) {
                            if (DkStrings.funString25.equals(detail.getId())) {
                                RealTimeShotView view = (RealTimeShotView) child;
                                view.setMark(detail.getRealtimeMark());
                                String message =
                                        "real time shot alpha:" + detail.getRealTimeShotAlpha();
                                view.updateColor(detail.getRealTimeShotAlpha(), 100, Color.WHITE);
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        addStickerFromBitmap(UIUtils.drawViewToBitmap(view), detail);
                                    }
                                });
                            }
                        } else if (child instanceof CustomWaterMarkView) {
                            if (DkStrings.funString26.equals(detail.getId())) {
                                CustomWaterMarkView view = (CustomWaterMarkView) child;
                                view.refreshWatermark();
                                // Converts 0–100 to 0–255: 40 gives 40/100×255 = 102.
                                int alpha = (int) (detail.getRealTimeShotAlpha() * 1.0f / 100.0f * 255.0f);
                                view.setImgAlpha(alpha);
                                view.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        addStickerFromBitmap(UIUtils.drawViewToBitmap(view), detail);
                                    }
                                });
                            }
                        }
                    }
                }

                if (container.getChildAt(0) instanceof SecurityCodeView) {
                }
            }
        }
    }

    private void onPhotoCaptured(Bitmap result) {
        // A null bitmap is ignored. When saving the raw photo fails, nothing else is saved. The
        // close button is hidden only while the overlay is drawn, so it stays out of the saved
        // image. The camera bitmap is scaled to the overlay's size before merging, so both layers
        // line up.
        if (result != null) {
            if (saveRawPicture) {
                boolean saved = AlbumSaver.saveBitmapToAlbum(getContext2(), result);
                if (!saved) {
                    Toaster.showShort("保存失败");
                    return;
                }
            }
            StickerManager.forKey("tag_take_pic").deselectAll();
            String message = "callBack bitmap width:" + result.getWidth() + " height:" + result.getHeight();

            if (currentView instanceof DragView) {
                ((DragView) currentView).hideCloseView();
            }
            reportWatermarkAnalytics("2");
            Bitmap layout1 = UIUtils.drawViewToBitmap(binding.container);

            if (currentView instanceof DragView) {
                ((DragView) currentView).showCloseView();
            }

            Bitmap snapshot = UIUtils.scaleBitmap(result, layout1.getWidth(), layout1.getHeight());
            Bitmap finalResult = UIUtils.mergeBitmap(snapshot, layout1);
            boolean saved = AlbumSaver.saveBitmapToAlbum(getContext2(), finalResult);
            if (saved) {
                Toaster.showShort("保存成功，请您到 相册/图库 中查看");
                mainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 200);
            } else {
                Toaster.showShort("保存失败");
            }
        }
    }

    private void onVideoRecorded(com.otaliastudios.cameraview.VideoResult result) {
        // The overlay is drawn once to a cached image and laid over the whole video at (0,0) with
        // the overlay's size; the output is resized to match. EpEditor callbacks switch to
        // runOnUiThread before touching dialogs or views. Both outcomes end in resetRecordState.
        StickerManager.forKey("tag_take_pic").deselectAll();

        if (currentView instanceof DragView) {
            ((DragView) currentView).hideCloseView();
        }

        String path = result.getFile().getAbsolutePath();
        Bitmap currentViewBitmap = UIUtils.drawViewToBitmap(binding.container);
        int width = currentViewBitmap.getWidth();
        int height = currentViewBitmap.getHeight();
        String snapshot = BitmapSaveUtils.saveBitmapToCache(currentViewBitmap, true);

        if (currentView instanceof DragView) {
            ((DragView) currentView).showCloseView();
        }

        EpVideo src = new EpVideo(path);
        EpDraw watermark = new EpDraw(snapshot, 0, 0, width, height, false);
        src.addDraw(watermark);
        String outputPath = StoragePaths.videoDir + File.separator + "editor-" + System.currentTimeMillis() + ".mp4";
        EpEditor.OutputOption option = new EpEditor.OutputOption(outputPath);
        option.setWidth(width);
        option.setHeight(height);
        showProgress(0);
        EpEditor.exec(src,
                option, new OnEditorListener() {
                    @Override
                    public void onSuccess() {
                        Uri uri = AlbumSaver.saveVideoToAlbum2(getContext2(),
                                outputPath);
                        runOnUiThread(() -> {
                            if (uri != null) {
                                Toaster.showShort(
                                        getString(R.string.tip_record_video_completed_2));
                            } else {
                                Toaster.showShort(getString(R.string.tip_record_video_fail));
                            }
                            resetRecordState();
                        });
                    }

                    @Override
                    public void onFailure() {
                        runOnUiThread(() -> {
                            Toaster.showShort(getString(R.string.tip_record_video_fail));
                            resetRecordState();
                        });
                    }

                    @Override
                    public void onProgress(float progress) {
                        runOnUiThread(() -> showProgress(progress));
                    }
                });
    }

    private boolean isSkipEdit() {
        return skipEdit;
    }

    /**
     * Makes editWatermarkContainer visible again, undoing showStickerPanel.
     */
    private void hideToolbarFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.hide(toolbarFragment);
        fragmentTransaction.commitAllowingStateLoss();
        binding.editWatermarkContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Creates and adds the panel only once; later calls leave the existing one as it is.
     */
    private void ensureToolbarFragment() {
        if (toolbarFragment == null) {
            toolbarFragment = new WaterMarkFragment();
            toolbarFragment.setEditFlag(2030);
            toolbarFragment.setListener(this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(binding.flContainer.getId(), toolbarFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    private void ensureToolbarFragmentWith(WaterMarkDetail detail) {
        if (toolbarFragment == null) {
            toolbarFragment = new WaterMarkFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("extra_water_mark", detail);
            toolbarFragment.setArguments(bundle);
            toolbarFragment.setEditFlag(2030);
            toolbarFragment.setListener(this);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(binding.flContainer.getId(), toolbarFragment);
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Each start replaces the previous client. It first applies a SignIn-purpose option and
     * starts. Then it applies locationOption: high accuracy, 5 s interval, continuous updates,
     * address lookup, mock locations allowed, 20 s timeout, no cache. It starts again, with
     * background location when enabled. Exceptions are printed and the client is left as far as it
     * got.
     */
    private void startLocation() {
        releaseLocation();

        try {
            //初始化client

            locationClient = new AMapLocationClient(AppHelper.getAppContext().getApplicationContext());
            // 设置定位回调监听
            locationClient.setLocationListener(locationListener);

            locationOption = new AMapLocationClientOption();
            locationOption.setSensorEnable(true);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            option.setSensorEnable(true);
            if (locationClient != null) {
                locationClient.setLocationOption(option);
                locationClient.stopLocation();
                locationClient.startLocation();
            }
            // 设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            locationOption.setInterval(5000);
            // 设置是否只定位一次
            locationOption.setOnceLocation(false);
            locationOption.setOnceLocationLatest(true);

            // 设置是否返回地址信息
            locationOption.setNeedAddress(true);

            // 设置是否允许模拟位置
            locationOption.setMockEnable(true);
            // 超时时间，单位是毫秒
            locationOption.setHttpTimeOut(20000);
            // 设置是否使用定位缓存
            locationOption.setLocationCacheEnable(false);

            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);

            if (PermissionUtils.backgroundLocationEnabled) {
                locationClient.enableBackgroundLocation(NotificationConfig.getInstance().getNotificationId(), NotificationConfig.getInstance().getNotification());
            }
            //启动定位
            locationClient.startLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // Templates go in before anything can request them. The registration guard avoids
        // registering the same subscriber twice. editLocationAddress is seeded before the camera
        // can open and trigger autoAddWatermark.
        addDefaultWatermarkViews();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        editLocationAddress = WaterMarkPrefs.getLastLocationAddress();
        // The pipe counter's OpenCV natives; MainActivity, which loads them too, is not on this path.
        OpenCVLoader.initDebug();
        initCameraView();
        setClickListeners(this, binding.takePictureButton, binding.reordVideoButton,
                binding.galleryButtonLayout, binding.watermarkButtonLayout, binding.icoBack,
                binding.icoCamera, binding.iconBigCamera, binding.icoMineCenter);
        // "tag_take_pic" is the same key used by StickerManager.forKey and clearStickers in this
        // class.
        binding.stickerLayout.setStickerKey("tag_take_pic", this);
        initPresenter();
        observeViewModel();

        binding.contentContainer.post(new Runnable() {
            @Override
            public void run() {
                String message = "nav height:" + binding.contentContainer.getTop();
            }
        });

        // Starts in photo mode by centering the photo tab after the button has been laid out.
        binding.takePictureButton.post(() -> {
            scrollToRightTab();
        });


        AnalyticsEvents.trackCameraPageEntered();
    }

    @Override
    protected void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(false);
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
    }

    @Override
    protected Class<WaterMarkViewModel3> getViewModelClass() {
        return WaterMarkViewModel3.class;
    }

    @Override
    public void onStickerTouch(MotionEvent event) {
        boolean touchInView = false;
        if (currentDetail != null && currentView != null && currentView instanceof DragView) {
            View contentView = ((DragView) currentView).getActualDisplayView();
            if (contentView != null && UIUtils.isPointInView(contentView, (int) event.getRawX(),
                    (int) event.getRawY())) {
                touchInView = true;
            }
        }
        binding.stickerLayout.setIsOnTouchPointInView(touchInView);
    }

    @Override
    public void onDismiss() {
        hideToolbarFragment();
    }

    @Override
    public void onBlankTouchUp(MotionEvent ev) {

    }

    @Override
    public void onTouch2(MotionEvent ev) {
        if (currentDetail != null && currentView != null && currentView instanceof DragView && ((DragView) currentView).getActualDisplayView() != null) {
            if (currentView instanceof AutoIdentityView) {
                View panel = ((AutoIdentityView) currentView).getTopCounterPanel();
                if (panel != null) {
                    Rect rect = new Rect();
                    panel.getGlobalVisibleRect(rect);
                    if (rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        showMaterialCounterDialog();
                        return;
                    }
                }
            }

            onSelected(currentDetail);
        }
    }

    @Override
    protected TakePictureBinding createViewBinding() {
        return TakePictureBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onSelected(WaterMarkDetail detail) {
        if (materialSheet != null) {
            materialSheet.dismissAllowingStateLoss();
        }
        if (editContentSheet != null) {
            editContentSheet.dismissAllowingStateLoss();
        }
        if (detail == null) {
            return;
        }
        if (detail.getTag() != null) {
            detail.getTag().equals(DkStrings.dkGroupTwo);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("data_water_mark_detail", detail);
        editContentSheet = BaseBottomSheetFragment
                .newFragment(WatermarkEditDialog.class, bundle);
        if (editContentSheet != null) {
            editContentSheet.setSource(2030);
            if (saveRawPicture) {
                editContentSheet.markLogoSelected();
            }
            editContentSheet.show(getSupportFragmentManager(), "EditContent2");
            editDialogTag = String.valueOf(editContentSheet.hashCode());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 7291) {
            if (LocationPermissionUtils.isLocationServiceEnabled(getContext2())) {
                if (!WaterMarkPrefs.isManualLocation()) {
                    startLocation();
                }
                EventBus.getDefault().post(new LocationServiceEnabledEvent());
            }
        }
    }

    private boolean isRotated90Or270(int rotation) {
        return rotation == 90 || rotation == 270;
    }

    @Override
    public void onBackPressed() {
        if (toolbarFragment != null && toolbarFragment.isVisible()) {
            hideToolbarFragment();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == binding.icoBack) {
            onBackPressed();
        } else if (v == binding.icoCamera) {
            switchCamera();
        } else if (v == binding.iconBigCamera) {
            if (recordMode == RecordMode.TAKE_PICTURE) {
                takePicture();
            } else {
                toggleRecording();
            }
        } else if (v == binding.galleryButtonLayout) {
            if (checkVipAccess()) {
                openAlbum();
            }
        } else if (v == binding.watermarkButtonLayout) {
            if (checkVipAccess()) {
                if (!com.wl.engine.powerful.camerax.utils.PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    requestCameraPermission();
                    return;
                }
                showStickerPanelFromMenu();
            }
        } else if (v == binding.takePictureButton) {
            // Switching to photo mode is refused while cameraView.isTakingVideo() is true.
            if (cameraView != null && cameraView.isTakingVideo()) {
                Toaster.showShort("录制视频过程不能拍照，需要拍照请先停止录制");
                return;
            }
            scrollToRightTab();
        } else if (v == binding.reordVideoButton) {
            scrollToLeftTab();
        } else if (v == binding.icoMineCenter) {
            MineCenterActivity.start(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickSticker(StickerHolder holder) {
        if (holder.getSticker() != null) {
            if (holder.getSticker().getSloganConfig() != null) {
                selectedSticker = holder.getSticker();
                EditTextActivity.start(getContext2(),
                        holder.getSticker().getSloganConfig());
            } else if (holder.getSticker().isSloganMode()) // 显示编辑面板
            {
                selectedSticker = holder.getSticker();
                WaterMarkDetail detail = holder.getSticker().getDetail();
                String message =
                        "OnClickSticker watermarkname:" + detail.getWatermarkName() + " code: " +
                                detail.getSecurityCode();
                onSelected(detail);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mainHandler.removeCallbacksAndMessages(null);
        timerHandler.removeCallbacksAndMessages(null);
        rotationHandler.removeCallbacksAndMessages(null);
        WaterMarkPrefs.clearTempLocationAddress();
        releaseLocation();
        binding.stickerLayout.clearStickers();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleCompleteWaterMarkEdit(WaterMarkDetail detail) {
        String message = "onHandleCompleteWaterMarkEdit " + detail.toString();
        if (TextUtils.isEmpty(detail.getDvsource())) {
            onHandleShowWaterMarkOnCamera(new AddWaterMark(detail.getFlag(), detail));
        } else {
            if (!TextUtils.isEmpty(detail.getDvsource()) && !TextUtils
                    .isEmpty(detail.getDvHash()) && detail.getDvHash().equals(editDialogTag)) {
                onHandleShowWaterMarkOnCamera(new AddWaterMark(detail.getFlag(), detail));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleOnPicEditRemoveStickers(RemoveStickersEvent event) {
        binding.stickerLayout.clearStickers();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleShowWaterMarkOnCamera(AddWaterMark addWaterMark) {
        if (addWaterMark == null
                || addWaterMark.getDetail() == null
                || addWaterMark.getTag() != 2030) {
            return;
        }
        WaterMarkDetail detail = addWaterMark.getDetail();
        detail.setEditLocationAddress(WaterMarkPrefs.getLocationAddress());

        removeOldWatermarkViews(detail);

        if (detail.isEditable()) {
            currentDetail = detail;
            View view = WatermarkViewFactory.createViewFromDetail(detail.getId(), detail);
            if (view != null) {
                currentView = view;
                if (view instanceof DragView) {
                    ((DragView) view).setTouchListener(this);
                    ((DragView) currentView).setOnCallBack(() -> clearCurrentWatermark());
                    ((DragView) view).setEnableDrag(true);
                    int[] location = new int[2];
                    binding.contentContainer.getLocationOnScreen(location);
                    int left = location[0];
                    int top = location[1];
                    int right = left + binding.contentContainer.getWidth();
                    int bottom = top + binding.contentContainer.getHeight();
                    ((DragView) view).setBounds(left, top, right, bottom);
                    String edgeMessage =
                            "IEditableWaterMark edge left:" + left + " top:" + top + " right:" +
                                    right + " bottom:" + bottom;
                }

                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT);
                view.setLayoutParams(lp);
                // Index 0 puts the watermark behind any other children. An LALG wrap view added
                // later also goes to index 0, so it sits behind the watermark.
                binding.editWatermarkContainer.addView(view, 0);
                waterMarkCount++;
                if (toolbarFragment != null) {
                    toolbarFragment.onPageChanged(waterMarkCount);
                }
                if (detail.getEditWaterMarkType() == EditWaterMarkType.LALG
                        && detail.isShowOnTakePic()) {
                    FrameLayout wrapView1 = new LaLgWrapView(getContext2());
                    wrapView1.setLayoutParams(new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT));
                    binding.editWatermarkContainer.addView(wrapView1, 0);
                }
            }
        } else {
            boolean useCustomView = WatermarkViewFactory.hasSpecialId(detail);
            if (useCustomView) {
                updateWatermarkViews(detail);
                return;
            }
            Bitmap bitmap = BitmapFactory
                    .decodeResource(getResources(), detail.getIconRes());
            WaterMarkSticker sticker = new WaterMarkSticker(getContext2(), bitmap,
                    useCustomView, detail);
            binding.stickerLayout.addSticker(sticker);
            stickerCount++;
            if (toolbarFragment != null) {
                toolbarFragment.setWatermarkCount(stickerCount);
            }
        }

        // The edit panel opens on its own only with the intent flag set and auto-edit allowed. It
        // opens once, and only when an address is known, either manual or already located. Until
        // then each later call checks again.
        if ((!UserPermissionUtils.isAutoEditDisabled())
                && getIntent() != null
                && getIntent().getBooleanExtra("extra_show_modify_water_mark", false)) {
            if (!autoEditorOpened) {

                if (!WaterMarkPrefs.isManualLocation() && TextUtils.isEmpty(editLocationAddress)) {
                    if (PermissionUtils.hasLocationPermission()) {
                        LocationPermissionUtils.isLocationServiceEnabled(getContext2());
                    }
                } else {
                    if (WaterMarkPrefs.isManualLocation() || !TextUtils
                            .isEmpty(editLocationAddress)) {
                        if (detail.isEditable()) {
                            showEditPanel(detail);
                        } else {
                            showStickerPanelFromMenu();
                        }
                        onSelected(detail);
                        autoEditorOpened = true;
                    }

                }

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfo(RefreshUserInfoEvent event) {
        refreshUserInfo();
        int delay = UserPermissionUtils.getRefreshDelay();
        if (mainHandler != null) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    refreshUserInfo();
                }
            }, delay);
        }
    }

    @Override
    protected void onResume() {
        // Non-VIP users get FLAG_SECURE, which blocks screenshots and screen capture of this
        // window; VIP users have it cleared. Location restarts on each resume while no address is
        // known and permission and service allow it.
        super.onResume();
        refreshUserInfo();
        if (getWindow() != null) {
            if (UserPermissionUtils.getVipStatus() != 1) {
                getWindow()
                        .setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE);
            } else {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        if (!WaterMarkPrefs.isManualLocation() && TextUtils.isEmpty(editLocationAddress)) {
            if (PermissionUtils.hasLocationPermission()) {
                if (LocationPermissionUtils.isLocationServiceEnabled(getContext2())) {
                    startLocation();
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveRawPicture(FlagHolder holder) {
        saveRawPicture = holder.isEnabled();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavedLocationAddress(TextHolder holder) {
        if (!TextUtils.isEmpty(holder.getText()) && currentDetail != null) {
            currentDetail.setEditLocationAddress(holder.getText());
            updateLocationAddressWatermark();
        }
    }

    @Override
    public void onStickerRemoved(WaterMarkSticker sticker) {
        if (sticker.getSloganConfig() == null) {
            stickerCount--;
            if (stickerCount < 0) {
                stickerCount = 0;
            }
            if (toolbarFragment != null) {
                toolbarFragment.setWatermarkCount(stickerCount);
            }
        }
    }

    // 判断设备是否有摄像头
    public boolean hasCamera() {
        // Reports a camera when at least one id is listed; CameraAccessException counts as no
        // camera.
        CameraManager cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            return cameraIds != null && cameraIds.length > 0;
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * RECORD_VIDEO_NORAML is idle video mode, RECORDING_VIDEO is capture in progress, TAKE_PICTURE
     * is photo mode.
     */
    public enum RecordMode {
        RECORD_VIDEO_NORAML, RECORDING_VIDEO, TAKE_PICTURE
    }

    /**
     * Relays CameraView events: video and picture results to the save paths, camera open to
     * auto-watermarking, and orientation to the rotation relayout.
     */
    private class CameraEventListener extends com.otaliastudios.cameraview.CameraListener {

        @Override
        public void onCameraError(@NonNull com.otaliastudios.cameraview.CameraException error) {
            super.onCameraError(error);
        }

        @Override
        public void onVideoTaken(@NonNull com.otaliastudios.cameraview.VideoResult result) {
            super.onVideoTaken(result);
            // toggleRecording sets RECORD_VIDEO_NORAML before stopping, so a normal stop passes. A
            // missing or zero-length file only resets the UI.
            if (recordMode == RecordMode.RECORD_VIDEO_NORAML && result != null && result.getFile() != null
                    && result.getFile().exists() && result.getFile().length() > 0) {
                onVideoRecorded(result);
            } else {
                resetRecordState();
            }
        }

        @Override
        public void onCameraOpened(@NonNull com.otaliastudios.cameraview.CameraOptions options) {
            super.onCameraOpened(options);
            // With a watermark view already on screen, reopening the camera (for example after
            // resume) does not add another.
            if (binding.editWatermarkContainer.getChildCount() > 0) {
                return;
            }
            autoAddWatermark();
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 200);
        }

        @Override
        public void onVideoRecordingEnd() {
            super.onVideoRecordingEnd();
        }

        @Override
        public void onVideoRecordingStart() {
            super.onVideoRecordingStart();
        }

        @Override
        public void onPictureTaken(@NonNull com.otaliastudios.cameraview.PictureResult options) {
            super.onPictureTaken(options);
            try {
                // Asks for a bitmap no larger than 1000×1000 and saves it when ready; exceptions
                // are swallowed, so nothing is saved then.
                options.toBitmap(1000, 1000,
                        new com.otaliastudios.cameraview.BitmapCallback() {
                            @Override
                            public void onBitmapReady(@Nullable Bitmap result) {
                                //直接保存图片
                                onPhotoCaptured(result);
                            }
                        });
            } catch (Exception e) {

            }
        }

        @Override
        public void onExposureCorrectionChanged(float newValue, @NonNull float[] bounds,
                      @Nullable PointF[] fingers) {
            super.onExposureCorrectionChanged(newValue, bounds, fingers);
        }

        @Override
        public void onCameraClosed() {
            super.onCameraClosed();
        }

        @Override
        public void onOrientationChanged(int rotationDegrees) {
            super.onOrientationChanged(rotationDegrees);
            // Debounced: each change cancels the pending relayout, so only the orientation held
            // for 300 ms is applied.
            rotation = rotationDegrees;
            rotationHandler.removeCallbacksAndMessages(null);
            rotationHandler.postDelayed(rotationRunnable, 300);
        }

        @Override
        public void onZoomChanged(float newValue, @NonNull float[] bounds,
                      @Nullable PointF[] fingers) {
            super.onZoomChanged(newValue, bounds, fingers);
        }
    }
}
