/*
 * Builds a draggable check-in watermark with address, coordinates, time, weather and address-type
 * rows, and each row can be shown or hidden on its own. Callers fill most rows directly. The
 * weather row is filled later: setAddressAndFetchWeather asks WeatherRepository for weather by
 * area code, and onSuccess parses the reply, caches it in WaterMarkPrefs and writes the first live
 * entry into the weather text. Tapping the close view removes the widget from its parent and then
 * notifies the registered close callback.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.CheckInFSBinding;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

public class CheckInFS extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {
	private CheckInFSBinding binding;
	private DragView.CloseCallback callBack;
	private View layoutView;

	public CheckInFS(Context context) {
		this(context, null);
	}

	public CheckInFS(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CheckInFS(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The layout is inflated with no parent, so its root's layout_ attributes are not turned
		// into params, and the addView call below gives it the container's default params.
		layoutView = LayoutInflater.from(context).inflate(R.layout.layout_check_in_fs, null);
		binding = CheckInFSBinding.bind(layoutView);
		addView(layoutView);

		// The binding must already exist here because getCloseView reads binding.close, and this
		// listener sends close taps to onClick.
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


	public void setShowLalg(boolean show) {
		binding.latLngLayout.setVisibility(show ? VISIBLE : GONE);
	}

	public void setShowTime(boolean show) {
		binding.timeLayout.setVisibility(show ? VISIBLE : GONE);
	}

	public void setShowWeather(boolean show) {
		binding.weatherLayout.setVisibility(show ? VISIBLE : GONE);
	}


	/**
	 * 显示地址并请求天气信息
	 */
	public void setAddressAndFetchWeather(String address, String adCode) {
		binding.tvAddress.setText(address);
		WeatherRepository.getInstance().fetchWeather(adCode, new StringResponseHandler(this));
	}

	/**
	 * 地址经纬度
	 */
	public void setCoordinatesText(String la, String lg) {
		StringBuilder sb = new StringBuilder();
		// Latitude and longitude are joined by four spaces, so "30.5" and "114.3" show as "30.5
		// 114.3", and a null argument is appended as the text "null".
		sb.append(la).append("    ").append(lg);
		binding.tvLatLng.setText(sb.toString());
	}

	/**
	 * 设置时间
	 */
	public void setTime(String txt) {
		binding.tvTime.setText(txt);
	}

	/**
	 * 设置天气
	 */
	private void setWeather(String txt) {
		binding.tvWeather.setText(txt);
	}

	public void setAddrType(String txt) {
		binding.tvAddrType.setText(txt);
	}

	public void setShowAddrType(boolean show) {
		binding.addrTypeLayout.setVisibility(show ? VISIBLE : GONE);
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
		// Only taps on the close view act, and the widget is detached before the callback runs, so
		// the callback sees it already removed.
		if (v == getCloseView()) {
			//移除控件
			if (getParent() != null && (getParent() instanceof ViewGroup)) {
				((ViewGroup) getParent()).removeView(CheckInFS.this);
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
			// At least one live entry is needed, so an empty reply, a parse that yields null or an
			// empty lives list leaves the weather text unchanged.
			if(weather!=null && weather.getLives()!=null && weather.getLives().size()>0){
				weather.setTs(System.currentTimeMillis());
				// The cache key is the adcode taken from the response, not the adCode the caller
				// passed, and ts records the receive time in milliseconds before the object is
				// serialized.
				WaterMarkPrefs.saveWeatherString(weather.getLives().get(0).getAdcode(), new Gson().toJson(weather));
				// Weather and temperature are joined with no separator, e.g. "Cloudy" and "18"
				// give "Cloudy18℃".
				setWeather(weather.getLives().get(0).getWeather()+weather.getLives().get(0).getTemperature()+"℃");
			}
		}
	}

	/**
	 * Errors are ignored, so the weather text keeps whatever it showed before.
	 */
	@Override
	public void onError(int code, String msg) {
	}
}
