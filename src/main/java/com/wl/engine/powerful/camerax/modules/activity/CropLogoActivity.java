/*
 * Loads an image from a path given in the intent, shows it, and sizes a crop frame to the
 * displayed image. On confirm it cuts the framed area out of the decoded bitmap and saves it
 * through LogoViewModel. picture_launch_type picks the destination: 9003 saves to history and
 * records the last brand logo with a TextWrapper event. Any other value saves to the custom store,
 * and only 9004 also records the path and posts a NameWrapper. A non-empty result path finishes
 * the screen; an empty one re-enables confirm and shows a failure toast.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.CropLogoBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.c.TextWrapper;
import com.wl.engine.powerful.camerax.c.NameWrapper;
import com.wl.engine.powerful.camerax.viewmodel.LogoViewModel;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.jike.watermark.R;

import org.greenrobot.eventbus.EventBus;

public class CropLogoActivity extends BaseViewModelActivity<CropLogoBinding, LogoViewModel> implements View.OnClickListener {

    /**
     * Holds the decoded source bitmap from Glide. It stays null until loading completes, and
     * confirm returns early while it is null.
     */
    private Bitmap bitmap;
    private int launchType;

    private void confirm() {
        if (bitmap == null) {
            binding.btnConfirm.setEnabled(true);
            return;
        }
        // The four entries are used as left, top, right and bottom in crop-view coordinates: right
        // minus left gives the width, and bottom minus top gives the height.
        int[] cropBounds = binding.cropView.getCropRect();
        Rect rect = new Rect();
        binding.cropView.getLocalVisibleRect(rect);
        // Each edge is mapped from view pixels to bitmap pixels by dividing by the visible rect's
        // size and multiplying by the bitmap's size. For example, a crop left of 50 in a 500-wide
        // rect at left 0, over a 2000-wide bitmap, gives 50 / 500 * 2000 = 400.
        int left = (int) ((cropBounds[0] - rect.left) * 1.0f / rect.width() * bitmap.getWidth());
        int top = (int) ((cropBounds[1] - rect.top) * 1.0f / rect.height() * bitmap.getHeight());
        int width = (int) ((cropBounds[2] - cropBounds[0]) * 1.0f / rect.width() * bitmap.getWidth());
        int height = (int) ((cropBounds[3] - cropBounds[1]) * 1.0f / rect.height() * bitmap.getHeight());
        // Bitmap.createBitmap requires the region to lie inside the source bitmap and to have
        // positive width and height.
        Bitmap targetBitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
        if (launchType == 9003) {
            viewModel.saveLogoToHistory(targetBitmap, false);
        } else {
            viewModel.saveLogoToCustom(targetBitmap, false);
        }
    }

    private void showBitmap(Bitmap bitmap) {
        binding.imageView.setImageBitmap(bitmap);
        this.bitmap = bitmap;

        // Waits 100 ms so the ImageView has laid out and set its image matrix before getImageRect
        // reads it. The crop view is then given the drawn image's size and made visible.
        binding.imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                Rect rect = getImageRect(binding.imageView);
                if (null != rect) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.cropView.getLayoutParams();
                    layoutParams.width = rect.width();
                    layoutParams.height = rect.height();
                    ScreenUtils.getScreenWidth();
                    binding.cropView.setLayoutParams(layoutParams);
                    binding.cropView.setVisibility(View.VISIBLE);
                }
            }
        }, 100);
    }

    /**
     * 文件路径进行裁剪
     *
     * @param context
     * @param path
     */
    public static void start(Context context, String path, int pictureLaunchType) {
        Intent intent = new Intent(context, CropLogoActivity.class);
        intent.putExtra("extra_logo_path", path);
        intent.putExtra("picture_launch_type", pictureLaunchType);
        context.startActivity(intent);
    }

    private void observeViewModel() {
        viewModel.getResultPath().observe(this, path -> {
            if (TextUtils.isEmpty(path)) {
                binding.btnConfirm.setEnabled(true);
                Toaster.showShort(getString(R.string.tip_save_pic_fail));
            } else {
                if (launchType == 9003) {
                    WaterMarkPrefs.setLastBrandLogoPath(path);
                    EventBus.getDefault().post(new TextWrapper(path));
                } else if (launchType == 9004) {
                    WaterMarkPrefs.setCustomLastWatermarkPicture(path);
                    EventBus.getDefault().post(new NameWrapper(path));
                }
                finish();
            }
        });

        viewModel.getLoading().observe(this, show -> {
            if (show) {
                showLoading();
            } else {
                dismissLoading();
            }
        });
    }

    private void loadImage(String path) {
        // Decoding as RGB_565 stores two bytes per pixel instead of four and keeps no alpha
        // channel, so transparent parts of the source are not kept in the crop.
        Glide.with(this).asBitmap().load(path).format(DecodeFormat.PREFER_RGB_565).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bitmap = resource;
                showBitmap(bitmap);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        binding.btnBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        observeViewModel();

        if (null != getIntent()) {
            String path = getIntent().getStringExtra("extra_logo_path");
            // A missing type defaults to 0. That takes the custom-save branch in confirm and posts
            // no event on success.
            launchType = getIntent().getIntExtra("picture_launch_type", 0);

            loadImage(path);
        }
    }

    @Override
    protected Class<LogoViewModel> getViewModelClass() {
        return LogoViewModel.class;
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnBack) {
            onBackPressed();
        } else if (v == binding.btnConfirm) {
            // Disabled first to block double submission. confirm with no bitmap, or the empty-path
            // observer, enables it again.
            binding.btnConfirm.setEnabled(false);
            confirm();
        }
    }

    /**
     * Finds the displayed image size by multiplying the drawable's intrinsic size by the matrix
     * scale entries, index 0 for horizontal and 4 for vertical. The left and top offsets are half
     * the gap between intrinsic and scaled size. For example, a 1000-wide drawable scaled by 0.5
     * gives width 500 and left 250. A drawable must already be set, which showBitmap ensures
     * before the delayed call.
     */
    public Rect getImageRect(ImageView imageView) {
        Matrix imageMatrix = imageView.getImageMatrix();
        float[] values = new float[10];
        imageMatrix.getValues(values);
        Drawable drawable = imageView.getDrawable();
        float w = drawable.getIntrinsicWidth();
        float h = drawable.getIntrinsicHeight();
        int dw = (int) (values[0] * w);
        int dh = (int) (values[4] * h);
        Rect rect = new Rect();
        rect.left = (int) ((w - dw) / 2.0f);
        rect.top = (int) ((h - dh) / 2.0f);
        rect.right = rect.left + dw;
        rect.bottom = rect.top + dh;
        return rect;
    }

    @Override
    protected CropLogoBinding createViewBinding() {
        return CropLogoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isImmersiveBar() {
        return true;
    }
}
