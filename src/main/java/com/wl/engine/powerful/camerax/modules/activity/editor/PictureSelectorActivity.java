/*
 * Gallery grid that loads pictures through GalleryViewModel, lets the user select between a
 * minimum and a maximum count, and then routes the selection by the launch type in its
 * PictureSelectorConfig. Selection state is held in PictureAdapter, which receives this activity
 * as its listener and reports changes back to keep selectedItems and the title in step. Confirming
 * opens the editor, the concat screen or the logo cropper. Without a config, the first selected
 * picture is returned as an activity result instead. EventBus events can insert a new picture at
 * the top of the grid or close the screen once a later step has finished.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.PictureSelectorBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.adapter.PictureAdapter;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;
import com.wl.engine.powerful.camerax.bean.local.PictureSelectorConfig;
import com.wl.engine.powerful.camerax.c.TextSource;
import com.wl.engine.powerful.camerax.c.NameWrapper;
import com.wl.engine.powerful.camerax.c.TextWrapper;
import com.wl.engine.powerful.camerax.modules.activity.CropLogoActivity;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.engine.powerful.camerax.viewmodel.GalleryViewModel;
import com.wl.jike.watermark.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PictureSelectorActivity extends BaseViewModelActivity<PictureSelectorBinding, GalleryViewModel> implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener, PictureAdapter.PictureSelectListener {
    /**
     * Passed to the view model to choose which pictures are loaded; defaults to 4001 when no
     * config is given.
     */
    private int chooseType;
    private int maxSelectCount = 1;
    private int minSelectCount = 1;
    private PictureAdapter adapter;
    /**
     * Only ever holds the ArrayList created here, which lets confirmSelection pass it on as an
     * ArrayList.
     */
    private List<PictureFileItem> selectedItems = new ArrayList<>();
    /**
     * Null when the screen was started without a config; confirmSelection then returns a result
     * instead of opening another screen.
     */
    private PictureSelectorConfig config;
    @Override
    protected void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setClickListeners(this, binding.backButton, binding.confirmButton);
        if (getIntent() != null && getIntent().getSerializableExtra("config_picture_selector") != null) {
            config = (PictureSelectorConfig) getIntent().getSerializableExtra("config_picture_selector");
            maxSelectCount = config.getMaxSelectCount();
            minSelectCount = config.getMinSelectCount();
            chooseType = config.getChooseType();
        } else {
            maxSelectCount = 1;
            minSelectCount = 1;
            chooseType = 4001;
        }
        // Both limits are clamped to at least 1, so a config with 0 behaves as single selection;
        // later code relies on maxSelectCount never being below 1.
        maxSelectCount = Math.max(maxSelectCount, 1);
        minSelectCount = Math.max(minSelectCount, 1);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        int spacing = DensityUtils.dpToPx(getContext2(), 3.5f);
        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(3, spacing, spacing));
        updateTitle();
        // The observer is attached before loading starts, so the loading dialog shown in
        // loadPictures is dismissed by the first data delivery.
        observeData();
        loadPictures();
    }

    @Override
    protected Class<GalleryViewModel> getViewModelClass() {
        return GalleryViewModel.class;
    }

    @Override
    protected PictureSelectorBinding createViewBinding() {
        return PictureSelectorBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == binding.backButton) {
            onBackPressed();
        } else if (v == binding.confirmButton) {
            confirmSelection();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleChooseBrandLogo(TextWrapper markerWrapper) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandlePictureAdd(TextSource markerWrapper) {
        // If no data has arrived yet there is no adapter and the event is ignored.
        if (adapter != null) {
            PictureFileItem addImg = new PictureFileItem();
            addImg.setSelect(false);
            addImg.setAbsolutePath(markerWrapper.getText());
            adapter.addData(0, addImg);
            // The new item is inserted at the top, so the single selection moves down by one
            if (maxSelectCount == 1) {
                int oriSelectedIndex = adapter.getSelectedPosition();
                if (oriSelectedIndex >= 0) {
                    adapter.setSelectedPosition(oriSelectedIndex + 1);
                }
            }
            // Scrolling is delayed by 100 ms so the insert has been laid out before the grid moves
            // to the top.
            binding.recyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.recyclerView.scrollToPosition(0);
                }
            }, 100);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleWatermarkPictureEvent(NameWrapper markerWrapper) {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the field rather than the parameter, since only that adapter is attached to this
        // grid.
        this.adapter.toggleSelect(position);
    }

    @Override
    public void onLimitReached(int max) {
        String tips = getString(R.string.tip_selected_max_count, max);
        Toaster.showShort(tips);
    }

    @Override
    public void onSelectionChanged(PictureFileItem item) {
        if (selectedItems != null) {
            // In single mode the list is rebuilt from the reported item: it holds that item if
            // selected, otherwise it becomes empty.
            if (maxSelectCount == 1) {
                selectedItems.clear();
                if (item.isSelect()) {
                    selectedItems.add(item);
                }
                updateTitle();
                return;
            }
            if (!item.isSelect()) {
                selectedItems.remove(item);
            } else {
                selectedItems.add(item);
            }
        }
        // The count in the title comes from the adapter, not from selectedItems.
        updateTitle();
    }

    public static void start(Context context, PictureSelectorConfig selectorConfig) {
        Intent intent = new Intent(context, PictureSelectorActivity.class);
        if (selectorConfig != null) {
            intent.putExtra("config_picture_selector", selectorConfig);
        }
        context.startActivity(intent);
    }

    private void confirmSelection() {
        // Nothing happens with an empty selection, so the minimum check below only applies to a
        // non-empty list.
        if (selectedItems == null || selectedItems.isEmpty()) {
            return;
        }
        if (config != null) {
            switch (config.getLaunchType()) {
                case 9001:
                    PictureEditActivity.start(getContext2(), selectedItems.get(0));
                    break;
                case 9002:
                    int selectedSize = selectedItems.size();
                    // For example with a minimum of 2 and one picture selected, a tip naming the
                    // minimum is shown and the concat screen is not opened.
                    if (selectedSize >= minSelectCount) {
                        PictureConcatActivity.start(getContext2(), (ArrayList<PictureFileItem>) selectedItems);
                    } else {
                        String message = getString(R.string.tip_concat_pic_select_limit, minSelectCount);
                        Toaster.showShort(message);
                    }
                    break;
                case 9003:
                case 9004:
                    // Only the first selected picture is used; its path and the launch type are
                    // passed on to the cropper.
                    String path = selectedItems.get(0).getAbsolutePath();
                    CropLogoActivity.start(getContext2(), path, config.getLaunchType());
                    break;
            }
        } else {
            Intent intent = new Intent();
            // The result carries the first selected picture under "pic_item" with RESULT_OK, then
            // the screen closes.
            intent.putExtra("pic_item", selectedItems.get(0));
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    private int getSelectableCount() {
        // Returns 0 until the first gallery data has created the adapter.
        return (adapter != null) ? adapter.getSelectedCount() : 0;
    }

    private void updateTitle() {
        // Because maxSelectCount is at least 1, one of these two branches always runs; for example
        // with a maximum of 9 and 3 selected the button text is formatted with 3 and 9.
        if (maxSelectCount == 1) {
            binding.titleView.setText(getString(R.string.tip_pic_selector_choose, maxSelectCount));
            binding.confirmButton.setText(getString(R.string.btn_desc_pic_select, getSelectableCount(), maxSelectCount));
        } else if (maxSelectCount > 1) {
            binding.titleView.setText(getString(R.string.tip_concat_import_pic, maxSelectCount, minSelectCount));
            binding.confirmButton.setText(getString(R.string.btn_desc_concat_import, getSelectableCount(), maxSelectCount));
        }
    }

    private void observeData() {
        viewModel.getGalleryItems().observe(this, new Observer<List<PictureFileItem>>() {
            @Override
            public void onChanged(List<PictureFileItem> items) {
                dismissLoading();
                // The adapter is built lazily on the first delivery with the clamped
                // maxSelectCount; later deliveries only replace its data.
                if (adapter == null) {
                    adapter = new PictureAdapter(maxSelectCount, PictureSelectorActivity.this);
                    adapter.setOnItemClickListener(PictureSelectorActivity.this);
                    binding.recyclerView.setAdapter(adapter);
                }
                adapter.setNewData(items);
            }
        });
    }

    private void loadPictures() {
        showLoading();
        viewModel.loadGallery(chooseType);
    }

    /**
     * Splits the column gap into halves so that neighbouring columns are spaced by
     * horizontalSpacing and the outer edges get none; every item also gets verticalSpacing below
     * it.
     */
    private final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int horizontalSpacing;
        private int verticalSpacing;

        public GridSpacingDecoration(int spanCount, int horizontalSpacing, int verticalSpacing) {
            this.spanCount = spanCount;
            this.horizontalSpacing = horizontalSpacing;
            this.verticalSpacing = verticalSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getAdapter() != null) {
                int childLayoutPosition = parent.getChildAdapterPosition(view);

                if (spanCount > 1) {
                    // With 3 columns, position 0 gives remainder 1 and only a right inset (first
                    // column), position 1 gives 2 and both insets, and position 2 gives 0 and only
                    // a left inset (last column).
                    int remainder = (childLayoutPosition + 1) % spanCount;
                    if (remainder == 0) {
                        outRect.left = horizontalSpacing / 2;
                    } else if (remainder == 1) {
                        outRect.right = horizontalSpacing / 2;
                    } else {
                        outRect.left = horizontalSpacing / 2;
                        outRect.right = horizontalSpacing / 2;
                    }
                }
                outRect.bottom = verticalSpacing;
            }
        }
    }
}
