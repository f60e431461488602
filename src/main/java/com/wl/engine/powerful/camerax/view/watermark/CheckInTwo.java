/*
 * Builds a draggable check-in watermark with address, date/time, coordinates, user and weather
 * rows, and each row can be toggled through its container. Text setters write straight into the
 * bound text views. The weather text is filled later: setAddressAndFetchWeather requests weather
 * for an area code, and onSuccess parses the reply, caches it under the response's area code and
 * shows weather plus temperature. Tapping the close view detaches the widget and then calls the
 * close callback.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.binding.CheckInTwoBinding;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

public class CheckInTwo extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {
	private CheckInTwoBinding binding;
	private DragView.CloseCallback callBack;
	private View layoutView;

	public CheckInTwo(Context context) {
		this(context, null);
	}

	public CheckInTwo(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CheckInTwo(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The layout is inflated with no parent, so its root's layout_ attributes are ignored and
		// the params come from addView or matchParent.
		layoutView = LayoutInflater.from(context).inflate(R.layout.layout_check_in_two, null);
		binding = CheckInTwoBinding.bind(layoutView);
		addView(layoutView);

		// This depends on bind having run, because getCloseView reads binding.close.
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
		return binding.content;
	}

	@Override
	public View getCloseView() {
		return binding.close;
	}

	public void setShowAddress(boolean show) {
		binding.addressLayout.setVisibility(show ? VISIBLE : GONE);

	}


	public void setShowDateTime(boolean show) {
		// Date and time share one container, so they are shown or hidden together.
		binding.dateTimeLayout.setVisibility(show ? VISIBLE : GONE);
	}


	public void setShowLalg(boolean show) {
		binding.latLngLayout.setVisibility(show ? VISIBLE : GONE);
	}


	public void setShowUser(boolean show) {
		binding.userLayout.setVisibility(show ? VISIBLE : GONE);
	}


	public void setShowWeather(boolean show) {
		binding.weatherLayout.setVisibility(show ? VISIBLE : GONE);
	}


	/**
	 * 显示地址并请求天气信息
	 */
	public void setAddressAndFetchWeather(String address, String adCode) {
		binding.tvAddress.setText(address);
		// This view is the listener given to the response handler, so a successful reply is
		// handled in onSuccess.
		WeatherRepository.getInstance().fetchWeather(adCode, new StringResponseHandler(this));
	}

	/**
	 * 设置时间
	 */
	public void setTime(String txt) {
		binding.tvTime.setText(txt);
	}

	/**
	 * 设置日期
	 */
	public void setDate(String txt) {
		binding.tvDate.setText(txt);
	}

	/**
	 * 设置天气
	 */
	private void setWeather(String txt) {
		binding.tvWeather.setText(txt);
	}

	/**
	 * 设置用户名
	 */
	public void setUser(String txt) {
		binding.tvUser.setText(txt);
	}

	public void matchParent() {
		// These params make the content fill this container in both directions, replacing the ones
		// addView set.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutView.setLayoutParams(lp);
	}


	/**
	 * 地址经纬度
	 */
	public void setCoordinatesText(String la, String lg) {
		StringBuilder stringBuilder = new StringBuilder();
		// Two spaces separate the values, so "30.5" and "114.3" show as "30.5  114.3", and null
		// becomes the text "null".
		stringBuilder.append(la).append("  ").append(lg);
		binding.tvLatLng.setText(stringBuilder.toString());
	}

	/**
	 * 设置关闭回调函数
	 */
	@Override
	public void setOnCallBack(DragView.CloseCallback callBack) {
		this.callBack = callBack;
	}

	/**
	 * 点击关闭按钮
	 */
	@Override
	public void onClick(View v) {
		// Only close-view taps act, and the widget is detached before the callback runs.
		if (v == getCloseView()) {
			//移除控件
			if (getParent() != null && (getParent() instanceof ViewGroup)) {
				((ViewGroup) getParent()).removeView(CheckInTwo.this);
			}
			//回调接口
			if (callBack != null) {
				callBack.onClose();
			}
		}
	}

	/**
	 * 解析天气数据，缓存并显示
	 */
	@Override
	public void onSuccess(String data) {
		if (!TextUtils.isEmpty(data)) {
			AmapWeather weather=JSON.parseObject(data,AmapWeather.class);
			// An empty reply, a null parse or an empty lives list leaves the weather text
			// unchanged.
			if(weather!=null && weather.getLives()!=null && weather.getLives().size()>0){
				weather.setTs(System.currentTimeMillis());
				// The key is the response's adcode, not the caller's adCode, and ts stamps the
				// receive time in milliseconds.
				WaterMarkPrefs.saveWeatherString(weather.getLives().get(0).getAdcode(), new Gson().toJson(weather));
				// The parts are joined with no separator, e.g. "Snow" and "-3" give "Snow-3℃".
				setWeather(weather.getLives().get(0).getWeather()+weather.getLives().get(0).getTemperature()+"℃");
			}
		}
	}

	/**
	 * Errors are ignored, so the weather text keeps its previous content.
	 */
	@Override
	public void onError(int code, String msg) {
	}
}
