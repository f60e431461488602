/*
 * Shows the user's profile, VIP status, app version and a five-row menu, and handles logout,
 * login, account deletion, storage permission and QR image saving. initData attaches the
 * AccountViewModel observers, starts a profile load, builds the menu and registers with EventBus.
 * The profile is also reloaded on every resume and on an EmptyMarkerF event. Menu taps are matched
 * by each row's label text against string resources, so the labels act as row identities. Account
 * deletion goes dialog, then viewModel.destroyAccount, then the destroy-result observer, which on
 * success clears user data and ends the process after a delay.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import app.ui.binding.MineCenterBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.adapter.MineAdapter;
import com.wl.engine.powerful.camerax.c.EmptyMarkerF;
import com.wl.engine.powerful.camerax.c.EmptyMarkerG;
import com.wl.engine.powerful.camerax.constant.Permissions;
import com.wl.engine.powerful.camerax.dialog.ActionSheetDialog;
import com.wl.engine.powerful.camerax.dialog.ConfirmDialog;
import com.wl.engine.powerful.camerax.dialog.ConfirmUtils;
import com.wl.engine.powerful.camerax.dialog.CustomerQrDialog;
import com.wl.engine.powerful.camerax.dialog.DeleteAccountDialog;
import com.wl.engine.powerful.camerax.dialog.ShareUtils;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.bean.local.MineItem;
import com.wl.engine.powerful.camerax.viewmodel.AccountViewModel;
import com.wl.engine.powerful.camerax.utils.ActivityStack;
import com.wl.engine.powerful.camerax.utils.AnalyticsEvents;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.BitmapSaveUtils;
import com.wl.engine.powerful.camerax.utils.DateUtils;
import com.wl.engine.powerful.camerax.utils.DeviceInfo;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.widgets.ColorDividerItemDecoration;
import com.wl.jike.watermark.R;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 *     desc   : 我的界面
 * </pre>
 */
