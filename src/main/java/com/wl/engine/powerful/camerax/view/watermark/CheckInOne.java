/*
 * Builds a draggable check-in watermark whose rows show address, time, date, latitude, longitude,
 * user name and weather. Toggles change the visibility of text views or their containers, and text
 * setters write into the bound text views. The weather text is filled later:
 * setAddressAndFetchWeather requests weather for an area code, and onSuccess parses, caches and
 * displays the reply. Tapping the close view detaches the widget and then calls the close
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

import app.ui.binding.CheckInOneBinding;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

public class CheckInOne extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {
	private CheckInOneBinding binding;
	private DragView.CloseCallback callBack;
	private View layoutView;

	public CheckInOne(Context context) {
		this(context, null);
	}

	public CheckInOne(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CheckInOne(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The layout is inflated with no parent, so its root's layout_ attributes are ignored
		// until addView or wrapWidth supplies params.
		layoutView = LayoutInflater.from(context).inflate(R.layout.layout_check_in_one_2c, null);
		binding = CheckInOneBinding.bind(layoutView);
		addView(layoutView);

		// The binding has to exist first because getCloseView reads binding.close.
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
		binding.tvAddress.setVisibility(show ? VISIBLE : GONE);
		// The address text and its container are switched together, so they agree on visibility
		// whenever the row is shown again.
		binding.addressLayout.setVisibility(show ? VISIBLE : GONE);
	}


	public void setShowDateTime(boolean show) {
		binding.tvTime.setVisibility(show ? VISIBLE : GONE);
		// Time and date share one switch, and the date part goes through the private setShowDate.
		setShowDate(show);
	}

	private void setShowDate(boolean show) {
		binding.tvDate.setVisibility(show ? VISIBLE : GONE);
	}

	public void setShowLalg(boolean show) {
		// The latitude and longitude rows are always shown or hidden as a pair.
		binding.latitudeLayout.setVisibility(show ? VISIBLE : GONE);
		binding.longitudeLayout.setVisibility(show ? VISIBLE : GONE);
	}

	public void setShowUserName(boolean show) {
		binding.tvUser.setVisibility(show ? VISIBLE : GONE);
	}

	public void setShowWeather(boolean show) {
		binding.weatherLayout.setVisibility(show ? VISIBLE : GONE);
	}


	/**
	 * 显示地址并请求天气信息
	 */
	public void setAddressAndFetchWeather(String address, String adCode) {
		binding.tvAddress.setText(address);
		// This view is the listener given to the response handler, so a successful reply arrives
		// in onSuccess.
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

	public void wrapWidth() {
		// The width shrinks to the content while the height still fills the container, replacing
		// the params set by addView.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
		layoutView.setLayoutParams(lp);
	}

	/**
	 * 设置纬度
	 */
	public void setLa(String la) {
		binding.tvLatitude.setText(la);
	}

	/**
	 * 设置经度
	 */
	public void setLg(String lg) {
		binding.tvLongitude.setText(lg);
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
		// Only close-view taps act, and the widget leaves its parent before the callback fires.
		if (v == getCloseView()) {
			//移除控件
			if (getParent() != null && (getParent() instanceof ViewGroup)) {
				((ViewGroup) getParent()).removeView(CheckInOne.this);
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
			// An empty reply, a null parse or an empty lives list leaves the weather text as it
			// was.
			if(weather!=null && weather.getLives()!=null && weather.getLives().size()>0){
				weather.setTs(System.currentTimeMillis());
				// The cache key is the response's own adcode, and ts records when the reply was
				// handled, in milliseconds.
				WaterMarkPrefs.saveWeatherString(weather.getLives().get(0).getAdcode(), new Gson().toJson(weather));
				// The parts are joined without separators, e.g. "Sunny" and "25" give "Sunny25℃".
				setWeather(weather.getLives().get(0).getWeather()+weather.getLives().get(0).getTemperature()+"℃");
			}
		}
	}

	/**
	 * Errors are ignored, so the weather text is not cleared.
	 */
	@Override
	public void onError(int code, String msg) {
	}
}
