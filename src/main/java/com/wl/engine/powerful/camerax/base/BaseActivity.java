/*
 * Base for view-binding activities, where onCreate fixes the setup order and each step is a hook
 * for subclasses. The activity registers itself in ActivityStack, calls beforeSetContent(), builds
 * the binding and sets its root as content, then runs initViews(), the status-bar setup and
 * initPage(), which by default calls initData(). A loading dialog is created on first use and
 * dismissed on destroy. The class is also the listener for the action sheet shown by
 * requestStoragePermission().
 */
package com.wl.engine.powerful.camerax.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.dialog.ActionSheetDialog;
import com.wl.engine.powerful.camerax.dialog.ShareUtils;
import com.wl.engine.powerful.camerax.constant.Permissions;
import com.wl.engine.powerful.camerax.utils.ActivityStack;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.widgets.loading.LoadingDialog;
import com.wl.engine.powerful.camerax.widgets.loading.LoadingDialogImpl;
import com.wl.jike.watermark.R;

/**
 * The base activity
 */

public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity implements ActionSheetDialog.ActionSheetListener {
    /**
     * Evaluated when the object is built, so each subclass gets its own class name.
     */
    protected final String simpleName = getClass().getSimpleName();
    protected Context context;
    protected VB binding;
    protected LoadingDialog loadingDialog;

    /**
     * Starts the given class with an explicit intent carrying no extras or flags.
     */
    public static void launch(Context context, Class activity) {
        context.startActivity(new Intent(context, activity));
    }

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        ActivityStack.addActivity(this);
        // Runs before createViewBinding(), so anything the binding or views need must be set up in
        // this hook; BaseViewModelActivity creates its ViewModel here.
        beforeSetContent();
        // createViewBinding() must not return null, because its root becomes the content view.
        binding = createViewBinding();
        setContentView(binding.getRoot());
        initViews(savedInstanceState);
        // Status-bar setup runs after the views exist and before initPage(), so page data loading
        // works in an already configured window.
        initImmersionBar();
        initPage(savedInstanceState);
    }

    /**
     * 是否启用状态恢复
     */
    protected boolean isSaveStateEnabled() {
        return false;
    }

    /**
     * Skips super unless the subclass opts in, so a recreated activity does not get the saved view
     * and fragment state back in its Bundle.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        if (isSaveStateEnabled()) {
            super.onSaveInstanceState(outState);
        }
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // Dismissed on destroy so a loading dialog that is still showing does not outlive its
        // window.
        dismissLoading();
    }

    /** 创建 binding */
    protected abstract VB createViewBinding();

    protected void beforeSetContent(){}

    protected void initViews(Bundle savedInstanceState) {}

    protected boolean isImmersiveBar() {
        return false;
    }

    protected boolean hasStoragePermission() {
        return PermissionUtils.hasStoragePermission();
    }

    /**
     * Subclasses change immersive behaviour through isImmersiveBar() rather than overriding this.
     */
    protected void initImmersionBar() {
        com.gyf.immersionbar.ImmersionBar immersionBar = com.gyf.immersionbar.ImmersionBar.with(this);
        immersionBar.transparentStatusBar();
        immersionBar.statusBarDarkFont(isImmersiveBar());
        immersionBar.navigationBarDarkIcon(true);
        immersionBar.fitsSystemWindows(false);
        immersionBar.init();
    }

    protected void initPage(Bundle savedInstanceState) {
        initData();
    }

    protected void initData() {}

    /**
     * A null or empty array does nothing, and null views inside it are skipped.
     */
    protected void setClickListeners(View.OnClickListener listener, View... views) {
        if (views != null && views.length > 0) {
            for (View v : views) {
                if (v != null) {
                    v.setOnClickListener(listener);
                }
            }
        }
    }

    protected Context getContext2() {
        return context;
    }

    // -------------------------------------------------------------------------------------- Loading

    protected LoadingDialog getLoadingDialog() {
        // Built on first use and then reused; context holds this activity, which is why the
        // Activity cast succeeds.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogImpl(((Activity) getContext2()));
        }
        return loadingDialog;
    }

    protected void showLoading() {
        // Goes through getLoadingDialog() so the dialog is created on the first show.
        if (loadingDialog == null) loadingDialog = getLoadingDialog();
        if (loadingDialog != null) loadingDialog.show();
    }
    protected void dismissLoading() {
        if (loadingDialog != null) loadingDialog.dismiss();
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * Request storage permission.
     *
     * @param action True if taking a picture, false if opening the gallery.
     */
    protected void requestStoragePermission(boolean action) {
        // This activity is passed as the listener, so the sheet's two actions come back to
        // onTopAction and onBottomAction below; action picks the take-picture or the gallery
        // message.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, this);
        actionSheetDialog.setTitle(getString(R.string.storage_perm_request));
        actionSheetDialog.setMessage(getString(action ? R.string.tip_request_storage_take_pic : R.string.tip_request_storage_gallery));
        actionSheetDialog.showItems(Permissions.storagePermissions);
    }

    /**
     * Hands the sheet's arguments, which may be null, to ShareUtils for file sharing; the bottom
     * action does the same for text.
     */
    @Override public void onTopAction(@Nullable String... args) {
        ShareUtils.shareFiles(this, args);
    }

    @Override public void onBottomAction(@Nullable String... args) {
        ShareUtils.shareText(this, args);
    }
}
