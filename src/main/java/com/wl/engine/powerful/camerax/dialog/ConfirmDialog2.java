package com.wl.engine.powerful.camerax.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ConfirmDialog2Binding;

import per.goweii.anylayer.d_2;

public class ConfirmDialog2 extends d_2 implements View.OnClickListener {
    private ConfirmDialog2Binding binding;
    private ConfirmListener listener;

    public ConfirmDialog2(Context context, ConfirmListener listener) {
        super(context);
        this.listener = listener;

        binding = ConfirmDialog2Binding.inflate(LayoutInflater.from(context));
        // The inflated root is handed to the base class before any click wiring happens.
        O(binding.getRoot());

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
        // Runs after whichever button was clicked, and only after the listener has been told.
        g();
    }

    /**
     * The buttons get their click listeners here, after super.x(), not in the constructor.
     */
    @Override
    public void x() {
        super.x();

        binding.cancelButton.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);
    }

    public interface ConfirmListener {
        void onConfirm();

        void onCancel();
    }
}
