/*
 * A draggable watermark overlay that inflates one layout, binds it, and exposes setters that write
 * text into its rows or toggle their visibility. Weather is requested through WeatherRepository
 * with this view as the listener. A successful reply is parsed, cached in WaterMarkPrefs under its
 * adcode, and shown as weather plus temperature. The showTime, showTitle and tenement fields
 * persist between calls, so later visibility setters can combine earlier choices. watermarkDetail
 * must be set before the header, remarks, work-area or work-content setters for their llCenter
 * check to take effect. Tapping the close icon detaches the view and then fires the close
 * callback.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.binding.WatermarkInfoBinding;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

/**
 * Serves as its own click listener for the close icon and as the string listener for weather
 * requests, so both callbacks land on this instance.
 */
public class CleanTemplate extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {
    private WatermarkInfoBinding binding;
    /**
     * Read only by updateVisibility. It stays null until setWatermarkDetail is called, and while
     * null llCenter is never toggled.
     */
    private WaterMarkDetail watermarkDetail;
    /**
     * Holds the last value given to setShowTime. setShowTitle reads it so that titleTimeLayout
     * hides only when both flags are false. Both flags start false.
     */
    private boolean showTime;
    private boolean showTitle;
    /**
     * Holds the last text given to setTenement. setShowTenement reads it to pick the empty or
     * filled layout, and null counts as empty.
     */
    private String tenement;
    private View rootView;

    public CleanTemplate(Context context) {
        this(context, null);
    }

    public CleanTemplate(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CleanTemplate(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 初始化
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_clean_template, null);
        binding = WatermarkInfoBinding.bind(rootView);
        addView(rootView);

        // getCloseView returns the bound close icon. The null check leaves the view usable if that
        // icon is absent.
        if (getCloseView() != null)
            getCloseView().setOnClickListener(this);
    }

    /**
     * llCenter is shown when any of the six flags in watermarkDetail is on. It reads those
     * flags, not the row visibilities set here. With no detail set, llCenter keeps its current
     * visibility. Only the header, remarks, work-area and work-content setters re-run this check.
     */
    private void updateVisibility() {
        if (watermarkDetail != null) {
            if (watermarkDetail.isShowWeather() || watermarkDetail.isShowLalo()
                    || watermarkDetail.isShowWorkContent()
                    || watermarkDetail.isShowWorkArea()
                    || watermarkDetail.isShowHeader()
                    || watermarkDetail.isShowRemarks()) {
                binding.llCenter.setVisibility(VISIBLE);
            } else
                binding.llCenter.setVisibility(GONE);
        }
    }

