/*
 * Builds a draggable check-in watermark showing app name, address, date, time, combined
 * coordinates, user and weather. Unlike the other watermark widgets, the inflated layout gets
 * match-parent params before it is added, and getActualDisplayView returns that whole layout
 * rather than an inner content view. The weather text is filled later: setAddressAndFetchWeather
 * requests weather for an area code, and onSuccess parses, caches and displays the reply. Tapping
 * the close view detaches the widget and then calls the close callback.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.binding.CheckInThreeBinding;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

public class CheckInThree extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {
	private CheckInThreeBinding binding;
	private DragView.CloseCallback callBack;
	private View layoutView;

	public CheckInThree(Context context) {
		this(context, null);
	}

	public CheckInThree(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CheckInThree(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		layoutView = LayoutInflater.from(context).inflate(R.layout.layout_check_in_three, null);
		// The params are set before addView, so the inflated layout fills this container from the
		// start, and matchParent later applies the same params again.
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		layoutView.setLayoutParams(lp);
		binding = CheckInThreeBinding.bind(layoutView);
		addView(layoutView);

		// This runs after bind because getCloseView reads binding.close.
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
		// Returns the whole inflated layout, which also contains the close view, rather than an
		// inner content view.
		return layoutView;
	}

	@Override
	public View getCloseView() {
		return binding.close;
	}

	public void setShowAddress(boolean show) {
		// Only the address text is toggled, with no surrounding container.
		binding.tvAddress.setVisibility(show ? VISIBLE : GONE);

	}


	/**
	 * 显示地址并请求天气信息
	 */
	public void setAddressAndFetchWeather(String address, String adCode) {
		binding.tvAddress.setText(address);
		// This view is the handler's listener, so a successful reply is handled in onSuccess.
		WeatherRepository.getInstance().fetchWeather(adCode, new StringResponseHandler(this));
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

	public void matchParent() {
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		layoutView.setLayoutParams(lp);
	}


	/**
	 * 地址经纬度
	 */
	public void setCoordinatesText(String la, String lg) {
		StringBuilder stringBuilder = new StringBuilder();
		// Two spaces separate the values, so "30.5" and "114.3" show as "30.5  114.3".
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
		// Only close-view taps act, and removal from the parent comes before the callback.
		if (v == getCloseView()) {
			//移除控件
			if (getParent() != null && (getParent() instanceof ViewGroup)) {
				((ViewGroup) getParent()).removeView(CheckInThree.this);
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
				// The cache is keyed by the adcode in the response, and ts holds the receive time
				// in milliseconds.
				WaterMarkPrefs.saveWeatherString(weather.getLives().get(0).getAdcode(), new Gson().toJson(weather));
				// The parts are joined without separators, e.g. "Fog" and "7" give "Fog7℃".
				setWeather(weather.getLives().get(0).getWeather()+weather.getLives().get(0).getTemperature()+"℃");
			}
		}
	}

	/**
	 * Errors are ignored, so the weather text keeps its old value.
	 */
	@Override
	public void onError(int code, String msg) {
	}

	public void setApp(String txt){
		binding.tvApp.setText(txt);
	}
	public void setDate(String txt){
		binding.tvDate.setText(txt);
	}

	public void setShowApp(boolean show){
		binding.appLayout.setVisibility(show?VISIBLE:GONE);
		// The app container and its text are switched together so they never disagree.
		binding.tvApp.setVisibility(show?VISIBLE:GONE);
	}

	/**
	 * 显示时间
	 */
	public void setShowDateTime(boolean show){
		// INVISIBLE is used instead of GONE, so hidden time and date keep their space and nearby
		// views do not shift.
		binding.tvTime.setVisibility(show?VISIBLE:INVISIBLE);
		binding.tvDate.setVisibility(show?VISIBLE:INVISIBLE);
	}

	/**
	 * 显示经纬度
	 */
	public void setShowLalg(boolean show){
		binding.tvLatLng.setVisibility(show?VISIBLE:GONE);
	}

	/**
	 * 设置用户
	 */
	public void setUser(String txt){
		binding.tvUser.setText(txt);
	}

	/**
	 * 显示用户
	 */
	public void setShowUser(boolean show){
		binding.tvUser.setVisibility(show?VISIBLE:GONE);
	}

	/**
	 * 显示天气
	 */
	public void setShowWeather(boolean show){
		// This toggles the weather text itself rather than a container row.
		binding.tvWeather.setVisibility(show?VISIBLE:GONE);
	}
}
