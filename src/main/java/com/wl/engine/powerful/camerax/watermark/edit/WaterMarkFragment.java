/*
 * Shows watermark templates in a two-column grid, previews the one the user taps, and hands the
 * chosen template to the rest of the app through EventBus and a WaterMarkPanelListener. The view
 * model loads the templates, observeViewModel stores them in details, and filterByCategory picks
 * the ones for the active tab. onItemClick runs a chain of guards before it builds a preview in
 * containerWaterMark: the count limit, duplicate single-instance templates, and location
 * permission and service. saveEdit then stamps the address, timestamp and editFlag onto
 * selectedDetail and posts an AddWaterMark event. A one-shot location request fills address, which
 * the preview, the saved preference and TextHolder subscribers share. setEditFlag,
 * setWatermarkCount and setListener should be called before items are tapped, because onItemClick
 * and saveEdit read what they set.
 */
package com.wl.engine.powerful.camerax.watermark.edit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import app.ui.binding.WaterMarkDialogBinding;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.adapter.WaterMarkAdapter;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity2;
import com.wl.engine.powerful.camerax.dialog.ActionSheetDialog;
import com.wl.engine.powerful.camerax.dialog.ReportDialog;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.c.AddWaterMark;
import com.wl.engine.powerful.camerax.c.BooleanWrapper;
import com.wl.engine.powerful.camerax.c.EmptyMarkerB;
import com.wl.engine.powerful.camerax.c.TextHolder;
import com.wl.engine.powerful.camerax.constant.DkStrings;
import com.wl.engine.powerful.camerax.viewmodel.WaterMarkViewModel3;
import com.wl.engine.powerful.camerax.modules.activity.UploadTemplateActivity;
import com.wl.engine.powerful.camerax.utils.SpanUtils;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.WatermarkViewFactory;
import com.wl.engine.powerful.camerax.utils.LocationPermissionUtils;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.engine.powerful.camerax.utils.NotificationConfig;
import com.wl.engine.powerful.camerax.view.editor.sticker.StickerManager;
import com.wl.engine.powerful.camerax.view.editor.sticker.WaterMarkSticker;
import com.wl.engine.powerful.camerax.view.watermark.DragView;
import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.engine.powerful.camerax.widgets.GridSpacingItemDecoration;
import com.wl.jike.watermark.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The binding and viewModel fields used below come from BaseViewModelActivity2, built from
 * createViewBinding and getViewModelClass. Because this class implements the click, adapter, key
 * and action sheet callbacks itself, the same object is passed as the listener to each of them.
 */
