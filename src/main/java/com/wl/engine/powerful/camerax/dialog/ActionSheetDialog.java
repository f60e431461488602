/*
 * Two-button dialog built on the confirm layout binding, with the confirm button acting as the top
 * action and cancel as the bottom action. showItems stores a string array and shows the dialog.
 * Whichever button is tapped dismisses the dialog and passes that stored array to the listener.
 * Title and message text can be set before or after showing.
 */
package com.wl.engine.powerful.camerax.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.DialogConfirmBinding;

import com.wl.engine.powerful.camerax.base.BaseDialog;

public class ActionSheetDialog extends BaseDialog implements View.OnClickListener {

    private TextView titleView;
    private TextView messageView;
    private TextView topButton;
    private TextView bottomButton;
    /**
     * Stays null until showItems runs, so a dialog opened through plain show() reports null to the
     * listener.
     */
    private String[] items;
    private ActionSheetListener listener;
    private DialogConfirmBinding binding;

    public ActionSheetDialog(@NonNull Activity context, ActionSheetListener listener) {
        super(context);
        this.listener = listener;
        binding = DialogConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews();
    }

    public void bindViews() {
        titleView = binding.tvTitle;
        topButton = binding.btnConfirm;
        if (topButton != null) {
            topButton.setOnClickListener(this);
        }
        bottomButton = binding.btnCancel;
        if (bottomButton != null) {
            bottomButton.setOnClickListener(this);
        }
        messageView = binding.tvMessage;
    }

    public void setMessage(String message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Writes to the same message view as setMessage, so whichever is called last wins.
     */
    public void setDetail(String detail) {
        if (messageView != null) {
            messageView.setText(detail);
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void showItems(String... items) {
        this.items = items;
        this.show();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        // Views are matched by identity against the binding, and the dialog is dismissed before
        // the callback runs.
        if (v == binding.btnConfirm) {
            dismiss();
            if (listener != null) {
                listener.onTopAction(this.items);
            }
        } else if (v == binding.btnCancel) {
            dismiss();
            if (listener != null) {
                listener.onBottomAction(this.items);
            }
        }
    }

    public interface ActionSheetListener {
        void onTopAction(@Nullable String... args);
        void onBottomAction(@Nullable String... args);
    }
}
