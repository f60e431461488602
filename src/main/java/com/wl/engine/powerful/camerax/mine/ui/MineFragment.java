/*
 * Builds the account page and keeps it in step with login state. On initView it attaches LiveData
 * observers to AccountViewModel and requests user info. It then fills the menu list, sets channel-
 * and config-dependent visibility, and registers on the default EventBus. User info is requested
 * again on resume, when the page is shown again, and on RefreshUserInfoEvent. Menu taps are
 * matched by comparing item text with string resources. Account deletion runs confirm dialog,
 * loading, destroyAccount, then the destroyResult observer, which on success clears user data and
 * ends the process three seconds later. The shared handler carries this delayed work and is
 * cleared in onDestroy.
 */
package com.wl.engine.powerful.camerax.mine.ui;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.adapter.MineAdapter;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity2;
import com.wl.engine.powerful.camerax.bean.UserBean;
import com.wl.engine.powerful.camerax.bean.local.MineItem;
import com.wl.engine.powerful.camerax.constant.Permissions;
import com.wl.engine.powerful.camerax.dialog.ConfirmDialog;
import com.wl.engine.powerful.camerax.dialog.DeleteAccountDialog;
import com.wl.engine.powerful.camerax.dialog.ActionSheetDialog;
import com.wl.engine.powerful.camerax.dialog.ConfirmUtils;
import com.wl.engine.powerful.camerax.dialog.CustomerQrDialog;
import com.wl.engine.powerful.camerax.dialog.ShareUtils;
import com.wl.engine.powerful.camerax.event.RefreshUserInfoEvent;
import com.wl.engine.powerful.camerax.event.UserLoginEvent;
import com.wl.engine.powerful.camerax.modules.activity.MyWaterMarkActivity;
import com.wl.engine.powerful.camerax.modules.activity.SettingActivity;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.utils.ActivityStack;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.DateUtils;
import com.wl.engine.powerful.camerax.utils.DeviceInfo;
import com.wl.engine.powerful.camerax.utils.BitmapSaveUtils;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.viewmodel.AccountViewModel;
import com.wl.engine.powerful.camerax.widgets.ColorDividerItemDecoration;
import com.wl.jike.watermark.R;
import com.wl.jike.watermark.app.databinding.FragmentMineBinding;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的页面
 */
public class MineFragment extends BaseViewModelActivity2<FragmentMineBinding, AccountViewModel> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, CustomerQrDialog.QrListener {

    /**
     * Created once and reused; setupMenu refills its data whenever login state changes.
     */
    private MineAdapter adapter;
    /**
     * Built on the first deletion request and kept, so later taps reuse the same dialog and
     * callback.
     */
    private DeleteAccountDialog dialog;
    /**
     * Runs delayed work: the exit after deletion and the second user-info load. onDestroy sets it
     * to null, which is why onRefreshUserInfo checks it before posting.
     */
    private Handler handler = new Handler();

