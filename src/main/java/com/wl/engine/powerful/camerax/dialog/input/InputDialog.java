/*
 * Bottom input dialog with a length-limited text field, a toggle checkbox and cancel and confirm
 * buttons that report to an InputListener. The constructor inflates the layout, makes the window
 * full width at the bottom and calls bindActions, which wires the buttons and applies maxLength as
 * both hint and filter. Callers may then set the text, a message with its EditContentType, the
 * check state or numeric mode. show posts this Runnable to a main-thread Handler so the keyboard
 * opens 300 ms later.
 */
package com.wl.engine.powerful.camerax.dialog.input;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;

import app.ui.binding.InputDialogBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.wl.engine.powerful.camerax.base.BaseDialog;
import com.wl.engine.powerful.camerax.constant.EditContentType;
import com.wl.jike.watermark.R;

/**
 * 输入弹窗
 **/
public class InputDialog extends BaseDialog implements Runnable {
    private Handler handler;
    private final int maxLength;
    private InputListener listener;
    private InputDialogBinding binding;
    /**
     * Null until setHintText is called; onConfirm passes it on unchanged.
     */
    private EditContentType contentType;

    public InputDialog(@NonNull Context context, InputListener listener, int maxLength) {
        // The cast requires an Activity; any other Context throws ClassCastException.
        super((Activity) context);
        this.handler = new Handler(Looper.getMainLooper());
        binding = InputDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        this.listener = listener;
        this.maxLength = maxLength;

        if (getWindow() != null && getWindow().getAttributes() != null) {
            getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
        }

        bindActions();
    }

    private void bindActions() {
        binding.cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
        });

        binding.confirmButton.setOnClickListener(v -> {
            if (listener != null) {
                // Sends the trimmed text, the current contentType and the checkbox's selected
                // state, which is what holds the toggle rather than a checked property.
                listener.onConfirm(
                        binding.inputText.getText().toString().trim(),
                        contentType,
                        binding.checkBox.isSelected()
                );
            }
        });

        binding.clearButton.setOnClickListener(v -> {
            // This button flips the checkbox's selected state; it does not touch the text.
            boolean newState = !binding.checkBox.isSelected();
            binding.checkBox.setSelected(newState);
        });

        binding.inputText.setHint(getContext().getString(R.string.tip_hint_max_input, maxLength));
        // The filter caps typed and set text at maxLength characters, so with 20 only the first 20
        // are kept.
        binding.inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    private void showKeyboard() {
        if (binding.inputText != null) {
            InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(binding.inputText, 0);
        }
    }

    /**
     * 设置输入内容
     **/
    public void setInputText(String text) {
        binding.inputText.setText(text);
        if (!TextUtils.isEmpty(text)){
            try {
                // If the filter cut the text, text.length() is past the end, so setSelection
                // throws and the catch swallows it.
                binding.inputText.setSelection(text.length());
            }catch (Exception e){
                // 忽略越界异常
            }
        }
    }

    public void setCheckState(boolean visible, boolean checked) {
        // INVISIBLE keeps the button's space in the layout when it is hidden.
        binding.clearButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        binding.checkBox.setSelected(checked);
    }

    public void setNumericInput() {
        binding.inputText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Numeric mode also replaces the hint with a second string formatted with maxLength.
        binding.inputText.setHint(getContext().getString(R.string.tip_hint_max_input_2, maxLength));
    }

    public void setHintText(String message, EditContentType type) {
        binding.messageText.setText(message);
        this.contentType = type;
    }

    @Override
    public void run() {
        showKeyboard();
    }

    @Override
    public void show() {
        super.show();
        // After 300 ms the handler calls run(), which shows the keyboard for the input field.
        handler.postDelayed(this, 300L); // 延迟弹出软键盘
    }

    public interface InputListener {
        void onCancel();

        void onConfirm(String inputText, EditContentType contentType, boolean isChecked);
    }

}