public class MineCenterActivity extends BaseViewModelActivity<MineCenterBinding,
        AccountViewModel> implements View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener, CustomerQrDialog.QrListener {
    /**
     * Created lazily by refreshMenuItems and reused; its rows are cleared and rebuilt in place
     * whenever login state changes.
     */
    private MineAdapter mineAdapter;
    /**
     * Built on first use in showLogoffDialog and kept for reuse, so its confirm and cancel
     * callback is wired only once.
     */
    private DeleteAccountDialog logoffDialog;

    /**
     * Carries the delayed exit after account deletion and the delayed second reload in
     * onRefreshUserInfo; onDestroy empties its queue and sets it to null, which is why
     * onRefreshUserInfo checks for null.
     */
    private Handler handler = new Handler();

    /**
     * 重新加载用户信息
     */
    private void reloadUserInfo() {
        // Only starts the load; the result comes back through the getUserInfo observer in
        // observeViewModel, which fills the header views.
        viewModel.loadUserInfo();
    }

    /**
     * 展示注销弹窗
     */
    private void showLogoffDialog() {
        // The dialog is built once, and the isShowing check stops a repeated tap from showing it a
        // second time.
        if (logoffDialog == null) {
            logoffDialog = new DeleteAccountDialog(this, new ConfirmDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // The loading indicator stays up until the getDestroyResult observer dismisses
                    // it: at once on failure, or after the 3000 ms delay on success.
                    showLoading();
                    viewModel.destroyAccount();
                }

                @Override
                public void onCancel() {
                    ConfirmUtils.show(this);
                }
            });
        }
        if (!logoffDialog.isShowing()) {
            logoffDialog.show();
        }
    }

    /**
     * 退出程序
     */
    private void exitProcess(){
        // Closes all activities tracked by ActivityStack first, then ends the process, so no
        // in-memory user state outlives the deleted account.
        ActivityStack.finishAll();
        //杀死该应用进程
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 初始化用户信息
     */
    private void initUserInfo() {
        reloadUserInfo();
    }

    /**
     * 存储权限
     */
    private void requestStoragePermission() {
        // 申请权限
        XXPermissions.with(this)
                .permission(PermissionUtils.getStoragePermissions())
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        // A partial grant (all is false) is silent; the success toast appears only
                        // when every requested storage permission was granted.
                        if (!all) {
                            return;
                        }
                        Toaster.showShort(getString(R.string.storage_perm_request_success));
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        // Only a permanent denial opens the system permission settings page; an
                        // ordinary denial does nothing here.
                        if (never) {
                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                           XXPermissions.startPermissionActivity(getContext2(), permissions);
                        }
                    }
                });
    }

    /**
     * Clears the rows and adds five in fixed order: help center, user agreement, privacy policy,
     * exit or login, and account deletion. Runs at start, after logout and on a login event.
     */
    private void refreshMenuItems() {
        if (mineAdapter == null) {
            mineAdapter = new MineAdapter();
        }
        mineAdapter.getData().clear();
        mineAdapter.addData(new MineItem(R.drawable.icon_help_center, getString(R.string.help_center)));
        mineAdapter.addData(new MineItem(R.drawable.icon_user_agreement, getString(R.string.user_agreement)));
        mineAdapter.addData(new MineItem(R.drawable.icon_privacy_policy, getString(R.string.privacy_policy)));
        // The fourth row keeps the same icon, but its label switches between exit and login, and
        // onItemClick tells the two apart only by that label.
        if (WaterMarkPrefs.isLoggedIn()) {
            mineAdapter.addData(new MineItem(R.drawable.icon_exit, getString(R.string.exit)));
        } else {
            mineAdapter.addData(new MineItem(R.drawable.icon_exit, getString(R.string.login_title)));
        }
        mineAdapter.addData(new MineItem(R.drawable.icon_logoff, getString(R.string.logoff)));
        mineAdapter.setOnItemClickListener(this);
        binding.mineRecycler.addItemDecoration(new ColorDividerItemDecoration("#ECECEC"));
        binding.mineRecycler.setAdapter(mineAdapter);
    }

    private void bindClickListeners() {
        binding.settingIcon.setOnClickListener(this);
        binding.vipCenterLayout.setOnClickListener(this);
        binding.finishIcon.setOnClickListener(this);
    }

    /**
     * Launches this screen with a plain explicit intent that carries no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MineCenterActivity.class);
        context.startActivity(starter);
    }

    private void observeViewModel() {
        viewModel.getUserInfo().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                // Shows the placeholder avatar until the header image from the profile has loaded.
                Glide.with(getContext2())
                        .load(userBean.getHeader())
                        .placeholder(R.drawable.user_avatar)
                        .into(binding.userAvatar);
                binding.nickNameText.setText(userBean.getName());
                // The id must parse as a long and is zero-padded to five digits, e.g. "42" gives
                // "ID:00042". Longer ids print in full, e.g. "1234567" gives "ID:1234567".
                binding.userIdText.setText("ID:" + String.format("%05d", Long.parseLong(userBean.getId())));
                // Only getIsVip() equal to 1 counts as VIP; any other value shows the non-VIP
                // text.
                if (userBean.getIsVip() == 1) {
                    // etm is divided by 1000 and passed to formatTimestamp as a string of whole
                    // units, e.g. 5500 becomes "5".
                    binding.vipTipText.setText(getString(R.string.tip_vip_expire, DateUtils.formatTimestamp("" + (userBean.getEtm() / 1000), "yyyy-MM-dd HH:mm")));
                } else {
                    binding.vipTipText.setText(getString(R.string.non_vip));
                }
            }
        });
        viewModel.getDestroyResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // On success user data is cleared at once, but dismissing the loading indicator
                // and exiting wait 3000 ms. On failure the loading indicator is dismissed, a toast
                // is shown and the app keeps running.
                if (success) {
                    AppHelper.clearUserData();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            exitProcess();
                        }
                    }, 3000);
                } else {
                    dismissLoading();
                    Toaster.showShort(getString(R.string.tip_fail_delete_account));
                }
            }
        });
    }

    /**
     * 显示存储权限申请提示框
     */
    protected void showStoragePermissionTip() {
        ActionSheetDialog sheetDialog = new ActionSheetDialog(this, this);
        // The sheet explains why storage access is needed and lists the names from
        // Permissions.storagePermissions.
        sheetDialog.setTitle(getString(R.string.storage_perm_request));
        sheetDialog.setDetail(getString(R.string.tip_permission_storage));
        sheetDialog.showItems(Permissions.storagePermissions);
    }

    @Override
    protected void initData() {
        // Observers are attached before initUserInfo starts the load, so the first result already
        // has a receiver.
        observeViewModel();
        // 初始化用户信息
        initUserInfo();
        refreshMenuItems();

        // 获取版本名称并设置
        binding.versionCodeText.setText(getString(R.string.version_code, DeviceInfo.getVersionName()));

        bindClickListeners();

        // The VIP center entry is hidden only for the one audit channel checked here and is shown
        // in every other case.
        if (UserPermissionUtils.isChannelAudit("yingyongbao")) {
            // 隐藏VIP中心
            UIUtils.hideViews(binding.vipCenterLayout);
        } else {
            UIUtils.showViews(binding.vipCenterLayout);
        }
        // 注册全局事件总线
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded by isRegistered because EventBus throws when the same subscriber is
            // registered twice; the matching unregister is in onDestroy.
            EventBus.getDefault().register(this);
        }
        // 事件统计
        AnalyticsEvents.trackSettingsPageEntered();
    }

    @Override
    protected Class<AccountViewModel> getViewModelClass() {
        return AccountViewModel.class;
    }

    @Override
    public void onTopAction(@Nullable String... permissions) {
        ShareUtils.shareFiles(this, permissions);
        // Storage is requested only when exactly two names arrive and either one equals
        // WRITE_EXTERNAL_STORAGE, ignoring case. A null array or any other length skips the
        // request.
        if (permissions != null && (permissions.length == 2)) {
            if (permissions[0].equalsIgnoreCase("android.permission.WRITE_EXTERNAL_STORAGE")
                    || permissions[1].equalsIgnoreCase("android.permission.WRITE_EXTERNAL_STORAGE")) {
                requestStoragePermission();
            }
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onSave(Bitmap bitmap) {
        // Permission is checked before the bitmap, so without permission the user sees the
        // permission sheet even while the image is still loading.
        if (!hasStoragePermission()) {// 没有存储权限，
            showStoragePermissionTip();
            return;
        }
        if (bitmap == null) {
            Toaster.showShort("图片加载中，请稍等");
            return;
        }
        // Writes the bitmap to a newly created path, then registers that file with the gallery;
        // the toast reflects only the result of the gallery insert.
        String fileName = BitmapSaveUtils.createSavePath(getContext2());
        BitmapSaveUtils.saveBitmap(getContext2(), bitmap, fileName);
        if (BitmapSaveUtils.insertIntoGallery(getContext2(), new File(fileName))) {
            Toaster.showShort("保存二维码成功");
        } else {
            Toaster.showShort("保存失败");
        }
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Dispatches by view id: close this screen, open settings, or log an analytics event and
        // open the VIP center.
        int vid = v.getId();
        if (vid == R.id.finsh_iv) {
            finish();
        } else if (vid == R.id.iv_setting) {
            SettingActivity.start(getContext2());
        } else if (vid == R.id.rl_vip_center) {
            AnalyticsEvents.trackMembershipCenterClicked();
            Intent intent = new Intent(getContext2(), VipCenterActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initData.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            // Dropping pending callbacks stops a queued exit or delayed reload from running after
            // destroy, and the null makes onRefreshUserInfo skip posting.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The row's label text decides the action, so the labels added in refreshMenuItems and the
        // strings compared here must stay identical.
        MineItem mineItem = mineAdapter.getItem(position);
        String desc = mineItem.getDesc();
        if (getString(R.string.user_agreement).equals(desc)) {
            AppHelper.openUserAgreement(this);
        } else if (getString(R.string.privacy_policy).equals(desc)) {
            AppHelper.openPrivacyPolicy(this);
        } else if (getString(R.string.exit).equals(desc)) {
            // Logs out, then rebuilds the menu so the fourth row turns into the login entry.
            WaterMarkPrefs.logout();
            refreshMenuItems();
        } else if (getString(R.string.logoff).equals(desc)) {
            showLogoffDialog();
        } else if (getString(R.string.help_center).equals(desc)) {
            AnalyticsEvents.trackHelpCenterClicked();
            AppHelper.openHelpCenter(this);
        } else if (getString(R.string.login_title).equals(desc)) {
            LoginActivity.start(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfo(EmptyMarkerF emptyMarkerF) {
        // Reloads now and again after getRefreshDelay() milliseconds, the postDelayed unit.
        reloadUserInfo();
        // The delay comes from UserPermissionUtils. Once handler is null after onDestroy, only the
        // immediate reload runs.
        int freeTime = UserPermissionUtils.getRefreshDelay();
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    reloadUserInfo();
                }
            }, freeTime);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from login, settings or the VIP center shows fresh
        // profile and VIP state.
        reloadUserInfo();
    }

    @Override
    protected MineCenterBinding createViewBinding() {
        return MineCenterBinding.inflate(getLayoutInflater());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLogin(EmptyMarkerG emptyMarkerF) {
        // Rebuilds the menu only after a login; logout is handled directly in onItemClick.
        if (WaterMarkPrefs.isLoggedIn()) {
            refreshMenuItems();
        }
    }
}
