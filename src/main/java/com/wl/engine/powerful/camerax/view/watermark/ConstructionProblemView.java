/*
 * A draggable construction-problem watermark built like the other templates: an inflated, bound
 * layout with text setters, visibility toggles, a Glide-loaded brand logo, and weather that is
 * fetched, cached and displayed. It also shows a project start date with a count of days. Its size
 * follows the screen: the full layout is at least as wide as the screen, and setShowProjectCd sets
 * its minimum height as a fraction of the screen width. The view reported by getActualDisplayView
 * depends on whether the project-date block is visible. Most text setters fall back to the
 * click_to_edit_content string on null or empty input.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.ConstructionProblemViewBinding;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.google.gson.Gson;
import com.wl.engine.powerful.camerax.base.net.StringResponseHandler;
import com.wl.engine.powerful.camerax.bean.weather.AmapWeather;
import com.wl.engine.powerful.camerax.utils.DateDiffUtils;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.engine.powerful.camerax.utils.SpanUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.utils.WeatherRepository;
import com.wl.jike.watermark.R;

import java.util.Date;

/**
 * Handles its own close-icon clicks and weather replies.
 */
public class ConstructionProblemView extends DragRelativeLayout implements View.OnClickListener, StringResponseHandler.StringListener {

    private View rootView;
    private ConstructionProblemViewBinding binding;
    private DragView.CloseCallback closeCallback;
    private final String TAG = ConstructionProblemView.class.getSimpleName();

    public ConstructionProblemView(@NonNull Context context) {
        this(context, null);
    }

    public ConstructionProblemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstructionProblemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the root's layout_ attributes. fillParent later
        // imposes MATCH_PARENT.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_construction_problem, null);
        binding = ConstructionProblemViewBinding.bind(rootView);
        addView(rootView);
        // The minimum width is the screen width in pixels as reported by DensityUtils, so the full
        // layout is never narrower than the screen.
        binding.fullDisplayLayout.setMinimumWidth(DensityUtils.getScreenWidth(getContext()));

