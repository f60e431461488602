/*
 * Shows the watermark list in a two-column grid fed by WaterMarkViewModel2 and handles the use and
 * report actions for each item. Using an item passes the login/VIP gate and caches it in
 * selectedWaterMark, then shows an action sheet: the top action opens the camera with that item,
 * and the bottom action clears the cache. Reporting goes through a popup menu and a ReportDialog.
 * Submitting posts a loading-shown event, and the view model's error or report result posts
 * loading-hidden and shows a toast.
 */
package com.wl.engine.powerful.camerax.ui.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.SpecialWaterMarkListBinding;

import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.adapter.WaterMarkAdapter;
import com.wl.engine.powerful.camerax.base.AppSettings;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity2;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.c.FlagFactory;
import com.wl.engine.powerful.camerax.dialog.ActionSheetDialog;
import com.wl.engine.powerful.camerax.dialog.ReportDialog;
import com.wl.engine.powerful.camerax.dialog.ShareUtils;
import com.wl.engine.powerful.camerax.modules.activity.LoginActivity;
import com.wl.engine.powerful.camerax.modules.activity.VipCenterActivity;
import com.wl.engine.powerful.camerax.modules.activity.editor.TakePictureActivity;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.engine.powerful.camerax.utils.UserPermissionUtils;
import com.wl.engine.powerful.camerax.viewmodel.WaterMarkViewModel2;
import com.wl.engine.powerful.camerax.widgets.GridSpacingItemDecoration;
import com.wl.jike.watermark.R;

import org.greenrobot.eventbus.EventBus;

public class WaterMarkFragment extends BaseViewModelActivity2<SpecialWaterMarkListBinding, WaterMarkViewModel2> implements WaterMarkAdapter.ActionListener {

    private WaterMarkAdapter adapter;
    private PopupWindow popupWindow;
    private ReportDialog reportDialog;
    /**
     * Set only after the gate passes in onItemClick and cleared in onBottomAction; onTopAction
     * launches the camera with it only while it is non-null.
     */
    private WaterMarkDetail selectedWaterMark;

    @Override
    protected Class<WaterMarkViewModel2> getViewModelClass() {
        return WaterMarkViewModel2.class;
    }

    @Override
    protected SpecialWaterMarkListBinding createViewBinding() {
        return SpecialWaterMarkListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The adapter must exist before the observers are registered, since the list observer
        // writes into it; loading starts last.
        initRecycler();
        observeViewModel();
        stopReporting();
    }

    /**
     * 检查用户登录和VIP状态。
     * @return true 如果检查通过，false 如果被拦截。
     */
    private boolean checkLoginAndVip() {
        boolean isLoginRequired = UserPermissionUtils.isSmsLoginRequired();
        boolean isVip = isVipUser();

        // The config value decides whether login or VIP is checked first, and only the first
        // failing check opens its screen; both failing with value 1 opens login only.
        if (AppSettings.getConfig().getLoginFirstIfNeed() == 1) {
            if (isLoginRequired) {
                LoginActivity.start(getContext());
                return false;
            }
            if (!isVip) {
                VipCenterActivity.start2(getContext());
                return false;
            }
            return true;
        } else {
            if (!isVip) {
                VipCenterActivity.start2(getContext());
                return false;
            }
            if (isLoginRequired) {
                LoginActivity.start(getContext());
                return false;
            }
            return true;
        }
    }

    private void stopReporting() {
        // Results come back through the watermark-details observer, and errors through the
        // error-message observer.
        viewModel.loadWaterMarks();
    }

    private void postLoadingShown() {
        // The default EventBus delivers FlagFactory(true) to its subscribers as the loading-shown
        // signal; postLoadingHidden posts false.
        EventBus.getDefault().post(new FlagFactory(true));
    }

    private void postLoadingHidden() {
        EventBus.getDefault().post(new FlagFactory(false));
    }

    @Override
    public void onEditClick(WaterMarkDetail info, int position) {

    }

    @Override
    public void onItemClick(WaterMarkDetail info, int position) {
        // 检查登录和VIP
        if (checkLoginAndVip()) {
            // 检查通过，缓存选中的水印并尝试使用
            selectedWaterMark = info;
            showPermissionTip();
        }
    }

    @Override
    public void onMoreClick(View anchorView, WaterMarkDetail info, int position) {
        showMoreMenu(anchorView, info);
    }



