/*
 * Shows a picture next to a grid of watermark stickers chosen from the results passed in the
 * intent, and lets the user save one sticker as a named watermark or send the picture as feedback.
 * initIntentData must run first because it fills selectedWids with up to six wids, and the
 * stickers observer later keeps only stickers whose wid is in that set. The change button draws a
 * fresh random set from the full list. Tapping a sticker opens a name dialog that saves it through
 * the view model and closes the screen, while feedback compresses the picture with Luban before
 * submitting it.
 */
package com.wl.engine.powerful.camerax.modules.activity.ai;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.binding.ActivityAiResultBinding;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.adapter.StickerWaterMarkAdapter;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.bean.local.Sticker;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetailResult;
import com.wl.engine.powerful.camerax.dialog.ConfirmDialog2;
import com.wl.engine.powerful.camerax.dialog.DialogListeners;
import com.wl.engine.powerful.camerax.dialog.InputDialogUtils;
import com.wl.engine.powerful.camerax.dialog.WaterMarkNameDialog;
import com.wl.engine.powerful.camerax.c.BooleanWrapper;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.engine.powerful.camerax.viewmodel.WaterMarkViewModel3;
import com.wl.engine.powerful.camerax.widgets.GridSpacingItemDecoration;
import com.wl.jike.watermark.R;

import top.zibin.luban.OnCompressListener;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.Layer;
import per.goweii.anylayer.Layer.OnVisibleChangeListener;

public class AiResultActivity extends BaseViewModelActivity<ActivityAiResultBinding, WaterMarkViewModel3> implements View.OnClickListener {

    /**
     * details must be a non-null list, because initIntentData iterates it; source defaults to 1
     * when the extra is missing.
     */
    public static void start(Context context, ArrayList<WaterMarkDetailResult> details, int source, String picPath) {
        Intent intent = new Intent(context, AiResultActivity.class);
        intent.putExtra("details", details);
        intent.putExtra("source", source);
        intent.putExtra("pic_path", picPath);
        context.startActivity(intent);
    }

