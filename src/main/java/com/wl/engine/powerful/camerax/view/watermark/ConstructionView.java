/*
 * Shows an engineering-record watermark card on top of the dragging behaviour inherited from
 * DragRelativeLayout, with text rows, row visibility, a brand logo and weather all set from
 * outside. The constructor inflates a layout, binds it and adds it as a child, and every setter
 * afterwards writes through that binding. loadWeather shows the address at once and starts a
 * weather request. The string result comes back through onSuccess, which fills the weather row and
 * also caches the parsed record in WaterMarkPrefs. Tapping the close view detaches this view from
 * its parent and then notifies the CloseCallback given to setOnCallBack.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.ui.binding.EngineeringRecordBinding;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

/**
 * Acts as the close view's click listener and as the weather request's StringListener, so both
 * paths end in methods of this class.
 */
public class ConstructionView extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {

    /**
     * Root of the inflated layout, kept so fillParent can replace its layout params after
     * construction.
     */
    private View contentView;
    private final String tag2 = ConstructionView.class.getSimpleName();

    /**
     * Built from contentView in the constructor, so every setter below relies on the constructor
     * having run.
     */
    private EngineeringRecordBinding binding;
    /**
     * Stays null until setOnCallBack is called, and onClick checks for null before notifying.
     */
    private CloseCallback callback;

    public ConstructionView(Context context) {
        this(context, null);
    }

