/*
 * Base for screens built on BaseFragment that also own a ViewModel: initBeforeView runs the parent
 * setup, then fetches the ViewModel of the subclass-chosen class, scoped to this fragment, into
 * viewModel.
 */
package com.wl.engine.powerful.camerax.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

/**
 * ViewModel初始化抽象类
 *
 * @param <VB> ViewBinding
 * @param <VM> ViewModel
 */
public abstract class BaseViewModelActivity2<VB extends ViewBinding, VM extends ViewModel> extends BaseFragment<VB> {

    /**
     * Stays null until initBeforeView assigns it.
     */
    protected VM viewModel;

    /**
     * 在视图初始化前创建ViewModel
     */
    @Override
    protected void initBeforeView() {
        super.initBeforeView();
        // ViewModelProviders hands back the same instance for the same owner and class, so it
        // survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(getViewModelClass());
    }

    /**
     * 返回ViewModel的具体类型
     *
     * @return ViewModel的类型
     */
    protected abstract Class<VM> getViewModelClass();
}
