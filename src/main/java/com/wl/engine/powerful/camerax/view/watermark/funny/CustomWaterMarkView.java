/*
 * Shows one watermark image in a horizontal LinearLayout. The image is a user-chosen picture whose
 * file path is stored in WaterMarkPrefs, or a bundled drawable when no path is stored. The image
 * loads once at construction and again on each refreshWatermark call, and setImgAlpha fades it
 * without reloading.
 */
package com.wl.engine.powerful.camerax.view.watermark.funny;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.ui.binding.CustomWatermarkBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.jike.watermark.R;

public class CustomWaterMarkView extends LinearLayout {
    private final String TAG = CustomWaterMarkView.class.getSimpleName();

    private CustomWatermarkBinding binding;

    public CustomWaterMarkView(Context context) {
        this(context, null);
    }

    public CustomWaterMarkView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomWaterMarkView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        initView();
    }

    private void initView() {
        // The binding is inflated without a parent, so the root's XML layout params are not
        // applied and addView gives it default LinearLayout params.
        binding = CustomWatermarkBinding.inflate(LayoutInflater.from(getContext()));
        addView(binding.getRoot());
        refreshWatermark();
    }

    public void refreshWatermark() {
        String picturePath = WaterMarkPrefs.getCustomLastWatermarkPicture();
        if (!TextUtils.isEmpty(picturePath)) {
            //LOCAL PICTURE
            final Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            // decodeFile runs on the calling thread and returns null if the file is missing or
            // unreadable, which leaves the image empty.
            binding.watermarkImage.setImageBitmap(bitmap);
        } else {
            //LOCAL RES PICTURE
            Glide.with(getContext()).load(R.drawable.icon_fun_26)
                    .format(DecodeFormat.PREFER_RGB_565).into(binding.watermarkImage);
        }
    }

    /**
     * alpha runs from 0 (invisible) to 255 (opaque) and changes only the image, not the layout.
     */
    public void setImgAlpha(int alpha) {
        binding.watermarkImage.setImageAlpha(alpha);
    }
}