public class WaterMarkFragment extends BaseViewModelActivity2<WaterMarkDialogBinding, WaterMarkViewModel3> implements View.OnClickListener, WaterMarkAdapter.ActionListener, DialogInterface.OnKeyListener, ActionSheetDialog.ActionSheetListener {
    private final String TAG = WaterMarkFragment.class.getSimpleName();
    /**
     * Host callback. Every use checks it for null, so without one the panel can neither close
     * itself nor report a selection.
     */
    private WaterMarkPanelListener listener;
    /**
     * Category buttons in tab order. The list index is the category index that selectCategory and
     * filterByCategory use, so btnHot is 0 and btnFunny is 1.
     */
    private List<CommonButton> buttons = new ArrayList<>();
    private WaterMarkAdapter adapter;
    /**
     * Compared with 2030 and 2031 in onItemClick to pick the sticker group searched for
     * duplicates, and copied into the detail and the AddWaterMark event by saveEdit. The default
     * of zero skips the duplicate checks.
     */
    private int editFlag;
    /**
     * Number of watermarks the host already holds. Non-editable templates are refused once it
     * reaches 5.
     */
    private int watermarkCount;
    /**
     * Unfiltered template list from the view model. The tab filters read from it, and each load
     * replaces it as a whole.
     */
    private List<WaterMarkDetail> details = new ArrayList<>();
    /**
     * Template currently previewed or being edited, or null after clearSelection. saveEdit posts
     * it only when edited is also true.
     */
    private WaterMarkDetail selectedDetail;
    /**
     * Preview view of an editable template, kept so onHandleCompleteWaterMarkEdit can refresh it.
     * It is null for non-editable templates, which show only an icon.
     */
    private View selectedView;
    /**
     * Set when a preview is shown and cleared after saveEdit posts, so a second save or close does
     * not post the same watermark again.
     */
    private boolean edited;
    /**
     * Starts from the saved preference in initView and is replaced by a location fix or a
     * TextHolder event.
     */
    private String address;
    public AMapLocationClient locationClient = null;
    /**
     * A fix is taken only while address is still empty, so after the first non-empty address later
     * fixes change nothing. That first address is saved, applied to the current preview and posted
     * as a TextHolder. Because this object also subscribes to TextHolder, the post reaches
     * onSavedLocationAddress, which applies the same address again.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null) {
                // Error code 0 is a successful fix; a fix with any other code has no effect.
                if (location.getErrorCode() == 0) {
                    String locationAddress = location.getAddress();
                    if (TextUtils.isEmpty(address)) {
                        if (!TextUtils.isEmpty(locationAddress)) {
                            address = locationAddress;
                            WaterMarkPrefs.setLastLocationAddress(address);
                            applyAddress();
                            EventBus.getDefault().post(new TextHolder(locationAddress));
                        }
                    }
                    String city = location.getCity();
                    String district = location.getDistrict();
                    String street = location.getStreet();
                } else {
                }
            }
        }
    };
    /**
     * Rebuilt on each startLocation call and used for the last setLocationOption call there.
     */
    public AMapLocationClientOption locationOption = null;
    private PopupWindow menuPopup;
    private ReportDialog reportDialog;

    /**
     * Writes address into the current selection and refreshes its preview through
     * onHandleCompleteWaterMarkEdit. It does nothing when address is empty or nothing is selected.
     */
    private void applyAddress() {
        if (!TextUtils.isEmpty(address)) {
            if (selectedDetail != null) {
                selectedDetail.setEditLocationAddress(address);
                onHandleCompleteWaterMarkEdit(selectedDetail);
            }
        }
    }

    @Override
    protected WaterMarkDialogBinding createViewBinding() {
        return WaterMarkDialogBinding.inflate(getLayoutInflater());
    }

    @Override
    protected Class<WaterMarkViewModel3> getViewModelClass() {
        return WaterMarkViewModel3.class;
    }

    @Override
    public void onMoreClick(View v, WaterMarkDetail detail, int position) {
        showMenu(v, detail);
    }

