/*
 * Renders a draggable watermark card from layout_auto_identity and exposes setters that fill or
 * hide each of its rows. Callers push text through the set* methods and row visibility through the
 * setShow* methods. Empty text for checker, length, material name, remark and unit falls back to
 * the click_to_input string. setAddressAndWeather writes the city at once and starts a weather
 * request whose handler calls back into onSuccess, which fills the weather row and caches the
 * response. Tapping the close view detaches the card from its parent and then notifies the
 * CloseCallback registered through setOnCallBack.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.binding.CounterInfoBinding;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.SpanUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

public class AutoIdentityView extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {

    /**
     * Bound to the inflated content view, and every getter and setter below reads its child views.
     * It must therefore be assigned before getCloseView is first called.
     */
    private CounterInfoBinding binding;
    /**
     * Set only through setOnCallBack and null until then; in that case closing just removes the
     * view.
     */
    private DragView.CloseCallback callBack;

    /**
     * Kept so fillParent can replace its layout params after it has been added.
     */
    private View contentView;

    public AutoIdentityView(Context context) {
        this(context, null);
    }

    public AutoIdentityView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoIdentityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with a null root, so the layout root's own XML layout params are not applied;
        // fillParent can later stretch it to the parent.
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_auto_identity, null);
        binding = CounterInfoBinding.bind(contentView);
        addView(contentView);
        // Runs after binding is assigned, because getCloseView reads the binding.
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
        return binding.icoRepair;
    }

    /**
     * Returns the counter number text view itself, the same view that setShowCounterNum hides.
     */
    public View getCounterPanel() {
        return binding.tvContentCounterNum;
    }

    public View getTopCounterPanel() {
        return binding.topCounterPanel;
    }

    public void setAddressAndWeather(String city, String cityId) {
        binding.tvContentAddress.setText(city);
        // The handler routes the response back to onSuccess or onError on this view. The weather
        // row keeps its previous text until a usable response arrives.
        WeatherRepository.getInstance().fetchWeather(cityId, new StringResponseHandler(this));
    }

    public void fillParent() {
        // MATCH_PARENT in both directions makes the content cover the full area of this layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        contentView.setLayoutParams(layoutParams);
    }

    public void setLaLg(String la, String lg) {
        binding.tvContentLa.setText(la);
        binding.tvContentLg.setText(lg);
    }

    @Override
    public void onClick(View v) {
        if (v == getCloseView()) {
            // The view is detached before the callback runs, so the callback sees it already
            // removed.
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(AutoIdentityView.this);
            }
            if (callBack != null) {
                callBack.onClose();
            }
        }
    }

    private void setWeather(String weather) {
        binding.tvContentWeather.setText(weather);
    }

    // Caches the live weather by adcode and shows "<weather><temperature>℃".
    @Override
    public void onSuccess(String s) {
        if (!TextUtils.isEmpty(s)) {
            // Parsed with fastjson, and only the first entry of lives is read. An empty or null
            // body, a null parse or an empty list leaves both the view and the cache unchanged.
            AmapWeather amapWeather = JSON.parseObject(s, AmapWeather.class);
            if (amapWeather != null) {
                if (amapWeather.getLives() != null && amapWeather.getLives().size() > 0) {
                    // The timestamp is set before Gson serializes the object, so the cached JSON
                    // records when this response was stored.
                    amapWeather.setTs(System.currentTimeMillis());
                    WaterMarkPrefs.saveWeatherString(amapWeather.getLives().get(0).getAdcode(), new Gson().toJson(amapWeather));
                    // For example, weather "Sunny" and temperature 25 give "Sunny25℃".
                    setWeather(amapWeather.getLives().get(0).getWeather() + amapWeather.getLives().get(0).getTemperature() + "℃");
                }
            }
        }
    }

    /**
     * Errors are ignored, and the weather row keeps whatever text it had.
     */
    @Override
    public void onError(int code, String msg) {
    }

    public void setChecker(String checker) {
        // Null or empty input shows the click_to_input prompt instead of a blank field; setLength,
        // setMaterialName, setRemark and setUnit do the same.
        if (TextUtils.isEmpty(checker)) {
            binding.tvContentChecker.setText(getContext().getString(R.string.click_to_input));
        } else {
            binding.tvContentChecker.setText(checker);
        }
    }

    public void setCounterNum(long num) {
        // For num 12 the full text is "12只", and "12" is passed alongside it as a separate
        // argument; the colour parses to opaque white.
        String number = String.valueOf(num);
        number += "只";
        binding.tvContentCounterNum.setText(SpanUtils.setUnderlineSpan(number, String.valueOf(num), 1.2727273f, Color.parseColor("#FFFFFFFF"), false));
    }

    public void setCounterType(String counterType) {
        binding.tvContentCounterType.setText(counterType);
    }

    public void setDateTime(String dateTime) {
        binding.tvContentDatetime.setText(dateTime);
    }

    public void setLength(String length) {
        if (TextUtils.isEmpty(length)) {
            binding.tvContentLength.setText(getContext().getString(R.string.click_to_input));
        } else {
            binding.tvContentLength.setText(length);
        }
    }

    public void setMaterialName(String materialName) {
        if (TextUtils.isEmpty(materialName)) {
            binding.tvContentMaterialName.setText(getContext().getString(R.string.click_to_input));
        } else {
            binding.tvContentMaterialName.setText(materialName);
        }
    }

    @Override
    public void setOnCallBack(DragView.CloseCallback callBack) {
        this.callBack = callBack;
    }

    public void setRemark(String remark) {
        if (TextUtils.isEmpty(remark)) {
            binding.tvContentRemark.setText(getContext().getString(R.string.click_to_input));
        } else {
            binding.tvContentRemark.setText(remark);
        }
    }

    public void setShowAddress(boolean isShow) {
        binding.llAddress.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowChecker(boolean isShow) {
        binding.llChecker.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowCounterNum(boolean isShow) {
        // Hides the number text view alone, not a surrounding row as the other setShow* methods
        // do.
        binding.tvContentCounterNum.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowCounterType(boolean isShow) {
        binding.tvContentCounterType.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowDateTime(boolean isShow) {
        binding.llDateTime.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowLaLg(boolean isShow) {
        // The latitude and longitude rows are always shown or hidden together.
        binding.llLa.setVisibility(isShow ? View.VISIBLE : View.GONE);
        binding.llLg.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowLength(boolean isShow) {
        binding.llLength.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowMaterialName(boolean isShow) {
        binding.llMaterialName.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowRemark(boolean isShow) {
        binding.llRemarks.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowUnit(boolean isShow) {
        binding.llUnit.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setShowWeather(boolean isShow) {
        binding.llWeather.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    public void setUnit(String unit) {
        if (TextUtils.isEmpty(unit)) {
            binding.tvContentUnit.setText(getContext().getString(R.string.click_to_input));
        } else {
            binding.tvContentUnit.setText(unit);
        }
    }
}
