/*
 * Hosts a date-only picker for choosing an expiry date, optionally preset from the expire_date
 * extra, and returns the choice by posting a DateWrapper on EventBus. initData reads the preset,
 * builds and shows the picker, then passes it the day difference for that preset. Each wheel
 * change recomputes the difference through DateDiffUtils. The window is widened to the screen
 * width and anchored at the bottom. Confirming, cancelling, dismissing the picker, or lifting a
 * touch outside the window ends the screen.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import app.ui.binding.ActivityTimeChooseBinding;

import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.bean.local.TimeItem;
import com.wl.engine.powerful.camerax.c.DateWrapper;
import com.wl.engine.powerful.camerax.widget.picker.TimePickerBuilder;
import com.wl.engine.powerful.camerax.widget.picker.TimePickerView;
import com.wl.engine.powerful.camerax.utils.DateDiffUtils;
import com.wl.engine.powerful.camerax.utils.DensityUtils;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ExpireDateChooseActivity extends BaseActivity<ActivityTimeChooseBinding> implements OnDismissListener, TimePickerView.TimePickerSelectListener {

    private TimePickerView timePicker;
    private TimeItem timeItem;
    private Date expireDate;

    /**
     * Copies each calendar field of the date into a TimeItem as a decimal string. Calendar.MONTH
     * is zero-based, so a date in March stores month "2". The hour comes from the 24-hour field.
     */
    private void fillTimeItem(Date expireDate) {
        timeItem = new TimeItem();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(expireDate);

        String year = calendar.get(Calendar.YEAR) + "";
        String month = calendar.get(Calendar.MONTH) + "";
        String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        String hour = calendar.get(Calendar.HOUR_OF_DAY) + "";
        String min = calendar.get(Calendar.MINUTE) + "";
        String second = calendar.get(Calendar.SECOND) + "";

        timeItem.setYear(year);
        timeItem.setMonth(month);
        timeItem.setDate(day);
        timeItem.setHour(hour);
        timeItem.setMinute(min);
        timeItem.setSecond(second);
    }

    /**
     * Uses the event's window-relative coordinates and allows a margin of the system window touch
     * slop beyond each edge. With a slop of 5, a point at x = -3 still counts as inside, since -3
     * is not below -5.
     */
    private boolean isTouchOutside(Activity activity, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
        View decorView = activity.getWindow().getDecorView();

        return (x < -slop) || (y < -slop) || (x > (decorView.getWidth() + slop))
                || (y > (decorView.getHeight() + slop));
    }

    public static void start(Context context, String tag, Date expireTime) {
        Intent intent = new Intent(context, ExpireDateChooseActivity.class);
        intent.putExtra("wm_tag", tag);
        // The date extra is added only when given, so the null check in initData decides whether
        // the picker is preset.
        if (null != expireTime) {
            intent.putExtra("expire_date", expireTime);
        }
        context.startActivity(intent);
    }

    private void showDatePicker() {
        // The picker is built once and kept, so later calls only show it again.
        if (null == timePicker) {
            Calendar selectedDate = Calendar.getInstance();
            selectedDate.setTime(new Date());
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Calendar months are zero-based, so month index 1 here is the second month. The lower
            // bound, startDate, is the current moment from getInstance.
            endDate.set(3000, 1, 1);
            TimePickerBuilder builder = new TimePickerBuilder(getContext2(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // The chosen date reaches other screens only through this DateWrapper event;
                    // the activity then closes through onBackPressed.
                    EventBus.getDefault().post(new DateWrapper(date));
                    onBackPressed();
                }
            });
            // Only the year, month and day wheels are shown; hour, minute and second stay hidden.
            builder.setType(new boolean[]{true, true, true, false, false, false});
            builder.setCancelable(false);
            builder.setOutSideCancelable(false);
            builder.setSubmitColor(Color.parseColor("#FFA6A7B2"));
            builder.setCancelColor(Color.parseColor("#FF03061D"));//取消颜色
            builder.setLineSpacingMultiplier(2.5f);
            builder.setDividerVisible(false);//是否显示分割线
            builder.setBgColor(Color.parseColor("#FFF3F3F3"));
            builder.setTextSize(7);
            builder.setTextGravity(0);
            builder.setCyclic(false);
            builder.setRangeDate(startDate, endDate);
            builder.setCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Presets the wheels to the expiry date when one was passed in.
            if (null != expireDate) {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(expireDate);
                builder.setDate(calendar);
            }
            builder.setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                    // Reads the timePicker field, which build assigns before show displays the
                    // picker.
                    int day = DateDiffUtils.getDayDifference(date);
                    timePicker.setDayDifference(day);
                }
            });
            timePicker = builder.build(ExpireDateChooseActivity.this, false);
            // Routes the picker's dismissal to onDismiss, which finishes this activity.
            timePicker.setOnDismissListener(this);
        }
        timePicker.show(false);
    }

    @Override
    protected void beforeSetContent() {
        super.beforeSetContent();
    }

    @Override
    protected void initData() {
        if (null != getIntent()) {
            String watermarkTag = getIntent().getStringExtra("wm_tag");
        }
        // Both the intent and the extra must be present. The extra is read as a Serializable and
        // cast to Date, matching how start stores it.
        if (getIntent() != null && getIntent().getSerializableExtra("expire_date") != null) {
            expireDate = (Date) getIntent().getSerializableExtra("expire_date");
            fillTimeItem(expireDate);
        }
        showDatePicker();
        // Must run after showDatePicker, because timePicker stays null until that call builds it.
        if (null != expireDate) {
            int index = DateDiffUtils.getDayDifference(expireDate);
            timePicker.setDayDifference(index);
        }

        // Widens the window to the screen width and anchors it to the bottom by changing the
        // attributes object in place.
        if (getWindow() != null && getWindow().getAttributes() != null) {
            getWindow().getAttributes().width = DensityUtils.getScreenWidth(getContext2());
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
        }
    }

    @Override
    protected ActivityTimeChooseBinding createViewBinding() {
        return ActivityTimeChooseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a picker that is still visible so it does not outlive the activity.
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up action is tested, so a gesture that starts outside but ends inside
        // does not close the screen.
        if (MotionEvent.ACTION_UP == event.getAction() && isTouchOutside(this, event)) {
            onBackPressed();
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    @Override
    public void onClearClicked() {

    }

    @Override
    public void onDismiss(Object cancel) {
        // The isShowing guard avoids a second dismiss when this callback comes from the picker's
        // own dismissal. finish then runs in every case.
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        }
        finish();
    }
}