    public ConstructionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstructionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with a null root means the layout root's own layout_* attributes are not
        // applied. addView then gives it this layout's default params, which fillParent can later
        // replace with MATCH_PARENT.
        contentView = inflater.inflate(R.layout.layout_engineering_record_2, null);
        binding = EngineeringRecordBinding.bind(contentView);
        addView(contentView);
        // onClick tells the close view apart by identity, so this registration is the only way a
        // close click is handled.
        if (getCloseView() != null) {
            getCloseView().setOnClickListener(this);
        }
    }

    @Override
    public View getCloseView() {
        return binding.closeView;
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
        return binding.displayView;
    }

    public void loadWeather(String address, String cityCode) {
        // The address text is set right away, without waiting for the network. The handler wraps
        // this view, so the response is delivered to onSuccess or onError below.
        binding.addressText.setText(address);
        WeatherRepository.getInstance().fetchWeather(cityCode, new StringResponseHandler(this));
    }

    public void fillParent() {
        // Makes the inflated content match this layout in both dimensions, replacing the default
        // params it got from addView.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                                                                             ViewGroup.LayoutParams.MATCH_PARENT,
                                                                             ViewGroup.LayoutParams.MATCH_PARENT
                                                                            );
        contentView.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        // Only the close view is handled. The view is removed first and the callback fires after,
        // so onClose runs with this view already detached.
        if (v == getCloseView()) {
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (callback != null) {
                callback.onClose();
            }
        }
    }

    @Override
    public void onSuccess(String result) {
        // A null or empty body is ignored, which leaves the weather text as it was.
        if (!TextUtils.isEmpty(result)) {
            AmapWeather weather = JSON.parseObject(result, AmapWeather.class);
            // Only the first entry of lives is used. A missing or empty list leaves both the cache
            // and the text untouched.
            if (weather != null && weather.getLives() != null && weather.getLives().size() > 0) {
                // The record is stamped with the current time before caching, so the stored copy
                // carries the moment it was received.
                weather.setTs(System.currentTimeMillis());
                // The cache key is the first entry's adcode, not the cityCode passed to
                // loadWeather. The value is written with Gson, although it was parsed with
                // fastjson.
                WaterMarkPrefs.saveWeatherString(weather.getLives().get(0).getAdcode(),
                                                 new Gson().toJson(weather)
                                                );
                // The weather and temperature strings are joined with no space; for example,
                // weather "Cloudy" with temperature "18" shows "Cloudy18℃".
                binding.weatherText.setText(weather.getLives().get(0).getWeather() + weather.getLives().get(0).getTemperature() + "℃");
            }
        }
    }

    /**
     * Failures are ignored, so the weather text keeps whatever it showed before.
     */
    @Override
    public void onError(int errorCode, String ex) {
    }

    public void setAltitude(String str) {
        // Like the other text setters below, except setProjectName and setTime, a null or empty
        // value shows the click_to_edit_content placeholder, so the row never appears blank.
        if (TextUtils.isEmpty(str)) {
            binding.altitudeText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.altitudeText.setText(str);
    }

    public void setBuildDepa(String str) {
        if (TextUtils.isEmpty(str)) {
            binding.buildDepaText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.buildDepaText.setText(str);
    }

    public void setConstructionArea(String str) {
        if (TextUtils.isEmpty(str)) {
            binding.constructionAreaText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.constructionAreaText.setText(str);
    }

    public void setConstructionContent(String str) {
        if (TextUtils.isEmpty(str)) {
            binding.constructionContentText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.constructionContentText.setText(str);
    }

    public void setConstructionDepa(String str) {
        if (TextUtils.isEmpty(str)) {
            binding.constructionDepaText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.constructionDepaText.setText(str);
    }

    public void setConstructionHeader(String str) {
        if (TextUtils.isEmpty(str)) {
            binding.constructionHeaderText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.constructionHeaderText.setText(str);
    }

    public void setDesignDepa(String str) {
        if (TextUtils.isEmpty(str)) {
            binding.designDepaText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.designDepaText.setText(str);
    }

    public void setLalo(String str) {
        if (TextUtils.isEmpty(str)) {
            binding.laloText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.laloText.setText(str);
    }

    public void setManageDepa(String str) {
        if (TextUtils.isEmpty(str)) {
            binding.manageDepaText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.manageDepaText.setText(str);
    }

    public void setManageHeader(String str) {
        if (TextUtils.isEmpty(str)) {
            binding.manageHeaderText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.manageHeaderText.setText(str);
    }

    @Override
    public void setOnCallBack(CloseCallback callback) {
        // Replaces any earlier callback; only one listener is kept.
        this.callback = callback;
    }

    public void setProjectName(String str) {
        // Writes the value as given, with no placeholder. It shares projectNameText with setTitle,
        // so whichever of the two runs last decides the text.
        binding.projectNameText.setText(str);
    }

    public void setRemark(String str) {
        if (TextUtils.isEmpty(str)) {
            binding.remarkText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.remarkText.setText(str);
    }

    public void setShowAddresss(boolean show) {
        // Toggles both the row and its label. GONE removes them from the layout instead of leaving
        // a gap.
        binding.addressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.addressLabel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowAltitude(boolean show) {
        if (show) {
            binding.altitudeLayout.setVisibility(View.VISIBLE);
            binding.altitudeLabel.setVisibility(View.VISIBLE);
        } else {
            binding.altitudeLayout.setVisibility(View.GONE);
            binding.altitudeLabel.setVisibility(View.GONE);
        }
    }

    public void setShowBrandLogo(boolean show) {
        // 获取logo
        binding.brandLogoLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        // Nothing is loaded while hidden. When shown, the logo is loaded again from the last saved
        // brand logo path on every call. PREFER_RGB_565 asks Glide for 2 bytes per pixel instead
        // of 4, with no alpha channel.
        if (show) {
            Glide
                    .with(getContext())
                    .load(WaterMarkPrefs.getLastBrandLogoPath())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(binding.brandLogo);
        }
    }

    public void setShowBuildDepa(boolean show) {
        // Only the row layout is toggled here and no label view is touched, the same as in the
        // other department toggles.
        if (show) {
            binding.buildDepaLayout.setVisibility(View.VISIBLE);
        } else {
            binding.buildDepaLayout.setVisibility(View.GONE);
        }
    }

    public void setShowConstruArea(boolean show) {
        binding.constructionAreaLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.constructionAreaLabel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowConstruContent(boolean show) {
        binding.constructionContentLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.constructionContentLabel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowConstructionDepa(boolean show) {
        if (show) {
            binding.constructionDepaLayout.setVisibility(View.VISIBLE);
        } else {
            binding.constructionDepaLayout.setVisibility(View.GONE);
        }
    }

    public void setShowConstructionHeader(boolean show) {
        if (show) {
            binding.constructionHeaderLayout.setVisibility(View.VISIBLE);
            binding.constructionHeaderLabel.setVisibility(View.VISIBLE);
        } else {
            binding.constructionHeaderLayout.setVisibility(View.GONE);
            binding.constructionHeaderLabel.setVisibility(View.GONE);
        }
    }

    public void setShowDesignDepa(boolean show) {
        if (show) {
            binding.designDepaLayout.setVisibility(View.VISIBLE);
        } else {
            binding.designDepaLayout.setVisibility(View.GONE);
        }
    }

    public void setShowLaLo(boolean show) {
        if (show) {
            binding.laloLayout.setVisibility(View.VISIBLE);
            binding.laloLabel.setVisibility(View.VISIBLE);
        } else {
            binding.laloLayout.setVisibility(View.GONE);
            binding.laloLabel.setVisibility(View.GONE);
        }
    }

    public void setShowManageHeader(boolean show) {
        if (show) {
            binding.manageHeaderLayout.setVisibility(View.VISIBLE);
            binding.manageHeaderLabel.setVisibility(View.VISIBLE);
        } else {
            binding.manageHeaderLayout.setVisibility(View.GONE);
            binding.manageHeaderLabel.setVisibility(View.GONE);
        }
    }

    public void setShowMangeDepa(boolean show) {
        if (show) {
            binding.manageDepaLayout.setVisibility(View.VISIBLE);
        } else {
            binding.manageDepaLayout.setVisibility(View.GONE);
        }
    }

    public void setShowRemark(boolean show) {
        if (show) {
            binding.remarkLayout.setVisibility(View.VISIBLE);
            binding.remarkLabel.setVisibility(View.VISIBLE);
        } else {
            binding.remarkLayout.setVisibility(View.GONE);
            binding.remarkLabel.setVisibility(View.GONE);
        }
    }

    public void setShowSurveyDepa(boolean show) {
        if (show) {
            binding.surveyDepaLayout.setVisibility(View.VISIBLE);
        } else {
            binding.surveyDepaLayout.setVisibility(View.GONE);
        }
    }

    public void setShowTime(boolean show) {
        // Unlike the department toggles, the time row's label is hidden along with it.
        binding.timeLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.timeLabel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setShowWeather(boolean show) {
        if (show) {
            binding.weatherLayout.setVisibility(View.VISIBLE);
            binding.weatherLabel.setVisibility(View.VISIBLE);
        } else {
            binding.weatherLayout.setVisibility(View.GONE);
            binding.weatherLabel.setVisibility(View.GONE);
        }
    }

    public void setSurveyDepa(String str) {
        if (TextUtils.isEmpty(str)) {
            binding.surveyDepaText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.surveyDepaText.setText(str);
    }

    public void setTime(String str) {
        // No placeholder here: a null or empty value leaves the time row blank.
        binding.timeText.setText(str);
    }

    public void setTitle(String str) {
        // Falls back to the engineer_record string when the value is empty. It then writes
        // projectNameText, the same view setProjectName uses.
        if (TextUtils.isEmpty(str)) {
            str = getContext().getString(R.string.engineer_record);
        }
        binding.projectNameText.setText(str);
    }


}
