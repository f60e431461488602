/*
 * Report dialog in which the user picks one of five type buttons and enters a reason, then submits
 * both to a ReportListener. The constructor inflates the layout, narrows the window, stores the
 * listener and calls setupListeners, which collects the type buttons into reportButtons and routes
 * every click to onClick. A type click stores that button's text and highlights its index, and
 * submit calls onSubmit only after both inputs pass their checks.
 */
package com.wl.engine.powerful.camerax.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ReportDialogBinding;

import com.blankj.utilcode.util.ScreenUtils;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseDialog;
import com.wl.engine.powerful.camerax.utils.AppHelper;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报弹窗
 **/
public class ReportDialog extends BaseDialog implements View.OnClickListener {
    private ReportDialogBinding binding;//布局binding
    private ReportListener listener;
    /**
     * Empty until a type button is clicked; submit treats an empty value as no choice made.
     */
    private String selectedType = "";
    /**
     * Order matters: the index given to highlightButton is the position in this list, tort 0,
     * salacity 1, plagiarize 2, politics 3, other 4.
     */
    private List<CommonButton> reportButtons = new ArrayList<>();
/**
     * 构造方法
     *
     * @param context  上下文
     * @param listener 监听
     */
    public ReportDialog(Context context, ReportListener listener) {
        // The cast requires an Activity; any other Context throws ClassCastException here.
        super((Activity) context);

//设置布局
binding = ReportDialogBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

// The window is made 47 units, scaled by DensityUtils, narrower than the screen.
if (getWindow() != null && getWindow().getAttributes() != null) {
//宽
getWindow().getAttributes().width = ScreenUtils.getScreenWidth() - DensityUtils.scaleIntByXdpi(getContext(), 47);
        }

//监听
this.listener = listener;

//设置监听
setupListeners();
    }

    /**
     * 取消/提交/选择举报类型
     **/
    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == binding.cancelText) {//取消
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v == binding.submitText) {//提交
            // A missing type is reported before a missing reason, and each check returns without
            // calling the listener.
            if (TextUtils.isEmpty(selectedType)) {
                Toaster.showShort(AppHelper
                        .getAppContext()
                        .getString(R.string.tip_choose_report_type)
                );
                return;
            }
            if (TextUtils.isEmpty(binding.reportEditText.getText().toString().trim())) {
                Toaster.showShort(getContext().getString(R.string.tip_please_input_report_reason));
                return;
            }

            if (listener != null) {
                // The reason is trimmed here as in the check above, so text of only spaces never
                // reaches onSubmit.
                listener.onSubmit(selectedType, binding.reportEditText.getText().toString().trim());
            }
        }else if(v == binding.otherButton){
            // The listener later receives the button's displayed text, not an index.
            selectedType = binding.otherButton.getText().toString();
            highlightButton(4);
        }else if(v == binding.tortButton){
            selectedType = binding.tortButton.getText().toString();
            highlightButton(0);
        }else if (v == binding.salacityButton){
            selectedType = binding.salacityButton.getText().toString();
            highlightButton(1);
        }else if (v == binding.plagiarizeButton){
            selectedType = binding.plagiarizeButton.getText().toString();
            highlightButton(2);
        }else if (v == binding.politicsButton){
            selectedType = binding.politicsButton.getText().toString();
            highlightButton(3);
        }
    }

    /**
     * Gives the button at index the highlight stroke, fill and text color and resets every other
     * one; an index outside 0 to 4, such as -1, resets all five.
     */
    private void highlightButton(int index) {
        for (int i = 0; i < reportButtons.size(); i++) {
            CommonButton btn = reportButtons.get(i);
            if (i == index) {
                btn.setStrokeAndFill(R.color.colorffec564b, 1, R.color.colorfffff2f1);
                btn.setTextColor(Color.parseColor("#ffec564b"));

            } else {
                btn.setStrokeAndFill(R.color.colorffebebeb, 1, com.just.agentweb.R.color.white);
                btn.setTextColor(Color.parseColor("#ff868686"));
            }
        }
    }

    private void setupListeners() {
        // 初始化列表（如果未初始化）
        if (reportButtons.isEmpty()) {
            reportButtons.add(binding.tortButton);
            reportButtons.add(binding.salacityButton);
            reportButtons.add(binding.plagiarizeButton);
            reportButtons.add(binding.politicsButton);
            reportButtons.add(binding.otherButton);

        }

        // 设置点击监听
        for (CommonButton button : reportButtons) {
            if (button != null) {
                button.setOnClickListener(this);
            }
        }

        binding.cancelText.setOnClickListener(this);
        binding.submitText.setOnClickListener(this);

        //默认不选中任何按钮
        highlightButton(-1);
    }

    /**
     * 事件监听
     **/
    public interface ReportListener {
        void onCancel();

        void onSubmit(String type, String reason);
    }
}
