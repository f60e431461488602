/*
 * Confirmation dialog built on DialogLayer from an inflated binding, with cancel and confirm
 * buttons that report to a ConfirmListener. The constructor stores the listener and sets the
 * content view, and onAttach routes both buttons to onClick. onClick calls the callback that
 * matches the clicked button and then dismisses the layer.
 */
package com.wl.engine.powerful.camerax.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ConfirmDialog2Binding;

import per.goweii.anylayer.dialog.DialogLayer;

public class ConfirmDialog2 extends DialogLayer implements View.OnClickListener {
    private ConfirmDialog2Binding binding;
    private ConfirmListener listener;

    public ConfirmDialog2(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;

        binding = ConfirmDialog2Binding.inflate(LayoutInflater.from(context));
        contentView(binding.getRoot());

    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == binding.cancelButton) {//取消
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v == binding.confirmButton) {//确认
            if (listener != null) {
                listener.onConfirm();
            }
        }
        // Dismissal follows a click on either button, whether or not a listener was given.
        dismiss();
    }

    /**
     * The buttons get their click listeners here, after super.onAttach(), not in the constructor.
     */
    @Override
    public void onAttach() {
        super.onAttach();

        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
