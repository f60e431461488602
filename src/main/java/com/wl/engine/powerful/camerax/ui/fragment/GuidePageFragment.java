/*
 * Renders one guide page, chosen by the "guide_index" argument. Pages 0 and 1 show a cover image
 * with the close button hidden. Page 2 shows its cover and, outside force-pay mode, a close button
 * that opens the main screen and finishes the host activity. Each cover URL comes from the app
 * config and is loaded with Glide; an empty URL falls back to a local drawable.
 */
package com.wl.engine.powerful.camerax.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import app.ui.binding.GuideSplashBinding;

import com.bumptech.glide.Glide;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.base.BaseFragment;
import com.wl.engine.powerful.camerax.modules.activity.MainActivity;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.jike.watermark.R;

public class GuidePageFragment extends BaseFragment<GuideSplashBinding> {

    /**
     * Stays -1 when no arguments are given, which skips all page setup in initView.
     */
    private int guideIndex = -1;


    @Override
    protected void initView() {
        if (getArguments() != null) {
            guideIndex = getArguments().getInt("guide_index", -1);
        }
        // Only 0, 1 and 2 have cases; an index of 3 or more passes this check but matches no case,
        // so the layout keeps its defaults.
        if(guideIndex>=0) {
            switch (guideIndex) {
                case 0:
                    if(!TextUtils.isEmpty(AppSettings.getConfig().getPageGuideCover1())){
                        Glide.with(getContext()).load(AppSettings.getConfig().getPageGuideCover1()).into(binding.coverImage);
                    }else {
                        binding.coverImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_circle_5_ff39393d));
                    }
                    // INVISIBLE rather than GONE keeps the icon's layout space while hiding it.
                    binding.closeIcon.setVisibility(View.INVISIBLE);
                    break;
                case 1:
                    if(!TextUtils.isEmpty(AppSettings.getConfig().getPageGuideCover2())){
                        Glide.with(getContext()).load(AppSettings.getConfig().getPageGuideCover2()).into(binding.coverImage);
                    }else {
                        binding.coverImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_circle_5_ff39393d));
                    }
                    binding.closeIcon.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    if(!TextUtils.isEmpty(AppSettings.getConfig().getPageGuideCover3())){
                        Glide.with(getContext()).load(AppSettings.getConfig().getPageGuideCover3()).into(binding.coverImage);
                    }else {
                        binding.coverImage.setImageDrawable(getResources().getDrawable(R.drawable.bg_circle_6_ff2d2d30));
                    }
                    // In force-pay mode the last page offers no close button, so there is no
                    // direct way to the main screen from here.
                    if(!UserPermissionUtils.isForcePayMode()) {
                        binding.closeIcon.setVisibility(View.VISIBLE);
                        binding.closeIcon.setOnClickListener(v -> {
                            openMainAndFinish();
                        });
                    }else {
                        binding.closeIcon.setVisibility(View.INVISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    protected GuideSplashBinding createViewBinding() {
        return GuideSplashBinding.inflate(getLayoutInflater());
    }

    private void openMainAndFinish() {
        MainActivity.startTakePicture(getContext(),0);
        // Finishes only when getLifecycleActivity returns an activity, since the click can arrive
        // when none is attached.
        if(getLifecycleActivity()!=null){
            getLifecycleActivity().finish();
        }
    }
}
