/*
 * Lets the user pick one picture, preview it, and submit it as feedback after compression. A tap
 * on the picture card opens `PictureSelectorActivity` when storage permission is held, otherwise
 * an action sheet whose top action requests permission and then opens the picker. The picker
 * result sets `picPath`, which drives the preview, the submit button background and whether submit
 * does anything. Submit sends users whose VIP status is not 1 to the VIP center; otherwise it
 * compresses the file with Luban and passes the output file to
 * `WaterMarkViewModel3.submitFeedback`. The view model's result LiveData shows a toast and
 * finishes on success.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;

import app.ui.binding.ActivityUploadTemplateBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.constant.Permissions;
import com.wl.engine.powerful.camerax.dialog.ActionSheetDialog;
import com.wl.engine.powerful.camerax.dialog.ShareUtils;
import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;
import com.wl.engine.powerful.camerax.modules.activity.editor.PictureSelectorActivity;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.engine.powerful.camerax.viewmodel.WaterMarkViewModel3;
import com.wl.jike.watermark.R;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

import java.io.File;
import java.util.List;

/**
 * 上传模板
 */
public class UploadTemplateActivity extends BaseViewModelActivity<ActivityUploadTemplateBinding, WaterMarkViewModel3> {

    /**
     * Null until a picture is picked; while null, the submit button shows the grey background and
     * ignores taps.
     */
    private String picPath;

    /**
     * Registered as a field initializer so registration happens during construction, before the
     * activity starts, as the result API requires. A cancelled result, or one without "pic_item",
     * keeps the earlier `picPath` and preview.
     */
    private ActivityResultLauncher<Intent> pickLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
            if(result.getResultCode() == RESULT_OK){
                Intent intent = result.getData();
                if(intent == null || intent.getSerializableExtra("pic_item") == null){
                    return;
                }

                PictureFileItem item = (PictureFileItem) intent.getSerializableExtra("pic_item");
                picPath = item.getAbsolutePath();
                // `RGB_565` uses two bytes per pixel instead of four, which is enough for an
                // opaque preview.
                Glide.with(getContext2())
                        .load(picPath)
                        .format(DecodeFormat.PREFER_RGB_565)
                        .into(binding.ivPic);
                updateSubmitBackground();
            }
        }
    });

    /**
     * Swaps the submit button between the two circle backgrounds depending on whether a picture
     * has been chosen.
     */
    private void updateSubmitBackground() {
        if(picPath != null){
            binding.tvStartIdentify.setBackgroundResource(R.drawable.bg_circle_70_ff3778ee);
        } else {
            binding.tvStartIdentify.setBackgroundResource(R.drawable.bg_circle_70_ff515158);
        }
    }

    /**
     * Without permission it only shows the explanation sheet; the picker is then opened from
     * `onTopAction` once permission is granted.
     */
    private void onPickPicture() {
        if(hasStoragePermission()){
            Intent intent = new Intent(UploadTemplateActivity.this, PictureSelectorActivity.class);
            pickLauncher.launch(intent);
        } else {
            requestStoragePermission(false);
        }
    }

    private void observeUploadResult() {
        // The observer is tied to this activity's lifecycle. True shows the success toast and
        // closes; false shows the network error and keeps the screen open so the user can submit
        // again.
        viewModel.getFeedbackResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean){
                    //成功
                    Toaster.showShort(R.string.report_success);
                    finish();
                } else {
                    //失败
                    Toaster.showShort(R.string.error_network);
                }
            }
        });
    }

    /**
     * Luban runs the compression and reports through the listener, so the upload starts from
     * `onSuccess` rather than here.
     */
    private void compressAndUpload(){
        if(!TextUtils.isEmpty(picPath)){
            File oldPic = new File(picPath);
        }
        Luban.Builder builder = Luban.with(getContext2());
        builder.load(picPath);
        // 最大压缩体积
        builder.ignoreBy(1024);
        // 是否需要压缩
        builder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif"));
            }
        });

        // Only `onSuccess` triggers the upload; `onStart` does nothing.
        builder.setCompressListener(new OnCompressListener() {
            @Override
            public void onSuccess(File file) {
                //压缩成功后调用
                // The compressed file, not the original, is what gets submitted.
                viewModel.submitFeedback(file);
            }
            @Override
            public void onStart() {

            }
            @Override
            public void onError(Throwable e) {
                // Falls back to the exception's `toString` when its message is null, so the toast
                // never shows an empty text.
                Toaster.showShort(e.getMessage() != null ? e.getMessage() : e.toString());
            }
        });
        builder.launch();
    }

    @Override
    protected void initData() {
        super.initData();
        binding.icoBack.setOnClickListener((v)-> {
            finish();
        });
        binding.cardChoosePic.setOnClickListener((v) -> {
            onPickPicture();
        });
        binding.llShare.setOnClickListener((v)->{
            // Flips the share checkbox's selected state on each tap of its row.
            binding.iconCheckboxShare.setSelected(!binding.iconCheckboxShare.isSelected());
        });
        binding.tvStartIdentify.setOnClickListener((v)->{
            // Does nothing until a picture is chosen. Any VIP status other than 1 redirects to the
            // VIP center and returns before compressing.
            if(picPath != null){
                //普通用户
                if(UserPermissionUtils.getVipStatus() != 1){
                    //跳转到会员
                    VipCenterActivity.start2(getContext2());
                    return;
                }

                compressAndUpload();
            }
        });
        // Registered once here, so each later result from the view model is handled by this single
        // observer.
        observeUploadResult();
    }

    @Override
    protected void requestStoragePermission(boolean isRetry) {
        // Shows the storage explanation sheet listing `Permissions.storagePermissions`; it
        // requests nothing itself.
        ActionSheetDialog dialog = new ActionSheetDialog(this, this);
        dialog.setTitle(getString(R.string.storage_perm_request));
        dialog.setMessage(getString(R.string.tip_request_storage_take_pic));
        dialog.showItems(Permissions.storagePermissions);
    }

    @Override
    protected Class<WaterMarkViewModel3> getViewModelClass() {
        return WaterMarkViewModel3.class;
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onTopAction(String... permissions) {
        ShareUtils.shareFiles(this, permissions);
        XXPermissions.with(this).permission(PermissionUtils.getStoragePermissions()).request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }

                Intent intent = new Intent(UploadTemplateActivity.this, PictureSelectorActivity.class);
                pickLauncher.launch(intent);
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean never) {
                if (never) {
                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                    XXPermissions.startPermissionActivity((Context) UploadTemplateActivity.this.getContext2(), permissions);
                }
            }
        });
    }

    @Override
    protected ActivityUploadTemplateBinding createViewBinding() {
        return ActivityUploadTemplateBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBottomAction(String... operations) {
        ShareUtils.shareText(this, operations);
    }

}