        if (getCloseView() != null)
            getCloseView().setOnClickListener(this);
    }

    @Override
    public void onError(int code, String error) {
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
        // When the project-date block is visible, the whole fullDisplayLayout is returned;
        // otherwise only contentLayout. The answer therefore depends on the last setShowProjectCd
        // call.
        if (binding.projectCdLayout.getVisibility() == VISIBLE) {
            return binding.fullDisplayLayout;
        }
        return binding.contentLayout;
    }

    @Override
    public View getCloseView() {
        return binding.closeView;
    }

    /**
     * The address appears immediately, while the weather text waits for onSuccess.
     */
    public void loadWeather(String address, String url) {
        binding.addressText.setText(address);
        WeatherRepository.getInstance().fetchWeather(url, new StringResponseHandler(this));
    }

    /**
     * Matches the other highlight setters but takes the underline from UIUtils.getUnderlinedText.
     * Empty input shows the placeholder and returns before the label bold or background colour
     * change.
     */
    public void setAreaHighlighted(String area, boolean highlighted) {
        if (TextUtils.isEmpty(area)) {
            binding.constructionAreaText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.constructionAreaText.setText(area);
        if (highlighted) {
            binding.constructionAreaLabel.getPaint().setFakeBoldText(true);
            binding.constructionAreaText.setText(UIUtils.getUnderlinedText(area));
        }
        binding.constructionAreaLayout.setBackgroundColor(highlighted ? Color.parseColor("#FFFFCD2A") : Color.TRANSPARENT);
    }

    public void setContentHighlighted(String content, boolean highlighted) {
        if (TextUtils.isEmpty(content)) {
            binding.constructionContentText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.constructionContentText.setText(content);
        if (highlighted) {
            binding.constructionContentLabel.getPaint().setFakeBoldText(true);
            binding.constructionContentText.setText(UIUtils.getUnderlinedText(content));
        }
        binding.constructionContentLayout.setBackgroundColor(highlighted ? Color.parseColor("#FFFFCD2A") : Color.TRANSPARENT);
    }

    /**
     * Same steps as the area and content setters, applied to the problem row.
     */
    public void setProblemHighlighted(String problem, boolean highlighted) {
        if (TextUtils.isEmpty(problem)) {
            binding.constructionProblemText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.constructionProblemText.setText(problem);
        if (highlighted) {
            binding.constructionProblemLabel.getPaint().setFakeBoldText(true);
            binding.constructionProblemText.setText(UIUtils.getUnderlinedText(problem));
        }
        binding.constructionProblemLayout.setBackgroundColor(highlighted ? Color.parseColor("#FFFFCD2A") : Color.TRANSPARENT);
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
     * Gives the root MATCH_PARENT params in place of the defaults it got when added.
     */
    public void fillParent() {
        rootView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setConstructionAreaShow(boolean showConstructionArea) {
        binding.constructionAreaLayout.setVisibility(showConstructionArea ? VISIBLE : GONE);
    }

    public void setConstructionContentShow(boolean showConstructionContent) {
        binding.constructionContentLayout.setVisibility(showConstructionContent ? VISIBLE : GONE);
    }

    public void setConstructionDepa(String constructionDepa) {
        if (TextUtils.isEmpty(constructionDepa)) {
            binding.constructionDepaText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.constructionDepaText.setText(constructionDepa);
    }

    /**
     * Null or "" shows the placeholder; otherwise the text is set as given.
     */
    public void setConstructionHeader(String constructionHeader) {
        if (TextUtils.isEmpty(constructionHeader)) {
            binding.constructionHeaderText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.constructionHeaderText.setText(constructionHeader);
    }

    /**
     * Set as given, so an empty string leaves the row blank.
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

    public void setManageHeader(String manageHeader) {
        if (TextUtils.isEmpty(manageHeader)) {
            binding.manageHeaderText.setText(getContext().getResources().getString(R.string.click_to_edit_content));
            return;
        }
        binding.manageHeaderText.setText(manageHeader);
    }

    @Override
    public void setOnCallBack(DragView.CloseCallback closeCallBack) {
        this.closeCallback = closeCallBack;
    }

    /**
     * The date is formatted with the pattern yyyy年MM月dd日. The day count from DateDiffUtils gets
     * the suffix 天, so 12 becomes "12天". SpanUtils then receives that string, the suffix, a size
     * factor and a colour.
     */
    public void setProjectCd(Date date) {
        binding.projectDateText.setText(com.blankj.utilcode.util.TimeUtils.date2String(date, "yyyy年MM月dd日"));
        // 存在天数
        String typeName = DateDiffUtils.getDayDifference(date) + "天";
        binding.projectDaysText.setText(SpanUtils.setRelativeSizeAndColor(0.5555556f, Color.parseColor("#FFFF4A36"), typeName, "天"));
    }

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
     * Reloads the logo from the stored path on each true call, decoding as RGB_565. Hiding leaves
     * the loaded image in place.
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

    public void setShowConstructionDepa(boolean showConstructionDepa) {
        binding.constructionDepaLayout.setVisibility(showConstructionDepa ? VISIBLE : GONE);
    }

    public void setShowConstructionHeader(boolean showConstructionHeader) {
        if (showConstructionHeader) {
            binding.constructionHeaderLayout.setVisibility(VISIBLE);
        } else {
            binding.constructionHeaderLayout.setVisibility(GONE);
        }
    }

    /**
     * Written as an if/else but equivalent to the ternary form used by the other toggles.
     */
    public void setShowConstructionProblem(boolean showConstructionProblem) {
        if (showConstructionProblem) {
            binding.constructionProblemLayout.setVisibility(VISIBLE);
        } else {
            binding.constructionProblemLayout.setVisibility(GONE);
        }
    }

    public void setShowDateTime(boolean showDateTime) {
        binding.dateTimeLayout.setVisibility(showDateTime ? VISIBLE : GONE);
    }

    public void setShowLalg(boolean showLa) {
        binding.latitudeLayout.setVisibility(showLa ? VISIBLE : GONE);
        binding.longitudeLayout.setVisibility(showLa ? VISIBLE : GONE);
    }

    public void setShowManageHeader(boolean showManageHeader) {
        if (showManageHeader) {
            binding.manageHeaderLayout.setVisibility(VISIBLE);
        } else {
            binding.manageHeaderLayout.setVisibility(GONE);
        }
    }

    /**
     * Changes both the block and the full layout's minimum height, which is the screen width times
     * 0.9 when shown and times 0.6 when hidden, truncated to int. For example, a 1080 px wide
     * screen gives 972 or 648. It also decides which view getActualDisplayView returns.
     */
    public void setShowProjectCd(boolean showProjectCd) {
        if (showProjectCd) {
            binding.projectCdLayout.setVisibility(VISIBLE);
            binding.fullDisplayLayout.setMinimumHeight((int) (DensityUtils.getScreenWidth(getContext()) * 0.9f));
        } else {
            binding.projectCdLayout.setVisibility(GONE);
            binding.fullDisplayLayout.setMinimumHeight((int) (DensityUtils.getScreenWidth(getContext()) * 0.6f));
        }
    }

    public void setShowRemark(boolean showRemark) {
        if (showRemark) {
            binding.remarkLayout.setVisibility(VISIBLE);
        } else {
            binding.remarkLayout.setVisibility(GONE);
        }
    }

    /**
     * Toggles only the weather row. A pending weather request still fills its text while the row
     * is hidden.
     */
    public void setShowWeather(boolean showWeather) {
        binding.weatherLayout.setVisibility(showWeather ? VISIBLE : GONE);
    }

}
