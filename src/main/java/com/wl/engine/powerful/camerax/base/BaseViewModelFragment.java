/*
 * Base for bottom-sheet fragments that own a ViewModel: initBeforeView runs the parent setup
 * first, then fills viewModel with the instance of the class chosen by getViewModelClass, scoped
 * to this fragment.
 */
package com.wl.engine.powerful.camerax.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

/**
 * 自动处理ViewModel的抽象类
 *
 * @param <VB> ViewBinding
 * @param <VM> ViewModel
 */

public abstract class BaseViewModelFragment<VB extends ViewBinding, VM extends ViewModel> extends
        BaseBottomSheetFragment<VB> {
    /**
     * Stays null until initBeforeView assigns it.
     */
    protected VM viewModel;

    /**
     * 提前自动初始化ViewModel
     */
    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        viewModel = ViewModelProviders.of(this).get(getViewModelClass());
    }

    /**
     * ViewModel的确切类型
     * @return 以便于自动初始化
     */
    protected abstract Class<VM> getViewModelClass();
}
