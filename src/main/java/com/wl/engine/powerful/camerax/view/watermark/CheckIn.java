/*
 * Renders a draggable check-in watermark from layout_check_in, bound through WaterMarkInfoBinding,
 * with setters for date, time, coordinates, user and address and matching visibility switches.
 * setAddressAndWeather sets the address text and requests weather, which arrives through
 * onSuccess. That method caches the parsed result by adcode and writes the weather text. The close
 * icon removes the card from its parent and then calls the registered CloseCallback.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.binding.WaterMarkInfoBinding;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

public class CheckIn extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {

    /**
     * Assigned in the constructor before getCloseView is used, because getCloseView reads it.
     */
    private WaterMarkInfoBinding binding;
    private DragView.CloseCallback callBack;

    private View contentView;

    public CheckIn(Context context) {
        this(context, null);
    }

    public CheckIn(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckIn(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Null root: the layout root's XML layout params are not applied, so the content keeps
        // default params until fillParent replaces them.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_check_in, null);
        binding = WaterMarkInfoBinding.bind(contentView);
        addView(contentView);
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
        // The weather text stays as it was until onSuccess gets a response with at least one live
        // entry; errors change nothing.
        WeatherRepository.getInstance().fetchWeather(cityId, new StringResponseHandler(this));
    }

    public void fillParent() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v == getCloseView()) {
            // The view is detached before notifying, so the callback runs after it is removed.
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(CheckIn.this);
            }
            if (callBack != null) {
                callBack.onClose();
            }
        }
    }


    /**
     * Kept private because date and time visibility are always switched together through
     * setShowDateTime.
     */
    private void setShowTime(boolean isShow) {
        binding.tvTime.setVisibility(isShow ? VISIBLE : GONE);
    }

    private void setWeather(String weather) {
        binding.tvWeather.setText(weather);
    }

    // Caches the live weather by adcode and shows "<weather><temperature>℃".
    @Override
    public void onSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            // Empty bodies, null parses and empty lives lists fall through with no change to the
            // UI or the cache, and only the first live entry is used.
            AmapWeather amapWeather = JSON.parseObject(s, AmapWeather.class);
            if (amapWeather != null) {
                if (amapWeather.getLives() != null && amapWeather.getLives().size() > 0) {
                    // Set before serializing with Gson, so the cached copy carries the save time.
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
        // Hides the address text view itself rather than a row wrapping it.
        binding.tvAddress.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowDateTime(boolean isShow) {
        binding.tvDate.setVisibility(isShow ? VISIBLE : GONE);
        setShowTime(isShow);
    }

    public void setShowLalg(boolean isShow) {
        // The latitude and longitude rows share one switch.
        binding.llLa.setVisibility(isShow ? VISIBLE : GONE);
        binding.llLg.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowUser(boolean isShow) {
        binding.tvUser.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowWeather(boolean isShow) {
        binding.llWeather.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setTime(String time) {
        binding.tvTime.setText(time);
    }

    public void setUser(String user) {
        binding.tvUser.setText(user);
    }
}
