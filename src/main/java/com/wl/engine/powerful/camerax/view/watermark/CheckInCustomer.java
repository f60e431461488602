/*
 * Renders a draggable customer-visit watermark from layout_check_in_customer, with rows for
 * address, date and time, coordinates, weather, photographer and visit details. Row visibility
 * comes from the setShow* calls. The visit panel and the user-name row are instead derived from
 * the WaterMarkDetail given through setWatermarkDetail, so that detail must be set and already
 * hold the new flags before any setShow* call that refreshes the panel. setAddressAndWeather
 * requests the weather, and onSuccess caches the response by adcode and writes the weather text.
 * Closing detaches the card and then fires the CloseCallback.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.binding.CheckInCustomerBinding;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

public class CheckInCustomer extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {

    private CheckInCustomerBinding binding;
    private DragView.CloseCallback callBack;
    /**
     * Holds the flags that refreshPanelVisibility reads; while it is null, refreshing changes
     * nothing.
     */
    private WaterMarkDetail detail;

    private View contentView;

    public CheckInCustomer(Context context) {
        this(context, null);
    }

    public CheckInCustomer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInCustomer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with a null root, so fillParent is what makes the content fill this layout.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_check_in_customer, null);
        binding = CheckInCustomerBinding.bind(contentView);
        addView(contentView);
        // getCloseView dereferences binding, which is why the binding is assigned first.
        if (getCloseView() != null) {
            getCloseView().setOnClickListener(this);
        }
    }

    @Override
    public void hideCloseView() {
        UIUtils.hideViews(getCloseView());
    }

    @Override
    public void showCloseView() {
        UIUtils.showViews(getCloseView());
    }

    @Override
    public View getActualDisplayView() {
        return binding.container;
    }

    @Override
    public View getCloseView() {
        return binding.iconClose;
    }

    public void setAddressAndWeather(String city, String cityId) {
        binding.tvAddress.setText(city);
        // Only onSuccess updates the weather text; onError leaves it as it was.
        WeatherRepository.getInstance().fetchWeather(cityId, new StringResponseHandler(this));
    }

    public void fillParent() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v == getCloseView()) {
            // Removal happens before the callback, which therefore sees the card already detached.
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(CheckInCustomer.this);
            }
            if (callBack != null) {
                callBack.onClose();
            }
        }
    }


    private void setWeather(String weather) {
        binding.tvWeather.setText(weather);
    }

    // Caches the live weather by adcode and shows "<weather><temperature>℃".
    @Override
    public void onSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            // A null or empty body, a null parse or an empty lives list leaves both the view and
            // the cache untouched, and only the first live entry counts.
            AmapWeather amapWeather = JSON.parseObject(s, AmapWeather.class);
            if (amapWeather != null) {
                if (amapWeather.getLives() != null && amapWeather.getLives().size() > 0) {
                    // Stamped before the Gson serialization, so the stored JSON records when it
                    // was saved.
                    amapWeather.setTs(System.currentTimeMillis());
                    WaterMarkPrefs.saveWeatherString(amapWeather.getLives().get(0).getAdcode(), new Gson().toJson(amapWeather));
                    setWeather(amapWeather.getLives().get(0).getWeather() + amapWeather.getLives().get(0).getTemperature() + "℃");
                }
            }
        }
    }

    @Override
    public void onError(int code, String msg) {
    }

    public void setDate(String date) {
        binding.tvDate.setText(date);
    }

    public void setLa(String la) {
        binding.tvLa.setText(la);
    }

    public void setLg(String lg) {
        binding.tvLg.setText(lg);
    }

    @Override
    public void setOnCallBack(DragView.CloseCallback callBack) {
        this.callBack = callBack;
    }

    public void setShowAddress(boolean isShow) {
        // Neither this method nor setShowDateTime, setShowLalg or setShowWeather calls
        // refreshPanelVisibility.
        binding.llAddress.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowDateTime(boolean isShow) {
        binding.llDateTime.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowLalg(boolean isShow) {
        binding.llLa.setVisibility(isShow ? VISIBLE : GONE);
        binding.llLg.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowWeather(boolean isShow) {
        binding.llWeather.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setTime(String time) {
        binding.tvTime.setText(time);
    }

    public void setPhotographer(String user) {
        binding.tvPhotographer.setText(user);
    }

    public void setShowPhotographer(boolean isShow) {
        binding.llPhotographer.setVisibility(isShow ? VISIBLE : GONE);
        // Refreshes from the detail flags, not from isShow. The photographer flag is not one of
        // the four panel flags, but the call still re-applies the user-name row.
        refreshPanelVisibility();
    }

    // The visit panel is shown only while one of its items is enabled in the detail.
    public void refreshPanelVisibility() {
        if (detail != null) {
            // For example, with only isShowVisitor true, the panel stays visible even after
            // setShowRemark(false).
            if (detail.isShowRemarks() || detail.isShowVisitor() || detail.isShowVisitContent() || detail.isShowVisitorObject()) {
                binding.llVisitPanel.setVisibility(VISIBLE);
            } else {
                binding.llVisitPanel.setVisibility(GONE);
            }
            // The user-name row follows its own flag, independently of the panel.
            if (detail.isShowUserName()) {
                binding.llUserName.setVisibility(VISIBLE);
            } else {
                binding.llUserName.setVisibility(GONE);
            }
        }
    }

    public void setWatermarkDetail(WaterMarkDetail detail) {
        // Stores the reference without refreshing; the next setShow* call that refreshes applies
        // its flags.
        this.detail = detail;
    }

    public void setShowRemark(boolean isShow) {
        // The row follows isShow, but the enclosing panel follows the detail flags, so the row
        // appears only when isShow is true and the panel is visible.
        binding.llRemark.setVisibility(isShow ? VISIBLE : GONE);
        refreshPanelVisibility();
    }

    public void setShowVisitor(boolean isShow) {
        binding.llVisitor.setVisibility(isShow ? VISIBLE : GONE);
        refreshPanelVisibility();
    }

    public void setShowVisitContent(boolean isShow) {
        binding.llVisitContent.setVisibility(isShow ? VISIBLE : GONE);
        refreshPanelVisibility();
    }

    public void setShowVisitorObject(boolean isShow) {
        binding.llVisitorObject.setVisibility(isShow ? VISIBLE : GONE);
        refreshPanelVisibility();
    }

    public void setRemark(String remark) {
        binding.tvRemark.setText(remark);
    }

    public void setVisitor(String visitor) {
        binding.tvVisitor.setText(visitor);
    }

    public void setVisitContent(String visitContent) {
        binding.tvVisitContent.setText(visitContent);
    }

    public void setVisitObject(String visitObject) {
        binding.tvVisitorObject.setText(visitObject);
    }
}