    private boolean isVipUser() {
        return UserPermissionUtils.getVipStatus() == 1;
    }

    private void observeViewModel() {
        ((WaterMarkViewModel2)viewModel).getWatermarkDetails().observe(this, details -> {
            // Each emitted list replaces the adapter's data in full.
            adapter.setNewData(details);
        });

        ((WaterMarkViewModel2)viewModel).getErrorMessage().observe(this, msg -> {
            // Errors also end the loading state that submitReport started.
            postLoadingHidden(); // 加载结束
            Toaster.showShort(msg);
        });

        ((WaterMarkViewModel2)viewModel).getReportSuccess().observe(this, success -> {
            postLoadingHidden(); // 加载结束
            if (success) {
                // On failure the dialog is left open and only the failure toast appears; on
                // success it is dismissed if it is still showing.
                if(reportDialog != null && reportDialog.isShowing()) {
                    reportDialog.dismiss();
                }
                Toaster.showShort(getString(R.string.report_success));
            } else {
                Toaster.showShort(getString(R.string.tip_report_fail));
            }
        });
    }

    private void initRecycler() {
        adapter = new WaterMarkAdapter(this);
        binding.list.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.list.setAdapter(adapter);

        int spacing = DensityUtils.scaleIntByXdpi(getContext(), 8);
        // Spacing of 8 is scaled by DensityUtils for the device, and the decoration's column count
        // matches the two-span layout.
        binding.list.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
    }

    private void showMoreMenu(View anchor, WaterMarkDetail info) {
        // The popup and its layout are built once, on the first call, and reused for every item.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(getContext());

            View contentView = LayoutInflater.from(getContext()).inflate(R.layout.popup_win_menu, null);

            popupWindow.setContentView(contentView);
            popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
        }
        // 每次弹出时绑定当前条目，避免复用弹窗时举报到旧的水印
        TextView btnReport = popupWindow.getContentView().findViewById(R.id.btnReport);

        btnReport.setOnClickListener(v -> {
            popupWindow.dismiss();
            showReportDialog(info);
        });
        // Shifts the popup right by the anchor's left padding and up by its bottom padding; for
        // example, a padding of 12 on both gives offsets (12, -12).
        popupWindow.showAsDropDown(anchor, anchor.getPaddingLeft(), -anchor.getPaddingBottom()  );
    }

    private void showReportDialog(WaterMarkDetail info) {
        // Each call replaces the field with a new dialog, so the report-success observer dismisses
        // only the latest one.
        reportDialog = new ReportDialog(getContext(), new ReportDialog.ReportListener() {
            @Override
            public void onSubmit(String category, String description) {
                // 提交举报
                submitReport(info.getId(), category, description);
            }
            @Override
            public void onCancel() {
                reportDialog.dismiss();
            }
        });
        reportDialog.show();
    }

    private void submitReport(String id, String category, String description) {
        postLoadingShown(); // 提交时，显示加载
        ((WaterMarkViewModel2)viewModel).reportWaterMark(id, category, description);
    }

    private void showPermissionTip() {
        ActionSheetDialog dialog = new ActionSheetDialog(getLifecycleActivity(), this);
        dialog.setTitle(getString(R.string.use_the_watermark));
        dialog.setMessage(getString(R.string.tip_use_watermark_to_take));

        // The same key is checked in onTopAction below.
        dialog.showItems("perm_use_watermark");
    }

    @Override
    public void onTopAction(String... permissions) {
        ShareUtils.shareFiles(this, permissions);
        // VIP status is checked again here: any status other than 1 opens the VIP center whatever
        // key is passed, and only a VIP with exactly the watermark key and a cached item reaches
        // the camera.
        if(UserPermissionUtils.getVipStatus() != 1) {
            VipCenterActivity.start2(getContext());
        }else {
            if(permissions != null && permissions.length == 1 &&
                    "perm_use_watermark".equals(permissions[0])) {
                // 权限已授予，检查缓存水印并跳转
                if(selectedWaterMark != null) {
                    TakePictureActivity.launchWithDetail(getContext(), selectedWaterMark);
                }
            }
        }
    }

    @Override
    public void onBottomAction(String... permissions) {
        ShareUtils.shareText(this, permissions);
        // After clearing, a later top action finds no cached item and opens nothing for a VIP.
        selectedWaterMark = null; // 清空缓存
    }
}
