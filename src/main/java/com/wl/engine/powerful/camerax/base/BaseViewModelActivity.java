/*
 * Adds to BaseActivity a ViewModel scoped to this activity, of the class the subclass returns.
 */
package com.wl.engine.powerful.camerax.base;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

public abstract class BaseViewModelActivity<B extends ViewBinding, VM extends ViewModel> extends BaseActivity<B> {

    protected VM viewModel;

    private void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(getViewModelClass());
    }

    /**
     * Runs before the binding is built, so viewModel is ready in initViews().
     */
    @Override protected void beforeSetContent() {
        super.beforeSetContent();
        initViewModel();
    }

    protected abstract Class<VM> getViewModelClass();
}
