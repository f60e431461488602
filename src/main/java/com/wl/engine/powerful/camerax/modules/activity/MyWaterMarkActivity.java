/*
 * Lists the user's locally stored watermarks and lets them delete one through a confirm dialog.
 * initData sets up the list with a spacing decoration, attaches observers, then asks
 * WaterMarkViewModel for the watermarks, which arrive through getWaterMarks and replace the
 * adapter data. Deletion goes onDelete, which remembers the row and opens the dialog, then
 * onConfirm, viewModel.deleteWaterMark, and the delete-result observer. That observer closes the
 * dialog and, on success, removes the remembered row and posts a BooleanWrapper(false) event.
 * selectedPosition is the state shared across those steps.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;

import app.ui.binding.MyWatermarkBinding;

import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.adapter.MyWaterMarkAdapter;
import com.wl.engine.powerful.camerax.dialog.WaterMarkSelectDialog;
import com.wl.engine.powerful.camerax.viewmodel.WaterMarkViewModel;
import com.wl.engine.powerful.camerax.dao.LocalWaterMark;
import com.wl.engine.powerful.camerax.c.BooleanWrapper;
import com.wl.engine.powerful.camerax.utils.DensityUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyWaterMarkActivity extends BaseViewModelActivity<MyWatermarkBinding, WaterMarkViewModel>
        implements MyWaterMarkAdapter.WaterMarkActionListener, WaterMarkSelectDialog.SelectListener {
    private MyWaterMarkAdapter adapter;
    private WaterMarkSelectDialog waterMarkPopup;

    /**
     * Row index of the pending deletion: set by onDelete, read by the delete-result observer,
     * reset to -1 by onCancel, and range-checked before use.
     */
    private int selectedPosition;

    private void loadWaterMarks() {
        viewModel.loadWaterMarks();
    }

    private void observeViewModel() {
        viewModel.getWaterMarks().observe(this, new Observer<List<LocalWaterMark>>() {
            @Override
            public void onChanged(List<LocalWaterMark> localWaterMarks) {
                if (adapter != null) {
                    adapter.setNewData(localWaterMarks);
                }
            }
        });

        viewModel.getDeleteResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                // The dialog is closed whatever the outcome, before the result is handled.
                if (waterMarkPopup != null && waterMarkPopup.isShow()) {
                    waterMarkPopup.dismiss();
                }
                if (success) {
                    // Skips removal when the adapter is missing or empty, or selectedPosition is
                    // out of range, e.g. -1 after a cancel.
                    if (adapter != null && !adapter.getData().isEmpty() &&
                            (selectedPosition >= 0 && selectedPosition < adapter.getData().size())) {
                        adapter.getData().remove(selectedPosition);
                        // Removes only that row; later rows shift up by one position.
                        adapter.notifyItemRemoved(selectedPosition);
                        // Tells other EventBus subscribers that the watermark list changed.
                        EventBus.getDefault().post(new BooleanWrapper(false));
                    }
                }
            }
        });
    }

    private void showEditPopup(LocalWaterMark waterMark) {
        // The dialog is created once and reused; each opening passes it the chosen watermark,
        // which comes back through onConfirm.
        if (waterMarkPopup == null) {
            waterMarkPopup = new WaterMarkSelectDialog(getContext2(), this);
        }
        waterMarkPopup.setWaterMark(waterMark);
    }

    @Override
    protected void initData() {
        adapter = new MyWaterMarkAdapter(this);
        binding.watermarkList.setLayoutManager(new LinearLayoutManager(getContext2()));
        // Adds the spacing decoration only if none is present, so offsets never stack.
        if (binding.watermarkList.getItemDecorationCount() <= 0) {
            binding.watermarkList.addItemDecoration(new WaterMarkSpacingDecoration());
        }
        binding.watermarkList.setAdapter(adapter);

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Observers are attached before the load starts, so the first list already has a receiver.
        observeViewModel();
        loadWaterMarks();
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar statusBarConfig = ImmersionBar.with(this);
        statusBarConfig.transparentStatusBar();
        statusBarConfig.statusBarDarkFont(true);
        statusBarConfig.navigationBarDarkIcon(true);
        // With fitsSystemWindows off, content draws under the transparent status bar.
        statusBarConfig.fitsSystemWindows(false);
        statusBarConfig.init();
    }

    @Override
    protected Class<WaterMarkViewModel> getViewModelClass() {
        return WaterMarkViewModel.class;
    }

    @Override
    public void onCancel() {
        selectedPosition = -1;
        if (waterMarkPopup != null) {
            waterMarkPopup.dismiss();
        }
    }

    @Override
    public void onDelete(int position) {
        // Stores the row before opening the dialog, because the delete result later removes the
        // row at this index.
        selectedPosition = position;
        showEditPopup(adapter.getItem(position));
    }

    @Override
    public void onConfirm(LocalWaterMark lwm) {
        viewModel.deleteWaterMark(lwm);
    }

    /**
     * 水印代表项之间的间隔
     */
    private class WaterMarkSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getAdapter() != null) {
                int itemCount = parent.getAdapter().getItemCount();
                int position = parent.getChildAdapterPosition(view);
                // With three rows, row 0 gets a top gap of 14.5dp, row 1 gets 10dp, and row 2 gets
                // 10dp top plus 14.5dp bottom. A single row takes only the first branch, so it
                // gets no bottom gap. A view with no adapter position (-1) falls to the last
                // branch.
                if (position == 0) {
                    // 头部多间隔
                    outRect.top = DensityUtils.dpToPx(parent.getContext(), 14.5f);
                } else if (position == (itemCount - 1)) {
                    // 底部多间隔
                    outRect.top = DensityUtils.dpToPx(parent.getContext(), 10);
                    outRect.bottom = DensityUtils.dpToPx(parent.getContext(), 14.5f);
                } else {
                    outRect.top = DensityUtils.dpToPx(parent.getContext(), 10);
                }
            }
        }
    }

    @Override
    protected MyWatermarkBinding createViewBinding() {
        return MyWatermarkBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onItemClick(int position) {

    }
}
