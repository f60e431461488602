/*
 * Non-cancelable square dialog that shows a 0–100 progress bar with a matching percent label.
 */
package com.wl.engine.powerful.camerax.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.ui.binding.DialogProgressBinding;

import com.wl.engine.powerful.camerax.base.BaseDialog;
import com.wl.engine.powerful.camerax.utils.DensityUtils;

public class ProgressDialog extends BaseDialog {

    private DialogProgressBinding binding;

    public ProgressDialog(@NonNull Activity activity) {
        super(activity);
        binding = DialogProgressBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        binding.progressBar.setMax(100);
        binding.tvPercent.setText("0%");

        if (getWindow() != null) {
            Window window = getWindow();
            WindowManager.LayoutParams wl = window.getAttributes();
            // Both sides use 150 scaled through DensityUtils, which gives a square window.
            wl.width = DensityUtils.scaleIntByXdpi(getContext(), 150);
            wl.height = DensityUtils.scaleIntByXdpi(getContext(), 150);
            window.setAttributes(wl);
        }

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setProgress(int progress) {
        // Only values above the maximum are rejected: 120 leaves the bar and label unchanged,
        // while 100 shows "100%".
        if (progress > binding.progressBar.getMax()) {
            return;
        }
        binding.progressBar.setProgress(progress);
        binding.tvPercent.setText(progress + "%");
    }
}
