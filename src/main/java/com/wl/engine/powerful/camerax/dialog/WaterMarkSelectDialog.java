/*
 * Layer dialog confirming an action on one LocalWaterMark. setWaterMark stores the mark and shows
 * the dialog, and confirm hands that stored mark back to the listener. Neither button dismisses
 * the dialog here.
 */
package com.wl.engine.powerful.camerax.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.RemoveWatermarkDialogBinding;

import com.wl.engine.powerful.camerax.dao.LocalWaterMark;

import per.goweii.anylayer.dialog.DialogLayer;

public class WaterMarkSelectDialog extends DialogLayer implements View.OnClickListener {

    private LocalWaterMark waterMark;
    private SelectListener listener;
    private RemoveWatermarkDialogBinding binding;
    public WaterMarkSelectDialog(Context context, SelectListener listener) {
        super(context);
        this.listener = listener;
        binding = RemoveWatermarkDialogBinding.inflate(LayoutInflater.from(context));
        contentView(binding.getRoot());
        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    /**
     * Call this instead of show so the confirm callback receives the chosen mark; otherwise it
     * gets whatever was stored last, or null.
     */
    public void setWaterMark(LocalWaterMark waterMark) {
        this.waterMark = waterMark;
        show();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }

        if (v == binding.cancelButton) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v == binding.confirmButton) {
            if (listener != null) {
                listener.onConfirm(waterMark);
            }
        }
    }

    public interface SelectListener {
        void onConfirm(LocalWaterMark waterMark);

        void onCancel();
    }
}
