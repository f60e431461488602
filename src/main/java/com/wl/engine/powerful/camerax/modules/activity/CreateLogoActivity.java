/*
 * Turns a typed brand name into an image logo. The name is set into an auto-sizing text view, that
 * view is drawn to a bitmap, and the bitmap is handed to LogoViewModel to save. The view model's
 * result path decides the outcome: an empty path re-enables the complete button with a failure
 * toast. A non-empty path is stored as the last brand logo, posted as a TextWrapper on EventBus,
 * and then the screen finishes.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.graphics.Bitmap;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;

import app.ui.binding.CreateLogoBinding;

import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseViewModelActivity;
import com.wl.engine.powerful.camerax.c.TextWrapper;
import com.wl.engine.powerful.camerax.viewmodel.LogoViewModel;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.jike.watermark.R;

import org.greenrobot.eventbus.EventBus;

public class CreateLogoActivity extends BaseViewModelActivity<CreateLogoBinding, LogoViewModel> implements View.OnClickListener {

    private void applyBrandName(String brandName) {
        binding.tvAutosize.setText(brandName);
        // Capturing inside post runs it on a later main-loop pass, after the new text has been
        // measured and laid out, rather than before the text change takes effect.
        binding.tvAutosize.post(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = UIUtils.drawViewToBitmap(binding.tvAutosize);
                viewModel.saveLogoToHistory(bitmap, true);
            }
        });
    }

    private void observeSaveResult() {
        viewModel.getResultPath().observe(this, path -> {
            if (TextUtils.isEmpty(path)) {
                binding.btnComplete.setEnabled(true);
                Toaster.showShort(getString(R.string.tip_save_pic_fail));
            } else {
                WaterMarkPrefs.setLastBrandLogoPath(path);
                EventBus.getDefault().post(new TextWrapper(path));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        binding.icoBack.setOnClickListener(this);
        binding.btnComplete.setOnClickListener(this);
        // Caps input at 20 characters, which bounds the text the auto-sizing view must fit.
        binding.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        observeSaveResult();
    }

    @Override
    protected Class<LogoViewModel> getViewModelClass() {
        return LogoViewModel.class;
    }

    @Override
    protected CreateLogoBinding createViewBinding() {
        return CreateLogoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onClick(View v) {
        if (v == binding.icoBack) {
            onBackPressed();
        } else if (v == binding.btnComplete) {
            // Blank or whitespace-only input stops here with a hint toast. The same trimmed text
            // is what gets rendered.
            if (TextUtils.isEmpty(binding.editText.getText().toString().trim())) {
                Toaster.showShort(getString(R.string.hint_input_brand_name));
                return;
            }
            // Disabled before saving to block repeat taps. Only the empty-path branch of
            // observeSaveResult enables it again; the success branch finishes instead.
            binding.btnComplete.setEnabled(false);
            applyBrandName(binding.editText.getText().toString().trim());
        }
    }

    @Override
    protected boolean isImmersiveBar() {
        return true;
    }
}