    /**
     * Wids of the stickers currently in the grid: seeded from the intent, then replaced on every
     * refresh.
     */
    private Set<String> selectedWids;
    /**
     * Full list from the view model, kept so refreshStickers can draw from all stickers, not just
     * the shown ones.
     */
    private List<Sticker> stickers;
    private void showStickers(List<Sticker> stickers) {
        // The adapter, click listener, 12dp spacing and two-column grid are set up only once;
        // later calls just swap the data.
        if (null == stickerAdapter) {
            stickerAdapter = new StickerWaterMarkAdapter();
            stickerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Sticker sticker = stickerAdapter.getItem(position);
                    if (null != sticker) {
                        stickerAdapter.setSelectedPosition(position);
                        showWatermarkDialog(sticker);
                    }
                }
            });

            binding.rvStickers.setAdapter(stickerAdapter);
            binding.rvStickers.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtils.dpToPx(getContext2(), 12), false));
            binding.rvStickers.setLayoutManager(new GridLayoutManager(getContext2(), 2));
        }
        stickerAdapter.setNewData(stickers);
    }

    private StickerWaterMarkAdapter stickerAdapter;

    // Picks up to six random stickers that are not shown right now
    private void refreshStickers() {
        if (null == stickers || stickers.isEmpty()) return;
        List<Sticker> data = new ArrayList<>();
        // With six or fewer stickers there is nothing to choose between, so all are shown again.
        if (stickers.size() <= 6) {
            data.addAll(stickers);
        } else {
            Random random = new Random();
            Set<String> needWids = new HashSet<>();
            Set<String> availableWids = new HashSet<>();
            for (Sticker candidate : stickers) {
                // Counts distinct wids not on screen, so target never exceeds what the loop can
                // find, e.g. 10 stickers with 6 shown gives 4 available and a target of 4.
                if (null != candidate && (null == selectedWids || !selectedWids.contains(candidate.getWid()))) {
                    availableWids.add(candidate.getWid());
                }
            }
            if (availableWids.isEmpty()) return;
            int target = Math.min(6, availableWids.size());
            // Draws with replacement and skips nulls, currently shown wids and repeats. It
            // finishes once six qualifying stickers, or all that exist, have been found.
            while (data.size() < target) {
                int index = random.nextInt(stickers.size());
                Sticker sticker = stickers.get(index);
                if (null == sticker) {
                    continue;
                }
                if ((null != selectedWids && !selectedWids.isEmpty()) && selectedWids.contains(sticker.getWid())) {
                    continue;
                }
                if (!needWids.isEmpty() && needWids.contains(sticker.getWid())) {
                    continue;
                }
                data.add(sticker);
                needWids.add(sticker.getWid());
            }
        }
        // The new picks become the shown set, so the next change excludes exactly these.
        if (null != selectedWids && !selectedWids.isEmpty()) {
            selectedWids.clear();
        }
        for (Sticker sticker : data) {
            selectedWids.add(sticker.getWid());
        }
        stickerAdapter.setNewData(data);
    }

    private void initData2() {
        viewModel.loadData();
    }

    private void initIntentData() {
        ArrayList<WaterMarkDetailResult> details = null;
        if (null != getIntent()) {
            details = (ArrayList<WaterMarkDetailResult>) getIntent().getSerializableExtra("details");
        }
        int source = 1;
        if (null != getIntent()) {
            source = getIntent().getIntExtra("source", 1);
        }
        picPath = (null == getIntent()) ? null : getIntent().getStringExtra("pic_path");
        if (null != picPath) {
            Glide.with(getContext2()).load(picPath).into(binding.ivPicture);
        }
        // Prefer results of the same source, then fill up to six with the others
        selectedWids = new HashSet<>();
        // First pass keeps results whose source matches the launching source, stopping at six.
        for (WaterMarkDetailResult detailResult : details) {
            if (selectedWids.size() == 6) break;
            if (detailResult.getSource() == source) {
                selectedWids.add(detailResult.getWid());
            }
        }

        // Second pass tops up with other-source results while fewer than six are held; since it is
        // a set, a repeated wid adds nothing, e.g. 4 same-source plus 5 others ends at 6.
        for (int i = 0; i < details.size() && 6 - selectedWids.size() > 0; i++) {
            if (details.get(i).getSource() != source) {
                selectedWids.add(details.get(i).getWid());
            }
        }
    }

    private void bindClickListeners() {
        binding.icoBack.setOnClickListener(this);
        binding.llChange.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);
    }

    private com.wl.engine.powerful.camerax.dialog.WaterMarkNameDialog watermarkDialog;
    private Sticker chosenSticker;
    private void observeViewModel() {
        // The full list is stored for refreshStickers, and the grid shows only stickers picked in
        // initIntentData.
        viewModel.getStickersLiveData().observe(this, new Observer<List<Sticker>>() {
            @Override
            public void onChanged(List<Sticker> stickers) {
                AiResultActivity.this.stickers = stickers;
                List<Sticker> data = new ArrayList<>();
                for (Sticker sticker : stickers) {
                    if (selectedWids.contains(sticker.getWid())) {
                        data.add(sticker);
                    }
                }
                showStickers(data);
            }
        });
        viewModel.getInsertResultLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean inertSucc) {
                // A successful insert is broadcast on EventBus as a BooleanWrapper(true) before
                // the toast.
                if (inertSucc) {
                    EventBus.getDefault().post(new BooleanWrapper(true));
                    Toaster.showShort(R.string.tip_add_watermark_succ);
                }
            }
        });
        viewModel.getFeedbackResult().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean feedbackSucc) {
                // A failed submit is reported as a network error.
                if (feedbackSucc) {
                    Toaster.showShort(R.string.tip_pic_feedback_succ);
                } else {
                    Toaster.showShort(R.string.error_network);
                }
            }
        });
    }

    private void showWatermarkDialog(final Sticker sticker) {
        // Stored in a field because the dialog is built once; its submit callback reads
        // chosenSticker, so a reused dialog saves the latest tap, not the first.
        chosenSticker = sticker;
        if (watermarkDialog == null) {
            watermarkDialog = new WaterMarkNameDialog(getContext2(), new WaterMarkNameDialog.InputCallback() {
                @Override
                public void onSubmit(String name) {
                    WaterMarkDetail waterMarkDetail = new WaterMarkDetail(chosenSticker.getWid());
                    viewModel.saveLocalWaterMark(waterMarkDetail, name);
                    // The screen closes right after asking the view model to save, without waiting
                    // for the insert result observed above.
                    finish();
                }

                @Override
                public void onCancel() {
                    InputDialogUtils.show(this);
                }
            });

            watermarkDialog.onVisibleChangeListener(new OnVisibleChangeListener() {
                @Override
                public void onDismiss(Layer layer) {
                    // Clears the grid highlight set on tap whenever the dialog closes, whether or
                    // not a name was submitted.
                    stickerAdapter.setSelectedPosition(-1);
                }

                @Override
                public void onShow(Layer layer) {

                }
            });
        }
        if (!watermarkDialog.isShow()) {
            watermarkDialog.show();
        }
    }

    private ConfirmDialog2 feedbackDialog;

    private String picPath;
    private void showFeedbackDialog() {
        if (feedbackDialog == null) {
            // Created once; confirm starts compression, whose result is reported through the
            // feedback observer.
            feedbackDialog = new ConfirmDialog2(getContext2(), new ConfirmDialog2.ConfirmListener() {
                @Override
                public void onConfirm() {
                    compressAndUpload();
                }

                @Override
                public void onCancel() {
                    DialogListeners.attachListener(this);
                }
            });
        }
        if (!feedbackDialog.isShow()) {
            feedbackDialog.show();
        }
    }

    private void compressAndUpload() {
        if (!TextUtils.isEmpty(picPath)) {
            File oldFile = new File(picPath);
        }
        Luban.Builder builder = Luban.with(getContext2());
        builder.load(picPath);
        // Images smaller than 1024 KB are left uncompressed by Luban.
        builder.ignoreBy(1024);
        // GIF files are not compressed
        builder.filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                return !TextUtils.isEmpty(path) && !(path.toLowerCase().endsWith(".gif"));
            }
        });
        builder.setCompressListener(new OnCompressListener(){

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(File file) {
                // The compressed or passed-through file is sent to the view model;
                // getFeedbackResult then shows success or a network error.
                viewModel.submitFeedback(file);
            }
            @Override
            public void onError(Throwable e) {
            }
        });
        builder.launch();
    }

    @Override
    protected void initData() {
        // Order matters: selectedWids must exist before the observers filter by it, and observers
        // are attached before loadData delivers.
        initIntentData();
        bindClickListeners();
        observeViewModel();
        initData2();
    }

    @Override
    protected Class<WaterMarkViewModel3> getViewModelClass() {
        return WaterMarkViewModel3.class;
    }

    @Override
    public void onClick(View v) {
        if (null == v) return;
        int id = v.getId();
        switch (id) {
            case R.id.ico_back:
                finish();
                break;
            // Change button draws a new random set of stickers.
            case R.id.ll_change:
                refreshStickers();
                break;
            case R.id.tv_feedback:
                showFeedbackDialog();
                break;
        }
    }

    @Override
    protected ActivityAiResultBinding createViewBinding() {
        return ActivityAiResultBinding.inflate(getLayoutInflater());
    }

}
