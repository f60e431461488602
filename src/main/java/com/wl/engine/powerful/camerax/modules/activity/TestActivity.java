/*
 * Map test page. On start it asks the Baidu Map app for a route to fixed coordinates, and it
 * forwards each lifecycle step to the map view in its binding. It also caches weather JSON
 * received through StringListener.onSuccess.
 */
package com.wl.engine.powerful.camerax.modules.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import app.ui.binding.MapTestBinding;

import com.google.gson.Gson;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.BaiduMapUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;

public class TestActivity extends BaseActivity<MapTestBinding> implements StringResponseHandler.StringListener {
  String address = "MMOP福州市西湖";
  Double longitude = 120.162979;
  Double latitude = 30.276701;

  private void openNavigation() {
    if (BaiduMapUtils.isBaiduMapInstalled()) {
      // The origin is 0.0, 0.0 with a null name; the destination passes longitude before latitude,
      // then the address field.
      BaiduMapUtils.openBaiduMapRoute(this, 0.0, 0.0, null,
          longitude, latitude, address);
    } else {
      Toaster.showShort("尚未安装百度地图");
    }
  }

  @Override
  protected void initData() {
    openNavigation();
  }

  @Override
  protected void initPage(Bundle savedInstanceState) {
    super.initPage(savedInstanceState);
    // The map is initialised with the saved state after super.initPage has run.
    binding.mapView.initMap(savedInstanceState);
  }

  @Override
  public void onError(int errorCode, String errorMsg) {
    String msg = "error:" + errorCode + " msg:" + errorMsg;
  }

  @Override
  protected MapTestBinding createViewBinding() {
    return MapTestBinding.inflate(getLayoutInflater());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The map is torn down after the base class's onDestroy.
    binding.mapView.destroyMap();
  }

  @Override
  protected void onPause() {
    super.onPause();
    binding.mapView.pauseMap();
  }

  @Override
  protected void onResume() {
    super.onResume();
    binding.mapView.resumeMap();
  }

  @Override
  protected void onSaveInstanceState(@NonNull Bundle bundle) {
    super.onSaveInstanceState(bundle);
    // The map writes its state into the same bundle the base class saved to.
    binding.mapView.saveState(bundle);
  }

  @Override
  public void onSuccess(String data) {
    // Null or empty data is ignored.
    if (!TextUtils.isEmpty(data)) {
      AmapWeather weatherData = JSON.parseObject(data, AmapWeather.class);
      if (weatherData != null && !weatherData.getLives().isEmpty()) {
        // The save time is stamped onto the data, which is stored under the adcode of the first
        // live entry. An empty lives list is skipped.
        weatherData.setTs(System.currentTimeMillis());
        WaterMarkPrefs.saveWeatherString(weatherData.getLives().get(0).getAdcode(), new Gson().toJson(weatherData));
      }
    }
  }
}
