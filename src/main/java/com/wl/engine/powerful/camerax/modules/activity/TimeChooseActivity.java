/*
 * Shows a bottom-anchored six-wheel date and time picker (year down to second) and reports the
 * choice back through prefs and EventBus. `initData` reads the watermark tag and an optional
 * default date from the launching intent, then builds and shows the picker once. Picking a time
 * saves its timestamp under the tag and posts a `TimeHolder` with that date. The picker's clear
 * action saves "now" under the tag and posts the current time instead. The picker's dismissal, a
 * cancel tap or a tap outside the window all end the activity.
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

import app.ui.binding.ActivityTimeChooseBinding;

import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.bean.local.TimeItem;
import com.wl.engine.powerful.camerax.c.TimeHolder;
import com.wl.engine.powerful.camerax.widget.picker.TimePickerBuilder;
import com.wl.engine.powerful.camerax.widget.picker.TimePickerView;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;

import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class TimeChooseActivity extends BaseActivity<ActivityTimeChooseBinding> implements OnDismissListener, TimePickerView.TimePickerSelectListener {

    /**
     * Comes from the "def_date" extra and stays null when the caller passed no date, in which case
     * the builder's own initial date is used.
     */
    private Date defaultDate;
    /**
     * Holds the default date split into string fields by fillTimeItem.
     */
    private TimeItem timeItem;
    private TimePickerView timePicker;
    /**
     * Key passed to `WaterMarkPrefs`, under which a picked timestamp or the "now" choice is
     * stored; read from the "wm_tag" extra.
     */
    private String tag;

    /**
     * Splits the date with a `Calendar` in the default time zone and stores each field as a
     * decimal string. `MONTH` is zero-based, so any March date gives month "2". `HOUR_OF_DAY` is
     * 24-hour, so 2 PM gives "14".
     */
    private void fillTimeItem(Date date) {
        timeItem = new TimeItem();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String year = calendar.get(Calendar.YEAR) + "";
        String month = calendar.get(Calendar.MONTH) + "";
        String day = calendar.get(Calendar.DAY_OF_MONTH) + "";
        String hour = calendar.get(Calendar.HOUR_OF_DAY) + "";
        String minute = calendar.get(Calendar.MINUTE) + "";
        String second = calendar.get(Calendar.SECOND) + "";

        timeItem.setYear(year);
        timeItem.setMonth(month);
        timeItem.setDate(day);
        timeItem.setHour(hour);
        timeItem.setMinute(minute);
        timeItem.setSecond(second);

    }

    /**
     * Event coordinates are relative to this window, so anything below zero or past the decor size
     * is outside. The touch slop widens those bounds so near-edge taps don't count. With slop 16
     * and width 1080, x = 1100 is outside but x = 1090 is not.
     */
    private boolean isTouchOutside(Activity activity, MotionEvent aoutside) {
        final int x = (int)aoutside.getX();
        final int y = (int)aoutside.getY();
        final int slop = ViewConfiguration.get(activity).getScaledWindowTouchSlop();
        final View decor = activity.getWindow().getDecorView();
        return (x < -slop) || (y < -slop) || (x > (decor.getWidth()+slop))
                || (y > (decor.getHeight()+slop));
    }

    /**
     * The date extra is added only when non-null, so `initData` then leaves `defaultDate` null.
     */
    public static void start(Context context, String wmTag, Date date) {
        Intent intent = new Intent(context, TimeChooseActivity.class);
        intent.putExtra("wm_tag", wmTag);
        if(date != null){
            intent.putExtra("def_date", date);
        }
        context.startActivity(intent);
    }

    /**
     * Builds the picker only on the first call and caches it, so the default date and listeners
     * are fixed at that first build; later calls just show it again.
     */
    private void showTimePicker() {
        if (timePicker == null) {
            Calendar startDate = Calendar.getInstance();
            startDate.setTime(new Date());
            Calendar endDate = Calendar.getInstance();
            Calendar selectedDate = Calendar.getInstance();
            //时间选择器
            TimePickerBuilder builder = new TimePickerBuilder(getContext2(), new OnTimeSelectListener() {
                // Saves the timestamp before posting the `TimeHolder`, so subscribers that read
                // prefs see the new value, then closes the screen.
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    //保存时间戳
                    WaterMarkPrefs.setLocationWithTimestamp(tag, date.getTime());
                    EventBus.getDefault().post(new TimeHolder(date));
                    onBackPressed();
                }
            });
            {
                // All six flags on enables every wheel, year through second.
                builder.setType(new boolean[]{true, true, true, true, true, true});//"年","月","日","时","分","秒"
                builder.setCyclic(false);//设置是否循环滚动
                builder.setLabelVisible(false);//设置是否显示时间提示label文字
                builder.setDividerVisible(false);//设置是否显示时间选择position下方的分割线
                builder.setTextColorOut(Color.parseColor("#FFA6A7B2"));//设置文字颜色
                builder.setTextColorCenter(Color.parseColor("#FF03061D"));//设置position文字颜色
                builder.setLineSpacingMultiplier(2.5f);//设置文字间行间距
                builder.setCenterLabel(false);//设置滚轮文字是否居中对齐
                builder.setDividerColor(Color.parseColor("#FFF3F3F3"));//设置分割线的颜色
                builder.setDividerSpacing(5);//设置分割线的间距
                builder.setOffsetX(0);//设置X轴偏移量
                builder.setRestoreItem(false);//设置Item是否还原
                builder.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });
            }

            // The default date must be set on the builder before `build`, since the cached picker
            // is never rebuilt.
            if (defaultDate != null) {//如果默认时间不为空
                //设置默认显示的时间
                Calendar tempDate = Calendar.getInstance();
                tempDate.setTime(defaultDate);
                builder.setDate(tempDate);
            }
            TimePickerView tmp = builder.build(this, true);
            timePicker = tmp;
            // Registers this activity for the clear action and for dismissal; because `onDismiss`
            // finishes, any way the picker closes also closes this screen.
            timePicker.setSelectListener(this);
            timePicker.setOnDismissListener(this);
        }
        timePicker.show(false);
    }

    @Override
    protected void beforeSetContent() {
        super.beforeSetContent();
        // Gravity has to be set before the content is attached so the window sits at the bottom;
        // both lookups are guarded against null.
        if(getWindow() != null && getWindow().getAttributes() != null){
            getWindow().getAttributes().gravity = Gravity.BOTTOM;
        }
    }

    @Override
    protected void initData() {
        // Tag and default date must be read before `showTimePicker`, because the select callback
        // uses the tag and the builder applies the default date only at first build.
        if(getIntent() != null){
            tag = getIntent().getStringExtra("wm_tag");
        }
        if(getIntent() != null && getIntent().getSerializableExtra("def_date") != null){
            defaultDate = (Date) getIntent().getSerializableExtra("def_date");
            fillTimeItem(defaultDate);
        }
        showTimePicker();
    }

    @Override
    protected ActivityTimeChooseBinding createViewBinding() {
        return ActivityTimeChooseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a picker that is still showing so it does not outlive the activity.
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger-up of a touch outside the window closes the screen; returning true
        // consumes it.
        if (event.getAction() == MotionEvent.ACTION_UP && isTouchOutside(this, event)) {
            onBackPressed();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onDismiss(Object event) {
        finish();
    }

    /**
     * Stores "now" under the tag rather than a fixed timestamp, and still posts a `TimeHolder`
     * with the current time so listeners always get an update.
     */
    @Override
    public void onClearClicked() {
        //恢复到当前时间
        WaterMarkPrefs.setLocationNow(tag);
        Date now = new Date(System.currentTimeMillis());
        EventBus.getDefault().post(new TimeHolder(now));
        onBackPressed();
    }
}
