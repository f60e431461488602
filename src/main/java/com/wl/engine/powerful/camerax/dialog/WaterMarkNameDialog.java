/*
 * Layer dialog for entering a watermark name. onAttach wires a live character counter and the two
 * buttons. Confirm submits the trimmed text only when it is non-blank; otherwise a toast asks for
 * input. Cancel notifies the listener before dismissing.
 */
package com.wl.engine.powerful.camerax.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.DialogWaterMarkNameBinding;

import com.hjq.toast.Toaster;
import com.wl.jike.watermark.R;

import per.goweii.anylayer.dialog.DialogLayer;

public class WaterMarkNameDialog extends DialogLayer implements View.OnClickListener {

    private InputCallback listener;
    private DialogWaterMarkNameBinding binding;
    public WaterMarkNameDialog(Context context, InputCallback listener) {
        super(context);
        this.listener = listener;
        binding = DialogWaterMarkNameBinding.inflate(LayoutInflater.from(context));
        contentView(binding.getRoot());
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Cancel dismisses the dialog only when a listener is set.
        if (v == binding.btnCancel) {
            if (listener != null) {
                listener.onCancel();
                dismiss();
            }
        } else if (v == binding.btnConfirm) {
            // A missing listener also lands in the else branch and shows the empty-name toast.
            if (listener != null && isInputValid()) {
                listener.onSubmit(binding.etInput.getText().toString().trim());
                dismiss();
            } else {
                Toaster.showShort(R.string.tip_watermark_non_null);
            }
        }
    }

    /**
     * True only when the text has at least one non-whitespace character; "  " fails the trim
     * check.
     */
    private boolean isInputValid() {
        return binding.etInput != null && binding.etInput.getText() != null
                && !binding.etInput.getText().toString().isEmpty()
                && !"".equals(binding.etInput.getText().toString().trim());
    }

    @Override
    public void onAttach() {
        super.onAttach();
        binding.etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!(s == null)) {
                    // Shows the raw length against ten: typing "abc" gives "3/10".
                    binding.tvCounter.setText(s.length() + "/10");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.btnCancel.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
    }

    public interface InputCallback {
        void onSubmit(String text);

        void onCancel();
    }
}
