/*
 * Builds a draggable inspection watermark with address, date/time, weather, latitude, longitude,
 * photographer, inspector, theme, content, remark and user rows. Text setters write straight into
 * the bound text views. The weather row is filled later: setPlaceAndFetchWeather requests weather
 * for an area code, and onSuccess parses, caches and shows the reply. Several row toggles also
 * recompute the info block and the user row from the stored WaterMarkDetail, so set that detail
 * with setWatermarkDetail before calling those toggles. Tapping the close view detaches the widget
 * and then fires the close callback.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.binding.CheckInInspectionBinding;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

public class CheckInInspection extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {
	private CheckInInspectionBinding binding;
	private DragView.CloseCallback callBack;
	private View layoutView;
	/**
	 * Holds the visibility flags that updateBlockVisibility reads; it stays null until
	 * setWatermarkDetail runs, and while it is null those recomputations do nothing.
	 */
	private WaterMarkDetail watermarkDetail;

	public CheckInInspection(Context context) {
		this(context, null);
	}

	public CheckInInspection(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CheckInInspection(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// The layout is inflated with no parent, so its root's layout_ attributes are ignored and
		// the params come from addView below or from matchParent.
		layoutView = LayoutInflater.from(context).inflate(R.layout.layout_check_in_inspection, null);
		binding = CheckInInspectionBinding.bind(layoutView);
		addView(layoutView);

		// The binding must be created before this call because getCloseView reads binding.close.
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

	/**
	 * 设置显示隐藏状态
	 */
	public void updateBlockVisibility() {
		// With no detail set, nothing changes here, so toggles called before setWatermarkDetail
		// affect only their own row.
		if (watermarkDetail != null) {
			// The info block is hidden only when all four flags (remarks, inspector, theme,
			// content) are false; if any one is true the block stays visible, even when the
			// setters below have hidden that row.
			if (!watermarkDetail.isShowRemarks() && !watermarkDetail.isShowInspector() && !watermarkDetail.isShowInspectTheme() && !watermarkDetail.isShowInspectionContent()) {
				binding.infoLayout.setVisibility(View.GONE);
			} else {
				binding.infoLayout.setVisibility(View.VISIBLE);
			}
			// The user row follows the detail's user-name flag on every recompute, so it takes on
			// that flag whenever any of the toggles that call this method runs.
			if (watermarkDetail.isShowUserName()) {
				binding.userLayout.setVisibility(View.VISIBLE);
			} else {
				binding.userLayout.setVisibility(View.GONE);
			}
		}
	}

	public void setShowAddress(boolean show) {
		binding.addressLayout.setVisibility(show ? VISIBLE : GONE);

	}


	public void setShowDateTime(boolean show) {
		binding.dateTimeLayout.setVisibility(show ? VISIBLE : GONE);
	}

	public void setShowInspectionContent(boolean show) {
		binding.inspectionContentLayout.setVisibility(show ? VISIBLE : GONE);
		// The row follows the show argument, but the block recompute reads the detail's flags
		// instead, so the detail must already hold the new state for the block to match.
		updateBlockVisibility();
	}

	public void setShowInspectionTheme(boolean show) {
		binding.inspectionThemeLayout.setVisibility(show ? VISIBLE : GONE);
		updateBlockVisibility();
	}

	public void setShowInspector(boolean show) {
		binding.inspectorLayout.setVisibility(show ? VISIBLE : GONE);
		updateBlockVisibility();
	}

	public void setShowLalg(boolean show) {
		binding.latitudeLayout.setVisibility(show ? VISIBLE : GONE);
		binding.longitudeLayout.setVisibility(show ? VISIBLE : GONE);
	}

	public void setShowPhotographer(boolean show) {
		binding.photographerLayout.setVisibility(show ? VISIBLE : GONE);
		// Photographer is not one of the four flags that decide the info block, yet this toggle
		// still runs the recompute and so refreshes the block and the user row.
		updateBlockVisibility();
	}

	public void setShowRemark(boolean show) {
		binding.remarkLayout.setVisibility(show ? VISIBLE : GONE);
		updateBlockVisibility();
	}

	public void setShowWeather(boolean show) {
		binding.weatherLayout.setVisibility(show ? VISIBLE : GONE);
	}


	/**
	 * 显示地址并请求天气信息
	 */
	public void setPlaceAndFetchWeather(String address, String adCode) {
		binding.tvAddress.setText(address);
		// This view is the listener given to the response handler, so a successful reply comes
		// back through onSuccess below.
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
		// These params make the content fill this container in both directions, replacing the
		// params it got from addView.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		layoutView.setLayoutParams(lp);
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
		if (v == getCloseView()) {
			//移除控件
			if (getParent() != null && (getParent() instanceof ViewGroup)) {
				((ViewGroup) getParent()).removeView(CheckInInspection.this);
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
			AmapWeather weather = JSON.parseObject(data, AmapWeather.class);
			// At least one live entry is needed, so an empty reply, a null parse or an empty lives
			// list leaves the weather text unchanged.
			if (weather != null && weather.getLives() != null && weather.getLives().size() > 0) {
				weather.setTs(System.currentTimeMillis());
				// The cache key is the adcode from the response rather than the caller's adCode,
				// and ts stamps the receive time in milliseconds.
				WaterMarkPrefs.saveWeatherString(weather.getLives().get(0).getAdcode(), new Gson().toJson(weather));
				// The parts are joined without spaces, e.g. "Rain" and "12" give "Rain12℃".
				setWeather(weather.getLives().get(0).getWeather() + weather.getLives().get(0).getTemperature() + "℃");
			}
		}
	}

	/**
	 * Errors are ignored, so the weather text keeps its earlier value.
	 */
	@Override
	public void onError(int code, String msg) {
	}


	public void setDate(String txt) {
		binding.tvDate.setText(txt);
	}

	public void setInspectionContent(String txt) {
		binding.tvInspectionContent.setText(txt);
	}

	public void setInspectionTheme(String txt) {
		binding.tvInspectionTheme.setText(txt);
	}

	public void setInspector(String txt) {
		binding.tvInspector.setText(txt);
	}

	public void setLa(String txt) {
		binding.tvLatitude.setText(txt);
	}

	public void setLg(String txt) {
		binding.tvLongitude.setText(txt);
	}

	public void setPhotographer(String txt) {
		binding.tvPhotographer.setText(txt);
	}

	public void setRemark(String txt) {
		binding.tvRemark.setText(txt);
	}

	/**
	 * 设置水印详情
	 */
	public void setWatermarkDetail(WaterMarkDetail watermarkDetail) {
		// Only stores the detail and refreshes nothing; the block changes the next time a toggle
		// that calls updateBlockVisibility runs, or when that method is called directly.
		this.watermarkDetail = watermarkDetail;
	}
}
