package com.wl.engine.powerful.camerax.widget.picker;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.Calendar;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

/**
 * Settings of a {@link TimePickerView}. The look settings of the former wheel library that a
 * NumberPicker cannot show (out-of-centre colour, text size and gravity, line spacing, centre
 * label, divider colour and spacing, x offset, item restore) are accepted and have no effect.
 */
public class TimePickerBuilder {
    final OnTimeSelectListener selectListener;
    boolean[] type = {true, true, true, true, true, true};
    boolean cyclic;
    boolean labelVisible = true;
    boolean dividerVisible = true;
    boolean cancelable = true;
    boolean outSideCancelable = true;
    int textColorCenter = Color.BLACK;
    int bgColor = Color.WHITE;
    int submitColor = Color.parseColor("#FF057DFF");
    int cancelColor = Color.parseColor("#FF057DFF");
    Calendar date;
    Calendar startDate;
    Calendar endDate;
    View.OnClickListener cancelListener;
    OnTimeSelectChangeListener changeListener;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.selectListener = listener;
    }

    /** Year, month, day, hour, minute, second columns, in that order. */
    public void setType(boolean[] type) {
        this.type = type;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabelVisible(boolean labelVisible) {
        this.labelVisible = labelVisible;
    }

    public void setDividerVisible(boolean dividerVisible) {
        this.dividerVisible = dividerVisible;
    }

    public void setTextColorCenter(int color) {
        this.textColorCenter = color;
    }

    public void setBgColor(int color) {
        this.bgColor = color;
    }

    public void setSubmitColor(int color) {
        this.submitColor = color;
    }

    public void setCancelColor(int color) {
        this.cancelColor = color;
    }

    /** Back dismisses the picker. */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** A tap beside the panel dismisses the picker. */
    public void setOutSideCancelable(boolean outSideCancelable) {
        this.outSideCancelable = outSideCancelable;
    }

    public void setDate(Calendar date) {
        this.date = date;
    }

    public void setRangeDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public void setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
    }

    public void setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        this.changeListener = listener;
    }

    public void setTextColorOut(int color) {
    }

    public void setTextSize(int size) {
    }

    public void setTextGravity(int gravity) {
    }

    public void setLineSpacingMultiplier(float multiplier) {
    }

    public void setCenterLabel(boolean centerLabel) {
    }

    public void setDividerColor(int color) {
    }

    public void setDividerSpacing(int spacing) {
    }

    public void setOffsetX(int offsetX) {
    }

    public void setRestoreItem(boolean restoreItem) {
    }

    /**
     * @param showClear adds a button that resets to the current time through
     *                  {@link TimePickerView.TimePickerSelectListener#onClearClicked()}
     */
    public TimePickerView build(Activity activity, boolean showClear) {
        return new TimePickerView(activity, this, showClear);
    }
}
