/*
 * Shows a full-screen overlay that is added to the activity's content view on show and removed on
 * dismiss, with the settings panel at the bottom. All six wheels are always created and kept in
 * sync, but only columns whose type entry is true are placed in the layout. Hidden columns still
 * hold values that feed into the date. The chosen date lives in a single Calendar: onWheelChanged
 * writes the wheels into it, and updateWheels clamps it to the range and writes the bounds and
 * values back. Confirm, cancel and the "now" button each call their listener and then dismiss.
 */
package com.wl.engine.powerful.camerax.widget.picker;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import com.bigkoo.pickerview.listener.OnDismissListener;

/**
 * Date and time wheels in a panel at the bottom of the activity, with cancel, confirm and an
 * optional "now" button in its title bar.
 */
public class TimePickerView implements View.OnClickListener {
    /**
     * Wheel i maps to FIELDS[i] and LABELS[i]. Calendar.MONTH runs 0–11 while the month wheel
     * shows 1–12, which is why index 1 gets ±1 elsewhere.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};

    private final TimePickerBuilder builder;
    private final ViewGroup decorView;
    private final FrameLayout rootView;
    private final LinearLayout panel;
    private final TextView titleView;
    private final TextView cancelView;
    private final TextView submitView;
    private final TextView clearView;
    private final NumberPicker[] wheels = new NumberPicker[6];
    private final Calendar current = Calendar.getInstance();
    private TimePickerSelectListener selectListener;
    private OnDismissListener dismissListener;

    TimePickerView(Activity activity, TimePickerBuilder builder, boolean showClear) {
        this.builder = builder;
        decorView = activity.findViewById(android.R.id.content);
        rootView = new FrameLayout(activity);
        // The root fills the screen, so a click on it is a tap outside the panel; the panel is
        // clickable so taps on it do not reach the root.
        rootView.setOnClickListener(this);
        // Must be focusable so show can give it focus and it can receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener((v, keyCode, event) -> {
            // Acts only on key-up, and consumes back only when cancelable; otherwise the key
            // passes on.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && builder.cancelable) {
                dismiss();
                return true;
            }
            return false;
        });
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(builder.bgColor);
        panel.setClickable(true);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        rootView.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));

        LinearLayout titleBar = new LinearLayout(activity);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = addText(titleBar, "取消", builder.cancelColor, 0);
        titleView = addText(titleBar, "", Color.BLACK, 1);
        titleView.setGravity(Gravity.CENTER);
        clearView = addText(titleBar, "现在", builder.submitColor, 0);
        clearView.setVisibility(showClear ? View.VISIBLE : View.GONE);
        submitView = addText(titleBar, "确定", builder.submitColor, 0);
        panel.addView(titleBar, new LinearLayout.LayoutParams(-1, -2));

        // The start date is used only as a lower bound for "now". An explicit date then replaces
        // the value outright, and updateWheels clamps it again.
        if (builder.startDate != null) current.setTimeInMillis(Math.max(current.getTimeInMillis(), builder.startDate.getTimeInMillis()));
        if (builder.date != null) current.setTimeInMillis(builder.date.getTimeInMillis());
        LinearLayout wheelBar = new LinearLayout(activity);
        wheelBar.setGravity(Gravity.CENTER);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(activity);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Pads single digits with a leading zero, so 7 shows as 07; longer numbers such as
            // years stay unchanged.
            wheel.setFormatter(value -> String.format(Locale.getDefault(), "%02d", value));
            // setTextColor and setSelectionDividerHeight on NumberPicker need API 29, so older
            // devices keep the default colour and divider.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                wheel.setTextColor(builder.textColorCenter);
                if (!builder.dividerVisible) wheel.setSelectionDividerHeight(0);
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> onWheelChanged());
            wheels[i] = wheel;
            if (i < builder.type.length && builder.type[i]) {
                wheelBar.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
                if (builder.labelVisible) addText(wheelBar, LABELS[i], builder.textColorCenter, 0);
            }
        }
        panel.addView(wheelBar, new LinearLayout.LayoutParams(-1, -2));
        updateWheels();
    }

    private TextView addText(LinearLayout parent, String text, int color, int weight) {
        TextView view = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        view.setTextColor(color);
        view.setOnClickListener(this);
        parent.addView(view, new LinearLayout.LayoutParams(weight == 0 ? -2 : 0, -2, weight));
        return view;
    }

    /** Reads the wheels into the date, keeps it in the range and shows it again. */
    private void onWheelChanged() {
        // Sets the day to 1 before changing year and month so a lenient Calendar cannot roll over.
        // For example, going from Jan 31 to Feb in 2023 gives min(31, 28) = Feb 28 instead of Mar
        // 3.
        int day = wheels[2].getValue();
        current.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (i != 2) current.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        updateWheels();
        if (builder.changeListener != null) builder.changeListener.onTimeSelectChanged(current.getTime());
    }

    private void updateWheels() {
        if (builder.startDate != null && current.before(builder.startDate)) current.setTimeInMillis(builder.startDate.getTimeInMillis());
        if (builder.endDate != null && current.after(builder.endDate)) current.setTimeInMillis(builder.endDate.getTimeInMillis());
        // Only the year bounds follow the range and default to 1900–2100; finer limits come from
        // clamping current above.
        int[] min = {builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900, 1, 1, 0, 0, 0};
        int[] max = {builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100, 12,
                current.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            // Set after min and max so the value falls inside the new bounds.
            wheels[i].setValue(current.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i].setWrapSelectorWheel(builder.cyclic);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap outside the panel dismisses it only when outSideCancelable is true.
        if (v == rootView) {
            if (builder.outSideCancelable) dismiss();
            return;
        }
        if (v == submitView) {
            if (builder.selectListener != null) builder.selectListener.onTimeSelect(current.getTime(), v);
        } else if (v == cancelView) {
            if (builder.cancelListener != null) builder.cancelListener.onClick(v);
        } else if (v == clearView) {
            if (selectListener != null) selectListener.onClearClicked();
        } else {
            // The title, labels and other views share this listener through addText; clicks on
            // them do nothing and do not dismiss.
            return;
        }
        dismiss();
    }

    public void show(boolean animate) {
        if (isShowing()) {
            return;
        }
        decorView.addView(rootView, new FrameLayout.LayoutParams(-1, -1));
        // Takes focus so the root's key listener receives back presses.
        rootView.requestFocus();
        if (animate) {
            // Slides the panel up from one panel height below its place over 300 ms.
            TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1, TranslateAnimation.RELATIVE_TO_SELF, 0);
            animation.setDuration(300);
            panel.startAnimation(animation);
        }
    }

    public boolean isShowing() {
        // Showing means attached to a parent.
        return rootView.getParent() != null;
    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }
        decorView.removeView(rootView);
        // Fires only after an actual removal, never on a repeat dismiss.
        if (dismissListener != null) dismissListener.onDismiss(this);
    }

    public void setSelectListener(TimePickerSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /** Shows how many days the chosen date lies from today in the title. */
    public void setDayDifference(int days) {
        // The caller computes the count; it is shown with only the 天 suffix added.
        titleView.setText(days + "天");
    }

    public interface TimePickerSelectListener {
        void onClearClicked();
    }
}
