/*
 * Account-deletion confirmation built on ConfirmDialog that keeps the confirm button disabled for
 * a five-second countdown each time the dialog is shown. show disables the button and restarts a
 * CountDownTimer whose ticks write the remaining seconds into the button label. onFinish restores
 * the label and enables the button, and dismiss stops the timer. The empty title and message
 * passed to the parent are replaced by a title and a warning whose first four characters are red
 * and bold.
 */
package com.wl.engine.powerful.camerax.dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import app.ui.binding.DialogConfirmBinding;

import com.wl.jike.watermark.R;

public class DeleteAccountDialog extends ConfirmDialog implements View.OnClickListener {

    private CountDownTimer countDownTimer;
    /**
     * Separate from ConfirmDialog's private field; it is filled from getBinding so this class can
     * reach the same views.
     */
    private DialogConfirmBinding binding;
    private long totalMillis = 5000;
    private long intervalMillis = 1000;
    public DeleteAccountDialog(@NonNull Activity activity, ConfirmCallback listener) {
        super(activity, "", "", listener);
        if (binding == null) {
            binding = getBinding();
        }
        countDownTimer = new CountDownTimer(totalMillis, intervalMillis) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up to whole seconds: 4999 ms gives 4 + 1 = 5 and 999 ms gives 0 + 1 = 1,
                // so the label never reads 0s.
                long showTime = millisUntilFinished / 1000 + 1;
                binding.btnConfirm.setText("确定(" + showTime + "s)");
            }

            @Override
            public void onFinish() {
                binding.btnConfirm.setText(R.string.confirm);
                binding.btnConfirm.setEnabled(true);
                cancel();
            }
        };
        bindViews();
    }

    private void setWarningText() {
        CharSequence warning = getContext().getResources().getText(R.string.delete_account_warning);
        SpannableString spannableString = new SpannableString(warning);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#F74343"));
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // Highlight the first four characters of the warning in bold red
        spannableString.setSpan(foregroundColorSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(boldSpan, 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.tvMessage.setText(spannableString);
    }

    private void bindViews() {
        binding.tvTitle.setText(R.string.delete_account_title);
        setWarningText();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Stopping the timer here keeps ticks from writing to the button after the dialog has
        // closed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void show() {
        super.show();
        binding.btnConfirm.setEnabled(false);
        if (countDownTimer != null) {
            // Cancelling first means a repeated show restarts the full five-second countdown.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }
}
