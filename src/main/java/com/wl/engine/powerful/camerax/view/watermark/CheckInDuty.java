/*
 * Renders a draggable on-duty inspection watermark from layout_check_in_duty, with a header block
 * holding address, coordinates, weather, inspection content and remark. Each setShow* call sets
 * its value views from the argument. Every one except setShowDateTime then calls
 * refreshPanelVisibility, which re-derives the labels, rows, header and footer from the
 * WaterMarkDetail stored by setWatermarkDetail, so that detail must be set first and hold the
 * current flags. setAddressAndWeather requests the weather, and onSuccess writes it and caches the
 * response by adcode. Closing detaches the card and then fires the CloseCallback.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.binding.CheckInDutyBinding;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

public class CheckInDuty extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {

    /**
     * Holds the flags that refreshPanelVisibility reads. While it is null the refresh does
     * nothing, and only the per-view changes made by the setShow* methods take effect.
     */
    private WaterMarkDetail detail;
    private CheckInDutyBinding binding;
    private DragView.CloseCallback callBack;

    private View contentView;

    public CheckInDuty(Context context) {
        this(context, null);
    }

    public CheckInDuty(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CheckInDuty(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Null root: the XML root's layout params are dropped, and fillParent can stretch the
        // content to this layout.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_check_in_duty, null);
        binding = CheckInDutyBinding.bind(contentView);
        addView(contentView);
        // Runs after binding is assigned, which getCloseView needs.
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
        // The address text appears immediately, and the weather text only after a successful
        // response reaches onSuccess.
        WeatherRepository.getInstance().fetchWeather(cityId, new StringResponseHandler(this));
    }

    public void fillParent() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View v) {
        if (v == getCloseView()) {
            // The view is removed before the callback fires.
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(CheckInDuty.this);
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
            // Only the first live entry is used; empty bodies, null parses and empty lives lists
            // leave both the view and the cache unchanged.
            AmapWeather amapWeather = JSON.parseObject(s, AmapWeather.class);
            if (amapWeather != null) {
                if (amapWeather.getLives() != null && amapWeather.getLives().size() > 0) {
                    // Stamped before Gson serialization, so the cached copy records its save time.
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
        // The row goes INVISIBLE and keeps its space, while the address text goes GONE.
        binding.llAddress.setVisibility(isShow ? VISIBLE : INVISIBLE);
        binding.tvAddress.setVisibility(isShow ? VISIBLE : GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llHeader.getLayoutParams();
        // Edits the header's existing layout params object in place, setting its top margin to 0
        // whatever isShow is.
        layoutParams.topMargin = 0;
        refreshPanelVisibility();
    }

    public void setShowDateTime(boolean isShow) {
        // The time is kept INVISIBLE to hold its place, while the date collapses with GONE. This
        // method does not refresh the header.
        binding.tvTime.setVisibility(isShow ? VISIBLE : INVISIBLE);
        binding.tvDate.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setShowLalg(boolean isShow) {
        // The labels are INVISIBLE whatever isShow is, and only the values follow the flag.
        binding.tvLaLabel.setVisibility(INVISIBLE);
        binding.tvLa.setVisibility(isShow ? VISIBLE : GONE);
        binding.tvLgLabel.setVisibility(INVISIBLE);
        binding.tvLg.setVisibility(isShow ? VISIBLE : GONE);
        refreshPanelVisibility();
    }

    public void setShowWeather(boolean isShow) {
        // The label stays INVISIBLE and the value follows isShow; refreshPanelVisibility then sets
        // the weather row from the detail.
        binding.tvWeatherLabel.setVisibility(INVISIBLE);
        binding.tvWeather.setVisibility(isShow ? VISIBLE : GONE);
        refreshPanelVisibility();
    }

    public void setTime(String time) {
        binding.tvTime.setText(time);
    }

    public void setShowInspectContent(boolean isShow) {
        // The row and its text follow isShow together, and inspection content is also one of the
        // flags in the header check.
        binding.llInspectContent.setVisibility(isShow ? VISIBLE : GONE);
        binding.tvDutyContent.setVisibility(isShow ? VISIBLE : GONE);
        refreshPanelVisibility();
    }

    public void setWatermarkDetail(WaterMarkDetail detail) {
        // Stores the reference without refreshing; the next setShow* call that refreshes applies
        // it.
        this.detail = detail;
    }

    public void setShowRemark(boolean isShow) {
        binding.llRemark.setVisibility(isShow ? VISIBLE : GONE);
        // The remark row and its text move together, and the header margin is reset as in
        // setShowAddress.
        binding.tvCustomRemark.setVisibility(isShow ? VISIBLE : GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.llHeader.getLayoutParams();
        layoutParams.topMargin = 0;
        refreshPanelVisibility();
    }

    public void setCustomRemark(String customRemark) {
        binding.tvCustomRemark.setText(customRemark);
    }

    public void setDutyContent(String dutyContent) {
        binding.tvDutyContent.setText(dutyContent);
    }

    // The footer is always hidden; the header is hidden too when no item is enabled in the detail.
    private void refreshPanelVisibility() {
        if (detail != null) {
            // Either branch leaves the address label INVISIBLE, as the next block does with the
            // latitude and longitude rows, so they hold their space whatever the flags say.
            if (detail.isShowAddress()) {
                binding.tvAddressLabel.setVisibility(INVISIBLE);
            } else {
                binding.tvAddressLabel.setVisibility(INVISIBLE);
            }
            if (detail.isShowLalo()) {
                binding.llLa.setVisibility(INVISIBLE);
                binding.llLg.setVisibility(INVISIBLE);
            } else {
                binding.llLa.setVisibility(INVISIBLE);
                binding.llLg.setVisibility(INVISIBLE);
            }
            // The weather row follows its flag but goes INVISIBLE rather than GONE when off, so it
            // keeps its space.
            if (detail.isShowWeather()) {
                binding.llWeather.setVisibility(VISIBLE);
            } else {
                binding.llWeather.setVisibility(INVISIBLE);
            }
            // The header is hidden only when none of these five flags is set, and shown again
            // otherwise.
            if (detail.isShowRemarks() || detail.isShowAddress() || detail.isShowInspectionContent() || detail.isShowLalo() || detail.isShowWeather()) {
                binding.llHeader.setVisibility(VISIBLE);
                binding.llFooter.setVisibility(View.GONE);
            } else {
                binding.llHeader.setVisibility(GONE);
                binding.llFooter.setVisibility(GONE);
            }
        }
    }
}
