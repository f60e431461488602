/*
 * Base for view-binding fragments: onCreateView calls initBeforeView() and createViewBinding() and
 * returns the binding's root, and onViewCreated then calls initView(). A loading dialog is created
 * on first use against the host activity and dismissed in onDestroy. The fragment also listens to
 * the storage action sheet and passes its actions to ShareUtils.
 */
package com.wl.engine.powerful.camerax.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.dialog.ActionSheetDialog;
import com.wl.engine.powerful.camerax.dialog.ShareUtils;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.widgets.loading.LoadingDialog;
import com.wl.engine.powerful.camerax.widgets.loading.LoadingDialogImpl;
import com.wl.jike.watermark.R;

/**
 * The base fragment
 */

public abstract class BaseFragment<VB extends ViewBinding> extends Fragment implements ActionSheetDialog.ActionSheetListener {
    protected VB binding;
    protected LoadingDialog loadingDialog;

    public static <T extends Fragment> T newFragment(Class<T> fragClass) {
        // Same as the two-argument form with no arguments bundle.
        return newFragment(fragClass, null);
    }

    /**
     * Uses the no-arg constructor; any creation failure returns null instead of throwing, so
     * callers must check the result.
     */
    public static <T extends Fragment> T newFragment(Class<T> fragClass, Bundle bundle) {
        try {
            Fragment fragment = fragClass.newInstance();
            if (bundle != null) fragment.setArguments(bundle);
            return (T) fragment;
        } catch (Exception e) {
        }
        return null;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        initBeforeView();
        // createViewBinding() must not return null, because its root becomes the fragment's view.
        binding = createViewBinding();
        return binding.getRoot();
    }

    protected void initBeforeView() {
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Dismissed on destroy so a loading dialog that is still showing does not outlive the
        // fragment.
        dismissLoading();
    }

    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    protected abstract VB createViewBinding();

    /** The host activity; null while the fragment is detached. */
    protected FragmentActivity getLifecycleActivity() {
        return getActivity();
    }

    protected abstract void initView();

    protected boolean hasStoragePermission() {
        return PermissionUtils.hasStoragePermission();
    }

    // -------------------------------------------------------------------------------------- Loading
    protected void showLoading() {
        // While detached, getLoadingDialog() returns null and nothing is shown.
        if (loadingDialog == null) loadingDialog = getLoadingDialog();
        if (loadingDialog != null) loadingDialog.show();
    }

    protected LoadingDialog getLoadingDialog() {
        // Created only while attached and reused afterwards; with no host activity and no earlier
        // dialog it returns null.
        if (loadingDialog == null && getLifecycleActivity() != null) {
            loadingDialog = new LoadingDialogImpl(getLifecycleActivity());
        }
        return loadingDialog;
    }

    protected void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    // ---------------------------------------------------------------------------------------------

    protected void requestStoragePermission() {
        ActionSheetDialog actionSheetDialog =
                new ActionSheetDialog(getLifecycleActivity(), this);
        actionSheetDialog.setTitle(getString(R.string.storage_perm_request));
        actionSheetDialog.setDetail(getString(R.string.tip_permission_storage));
        actionSheetDialog.show();
    }

    @Override public void onTopAction(@Nullable String... args) {
        ShareUtils.shareFiles(this, args);
    }

    @Override public void onBottomAction(@Nullable String... args) {
        ShareUtils.shareText(this, args);
    }
}