    /**
     * The guards run in order, and a failing guard returns before the preview container is
     * touched: the five-item limit for non-editable templates, one funString25 per sticker group,
     * one funString26 in the take-picture group, then location permission and location service for
     * editable templates. Passing every guard replaces whatever preview was shown.
     */
    @Override
    public void onItemClick(WaterMarkDetail detail, int position) {
        WaterMarkDetail nDetail;
        //优先从上一次编辑的SP中读取
        String editUserName = detail.getEditUserName();
        // A template saved earlier under this id takes precedence over the list item, which
        // restores earlier edits. An empty result falls back to the list item itself.
        String item = WaterMarkPrefs.getWatermarkTemplate(detail.getId());
        if (!TextUtils.isEmpty(item)) {
            nDetail = JSON.parseObject(item, WaterMarkDetail.class);
            nDetail.setEditUserName(editUserName);
        } else {
            nDetail = detail;
        }
        // Only non-editable templates count against the limit. With watermarkCount at 5, a tap on
        // a non-editable template shows a toast and returns, while an editable one goes on.
        if (!nDetail.isEditable()) {
            if (watermarkCount >= 5) {
                Toaster.showShort(getString(R.string.tip_add_water_full));
                return;
            }
        }
        // 实时水印在同一场景中只能添加一个
        if (editFlag > 0 && DkStrings.funString25.equals(nDetail.getId())) {
            // editFlag picks the group: 2030 searches the stickers under "tag_take_pic" and 2031
            // those under "tag_pic_edit". Any other positive flag skips this search.
            if (editFlag == 2030) {
                List<WaterMarkSticker> stickers = StickerManager.getStickers("tag_take_pic");
                if (stickers != null && stickers.size() > 0) {
                    for (WaterMarkSticker sticker : stickers) {
                        if (sticker != null) {
                            if (DkStrings.funString25.equals(sticker.getDetail().getId())) {
                                ToastUtils.showShort(getString(R.string.tip_has_added_realtime_watermark));
                                return;
                            }
                        }
                    }
                }
            } else if (editFlag == 2031) {
                List<WaterMarkSticker> stickers = StickerManager.getStickers("tag_pic_edit");
                if (stickers != null && stickers.size() > 0) {
                    for (WaterMarkSticker sticker : stickers) {
                        if (sticker != null) {
                            if (DkStrings.funString25.equals(sticker.getDetail().getId())) {
                                ToastUtils.showShort(getString(R.string.tip_has_added_realtime_watermark));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // For funString26 only editFlag 2030 is checked, against the "tag_take_pic" group.
        if (editFlag > 0 && DkStrings.funString26.equals(nDetail.getId())) {
            if (editFlag == 2030) {
                List<WaterMarkSticker> stickers = StickerManager.getStickers("tag_take_pic");
                if (stickers != null && stickers.size() > 0) {
                    for (WaterMarkSticker sticker : stickers) {
                        if (sticker != null) {
                            if (DkStrings.funString26.equals(sticker.getDetail().getId())) {
                                ToastUtils.showShort(getString(R.string.tip_custom_watermark_has_been_added));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Editable templates are built with address, so they go through the location checks first.
        if (nDetail.isEditable()) {
            if (!PermissionUtils.hasLocationPermission()) {
                // 没有获取到定位权限，重新请求定位权限
                requestLocationPermission();
                // No preview is shown. Once permission is granted, onTopAction starts location,
                // and the user must tap the item again.
                return;
            }
            // When the location service is off, a saved address is enough to go on. Only when none
            // is saved does the service prompt appear and the tap end.
            if (!LocationPermissionUtils.isLocationServiceEnabled(getContext())) {
                // 定位服务未打开
                if (!WaterMarkPrefs.hasLocationAddress()) {
                    // 没有获取到之前保存的地址
                    requestLocationService();
                    return;
                }
            }
            // Only one preview exists at a time, so the container is cleared before the new view
            // is added.
            if (binding.containerWaterMark.getChildCount() > 0) {
                binding.containerWaterMark.removeAllViews();
            }
            selectedDetail = nDetail;
            // When the factory returns null, no preview is added and edited and the grid highlight
            // stay as they were, though selectedDetail already holds the new template.
            View view = WatermarkViewFactory.createWatermarkView(nDetail, address);
            if (view != null) {
                selectedView = view;
                if (view instanceof DragView) {
                    DragView dragView = (DragView) view;
                    // The drag view's callback clears the selection, which hides the container and
                    // removes the grid highlight.
                    dragView.setOnCallBack(() -> {
                        clearSelection();
                    });
                }
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // dkGroupOne templates get a fixed size of screen width minus 60dp by 280dp. On a
                // 1080px-wide screen at density 3 that is 1080 − 180 = 900px wide and 840px tall.
                // Other templates wrap their content.
                if (nDetail.getTag().equals(DkStrings.dkGroupOne)) {
                    params.width = DensityUtils.getScreenWidth(getContext()) - DensityUtils.dpToPx(getContext(), 60);
                    params.height = DensityUtils.dpToPx(getContext(), 280);
                }
                params.gravity = Gravity.BOTTOM;
                view.setLayoutParams(params);
                binding.containerWaterMark.addView(view);
                // Marks the panel dirty so saveEdit will post, and highlights the tapped grid
                // position.
                edited = true;
                adapter.setEditPosition(position);
            }
        } else {
            // Non-editable templates need no location and show only their icon, 150dp square.
            // selectedView is cleared, so later detail updates have no view to refresh.
            if (binding.containerWaterMark.getChildCount() > 0) {
                binding.containerWaterMark.removeAllViews();
            }
            selectedDetail = nDetail;
            selectedView = null;
            ImageView icon = new ImageView(getContext());
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(DensityUtils.dpToPx(getContext(), 150), DensityUtils.dpToPx(getContext(), 150));
            params.gravity = Gravity.BOTTOM;
            icon.setLayoutParams(params);
            icon.setImageDrawable(getContext().getDrawable(nDetail.getIconRes()));
            binding.containerWaterMark.addView(icon);
            edited = true;
            adapter.setEditPosition(position);
        }
        // Made visible again here, even after clearSelection set it to INVISIBLE.
        binding.containerWaterMark.setVisibility(View.VISIBLE);
    }

    public void setListener(WaterMarkPanelListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEditClick(WaterMarkDetail detail, int position) {
        selectedDetail = detail;
        if (listener != null) {
            listener.onSelected(detail);
        }
    }

    public void setWatermarkCount(int watermarkCount) {
        // Read on every onItemClick, so a new value applies from the next tap.
        this.watermarkCount = watermarkCount;
    }

    public void setEditFlag(int editFlag) {
        this.editFlag = editFlag;
    }

    @Override
    public void onBottomAction(String... perms) {

    }

    @SuppressLint("WrongConstant")
    @Override
    public void onTopAction(String... perms) {
        // perms[0] is the item that was passed to showItems, and it selects the branch: a location
        // permission, the custom service marker, or a storage permission. An empty array or any
        // other value does nothing.
        if (perms != null && perms.length > 0) {
            if (perms[0].equals(Manifest.permission.ACCESS_COARSE_LOCATION) || perms[0].equals(Manifest.permission.ACCESS_FINE_LOCATION) || perms[0].equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
                // Requests the whole set from PermissionUtils.getRequiredPermissions, not only
                // perms[0]. Location starts only when all are granted and checkLocationService
                // with 7291 returns true.
                XXPermissions.with(this)
                        .permission(PermissionUtils.getRequiredPermissions())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                if (all) {
                                    if (LocationPermissionUtils.checkLocationService(getContext(), 7291)) {
                                        startLocation();
                                    }
                                } else {
                                    //权限获取失败
                                }
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean never) {
                                // On permanent denial the library's permission page is opened.
                                // When that page reports a grant, location starts if the service
                                // is on; otherwise the service prompt is shown.
                                if (never) {
                                    //如果永久拒绝了该权限，则调用此方法，重新获取权限
                                    XXPermissions.startPermissionActivity(getLifecycleActivity(), permissions, new OnPermissionPageCallback() {
                                        @Override
                                        public void onGranted() {
                                            boolean enabled = LocationPermissionUtils.isLocationServiceEnabled(getContext());
                                            if (enabled) {
                                                startLocation();
                                            } else {
                                                requestLocationService();
                                            }
                                        }
                                    });
                                }
                            }
                        });
            } else if (perms[0].equals("custom.location.service.enable")) {
                // Reached from requestLocationService's sheet. If checkLocationService returns
                // false, location can still start later through onLocationServiceEnabled.
                if (LocationPermissionUtils.checkLocationService(getContext(), 7291)) {
                    startLocation();
                }
            } else if (perms[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) || perms[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                // Uses the same permission set as the location branch. On permanent denial the
                // permission page opens without a result callback.
                XXPermissions.with(this)
                        .permission(PermissionUtils.getRequiredPermissions())
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onGranted(@NonNull List<String> permissions, boolean all) {
                                if (all) {
                                    onStorageGranted();
                                } else {
                                    //权限获取失败
                                }
                            }

                            @Override
                            public void onDenied(@NonNull List<String> permissions, boolean never) {
                                if (never) {
                                    //如果永久拒绝了该权限，则调用此方法，重新获取权限
                                    XXPermissions.startPermissionActivity(getContext(), permissions);
                                }
                            }
                        });
            }
        }
    }

    private void onStorageGranted() {

    }

    @Override
    protected void initView() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ViewGroup.LayoutParams layoutParams = binding.bottomContainer.getLayoutParams();
        // The panel starts at 550dp and is made shorter by BarUtils.getNavBarHeight() when BarUtils.isNavBarVisible returns true.
        int baseHeight = DensityUtils.dpToPx(getContext(), 550);
        boolean bangsScreen = BarUtils.isNavBarVisible(getLifecycleActivity());
        if (bangsScreen) {
            baseHeight = baseHeight - BarUtils.getNavBarHeight();
        }
        layoutParams.height = baseHeight;
        binding.bottomContainer.setLayoutParams(layoutParams);

        // SpanUtils builds the text from tip_no_found and upload_template_title, with a click
        // handler that opens UploadTemplateActivity. The LinkMovementMethod set next is what lets
        // the clickable span receive taps.
        binding.tvNoFound.setText(
                SpanUtils.setClickableSpan(Color.parseColor("#FF3778EE"), false, getString(R.string.tip_no_found),
                        getString(R.string.upload_template_title), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                BaseActivity.launch(getContext(), UploadTemplateActivity.class);
                            }
                        }));
        binding.tvNoFound.setMovementMethod(LinkMovementMethod.getInstance());
        // The order of these adds fixes the tab indices used by selectCategory.
        buttons.add(binding.btnHot);
        buttons.add(binding.btnFunny);
        binding.rlToolbar.setVisibility(View.INVISIBLE);
        // The save button and the down arrow both run saveEdit, which posts any pending edit and
        // then closes the panel.
        binding.btnSaveWater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveEdit();
            }
        });
        // The empty listener makes the view clickable, so taps on the panel are consumed and do
        // not reach the views below. The same holds for waterMarkDialogRoot.
        binding.bottomContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        bindButtons(buttons);
        binding.iconArrowDown.setOnClickListener(v -> {
            saveEdit();
        });
        // A tap on the preview hands an editable selection to the host for editing. Taps on a
        // non-editable icon do nothing.
        binding.containerWaterMark.setOnClickListener(v -> {
            if (listener != null) {
                if (selectedDetail != null) {
                    if (selectedDetail.isEditable()) {
                        listener.onSelected(selectedDetail);
                    }
                }
            }
        });
        binding.waterMarkDialogRoot.setOnClickListener(v -> {

        });
        // Closes without saving: nothing is posted and edited stays set.
        binding.icoBack.setOnClickListener(view -> {
            dismissPanel();
        });

        // The adapter does not exist yet, so only the tab styling takes effect here. The
        // view-model observer fills the grid later.
        selectCategory(0);
        binding.rvWatermark.setLayoutManager(new GridLayoutManager(getContext(), 2));
        int spacing = DensityUtils.dpToPx(getContext(), 12);
        binding.rvWatermark.addItemDecoration(new GridSpacingItemDecoration(2, spacing, true));
        // The cached address is loaded before any location request, so previews can show the last
        // known place without a new fix.
        address = WaterMarkPrefs.getLastLocationAddress();
        // Location starts when the panel opens only if permission is already held and no address
        // is saved. Otherwise it waits for the prompts raised by onItemClick.
        if (PermissionUtils.hasLocationPermission()) {//启动定位
            if (!WaterMarkPrefs.hasLocationAddress()) {
                startLocation();
            }
        }
        // The observers are attached before the first load is requested.
        observeViewModel();
        loadData();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == binding.btnHot) {
            selectCategory(0);
        } else if (v == binding.btnFunny) {
            selectCategory(1);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleCompleteWaterMarkEdit(WaterMarkDetail detail) {
        selectedDetail = detail;
        WatermarkViewFactory.updateViewFromDetail(selectedView, detail);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleRefreshWaterMarkList(BooleanWrapper flag) {
        fetchWaterMarks();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                dismissPanel();
                return true;
        }
        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationServiceEnabled(EmptyMarkerB marker) {
        if (LocationPermissionUtils.isLocationServiceEnabled(getContext())) {
            startLocation();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavedLocationAddress(TextHolder textHolder) {
        if (!TextUtils.isEmpty(textHolder.getText())) {
            address = textHolder.getText();
            applyAddress();
        }
    }

    public void onPageChanged(int position) {
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private void loadData() {
        // Results arrive through the getWatermarkDetails observer, not as a return value.
        fetchWaterMarks();
    }

    private void fetchWaterMarks() {
        viewModel.loadWaterMarkDetails();
    }

    //举报弹窗
    private void showReportDialog(WaterMarkDetail detail) {
        reportDialog = new ReportDialog(getContext(), new ReportDialog.ReportListener() {
            @Override
            public void onSubmit(String type, String content) {
                submitReport(detail.getId(), type, content);
            }

            @Override
            public void onCancel() {
                reportDialog.dismiss();
            }
        });
        reportDialog.show();
    }

    private void submitReport(String wid, String type, String content) {
        // The loading indicator is dismissed by either the reportSuccess observer or the
        // tipMessage observer.
        showLoading();
        viewModel.reportWatermark(wid, type, content);
    }

    private void showMenu(View v, WaterMarkDetail detail) {
        // The popup is built once and reused. The report click is wired to the detail given on
        // each call.
        if (menuPopup == null) {
            menuPopup = new PopupWindow(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_win_menu, null);
            menuPopup.setContentView(view);
            menuPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            menuPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            menuPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            menuPopup.setOutsideTouchable(true);
        }
        TextView text = menuPopup.getContentView().findViewById(R.id.btnReport);
        text.setOnClickListener(v1 -> {
            menuPopup.dismiss();
            showReportDialog(detail);
        });
        // The negative offsets move the popup left by the anchor's left padding and up by its
        // bottom padding, which lines it up with the anchor's content.
        menuPopup.showAsDropDown(v, -v.getPaddingLeft(), -v.getPaddingBottom());
    }

    private void observeViewModel() {
        // The adapter is created on the first delivery. Every delivery shows category 0 and clears
        // the highlight through updateList.
        viewModel.getWatermarkDetails().observe(this, new Observer<List<WaterMarkDetail>>() {
            @Override
            public void onChanged(List<WaterMarkDetail> watermarkDetails) {
                if (adapter == null) {
                    adapter = new WaterMarkAdapter(WaterMarkFragment.this);
                    binding.rvWatermark.setAdapter(adapter);
                }
                details = watermarkDetails;
                List<WaterMarkDetail> shown = filterByCategory(0);
                updateList(shown);
                // When the panel was opened with a template under "extra_water_mark", the item
                // with the same id in category 0 is highlighted. If that category lacks it,
                // nothing is highlighted.
                if (getArguments() != null) {
                    if (getArguments().getSerializable("extra_water_mark") != null) {
                        WaterMarkDetail editDetail = (WaterMarkDetail) getArguments().getSerializable("extra_water_mark");
                        int pos = -1;
                        for (int i = 0; i < shown.size(); i++) {
                            if (shown.get(i).getId().equals(editDetail.getId())) {
                                pos = i;
                                break;
                            }
                        }
                        if (pos >= 0) {
                            adapter.setEditPosition(pos);
                        }
                    }
                }
            }
        });
        // Success closes the report dialog if it is still showing. Failure only shows a toast and
        // leaves the dialog open.
        viewModel.getReportSuccess().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                dismissLoading();
                if (aBoolean) {
                    if (reportDialog != null) {
                        if (reportDialog.isShowing()) {
                            reportDialog.dismiss();
                        }
                    }
                    Toaster.showShort(getString(R.string.report_success));
                } else {
                    Toaster.showShort(getString(R.string.tip_report_fail));
                }
            }
        });
        // Any tip message ends the loading state and is shown as a toast.
        viewModel.getTipMessage().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                dismissLoading();
                Toaster.showShort(s);
            }
        });
    }

    /**
     * Hides the preview rather than removing it, so the view stays in the container until the next
     * onItemClick clears it. With selectedDetail null, saveEdit posts nothing.
     */
    private void clearSelection() {
        binding.containerWaterMark.setVisibility(View.INVISIBLE);
        selectedDetail = null;
        //清除adapter的高亮选中状态
        if (adapter != null) {
            adapter.setEditPosition(-1);
        }
    }

    /**
     * Closing is left entirely to the host; without a listener this does nothing.
     */
    private void dismissPanel() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Maps the tab index to a category: 0 "dk", 1 "funny", 2 "art", 3 "travel", 4 "season". Any
     * other index, or a null details, yields an empty list. Personal custom templates are dropped
     * outside index 0, and at index 0 they are kept only when their category is "dk", so a
     * personal custom template with category "funny" appears in no tab.
     */
    private List<WaterMarkDetail> filterByCategory(int index) {
        List<WaterMarkDetail> newWaterMarks = new ArrayList<>();
        if (details != null) {
            for (WaterMarkDetail watermark : details) {
                // 个人自定义水印只在第一个分类中保留
                if (watermark.isPersonalCustom()) {
                    if (index != 0) {
                        continue;
                    }
                }
                if (index == 0) {
                    if ("dk".equals(watermark.getCategory())) {
                        newWaterMarks.add(watermark);
                    }
                } else if (index == 1) {
                    if ("funny".equals(watermark.getCategory())) {
                        newWaterMarks.add(watermark);
                    }
                } else if (index == 2) {
                    if ("art".equals(watermark.getCategory())) {
                        newWaterMarks.add(watermark);
                    }
                } else if (index == 3) {
                    if ("travel".equals(watermark.getCategory())) {
                        newWaterMarks.add(watermark);
                    }
                } else if (index == 4) {
                    if ("season".equals(watermark.getCategory())) {
                        newWaterMarks.add(watermark);
                    }
                }
            }
        }
        return newWaterMarks;
    }

    private void updateList(List<WaterMarkDetail> watermarkList) {
        // A null list is ignored. Any new list resets the highlight to none (-1).
        if (watermarkList != null) {
            if (adapter != null) {
                adapter.setNewData(watermarkList);
                adapter.setEditPosition(-1);
            }
        }
    }

    private void selectCategory(int index) {
        // 0 hot 1 funny
        if (buttons != null) {
            if (!buttons.isEmpty()) {
                for (int i = 0; i < buttons.size(); i++) {
                    CommonButton btn = buttons.get(i);
                    if (i == index) {
                        btn.setStrokeAndFill(R.color.colorffec564b, 1,
                                R.color.colorfffff2f1);
                    } else {
                        btn.setStrokeAndFill(R.color.colorffebebeb, 1,
                                com.just.agentweb.R.color.white);
                    }
                    btn.setTextColor(Color.parseColor(i == index ? "#EC564B" : "#868686"));
                }
            }
        }
        List<WaterMarkDetail> newWaterMarks = filterByCategory(index);
        updateList(newWaterMarks);
    }

    private void bindButtons(List<CommonButton> buttons) {
        // Null buttons are skipped; each remaining button routes its clicks to onClick.
        if (buttons != null) {
            if (!buttons.isEmpty()) {
                for (CommonButton btn : buttons) {
                    if (btn != null) {
                        btn.setOnClickListener(this);
                    }
                }
            }
        }
    }

    private void requestLocationPermission() {
        //申请定位权限
        ActionSheetDialog dialog = new ActionSheetDialog(getLifecycleActivity(), this);
        dialog.setTitle(getString(R.string.location_perm_request));
        dialog.setMessage(getString(R.string.tip_request_location));
        // The item ACCESS_COARSE_LOCATION routes the sheet's confirmation to the location branch
        // of onTopAction.
        dialog.showItems(Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void requestLocationService() {
        ActionSheetDialog dialog = new ActionSheetDialog(getLifecycleActivity(), this);
        dialog.setTitle(getString(R.string.location_service_request));
        dialog.setMessage(getString(R.string.tip_request_location_service));
        // This marker string routes the sheet's confirmation to the service branch of onTopAction.
        dialog.showItems("custom.location.service.enable");
    }

    /**
     * 启动定位
     */
    private void startLocation() {
        // Any earlier client is stopped and destroyed first, so only one is active. The new client
        // is built from the application context. A first option with sensor use and the SignIn
        // purpose is set and the client started. locationOption then sets high accuracy, a single
        // latest fix, an address, mock locations, a 20000 ms timeout and no cache, and the client
        // starts again with it. Any exception is printed and swallowed.
        try {
            if (locationClient != null) {
                locationClient.stopLocation();
                locationClient.onDestroy();
            }
            //初始化定位
            locationClient = new AMapLocationClient(AppHelper.getAppContext().getApplicationContext());
            //设置定位回调监听
            locationClient.setLocationListener(locationListener);
            //初始化定位参数
            locationOption = new AMapLocationClientOption();
            locationOption.setSensorEnable(true);
            AMapLocationClientOption clientOption = new AMapLocationClientOption();
            clientOption.setSensorEnable(true);
            clientOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
            if (locationClient != null) {
                locationClient.setLocationOption(clientOption);
                locationClient.stopLocation();
                locationClient.startLocation();
            }
            //设置定位模式为高精度模式
            locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //只定位一次
            locationOption.setOnceLocation(true);
            locationOption.setOnceLocationLatest(true);
            //返回地址信息
            locationOption.setNeedAddress(true);
            // 允许模拟位置
            locationOption.setMockEnable(true);
            //连接超时
            locationOption.setHttpTimeOut(20000);
            //是否需要缓存策略
            locationOption.setLocationCacheEnable(false);
            //给定位客户端对象设置定位参数
            locationClient.setLocationOption(locationOption);
            //后台定位
            if (PermissionUtils.backgroundLocationEnabled) {
                // Background location with a notification runs only when
                // PermissionUtils.backgroundLocationEnabled is set.
                locationClient.enableBackgroundLocation(NotificationConfig.getInstance().getNotificationId(), NotificationConfig.getInstance().getNotification());
            }
            locationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * onDismiss asks the host to close the panel; onSelected hands a template to the host for
     * editing.
     */
    public interface WaterMarkPanelListener {
        void onDismiss();

        void onSelected(WaterMarkDetail detail);
    }

    private void saveEdit() {
        // Posts only when there is a selection and edited is true. A template whose editTs is 0
        // gets the current time, while one restored with an earlier positive timestamp keeps it.
        // The panel closes in every case.
        if (selectedDetail != null) {
            if (edited) {
                selectedDetail.setEditLocationAddress(address);
                if (selectedDetail.getEditTs() <= 0) {
                    selectedDetail.setEditTs(System.currentTimeMillis());
                }
                selectedDetail.setFlag(editFlag);
                EventBus.getDefault().post(new AddWaterMark(editFlag, selectedDetail));
                edited = false;
            }
        }
        dismissPanel();
    }
}
