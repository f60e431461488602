/*
 * Shows a three-column grid of previously saved images and lets the user pick one as the brand
 * logo (type 9003) or as a custom watermark picture (type 9004), with the type taken from the
 * launching intent. initData reads the type, wires the adapter and click listeners, and starts
 * observing the view model's list before asking it to load. Tapping an item stores its path in
 * WaterMarkPrefs and posts a TextWrapper or NameWrapper on EventBus. This activity subscribes to
 * those same event types and finishes when any arrives, so a result posted here or by the create
 * and crop screens closes it. Adding a new picture goes through a storage-permission sheet before
 * the picture selector opens.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.ChooseLogoBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.adapter.BrandLogoAdapter;
import com.wl.engine.powerful.camerax.dialog.ShareUtils;
import com.wl.engine.powerful.camerax.dialog.ActionSheetDialog;
import com.wl.engine.powerful.camerax.bean.local.PictureSelectorConfig;
import com.wl.engine.powerful.camerax.c.TextWrapper;
import com.wl.engine.powerful.camerax.c.NameWrapper;
import com.wl.engine.powerful.camerax.constant.Permissions;
import com.wl.engine.powerful.camerax.modules.activity.editor.PictureSelectorActivity;
import com.wl.engine.powerful.camerax.utils.PermissionUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.engine.powerful.camerax.widgets.GridSpacingItemDecoration;
import com.wl.engine.powerful.camerax.viewmodel.HistoryLogoViewModel;
import com.wl.jike.watermark.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChooseLogoActivity extends BaseViewModelActivity<ChooseLogoBinding, HistoryLogoViewModel> implements View.OnClickListener {

    private BrandLogoAdapter adapter;
    /**
     * Defaults to 9003 and is overwritten from the WATER_PICTURE_INTENT extra in initData. The
     * title, empty-view and item-click branches treat only 9003 as brand mode. openPictureSelector
     * treats only 9004 as custom, so any other value gets custom titles but a brand-type selector.
     */
    private int pictureType = 9003;

    /**
     * 选择图片入口
     */
    private void pickPicture() {
        // When hasStoragePermission() is true, the selector opens at once. Otherwise the storage
        // permission sheet is shown first, and the selector opens only after the permissions are
        // granted.
        if (hasStoragePermission()) {
            openPictureSelector();
        } else {
            requestStoragePermission(false);
        }
    }

    /**
     * 打开制作品牌logo界面
     */
    private void openCreateLogo() {
        BaseActivity.launch(getContext2(), CreateLogoActivity.class);
    }

    /**
     * 按类型加载历史图片
     */
    private void loadHistoryLogos() {
        // The result arrives through the getLogos() LiveData, so observeHistory has to be
        // registered first; initData calls it before this method.
        viewModel.loadLogos(pictureType);
    }

    private void updateTitles() {
        // The create button appears only in brand mode, since CreateLogoActivity produces a brand
        // logo. Every other type hides it.
        binding.btnCreate.setVisibility(pictureType == 9003 ? View.VISIBLE : View.GONE);
        binding.tvTitle.setText(getString(pictureType == 9003 ? R.string.choose_logo
                : R.string.select_picture_title));
        binding.tvHistoryTitle.setText(getString(pictureType == 9003 ? R.string.tip_history_logo
                : R.string.tip_history_picture));
        binding.tvHistoryHeader.setText(getString(pictureType == 9003 ? R.string.historical_brand_map
                : R.string.historical_picture));
    }

    private void openPictureSelector() {
        // Reduces pictureType to the two selector types: 9004 stays 9004, and any other value,
        // including the default, becomes 9003. The selector is limited to exactly one image
        // because the minimum and maximum counts are both 1.
        int type = (pictureType == 9004) ? 9004 : 9003;
        PictureSelectorConfig config = new PictureSelectorConfig(type)
                .setChooseType(4001)
                .setMaxSelectCount(1)
                .setMinSelectCount(1);
        PictureSelectorActivity.start(getContext2(), config);
    }

    private void observeHistory() {
        viewModel.getLogos().observe(this, historyLogos -> {
            // The new list goes to the adapter before the empty check, so the grid always reflects
            // the latest emission, including an empty one.
            adapter.setNewData(historyLogos);
            if (null == historyLogos || historyLogos.isEmpty()) {
                // A new empty view is inflated on every empty emission, and its text depends on
                // the mode.
                View view = View.inflate(getContext2(), R.layout.layout_empty_logo, null);
                TextView textView = view.findViewById(R.id.none_title);
                if (pictureType == 9003) {
                    textView.setText(getString(R.string.no_historical_brand_map));
                } else {
                    textView.setText(getString(R.string.no_history_pictur));
                }
                adapter.setEmptyView(view);
                // The history section title is hidden while the list is empty and shown again on
                // the next non-empty emission.
                binding.tvHistoryTitle.setVisibility(View.GONE);
                // The layout params are read only after setEmptyView, because a view inflated with
                // a null parent has none until it is added to a container. The top gap is 27
                // scaled through DensityUtils.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                layoutParams.topMargin = DensityUtils.scaleIntByXdpi(getContext2(), 27);
                view.setLayoutParams(layoutParams);
            } else {
                binding.tvHistoryTitle.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * type:9003 品牌
     * type:9004 自定义
     *
     * @param type
     */
    public static void start(Context context, int type) {
        // A null context makes the call do nothing instead of throwing. The type is stored under
        // WATER_PICTURE_INTENT, the key initData reads back.
        if (null == context) {
            return;
        }

        Intent intent = new Intent(context, ChooseLogoActivity.class);
        intent.putExtra("WATER_PICTURE_INTENT", type);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();

        // The guard is needed because EventBus throws when the same subscriber registers twice.
        // onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // 9003是品牌/9004自定义
        if (null != getIntent()) {
            // A missing extra falls back to 9003, the brand mode.
            pictureType = getIntent().getIntExtra("WATER_PICTURE_INTENT", 9003);
        }
        int space = DensityUtils.scaleIntByXdpi(getContext2(), 14);
        binding.rvLogos.setLayoutManager(new GridLayoutManager(getContext2(), 3));
        // The spacing decoration is added only when none exists, so a repeated initData does not
        // stack gaps. The gap is 14 scaled by density.
        if (binding.rvLogos.getItemDecorationCount() <= 0) {
            binding.rvLogos.addItemDecoration(new GridSpacingItemDecoration(3, space, false));
        }
        adapter = new BrandLogoAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both branches persist the chosen path and then post an event. The subscribers at
                // the end of this class receive that event and finish the screen.
                if (pictureType == 9003) {
                    String path = ChooseLogoActivity.this.adapter.getItem(position).getPath();
                    WaterMarkPrefs.setLastBrandLogoPath(path);
                    EventBus.getDefault().post(new TextWrapper(path));
                } else {
                    String path = ChooseLogoActivity.this.adapter.getItem(position).getPath();
                    WaterMarkPrefs.setCustomLastWatermarkPicture(path);
                    EventBus.getDefault().post(new NameWrapper(path));
                }
            }
        });
        binding.rvLogos.setAdapter(adapter);

        //back
        binding.icoBack.setOnClickListener(this);

        //entrance
        binding.btnPick.setOnClickListener(this);
        binding.btnCreate.setOnClickListener(this);

        //observerList
        observeHistory();
        // The load comes after observer registration so the emitted list is not missed.
        // updateTitles runs after pictureType has been read from the intent.
        loadHistoryLogos();
        updateTitles();
    }

    @Override
    protected void requestStoragePermission(boolean requestBack) {
        // This activity is passed as both the context and the second argument; its onTopAction and
        // onBottomAction overrides receive the sheet's permission array.
        ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this, this);
        actionSheetDialog.setTitle(getString(R.string.storage_perm_request));
        actionSheetDialog.setMessage(getString(R.string.tip_request_storage_choose_logo));
        actionSheetDialog.showItems(Permissions.storagePermissions);
    }

    @Override
    protected Class<HistoryLogoViewModel> getViewModelClass() {
        return HistoryLogoViewModel.class;
    }

    @Override
    public void onTopAction(@Nullable String... permissions) {
        ShareUtils.shareFiles(this, permissions);
        // The storage request runs only when the array holds exactly two entries. With any other
        // count, nothing is requested here.
        if (2 == permissions.length) {
            XXPermissions.with(this)
                    .permission(PermissionUtils.getStoragePermissions())
                    .request(new OnPermissionCallback() {

                        @Override
                        public void onGranted(@NonNull List<String> permissions, boolean all) {
                            // A partial grant does not open the selector; it opens only when every
                            // requested permission was granted.
                            if (!all) {
                                return;
                            }

                            openPictureSelector();
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissions, boolean never) {
                            // When the user chose never to be asked again, the request cannot be
                            // shown again, so the app's permission settings page is opened for the
                            // denied permissions.
                            if (never) {
                                XXPermissions.startPermissionActivity((Context) getContext2(), permissions);
                            }
                        }
                    });
        }
    }

    @Override
    protected boolean isImmersiveBar() {
        return true;
    }

    @Override
    protected ChooseLogoBinding createViewBinding() {
        return ChooseLogoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        if (v == binding.icoBack) {
            onBackPressed();
        } else if (v == binding.btnPick) {
            pickPicture();
        } else if (v == binding.btnCreate) {
            openCreateLogo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initData so EventBus holds no reference to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both subscribers ignore the payload. Any TextWrapper or NameWrapper posted while this screen
     * is registered closes it on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleChooseBrandLogo(TextWrapper wrapper) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleWatermarkPictureEvent(NameWrapper wrapper) {
        finish();
    }

    @Override
    public void onBottomAction(@Nullable String... permissions) {
        ShareUtils.shareText(this, permissions);
    }
}
