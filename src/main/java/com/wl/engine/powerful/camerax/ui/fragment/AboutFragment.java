package com.wl.engine.powerful.camerax.ui.fragment;

import android.view.View;

import app.ui.binding.UseTutorialsBinding;

import com.wl.engine.powerful.camerax.base.BaseFragment;
import com.wl.engine.powerful.camerax.utils.AppHelper;

/**
 * Tutorial list. Each of the four items opens its tutorial through AppHelper with the host
 * activity.
 */
public class AboutFragment extends BaseFragment<UseTutorialsBinding> implements View.OnClickListener {
    @Override
    protected UseTutorialsBinding createViewBinding() {
        return UseTutorialsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        binding.fourthItem.setOnClickListener(this);
        binding.thirdItem.setOnClickListener(this);
        binding.secondItem.setOnClickListener(this);
        binding.firstItem.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any other view does nothing; all four items are registered in initView.
        if(view==binding.thirdItem){
            AppHelper.openThirdTutorial(getLifecycleActivity());
        }else if(view==binding.secondItem){
            AppHelper.openSecondTutorial(getLifecycleActivity());
        }else if(view==binding.firstItem){
            AppHelper.openFirstTutorial(getLifecycleActivity());
        }else if(view==binding.fourthItem){
            AppHelper.openFourthTutorial(getLifecycleActivity());
        }
    }

}
