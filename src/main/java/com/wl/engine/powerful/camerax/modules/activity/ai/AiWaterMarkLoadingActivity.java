/*
 * Shows the chosen picture behind a five-second progress animation, then hands off to the result
 * screen. The path and source arrive as intent extras set by start. When the animation ends,
 * watermark details are read from WaterMarkPrefs. If details and a path are present,
 * AiResultActivity opens with them and a numeric source type; otherwise a failure toast appears,
 * and the activity finishes in both cases. onDestroy removes the animator's listeners before
 * cancelling, so leaving early does not run the end handler.
 */
package com.wl.engine.powerful.camerax.modules.activity.ai;

import app.ui.binding.AiWaterMarkLoadingBinding;

import com.bumptech.glide.Glide;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetailResult;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkResult;
import com.wl.engine.powerful.camerax.viewmodel.WaterMarkViewModel3;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.jike.watermark.R;

import java.util.ArrayList;

public class AiWaterMarkLoadingActivity extends BaseViewModelActivity<AiWaterMarkLoadingBinding,WaterMarkViewModel3> {
    private String picPath;
    private String picSource;
    /**
     * Stays null unless the stored config has details, which sends the end handler to the failure
     * toast.
     */
    private ArrayList<WaterMarkDetailResult> watermarkDetails;
    private android.animation.ValueAnimator progressAnimator;
    /**
     * Maps the source label to a type code from 1 to 5 by exact string match, in the order of the
     * branches. Null or any unmatched text falls back to 1, the same code as the first label. For
     * example, the fourth label gives 4.
     */
    private int getSourceType() {
        int type = 1;
        if ("叮叮".equals(picSource)) {
            type = 1;
        } else if ("飞叔".equals(picSource)) {
            type = 2;
        } else if ("威信".equals(picSource)) {
            type = 3;
        } else if ("水印相机".equals(picSource)) {
            type = 4;
        } else if ("其他".equals(picSource)) {
            type = 5;
        }
        return type;
    }

    private void loadIntentData() {
        android.content.Intent intent = getIntent();
        // Each extra is read only when the intent is non-null. picPath can still be null if the
        // extra is absent, and the end handler then shows the failure toast. With a null intent
        // the source falls back to a string resource.
        picPath = intent != null ? getIntent().getStringExtra("pic_path") : null;
        picSource = intent != null ? getIntent().getStringExtra("pic_source") : getString(R.string.dingtalk);
        // A null or empty path skips loading the preview.
        if (picPath != null && !"".equals(picPath)) {
            Glide.with(getContext2()).load(picPath).into(binding.picImage);
        }
    }

    private void requestData() {
    }

    private void observeData() {
    }

    private void startProgressAnimation() {
        // Drives the progress bar and the percentage label up to 100 over 5000 ms, played once
        // because the repeat count is 0.
        progressAnimator = android.animation.ValueAnimator.ofInt(100);
        progressAnimator.setDuration(5000);
        progressAnimator.setRepeatCount(0);
        progressAnimator.addUpdateListener(new android.animation.ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(android.animation.ValueAnimator animation) {
                int value = (Integer) animation.getAnimatedValue();
                binding.progressBar.setProgress(value);
                binding.progressText.setText(value + "%");
            }
        });
        progressAnimator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                super.onAnimationEnd(animation);
                WaterMarkResult localData = WaterMarkPrefs.getWaterMarkConfig();
                if (localData != null && localData.getDetails() != null) {
                    watermarkDetails = localData.getDetails();
                }
                if (watermarkDetails != null && picPath != null) {
                    AiResultActivity.start(getContext2(), watermarkDetails, getSourceType(), picPath);
                } else {
                    Toaster.showShort(R.string.ai_water_mark_fail);
                }
                // Finishes in both branches, so going back from the result screen does not return
                // to this loader.
                finish();
            }
        });
        progressAnimator.start();
    }

    /**
     * These extra keys must match the ones read in loadIntentData.
     */
    public static void start(android.content.Context context, String path, String source) {
        android.content.Intent intent = new android.content.Intent(context, AiWaterMarkLoadingActivity.class);
        intent.putExtra("pic_path", path);
        intent.putExtra("pic_source", source);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        binding.backButton.setOnClickListener(v -> finish());
        loadIntentData();
        // loadIntentData runs before the animation starts, so picPath is already set when the end
        // handler reads it.
        startProgressAnimation();
        observeData();
        requestData();
    }

    @Override
    protected Class<WaterMarkViewModel3> getViewModelClass() {
        return WaterMarkViewModel3.class;
    }

    @Override
    protected AiWaterMarkLoadingBinding createViewBinding() {
        return AiWaterMarkLoadingBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
        // would otherwise open the result screen or show the toast after the activity is gone.
        if (progressAnimator != null) {
            progressAnimator.removeAllListeners();
            progressAnimator.cancel();
        }
    }

    @Override
    protected void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
    }
}
