/*
 * Confirm/cancel dialog that fills in the title, message and button labels from its constructor
 * and forwards the tapped button to a ConfirmCallback. Clicks are routed by view id. getBinding
 * exposes the inflated views to subclasses.
 */
package com.wl.engine.powerful.camerax.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.DialogConfirmBinding;

import com.wl.engine.powerful.camerax.base.BaseDialog;
import com.wl.jike.watermark.R;

public class ConfirmDialog extends BaseDialog implements View.OnClickListener {

    private ConfirmCallback listener;
    private DialogConfirmBinding binding;

    public ConfirmDialog(@NonNull Activity activity, String title, String content, ConfirmCallback listener) {
        // Passes null labels, which bindContent replaces with the default confirm and cancel
        // texts.
        this(activity, title, content, null, null, listener);
    }

    public ConfirmDialog(@NonNull Activity activity, String title, String content,
                         String confirm, String cancel, ConfirmCallback listener) {
        super(activity);
        binding = DialogConfirmBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        this.listener = listener;
        bindContent(title, content, confirm, cancel);
    }

    public DialogConfirmBinding getBinding() {
        return binding;
    }
    /**
     * Can be called again to relabel the dialog; a null confirm or cancel label falls back to the
     * built-in text.
     */
    public void bindContent(String title, String content, String confirm, String cancel) {
        binding.tvTitle.setText(title);
        binding.tvMessage.setText(content);
        binding.btnConfirm.setText(confirm == null ? "确定" : confirm);
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setText(cancel == null ? "取消" : cancel);
        binding.btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no callback the click returns here, so the dialog stays open.
        if (listener == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cancel:
                listener.onCancel();
                break;
            case R.id.tv_done:
                listener.onConfirm();
                break;
            default:
                break;
        }
        // Runs for any id once a callback exists, so the dialog closes after the callback, and
        // also when the id matched neither case.
        dismiss();
    }

    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }
}
