/*
 * Shows a tutorials screen with four rows. Each row opens one tutorial through AppHelper, passing
 * the host activity. The rows are wired in initView, and onClick tells them apart by comparing the
 * clicked view with the binding's fields.
 */
package com.wl.engine.powerful.camerax.ui.fragment;

import android.view.View;

import app.ui.binding.UseTutorialsBinding;

import com.wl.engine.powerful.camerax.base.BaseFragment;
import com.wl.engine.powerful.camerax.utils.AppHelper;

public class AboutFragment extends BaseFragment<UseTutorialsBinding> implements View.OnClickListener {
    @Override
    protected UseTutorialsBinding createViewBinding() {
        return UseTutorialsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // All four rows share this fragment as their listener, so onClick has to tell them apart
        // by view identity.
        binding.rlWatermarkIdentifyTutorial.setOnClickListener(this);
        binding.rlPictureEditTutorial.setOnClickListener(this);
        binding.rlPictureStitchTutorial.setOnClickListener(this);
        binding.rlWatermarkModifyTutorial.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // A view that matches none of the rows falls through every branch, and nothing happens.
        if(view==binding.rlPictureEditTutorial){
            AppHelper.openPicEditTutorial(getLifecycleActivity());
        }else if(view==binding.rlPictureStitchTutorial){
            AppHelper.openPicConcatTutorial(getLifecycleActivity());
        }else if(view==binding.rlWatermarkModifyTutorial){
            AppHelper.openModifyWaterMarkTutorial(getLifecycleActivity());
        }else if(view==binding.rlWatermarkIdentifyTutorial){
            AppHelper.openAiWaterMarkTutorial(getLifecycleActivity());
        }
    }

}
