/*
 * Shows a map watermark panel: an embedded 2D map with a pin fixed at its centre, plus date, time,
 * coordinates, address, weather and remark text. Construction inflates and binds the layout, sizes
 * the panel from the screen width and builds the map through initMap. The camera starts on the
 * stored temporary coordinates when they are present. The host must forward lifecycle calls
 * through resumeMap, pauseMap, saveState and destroyMap to the embedded map. updateAddress sets
 * the address and starts a weather fetch. onSuccess then shows the first live weather entry and
 * caches the response in preferences under that entry's area code.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.WeatherMapBinding;

import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.AMapOptions;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

/**
 * 地图水印
 */
public class MapView extends DragRelativeLayout implements View.OnClickListener, AMapLocationListener, StringResponseHandler.StringListener {

    private DragView.CloseCallback closeListener;
    /**
     * Created once, in the first initMap call made by the constructor; the lifecycle methods
     * dereference it without checks and rely on that.
     */
    private com.amap.api.maps2d.MapView mapView;
    /**
     * Taken from mapView on the first initMap call and kept for later calls.
     */
    private AMap map;
    private WeatherMapBinding binding;

    private View rootView;

    private final String tag = MapView.class.getSimpleName();
    private AMapLocationClient locationClient = null;

    public MapView(@NonNull Context context) {
        this(context, null);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_mapview, null);
        binding = WeatherMapBinding.bind(rootView);
        addView(rootView);