    /**
     * Called only from onSuccess, after a reply has been parsed and cached.
     */
    private void setWeather(String weather) {
        binding.tvContentWeather.setText(weather);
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
     * The reply arrives later through onSuccess or onError on this instance, via the
     * StringResponseHandler wrapper.
     */
    public void loadWeather(String address, String url) {
        WeatherRepository.getInstance().fetchWeather(url, new StringResponseHandler(this));
    }

    public void fillParent() {
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View v) {
        // The view removes itself from its parent before notifying the callback, so the callback
        // already sees it detached. The instanceof test also rejects a null parent.
        if (v == getCloseView()) {
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (closeCallback != null) closeCallback.onClose();
        }
    }

    private DragView.CloseCallback closeCallback;


    //-----天气回调：开始-----
    @Override
    public void onError(int code, String error) {

    }

    @Override
    public void onSuccess(String result) {
        // Only the first entry in lives is used. The timestamp is set before serializing, so the
        // cached JSON carries the fetch time. For example, weather "Sunny" with temperature "25"
        // displays "Sunny25℃". An empty result, a null parse, or an empty lives list leaves the
        // current text unchanged.
        if (!TextUtils.isEmpty(result)) {
            AmapWeather weatherResponse = JSON.parseObject(result, AmapWeather.class);
            if (weatherResponse != null && weatherResponse.getLives() != null && weatherResponse.getLives().size() > 0) {
                weatherResponse.setTs(System.currentTimeMillis());
                WaterMarkPrefs.saveWeatherString(weatherResponse.getLives().get(0).getAdcode(), new Gson().toJson(weatherResponse));
                setWeather(weatherResponse.getLives().get(0).getWeather() + weatherResponse.getLives().get(0).getTemperature() + "℃");
            }
        }
    }
    //-----天气回调：结束-----

    public void setDate(String date) {
        binding.tvDate.setText(date);
    }

    public void setHeader(String header) {
        binding.tvContentHeader.setText(header);
    }

    public void setLa(String la) {
        binding.tvContentLa.setText(la);
    }

    public void setLg(String lg) {
        binding.tvContentLg.setText(lg);
    }

    @Override
    public void setOnCallBack(DragView.CloseCallback closeCallBack) {
        this.closeCallback = closeCallBack;
    }

    public void setRemarks(String remarks) {
        binding.tvContentRemarks.setText(remarks);
    }

    /**
     * The row follows the argument, but the llCenter check reads watermarkDetail's flags. That
     * means the detail should already hold the new value.
     */
    public void setShowHeader(boolean showWorkHeader) {
        binding.llHeader.setVisibility(showWorkHeader ? VISIBLE : GONE);
        updateVisibility();
    }

    /**
     * One flag drives both the latitude and longitude rows. The llCenter check is not re-run here.
     */
    public void setShowLalg(boolean showLa) {
        binding.llLa.setVisibility(showLa ? VISIBLE : GONE);
        binding.llLg.setVisibility(showLa ? VISIBLE : GONE);
    }

    public void setShowRemarks(boolean showRemarks) {
        binding.llRemark.setVisibility(showRemarks ? VISIBLE : GONE);
        updateVisibility();
    }

    /**
     * Example: setTenement("") followed by setShowTenement(true) shows rlBottom with the empty
     * layout. With non-empty text the filled layout shows instead. False hides only rlBottom and
     * leaves the inner layouts as they were.
     */
    public void setShowTenement(boolean showTenement) {
        if (showTenement) {
            if (TextUtils.isEmpty(tenement)) {
                binding.tenementEmptyLayout.setVisibility(VISIBLE);
                binding.tenementFilledLayout.setVisibility(GONE);
            } else {
                binding.tenementEmptyLayout.setVisibility(GONE);
                binding.tenementFilledLayout.setVisibility(VISIBLE);
            }
            binding.rlBottom.setVisibility(VISIBLE);
        } else {
            binding.rlBottom.setVisibility(GONE);
        }
    }

    /**
     * Example: with showTitle false, setShowTime(false) hides titleTimeLayout. A later
     * setShowTitle(true) shows it again while the time and date stay hidden.
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
        binding.tvTime.setVisibility(showTime ? VISIBLE : GONE);
        binding.tvDate.setVisibility(showTime ? VISIBLE : GONE);
        if (!showTitle && !this.showTime) {
            binding.titleTimeLayout.setVisibility(GONE);
        } else {
            binding.titleTimeLayout.setVisibility(VISIBLE);
        }
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
        binding.tvTitle.setVisibility(showTitle ? VISIBLE : GONE);
        if (!showTime && !this.showTitle) {
            binding.titleTimeLayout.setVisibility(GONE);
        } else {
            binding.titleTimeLayout.setVisibility(VISIBLE);
        }
    }

    /**
     * Unlike the header and remarks setters, this does not re-run the llCenter check.
     */
    public void setShowWeather(boolean showWeather) {
        binding.llWeather.setVisibility(showWeather ? VISIBLE : GONE);
    }

    public void setShowWorkArea(boolean showWorkArea) {
        binding.llWorkArea.setVisibility(showWorkArea ? VISIBLE : GONE);
        updateVisibility();
    }

    public void setShowWorkContent(boolean showWorkContent) {
        binding.llWorkContent.setVisibility(showWorkContent ? VISIBLE : GONE);
        updateVisibility();
    }

    public void setTenement(String tenement) {
        this.tenement = tenement;
        // The inner layouts switch even while rlBottom is hidden, so a later
        // setShowTenement(true) shows the matching one.
        if (TextUtils.isEmpty(tenement)) {
            binding.tenementEmptyLayout.setVisibility(VISIBLE);
            binding.tenementFilledLayout.setVisibility(GONE);
        } else {
            binding.tenementEmptyLayout.setVisibility(GONE);
            binding.tenementFilledLayout.setVisibility(VISIBLE);
        }
        binding.tvContentTenement.setText(tenement);
    }

    public void setTime(String time) {
        binding.tvTime.setText(time);
    }

    public void setTitle(String tile) {
        binding.tvTitle.setText(tile);
    }

    /**
     * Only stores the reference and refreshes nothing. llCenter updates on the next call to one of
     * the four show setters that invoke updateVisibility.
     */
    public void setWatermarkDetail(WaterMarkDetail watermarkDetail) {
        this.watermarkDetail = watermarkDetail;
    }

    public void setWorkArea(String workArea) {
        binding.tvContentWorkArea.setText(workArea);
    }

    public void setWorkContent(String workContent) {
        binding.tvContentWork.setText(workContent);
    }

}
