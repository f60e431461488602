/*
 * A draggable construction watermark that inflates its layout, binds it, and offers per-row text
 * setters and visibility toggles. Most text setters replace a null or empty value with the
 * click_to_edit_content string. The project name, date-time and coordinates are set exactly as
 * given. The two highlight setters underline and bold their text and tint the row's background.
 * The brand logo is loaded with Glide from the path stored in WaterMarkPrefs. Weather follows the
 * same path as the other templates: the address is shown at once, the reply is parsed, cached
 * under its adcode, and displayed. The close icon detaches the view and then calls the stored
 * callback.
 */
package com.wl.engine.powerful.camerax.view.watermark;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.Construction2ViewBinding;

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
 * Acts as both the close-icon click listener and the weather response listener for itself.
 */
public class Construction2View extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {
    private static final String TAG = Construction2View.class.getSimpleName();

    private Construction2ViewBinding binding;
    private View rootView;

    public Construction2View(@NonNull Context context) {
        this(context, null);
    }

    public Construction2View(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Construction2View(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // A null parent means the root's layout_ attributes are not applied. addView gives the
        // root the parent's defaults until fillParent swaps in MATCH_PARENT.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_construction_2, null);
        binding = Construction2ViewBinding.bind(rootView);
        addView(rootView);

        if (getCloseView() != null)
            getCloseView().setOnClickListener(this);
    }

    /**
     * Wraps the whole string in one underline span. Its paint hook sets the colour, fake bold and
     * underline on every draw. INCLUSIVE_EXCLUSIVE lets text inserted at the start join the span,
     * but not text appended at the end. Both callers pass only non-empty text because they return
     * early on empty input.
     */
    private CharSequence underlineText(String text) {
        final SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new UnderlineSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF3B3D40"));
                ds.setFakeBoldText(true);
                ds.setUnderlineText(true);
            }
        }, 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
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
        // Returns displayLayout from the binding rather than rootView, so callers get that inner
        // view.
        return binding.displayLayout;
    }

    @Override
    public View getCloseView() {
        return binding.closeView;
    }

    /**
     * The address text is set right away, while the weather text changes only when onSuccess runs.
     */
    public void loadWeather(String address, String url) {
        binding.addressText.setText(address);
        WeatherRepository.getInstance().fetchWeather(url, new StringResponseHandler(this));
    }

    @Override
    public void onError(int code, String error) {
    }

    @Override
    public void onSuccess(String result) {
        if (!TextUtils.isEmpty(result)) {
            AmapWeather weatherResponse = JSON.parseObject(result, AmapWeather.class);
            if (weatherResponse != null && weatherResponse.getLives() != null && weatherResponse.getLives().size() > 0) {
                weatherResponse.setTs(System.currentTimeMillis());
                WaterMarkPrefs.saveWeatherString(weatherResponse.getLives().get(0).getAdcode(), new Gson().toJson(weatherResponse));
                binding.weatherText.setText(weatherResponse.getLives().get(0).getWeather() + weatherResponse.getLives().get(0).getTemperature() + "℃");
            }
        }
    }

    /**
     * Plain text is set first and then replaced by the underlined span when highlighted. An empty
     * value shows the placeholder and returns before the label or background are touched. The
     * background becomes the highlight colour when highlighted and transparent otherwise.
     */
    public void setContentHighlighted(String content, boolean highlighted) {
        if (TextUtils.isEmpty(content)) {
            binding.constructionAreaText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.constructionAreaText.setText(content);
        if (highlighted) {
            binding.constructionAreaLabel.getPaint().setFakeBoldText(true);
            binding.constructionAreaText.setText(underlineText(content));
        }
        binding.constructionAreaLayout.setBackgroundColor(highlighted ? Color.parseColor("#FFFFCD2A") : Color.TRANSPARENT);
    }

    /**
     * Follows the same steps as setContentHighlighted for the row it writes to.
     */
    public void setAreaHighlighted(String area, boolean highlighted) {
        if (TextUtils.isEmpty(area)) {
            binding.constructionContentText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.constructionContentText.setText(area);
        if (highlighted) {
            binding.constructionContentLabel.getPaint().setFakeBoldText(true);
            binding.constructionContentText.setText(underlineText(area));
        }
        binding.constructionContentLayout.setBackgroundColor(highlighted ? Color.parseColor("#FFFFCD2A") : Color.TRANSPARENT);
    }

    /**
     * Replaces the default params the root received in initView, so it fills this layout in both
     * directions.
     */
    public void fillParent() {
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onClick(View v) {
        if (v == getCloseView()) {
            if (getParent() != null && getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (closeCallback != null) closeCallback.onClose();
        }
    }

    private DragView.CloseCallback closeCallback;

    /**
     * TextUtils.isEmpty is true for both null and "", so either shows the placeholder string.
     */
    public void setBuildDepa(String buildDepa) {
        if (TextUtils.isEmpty(buildDepa)) {
            binding.buildDepaText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.buildDepaText.setText(buildDepa);
    }

    public void setConstructionDepa(String constructionDepa) {
        if (TextUtils.isEmpty(constructionDepa)) {
            binding.constructionDepaText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.constructionDepaText.setText(constructionDepa);
    }

    /**
     * No placeholder applies here, so null or empty text is set exactly as given.
     */
    public void setDateTime(String dateTime) {
        binding.dateTimeText.setText(dateTime);
    }

    public void setLa(String la) {
        binding.latitudeText.setText(la);
    }

    public void setLg(String lg) {
        binding.longitudeText.setText(lg);
    }

    public void setManageDepa(String manageDepa) {
        if (TextUtils.isEmpty(manageDepa)) {
            binding.manageDepaText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.manageDepaText.setText(manageDepa);
    }

    @Override
    public void setOnCallBack(DragView.CloseCallback closeCallBack) {
        this.closeCallback = closeCallBack;
    }

    public void setOnSideCheck(String onSideCheck) {
        if (TextUtils.isEmpty(onSideCheck)) {
            binding.sideOnCheckText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.sideOnCheckText.setText(onSideCheck);
    }

    /**
     * Set as given with no placeholder, unlike the department and remark setters.
     */
    public void setProjectName(String projectName) {
        binding.projectNameText.setText(projectName);
    }

    public void setRemark(String remark) {
        if (TextUtils.isEmpty(remark)) {
            binding.remarkText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.remarkText.setText(remark);
    }

    public void setShowAddress(boolean showAddress) {
        binding.addressLayout.setVisibility(showAddress ? VISIBLE : GONE);
    }

    /**
     * Each call with true reloads the image from the stored logo path. PREFER_RGB_565 asks Glide
     * to decode without alpha at two bytes per pixel. Hiding the row leaves the current image in
     * place.
     */
    public void setShowBrandLogo(boolean showBrandLogo) {
        binding.brandLogoLayout.setVisibility(showBrandLogo ? VISIBLE : GONE);
        if (showBrandLogo) {
            Glide.with(getContext())
                    .load(WaterMarkPrefs.getLastBrandLogoPath())
                    .format(DecodeFormat.PREFER_RGB_565)
                    .into(binding.brandLogoImage);
        }
    }

    public void setShowBuildDepa(boolean showBuildDepa) {
        binding.buildDepaLayout.setVisibility(showBuildDepa ? VISIBLE : GONE);
    }

    public void setShowConstructionArea(boolean showConstructionArea) {
        binding.constructionAreaLayout.setVisibility(showConstructionArea ? VISIBLE : GONE);
    }

    public void setShowConstructionContent(boolean showConstructionContent) {
        binding.constructionContentLayout.setVisibility(showConstructionContent ? VISIBLE : GONE);
    }

    public void setShowConstructionDepa(boolean showConstructionDepa) {
        binding.constructionDepaLayout.setVisibility(showConstructionDepa ? VISIBLE : GONE);
    }

    public void setShowDateTime(boolean showDateTime) {
        binding.dateTimeLayout.setVisibility(showDateTime ? VISIBLE : GONE);
    }

    /**
     * A single flag controls both the latitude and longitude rows.
     */
    public void setShowLalg(boolean showLa) {
        binding.latitudeLayout.setVisibility(showLa ? VISIBLE : GONE);
        binding.longitudeLayout.setVisibility(showLa ? VISIBLE : GONE);
    }

    public void setShowManageDepa(boolean showManageDepa) {
        binding.manageDepaLayout.setVisibility(showManageDepa ? VISIBLE : GONE);
    }

    public void setShowRemark(boolean showRemark) {
        binding.remarkLayout.setVisibility(showRemark ? VISIBLE : GONE);
    }

    public void setShowSideOnCheck(boolean showSideOnCheck) {
        binding.sideOnCheckLayout.setVisibility(showSideOnCheck ? VISIBLE : GONE);
    }

    public void setShowTelephone(boolean showTelephone) {
        binding.telephoneLayout.setVisibility(showTelephone ? VISIBLE : GONE);
    }

    public void setShowWeather(boolean showWeather) {
        binding.weatherLayout.setVisibility(showWeather ? VISIBLE : GONE);
    }

    /**
     * With a non-empty argument the number is shown as given. Null or "" shows the placeholder
     * instead.
     */
    public void setTelephone(String telephone) {
        final String content = "telephone:" + telephone;
        if (TextUtils.isEmpty(telephone)) {
            binding.telephoneText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.telephoneText.setText(telephone);
    }

}