        // The panel is at least as wide as the screen width that DensityUtils reports; setShowMap
        // sets the matching minimum height.
        binding.rootFrame.setMinimumWidth(DensityUtils.getScreenWidth(getContext()));
        if (getCloseView() != null) {
            getCloseView().setOnClickListener(this);
        }
        // Must come after the binding exists; besides showing the map container, it sets the
        // panel's minimum height.
        setShowMap(true);
        // An empty bundle means no saved map state is restored at construction.
        initMap(new Bundle());
    }

    private void setupMap() {
        MyLocationStyle style = new MyLocationStyle();//初始化定位蓝点样式类
        style.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.icon_located_amap));
        style.myLocationType(0);

        map.setMyLocationStyle(style);

        map.getUiSettings().setZoomControlsEnabled(false);

        // With every gesture off, touches cannot pan or zoom the map, so it stays at the camera
        // set in initMap.
        map.getUiSettings().setAllGesturesEnabled(false);

        map.getUiSettings().setMyLocationButtonEnabled(false);

        //logo的绘制位置
        map.getUiSettings().setLogoPosition(2);
    }


    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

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
        return binding.rootFrame;
    }


    @Override
    public View getCloseView() {
        return binding.iconClose;
    }

    /**
     * initMap builds a new map view only when mapView is null, and this call leaves mapView set.
     * After destruction the map is therefore not rebuilt, so call this once, when the host goes
     * away.
     */
    public void destroyMap() {
        if (locationClient != null) {
            locationClient.stopLocation();
        }
        mapView.onDestroy();
    }

    /**
     * Pauses the map first and then stops location, the reverse of the order used in resumeMap.
     */
    public void pauseMap() {
        mapView.onPause();
        if (locationClient != null) {
            locationClient.stopLocation();
        }
    }

    public void resumeMap() {
        mapView.onResume();
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * Pass the host's outgoing state bundle here; initMap hands a bundle back to the map's
     * onCreate.
     */
    public void saveState(Bundle savedInstanceState) {
        mapView.onSaveInstanceState(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        // Only clicks on the close icon act. The view detaches itself from its parent first and
        // notifies the callback second.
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
                binding.weather.setText(amap.getLives().get(0).getWeather() + amap.getLives().get(0).getTemperature() + "℃");
                amap.setTs(System.currentTimeMillis());
                // Keyed by the area code inside the response, stamped with the time set just
                // above.
                WaterMarkPrefs.saveWeatherString(amap.getLives().get(0).getAdcode(), new Gson().toJson(amap));

            }

        }
    }


    /**
     * 更新地址和天气信息
     */
    public void updateAddress(String address, String adcode) {
        binding.address.setText(address);
        // The handler gets this view as its listener, so the result arrives through onSuccess or
        // onError.
        WeatherRepository.getInstance().fetchWeather(adcode, new StringResponseHandler(this));
        final String msg2 = "address:" + address + " cityCode:" + adcode;

    }

    public void fillParent() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(layoutParams);
    }

    /**
     * Changes the container's existing params in place. Those params must be RelativeLayout
     * params, or the cast throws.
     */
    public void resetBottomMargin() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.container.getLayoutParams();
        params.bottomMargin = 0;
    }

    public void initMap(Bundle savedInstanceState) {
        // The map view and the centre pin are built only on the first call. Later calls only
        // re-run onCreate and setupMap with the given bundle.
        if (mapView == null) {
            AMapOptions aMapOptions = new AMapOptions();
            // Used only when exactly two strings come back, longitude first and latitude second.
            // Otherwise the camera keeps the map's default position.
            String[] latLng = WaterMarkPrefs.getTempLocationLatLng();
            if (latLng != null && latLng.length == 2) {
                // The suffix is stripped before parsing, e.g. "116.40°E" becomes 116.40. A value
                // in any other form makes parseDouble throw.
                double lng = Double.parseDouble(latLng[0].replace("°E", ""));
                double lat = Double.parseDouble(latLng[1].replace("°N", ""));
                LatLng latLng1 = new LatLng(lat, lng);
                // Targets the stored point with zoom 13, tilt 30 and bearing 0.
                CameraPosition cameraPosition = new CameraPosition(latLng1, 13, 30, 0);
                aMapOptions.camera(cameraPosition);
            }
            this.mapView = new com.amap.api.maps2d.MapView(getContext(), aMapOptions);

            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The map fills its container, and the pin added next is drawn above it because it is
            // added later.
            binding.mapContainer.addView(mapView, layoutParams);


            ImageView dot = new ImageView(this.getContext());
            dot.setImageResource(R.drawable.icon_located_amap);
            // The pin is 18 by 29 units scaled by DensityUtils and centred, so it marks the camera
            // target at the middle of the map.
            FrameLayout.LayoutParams lyp = new FrameLayout.LayoutParams(DensityUtils.scaleIntByXdpi(getContext(), 18), DensityUtils.scaleIntByXdpi(getContext(), 29));
            lyp.gravity = Gravity.CENTER;
            binding.mapContainer.addView(dot, lyp);


        }
        // Runs on every call, passing the given bundle to the embedded map.
        this.mapView.onCreate(savedInstanceState);

        if (this.map == null) {
            this.map = this.mapView.getMap();
        }
        // Style and UI settings are applied again on every call, once map has been obtained.
        setupMap();

    }

    public void setDateAndWeek(String value) {
        binding.date.setText(value);

    }

    public void setLa(String value) {
        binding.latitude.setText(value);
    }

    public void setLg(String value) {
        binding.longitude.setText(value);

    }

    @Override
    public void setOnCallBack(DragView.CloseCallback listener) {
        closeListener = listener;
    }

    public void setRemark(String value) {
        binding.remark.setText(value);
    }

    public void setShowAddress(boolean show) {
        binding.address.setVisibility(show ? VISIBLE : GONE);

    }


    public void setShowDateTime(boolean show) {
        binding.date.setVisibility(show ? VISIBLE : GONE);
        // Date and time are always shown or hidden together.
        binding.time.setVisibility(show ? VISIBLE : GONE);

    }


    public void setShowLalg(boolean show) {
        binding.latitude.setVisibility(show ? VISIBLE : GONE);
        binding.longitude.setVisibility(show ? VISIBLE : GONE);


    }

    public void setShowMap(boolean show) {
        binding.mapContainer.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            // Minimum height is 70% of the screen width with the map and 40% without it, e.g. a
            // 1080-pixel width gives 756 or 432.
            int minHeight = (int) ((float) DensityUtils.getScreenWidth(getContext()) * 0.7f);
            binding.rootFrame.setMinimumHeight(minHeight);
        } else {
            float minHeight = (float) DensityUtils.getScreenWidth(getContext()) * 0.4f;
            binding.rootFrame.setMinimumHeight((int) minHeight);
        }
    }

    public void setShowRemark(boolean show) {
        binding.remark.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTime(String value) {
        binding.time.setText(value);
    }

    public void setWeather(String value) {
        binding.weather.setText(value);
    }

    public void setShowWeather(boolean show) {
        binding.weather.setVisibility(show ? VISIBLE : GONE);
    }
}