    @Override
    protected FragmentMineBinding createViewBinding() {
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<AccountViewModel> getViewModelClass() {
        return AccountViewModel.class;
    }

    /**
     * 打开保存图片权限
     */
    protected void showStoragePermissionDialog() {
        // Passes this as the listener for the sheet's actions and lists the storage permissions as
        // its items.
        ActionSheetDialog actionSheet = new ActionSheetDialog(getLifecycleActivity(), this);
        actionSheet.setTitle(getString(R.string.storage_perm_request));
        actionSheet.setDetail(getString(R.string.tip_permission_storage));
        actionSheet.showItems(Permissions.storagePermissions);
    }

    /**
     * Forwards to ShareUtils first. The storage request starts only when exactly two
     * permissions come back and one of them is WRITE_EXTERNAL_STORAGE; null or any other length
     * does nothing more.
     */
    @Override
    public void onTopAction(@Nullable String... permissions) {
        ShareUtils.shareFiles(this, permissions);
        // The null and length checks come first so that indexing [0] and [1] stays in range;
        // equalsIgnoreCase matches the manifest constant in any case.
        if (permissions != null && permissions.length == 2 && (permissions[0].equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                || permissions[1].equalsIgnoreCase(Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            requestStoragePermission();
        }
    }

    @Override
    protected void initView() {
        // The observers are attached before refreshUser triggers the first load.
        observeViewModel();
        refreshUser();
        setupMenu();
        // version_code is a format string whose placeholder takes the version name.
        binding.tvVersion.setText(getString(R.string.version_code, DeviceInfo.getVersionName()));
        setupClickListeners();

        // The "yingyongbao" channel hides the VIP entry, its divider, help centre, my-watermark
        // and VIP-centre views, and any other channel shows them. Both branches set visibility
        // explicitly.
        if (AppHelper.isChannel("yingyongbao")) {
            UIUtils.hideViews(binding.llVipEntry, binding.vipEntryDivider, binding.tvHelpCenter, binding.tvMyWatermark, binding.rlVipCenter);
        } else {
            UIUtils.showViews(binding.llVipEntry, binding.vipEntryDivider, binding.tvHelpCenter, binding.tvMyWatermark, binding.rlVipCenter);
        }
        // The feedback row shows only when the config flag is exactly 1; 0 or any other value
        // hides it.
        if (AppSettings.getConfig().getShowCustomerHelp() == 1) {
            UIUtils.showViews(binding.llQqFeedback);
        } else {
            UIUtils.hideViews(binding.llQqFeedback);
        }
        // The guard stops a second register call, which EventBus rejects with an exception if
        // initView runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void refreshUser() {
        loadUserInfo();
    }

    /**
     * Rebuilds the list in a fixed order: agreement, privacy, exit (only when logged in), then
     * logoff. That gives four items when logged in and three when not.
     */
    private void setupMenu() {
        if (adapter == null) {
            adapter = new MineAdapter();
        }
        // Clearing first stops items from piling up when this runs again after login or logout.
        adapter.getData().clear();
        adapter.addData(new MineItem(R.drawable.icon_user_agreement, getString(R.string.user_agreement)));
        adapter.addData(new MineItem(R.drawable.icon_privacy_policy, getString(R.string.privacy_policy)));
        if (WaterMarkPrefs.isLoggedIn()) {
            adapter.addData(new MineItem(R.drawable.icon_exit, getString(R.string.exit)));
        }
        adapter.addData(new MineItem(R.drawable.icon_logoff, getString(R.string.logoff)));
        adapter.setOnItemClickListener(this);
        binding.rvMine.addItemDecoration(new ColorDividerItemDecoration("#ffececec"));
        binding.rvMine.setAdapter(adapter);
    }

    private void setupClickListeners() {
        binding.ivSetting.setOnClickListener(this);
        binding.rlVipCenter.setOnClickListener(this);
        binding.tvHelpCenter.setOnClickListener(this);
        binding.tvMyWatermark.setOnClickListener(this);
        binding.llQqFeedback.setOnClickListener(this);
    }

    private void observeViewModel() {
        viewModel.getUserInfo().observe(this, new Observer<UserBean>() {
            @Override
            public void onChanged(UserBean userBean) {
                // The user_avatar drawable shows while the header image loads.
                Glide.with(getContext()).load(userBean.getHeader()).placeholder(R.drawable.user_avatar).into(binding.ivAvatar);
                // 昵称设置
                binding.tvName.setText(userBean.getName());
                // The id is parsed as a long and zero-padded to five digits, so "42" shows as
                // ID:00042 and "123456" stays 123456. A non-numeric id makes Long.parseLong throw
                // NumberFormatException.
                binding.tvId.setText("ID:" + String.format("%05d", Long.parseLong(userBean.getId())));
                // vip设置
                if (userBean.getIsVip() == 1) {
                    binding.ivVip.setImageResource(R.drawable.icon_vip_20);
                    // getEtm is divided by 1000 and turned into a string for formatTimestamp. For
                    // example, 86400000 becomes "86400".
                    binding.tvVipTip.setText(getString(R.string.tip_vip_expire, DateUtils.formatTimestamp(userBean.getEtm() / 1000 + "", "yyyy-MM-dd HH:mm")));
                } else {
                    binding.ivVip.setImageResource(R.drawable.icon_non_vip_20);
                    binding.tvVipTip.setText(getString(R.string.non_vip));
                }
            }
        });
        viewModel.getDestroyResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean res) {
                // res is unboxed from Boolean; false dismisses loading and shows the
                // deletion-failed toast.
                if (res) {
                    // 注销
                    AppHelper.clearUserData();
                    // Loading stays up for three seconds before exitApp. onDestroy's
                    // removeCallbacksAndMessages drops this task if it runs first.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoading();
                            exitApp();
                        }
                    }, 3000L);
                } else {
                    dismissLoading();
                    Toaster.showShort(getString(R.string.tip_fail_delete_account));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Only the five views wired in setupClickListeners reach this switch; any other id falls
        // to default.
        switch (v.getId()) {
            case R.id.rl_vip_center:
                VipCenterActivity.start2(getContext());
                break;
            case R.id.iv_setting:
                SettingActivity.start(getContext());
                break;
            case R.id.ll_qq_feedback:
                showFeedback();
                break;
            case R.id.tv_help_center:
                AppHelper.openHelpCenter(getLifecycleActivity());
                break;
            case R.id.tv_my_watermark:
                BaseActivity.launch(getContext(), MyWaterMarkActivity.class);
                break;
            default:
                break;
        }
    }

    private void loadUserInfo() {
        viewModel.loadUserInfo();
    }

    /**
     * 在线反馈
     */
    private void showFeedback() {
        // Passes this as the QrListener, so the dialog's save and close reach onSave and onClose.
        new CustomerQrDialog(getContext(), this).show();
    }

    @Override
    public void onClose() {

    }

    /**
     * Permission is checked before the bitmap, so the dialog appears even while the image is still
     * loading. Only the insertIntoGallery result decides which toast is shown.
     */
    @Override
    public void onSave(Bitmap bitmap) {
        if (!hasStoragePermission()) {
            showStoragePermissionDialog();
            return;
        }
        if (null == bitmap) {
            Toaster.showShort("图片加载中，请稍等");
            return;
        }
        // Writes the bitmap to a fresh path first, then registers that file with the gallery.
        String path = BitmapSaveUtils.createSavePath(getContext());
        BitmapSaveUtils.saveBitmap(getContext(), bitmap, path);
        if (BitmapSaveUtils.insertIntoGallery(getContext(), new File(path))) {
            Toaster.showShort("保存二维码成功");
        } else {
            Toaster.showShort("保存失败");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus and drops pending delayed work, so no load or exit runs after
        // destruction.
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // Once the handler is null, onRefreshUserInfo posts no further delayed load.
            handler = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the change to visible reloads user info; hiding does nothing.
        if (!hidden) {
            loadUserInfo();
        }
        isHidden();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Items are told apart only by their text, so menu labels must match the string resources
        // compared here.
        MineItem item = this.adapter.getItem(position);
        if (getString(R.string.user_agreement).equals(item.getDesc())) {
            AppHelper.openUserAgreement(getLifecycleActivity());
        } else if (getString(R.string.privacy_policy).equals(item.getDesc())) {
            AppHelper.openPrivacyPolicy(getLifecycleActivity());
        } else if (getString(R.string.exit).equals(item.getDesc())) {
            WaterMarkPrefs.logout();
            // Rebuilding after logout drops the exit entry, because isLoggedIn is now false.
            setupMenu();
        } else if (getString(R.string.logoff).equals(item.getDesc())) {
            showDeleteAccountDialog();
        }
    }

    private void showDeleteAccountDialog() {
        // The dialog and its callback are built once; later calls only show it if it is not
        // already showing.
        if (dialog == null) {
            dialog = new DeleteAccountDialog(getLifecycleActivity(), new ConfirmDialog.ConfirmCallback() {
                @Override
                public void onConfirm() {
                    // Loading shows before the request; the destroyResult observer dismisses it in
                    // both outcomes.
                    showLoading();
                    viewModel.destroyAccount();
                }

                @Override
                public void onCancel() {
                    ConfirmUtils.show(this);
                }
            });
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Requests the storage set from PermissionUtils. A toast appears only when all permissions are
     * granted, and a permanent denial opens the permission settings page. Partial grants and
     * ordinary denials do nothing.
     */
    protected void requestStoragePermission() {
        // 申请存储权限
        XXPermissions.with(this).permission(PermissionUtils.getStoragePermissions())
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (!all) {
                            return;
                        } else {
                            Toaster.showShort(getString(R.string.storage_perm_request_success));
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean never) {
                        if (never) {
                            // 被永久拒绝授权了，跳转到权限设置页
                            XXPermissions.startPermissionActivity(getContext(), permissions);
                            return;
                        }
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userLogin(UserLoginEvent event) {
        // The menu is rebuilt only when the prefs report a login; otherwise the event is ignored.
        if (WaterMarkPrefs.isLoggedIn()) {
            setupMenu();
        }
    }

    /**
     * Loads at once, then once more after UserPermissionUtils.getRefreshDelay() ms. The second load is
     * skipped when onDestroy has already cleared the handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshUserInfo(RefreshUserInfoEvent event) {
        loadUserInfo();
        // For example, a delay of 2000 gives loads at 0 ms and 2000 ms.
        int time = UserPermissionUtils.getRefreshDelay();
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadUserInfo();
                }
            }, time);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, in addition to the load in initView.
        loadUserInfo();
        isHidden();
    }

    /**
     * finishAll must run before the kill, since nothing after killProcess executes.
     */
    private void exitApp() {
        ActivityStack.finishAll();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
