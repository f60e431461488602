/*
 * Shows a location watermark panel with coordinates, altitude, time, address, weather, phone and
 * remark, each with its own text setter and visibility toggle. The panel is inflated from a layout
 * and bound once at construction. Tapping the close icon removes the view from its parent and then
 * notifies the registered callback. updateAddress sets the address text and starts a weather fetch
 * keyed by area code. The result comes back through onSuccess, which writes the first live weather
 * entry into the panel and caches the parsed response, stamped with the current time, in
 * preferences under that entry's area code.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.WatermarkInfoBinding2;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

/**
 * 经纬度、定位信息水印
 */
public class LaLgView extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {
    /**
     * Set through setOnCallBack; while it is null, closing only detaches the view.
     */
    private DragView.CloseCallback closeListener;
    private WatermarkInfoBinding2 binding;

    private View rootView;

    private final String tag = LaLgView.class.getSimpleName();

    public LaLgView(@NonNull Context context) {
        this(context, null);
    }

    public LaLgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LaLgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflated with no parent, so the layout's root params are not applied; addView then
        // attaches it with default params, which fillParent can later replace.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_lalg, null);
        binding = WatermarkInfoBinding2.bind(rootView);
        addView(rootView);
        // Runs after binding is assigned, because getCloseView here reads the close icon from the
        // binding.
        if (getCloseView() != null) {
            getCloseView().setOnClickListener(this);
        }
    }

    @Override
    public void onError(int code, String info) {
        final String msg2 = "error:" + code + " msg:" + info;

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

    /**
     * 更新地址和天气信息
     */
    public void updateAddress(String address, String adcode) {
        binding.tvAddress.setText(address);
        // The handler is given this view as its listener, so the fetch result comes back through
        // onSuccess or onError.
        WeatherRepository.getInstance().fetchWeather(adcode, new StringResponseHandler(this));

        final String msg2 = "address:" + address + " cityCode:" + adcode;

    }

    /**
     * Replaces the inflated root's params so it matches this layout in both directions; rootView
     * exists from construction on, so this can be called any time after.
     */
    public void fillParent() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Only clicks on the close icon act. The view removes itself from its parent first and
        // notifies the callback second, so the callback sees it already detached.
        if (v == getCloseView()) {
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    }

    @Override
    public void onSuccess(String res) {
        // A null or empty response is ignored, and the weather text keeps its previous value.
        if (!TextUtils.isEmpty(res)) {
            AmapWeather amap = JSON.parseObject(res, AmapWeather.class);
            if (amap != null && amap.getLives() != null && amap.getLives().size() > 0) {
                // Text is the condition followed directly by the temperature and a degree sign,
                // e.g. condition "Sunny" and temperature "25" show "Sunny25℃".
                binding.tvWeather.setText(amap.getLives().get(0).getWeather() + amap.getLives().get(0).getTemperature() + "℃");
                // The timestamp is set before serializing, so the cached copy records when it was
                // received.
                amap.setTs(System.currentTimeMillis());

                // Keyed by the area code inside the response, not the code passed to
                // updateAddress.
                WaterMarkPrefs.saveWeatherString(amap.getLives().get(0).getAdcode(), new Gson().toJson(amap));
            }

        }
    }

    public void setAltitude(String value) {
        binding.tvAltitude.setText(value);

    }

    public void setDateTime(String value) {
        binding.tvTime.setText(value);

    }

    public void setLa(String value) {
        binding.tvLa.setText(value);

    }

    public void setLg(String value) {
        binding.tvLg.setText(value);

    }

    @Override
    public void setOnCallBack(DragView.CloseCallback listener) {
        closeListener = listener;
    }

    public void setPhone(String value) {
        binding.tvPhone.setText(value);

    }

    public void setRemark(String value) {
        binding.tvRemark.setText(value);

    }

    public void setShowAddress(boolean show) {
        binding.llAddress.setVisibility(show ? VISIBLE : GONE);

    }

    public void setShowAltitude(boolean show) {
        binding.llAltitude.setVisibility(show ? VISIBLE : GONE);

    }

    public void setShowDateTime(boolean show) {
        binding.llTime.setVisibility(show ? VISIBLE : GONE);

    }

    /**
     * Latitude and longitude rows are always shown or hidden together.
     */
    public void setShowLalg(boolean show) {
        binding.llLa.setVisibility(show ? VISIBLE : GONE);
        binding.llLg.setVisibility(show ? VISIBLE : GONE);


    }

    public void setShowOnTakePicInMiniMode(boolean show) {
        binding.logoTakepic.setVisibility(show ? VISIBLE : GONE);

    }

    public void setShowPhone(boolean show) {
        binding.llPhone.setVisibility(show ? VISIBLE : GONE);

    }

    public void setShowRemark(boolean show) {
        binding.llRemark.setVisibility(show ? VISIBLE : GONE);

    }

    public void setShowWeather(boolean show) {
        binding.llWeather.setVisibility(show ? VISIBLE : GONE);

    }


}
