/*
 * Fetches current weather for a city code from the Amap REST API, and answers from the
 * WaterMarkPrefs cache when the cached entry is fresh. The singleton keeps no state of its own;
 * the cache and the HTTP client live in WaterMarkPrefs and ApiClient.
 */
package com.wl.engine.powerful.camerax.utils;

import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.ApiClient;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;

public class WeatherRepository {
    private static WeatherRepository instance;

    private WeatherRepository() {
    }

    public static WeatherRepository getInstance() {
        if (instance == null) {
            synchronized (WeatherRepository.class) {
                if (instance == null) {
                    instance = new WeatherRepository();
                }
            }
        }
        return instance;
    }

    private String buildWeatherUrl(String cityCode) {
        // cityCode is appended as given, with no URL encoding. System property amap.weather.base
        // (e.g. http://127.0.0.1:8091) points the request at another host.
        return System.getProperty("amap.weather.base", "https://restapi.amap.com") + "/v3/weather/weatherInfo?key=" + AppHelper.getWeatherApiKey() + "&city=" + cityCode + "&extensions=base";
    }

    public void fetchWeather(String cityCode, StringResponseHandler handler) {
        AmapWeather weather = WaterMarkPrefs.getWeather(cityCode);
        // A missing entry gets ts 0, but a null weather already forces a request below.
        long time = weather == null ? 0 : weather.getTs();
        long now = System.currentTimeMillis();
        // 缓存超过半小时或无回调时重新请求
        if (weather == null || (Math.abs(time - now) > (3600000/2) || handler == null || handler.getListener() == null)) {
            // When handler is null, the request still goes out, and ApiClient receives the null
            // handler.
            ApiClient.doGet(buildWeatherUrl(cityCode), handler);
        } else {
            // A cache hit is serialized back to JSON with Gson and delivered at once on the
            // calling thread through onSuccess.
            handler.getListener().onSuccess(new Gson().toJson(weather));
        }
    }
}
