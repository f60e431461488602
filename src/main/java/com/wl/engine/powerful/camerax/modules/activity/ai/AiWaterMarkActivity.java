/*
 * Collects a picture and a source label, then starts AI watermark recognition. Tapping the picture
 * card checks storage permission and opens the picture selector through pickPictureLauncher. The
 * selector's result sets picPath and shows a preview. Choosing an entry in the drop-down popup,
 * built on first use, sets picSource and the label. refreshConfirmButton changes the start
 * button's background to show whether both values are set. The start button does nothing until
 * both are non-null; it then opens the VIP centre unless the VIP status is 1, otherwise the
 * loading screen. A main-thread EventBus event with a true value clears both selections and
 * restores the form.
 */
package com.wl.engine.powerful.camerax.modules.activity.ai;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.ui.binding.AiWaterMarkBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.dialog.ActionSheetDialog;
import com.wl.engine.powerful.camerax.dialog.ShareUtils;
import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;
import com.wl.engine.powerful.camerax.c.BooleanWrapper;
import com.wl.engine.powerful.camerax.constant.Permissions;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.PictureSelectorActivity;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.jike.watermark.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AiWaterMarkActivity extends BaseActivity<AiWaterMarkBinding> {

    /**
     * Created on the first showSourceMenu call and reused afterwards; it is null before that, so
     * the option click handler checks it before dismissing.
     */
    private android.widget.PopupWindow popupWindow;
    /**
     * Option views inside the popup; they stay null until the popup is first built, which is why
     * resetIdentify checks all five before recolouring.
     */
    private android.widget.TextView dingTalkView, weChatView, feishuView, watermarkCameraView, othersView;
    /**
     * Absolute path of the chosen picture; null means nothing is picked yet, and the start button
     * then does nothing.
     */
    private String picPath;
    /**
     * Text of the tapped source option, copied from the option view's label; null until an option
     * is tapped.
     */
    private String picSource;
    /**
     * Registered as a field initialiser, because the Activity Result API requires registration
     * before the activity reaches STARTED. It is launched from requestPickPicture and again after
     * storage permission is granted in onTopAction.
     */
    private androidx.activity.result.ActivityResultLauncher<android.content.Intent> pickPictureLauncher =
            registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>() {
        // Only a RESULT_OK result with a non-null pic_item extra updates the state; cancelling
        // keeps the previous picture and path.
        @Override
        public void onActivityResult(androidx.activity.result.ActivityResult result) {
            if (result.getResultCode() == RESULT_OK) {
                android.content.Intent data = result.getData();
                if (data != null && data.getSerializableExtra("pic_item") != null) {
                    PictureFileItem item = (PictureFileItem) data.getSerializableExtra("pic_item");
                    picPath = item.getAbsolutePath();
                    // The RGB 565 decode preference trades colour depth for less memory in the
                    // preview.
                    Glide.with(getContext2()).load(picPath).format(DecodeFormat.PREFER_RGB_565).into(binding.ivPic);
                    refreshConfirmButton();
                }
            }
        }
    });

    /**
     * The background only shows readiness; the click handler in initData repeats the same null
     * check to actually block starting.
     */
    private void refreshConfirmButton() {
        if (picPath == null || picSource == null) {
            binding.tvStartIdentify.setBackgroundResource(R.drawable.bg_circle_70_ff515158);
        } else {
            binding.tvStartIdentify.setBackgroundResource(R.drawable.bg_circle_70_ff3778ee);
        }
    }

    private void requestPickPicture() {
        // hasStoragePermission and requestStoragePermission come from the base class; the latter
        // is overridden below to show an action sheet instead of requesting directly.
        if (hasStoragePermission()) {
            pickPictureLauncher.launch(new android.content.Intent(AiWaterMarkActivity.this, PictureSelectorActivity.class));
        } else {
            requestStoragePermission(false);
        }
    }

    /**
     * Each listener captures the whole varargs array, so a tap first resets every option to the
     * idle colour and then highlights only the tapped view.
     */
    private void bindSourceOptions(android.widget.TextView... views) {
        if (views == null || views.length == 0) {
            return;
        }
        for (final android.widget.TextView view : views) {
            view.setOnClickListener(v -> {
                resetSourceColors(views);
                view.setTextColor(android.graphics.Color.parseColor("#ff3778ee"));
                binding.tvApp.setText(view.getText());
                // The label text itself becomes the source value passed to the loading screen,
                // which maps it to a type by exact text match.
                picSource = view.getText().toString();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                refreshConfirmButton();
            });
        }
    }

    private void bindPopupViews(android.view.View view) {
        dingTalkView = (android.widget.TextView) view.findViewById(R.id.tv_dd);
        weChatView = (android.widget.TextView) view.findViewById(R.id.tv_wx);
        feishuView = (android.widget.TextView) view.findViewById(R.id.tv_fs);
        watermarkCameraView = (android.widget.TextView) view.findViewById(R.id.tv_watermark_camera);
        othersView = (android.widget.TextView) view.findViewById(R.id.tv_others);
        bindSourceOptions(dingTalkView, weChatView, feishuView, watermarkCameraView, othersView);
    }

    private void resetSourceColors(android.widget.TextView... views) {
        for (android.widget.TextView view : views) {
            view.setTextColor(android.graphics.Color.parseColor("#ffc8cdd6"));
        }
    }

    /**
     * The popup width is read from rlDropDown only when the popup is first built; later calls
     * reuse the same popup and width.
     */
    private void showSourceMenu(android.view.View anchor) {
        if (popupWindow == null) {
            popupWindow = new android.widget.PopupWindow(getContext2());
            android.view.View popupView = LayoutInflater.from(getContext2()).inflate(R.layout.popup_source_menu, null);
            bindPopupViews(popupView);
            popupWindow.setContentView(popupView);
            popupWindow.setWidth(binding.rlDropDown.getWidth());
            popupWindow.setHeight(android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
        // The isShowing guard avoids showing the drop-down again while it is already visible.
        if (!popupWindow.isShowing()){
            popupWindow.showAsDropDown(anchor, 0, 0);
        }
    }

    @Override
    protected void initData() {
        binding.icoBack.setOnClickListener(v -> finish());
        binding.cardChoosePic.setOnClickListener(v -> requestPickPicture());
        binding.rlDropDown.setOnClickListener(v -> showSourceMenu(v));
        // Only toggles the share checkbox's selected state; within this class it is otherwise
        // touched only when resetIdentify clears it.
        binding.llPicSourceSpinner.setOnClickListener(v -> binding.iconCheckboxShare.setSelected(!binding.iconCheckboxShare.isSelected()));
        binding.tvStartIdentify.setOnClickListener(v -> {
            if (picPath == null || picSource == null) {
                return;
            }
            // Any status other than 1 leads to the VIP centre; picPath and picSource are kept, so
            // the user can tap again afterwards.
            if (UserPermissionUtils.getVipStatus() != 1) {
                VipCenterActivity.start2(getContext2());
            } else {
                AiWaterMarkLoadingActivity.start(getContext2(), picPath, picSource);
            }
        });
        // The guard keeps a repeated initData call from registering twice, which EventBus rejects
        // with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void requestStoragePermission(boolean runInFlagsMask) {
        // Shows an action sheet listing the storage permissions instead of requesting them
        // directly; the runInFlagsMask argument is not used here.
        ActionSheetDialog dialog = new ActionSheetDialog(this, this);
        dialog.setTitle(getString(R.string.storage_perm_request));
        dialog.setMessage(getString(R.string.tip_request_storage_take_pic));
        dialog.showItems(Permissions.storagePermissions);
    }

    /**
     * Shares the given paths as files, then requests storage permissions through XXPermissions;
     * the picture selector opens only when every requested permission is granted.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onTopAction(String... paths) {
        ShareUtils.shareFiles(this, paths);

        XXPermissions.with(this)
                .permission(PermissionUtils.getStoragePermissions())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        }

                        pickPictureLauncher.launch(new android.content.Intent(AiWaterMarkActivity.this, PictureSelectorActivity.class));
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // A denial that is not permanent is ignored and leaves the form unchanged.
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                            XXPermissions.startPermissionActivity((Context) getContext2(), permissions);
                        }
                    }
                });
    }

    @Override
    protected AiWaterMarkBinding createViewBinding() {
        return AiWaterMarkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBottomAction(String... paths) {
        ShareUtils.shareText(this, paths);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because it touches views. A false value is ignored; a true
     * value clears the path, source, preview, label and share checkbox.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void resetIdentify(BooleanWrapper p) {
        if (p.isValue()) {
            picPath = null;
            picSource = null;
            binding.ivPic.setImageResource(0);
            binding.tvApp.setText(null);
            // The option views exist only after the popup has been built; if they exist, the first
            // option is highlighted and the other four are reset.
            if (dingTalkView != null && weChatView != null && feishuView != null && watermarkCameraView != null && othersView != null) {
                dingTalkView.setTextColor(android.graphics.Color.parseColor("#ff3778ee"));
                resetSourceColors(weChatView, feishuView, watermarkCameraView, othersView);
            }
            binding.iconCheckboxShare.setSelected(false);
            // Runs after picPath and picSource are nulled, so the button returns to its not-ready
            // background.
            refreshConfirmButton();
        }
    }
}
