/*
 * Full-screen editor for a text slogan, with colour and alpha for the text, background and shadow
 * set through one shared pair of seek bars. Three tabs choose which layer the bars control.
 * selectTab styles the tab headers and records selectedTab. applySeekBarValues loads that layer's
 * stored values into the bars, and the bar listeners write changes back into the per-layer fields
 * and repaint the edit field. syncSloganBean copies those fields into sloganBean. On Done the edit
 * view is drawn to a bitmap and posted over EventBus with the bean and the new-or-edit flag. A
 * SloganConfigBean passed through start restores its values and marks the slogan as an edit.
 */
package com.wl.engine.powerful.camerax.modules.activity.editor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.ui.binding.SloganEditBinding;

import com.gyf.immersionbar.ImmersionBar;

import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.bean.local.SloganConfigBean;
import com.wl.engine.powerful.camerax.c.BitmapSlogan;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.jike.watermark.R;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditTextActivity extends BaseActivity<SloganEditBinding> implements View.OnClickListener {
    /**
     * Palette of 15 colour resources; a colour-bar position is scaled onto an index into this
     * array.
     */
    private static final int[] COLOR_RES_IDS = new int[]{
            R.color.colorSlogan001,R.color.colorSlogan002,
            R.color.colorSlogan003,R.color.colorSlogan004,
            R.color.colorSlogan005,R.color.colorSlogan006,
            R.color.colorSlogan007,R.color.colorSlogan008,
            R.color.colorSlogan009,R.color.colorSlogan010,
            R.color.colorSlogan011,R.color.colorSlogan012,
            R.color.colorSlogan013,R.color.colorSlogan014,
            R.color.colorSlogan015
    };
    /**
     * 0 is text, 1 is background and 2 is shadow; every listener branches on this value, and any
     * other value changes nothing.
     */
    private int selectedTab = 0;
    /**
     * Set on colour-bar release to the resource id of the palette entry under the bar.
     */
    private int selectedColor;
    /**
     * Filled by syncSloganBean and posted on Done; a new bean is used here even when an existing
     * config is being edited.
     */
    private SloganConfigBean sloganBean = new SloganConfigBean();
    /**
     * Tab header layouts, added in initData in the same order as the selectedTab values.
     */
    private java.util.List<ViewGroup> tabViews = new ArrayList<>();


    /**
     * The colour fields hold raw colour-bar progress, not palette indices. -1 means no colour,
     * which computeColor turns into 0, fully transparent.
     */
    private int textColorIndex;
    /**
     * The alpha fields hold alpha-bar progress, shown with a percent sign and starting at 100.
     */
    private int textAlpha = 100;
    private int backgroundColorIndex = -1;
    private int backgroundAlpha = 100;
    private int shadowColorIndex = -1;
    private int shadowAlpha = 100;

    /**
     * Becomes false only when an existing config arrives through the intent; it is passed on in
     * the posted BitmapSlogan.
     */
    private boolean isNewSlogan = true;

    /**
     * Moves both bars to the stored values of the given tab, and a stored -1 colour shows as the
     * bar's minimum. These programmatic moves reach the colour listener with fromUser false, which
     * it ignores. The alpha listener still runs if the value changed, writing into the currently
     * selected tab.
     */
    private void applySeekBarValues(int tab) {
        if (tab == 0) {
            binding.colorLayout.colorSeekBar.setProgress(textColorIndex);
            binding.colorLayout.alphaSeekBar.setProgress(textAlpha);
            binding.colorLayout.alphaValueText.setText(textAlpha + "%");
        } else if (tab == 1) {
            binding.colorLayout.colorSeekBar.setProgress(backgroundColorIndex);
            binding.colorLayout.alphaSeekBar.setProgress(backgroundAlpha);
            binding.colorLayout.alphaValueText.setText(backgroundAlpha + "%");
        } else if (tab == 2) {
            binding.colorLayout.colorSeekBar.setProgress(shadowColorIndex);
            binding.colorLayout.alphaSeekBar.setProgress(shadowAlpha);
            binding.colorLayout.alphaValueText.setText(shadowAlpha + "%");
        }
    }

    /**
     * TextView children of each header get the bold highlight or normal black text. Any other
     * child is visible only under the selected header.
     */
    private void selectTab(int tabIndex) {
        if (tabViews != null && !tabViews.isEmpty()) {
            for (int i = 0; i < tabViews.size(); i++) {
                ViewGroup layout = tabViews.get(i);
                for (int j = 0; j < layout.getChildCount(); j++) {
                    View child = layout.getChildAt(j);
                    if (child instanceof TextView) {
                        TextView tv = (TextView) child;
                        tv.setTextColor(Color.parseColor(tabIndex == i ? "#FF3778EE" : "#FF000000"));
                        tv.setTypeface(null, tabIndex == i ? Typeface.BOLD : Typeface.NORMAL);
                    } else {
                        child.setVisibility(tabIndex == i ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }
        selectedTab = tabIndex;
    }

    /**
     * The field is made focusable and focused first, because the input method only shows the
     * keyboard for the focused view.
     */
    private void showKeyboard() {
        binding.sloganEdit.setFocusable(true);
        binding.sloganEdit.setFocusableInTouchMode(true);
        binding.sloganEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(binding.sloganEdit, InputMethodManager.SHOW_IMPLICIT);
    }

    private void dismissPanel() {
    }

    private void confirmSlogan() {
        // The trimmed length is checked, so text made only of whitespace is rejected with a toast.
        String textContent = binding.sloganEdit.getText().toString().trim();
        if (textContent.length() <= 0) {
            Toaster.showShort(getString(R.string.tip_please_input_text));
            return;
        }
        // Hides the cursor before the view is drawn, so it does not appear in the bitmap.
        binding.sloganEdit.setCursorVisible(false);
        // Syncing here makes the posted bean hold the text as last typed, even if no bar moved
        // after the last edit.
        syncSloganBean();
        android.graphics.Bitmap bitmap = UIUtils.drawViewToBitmap(binding.sloganEdit);
        EventBus.getDefault().post(new BitmapSlogan(bitmap, sloganBean, isNewSlogan));
        finish();
    }

    // Builds an ARGB colour from the palette position on the colour bar and the alpha bar's percentage.
    private int computeColor(int colorProgress, int alphaProgress) {
        // A negative colour position, the -1 no-colour value, yields 0, a fully transparent
        // colour.
        if (colorProgress < 0) {
            return 0;
        }
        // Alpha is progress divided by the bar's max, scaled to 0–255 and truncated. For example,
        // with max 100 and progress 50: 0.5 × 255 = 127.5, which becomes 127, hex 7f.
        BigDecimal totalAlpha = new BigDecimal(binding.colorLayout.alphaSeekBar.getMax());
        String alphaHex = Integer.toHexString(new BigDecimal(alphaProgress).divide(totalAlpha).multiply(new BigDecimal(255)).intValue());
        // Pads a single hex digit so the alpha always has two characters; for example, 5 becomes
        // 05.
        String alpha = alphaHex.length() == 1 ? "0" + alphaHex : alphaHex;
        float ratio = colorProgress * 1.0f / binding.colorLayout.colorSeekBar.getMax();
        // Truncates the position's share of the bar times 15 to get an index. The exact maximum
        // would give 15, past the end, so that case uses 15 − 1 = 14. For example, with max 100,
        // progress 50 gives 0.5 × 15 = 7.5, so index 7.
        int index = ratio == 1.0f ? Float.valueOf(ratio * COLOR_RES_IDS.length - 1).intValue() : Float.valueOf(ratio * COLOR_RES_IDS.length).intValue();
        int colorResId = COLOR_RES_IDS[index];
        // Drops the first two characters (the resource colour's own alpha) from its
        // eight-character ARGB hex and puts the computed alpha before the remaining six RGB
        // digits. This needs the resource alpha to be at least 0x10, so that the hex string has
        // eight characters.
        String red = "#" + alpha + Integer.toHexString(getResources().getColor(colorResId)).substring(2, 8);
        return Color.parseColor(red);
    }

    /**
     * A null config starts a new slogan; a non-null one is placed in the intent and restored in
     * initData.
     */
    public static void start(Context context, SloganConfigBean config) {
        Intent intent = new Intent(context, EditTextActivity.class);
        intent.putExtra("data_slogan_config", config);
        context.startActivity(intent);
    }

    @Override
    protected SloganEditBinding createViewBinding() {
        return SloganEditBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        if (getWindow() != null) {
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Starts the text colour at 2/15 of the colour bar's max, truncated to an int; background
        // and shadow start with no colour.
        textColorIndex = (int) (2 * 1.0f / COLOR_RES_IDS.length * binding.colorLayout.colorSeekBar.getMax());
        backgroundColorIndex = -1;
        shadowColorIndex = -1;
        String sloganText = null;
        // An existing config switches to edit mode and restores all six values. Only the text
        // tab's values go to the bars, since tab 0 is the initial selection.
        if (getIntent() != null && getIntent().getSerializableExtra("data_slogan_config") != null) {
            SloganConfigBean config = (SloganConfigBean) getIntent().getSerializableExtra("data_slogan_config");
            if (config != null) {
                isNewSlogan = false;
                textColorIndex = config.textColorSerial;
                textAlpha = config.textColorAlpha;
                backgroundColorIndex = config.backgroundColorSerial;
                backgroundAlpha = config.backgroundColorAlpha;
                shadowColorIndex = config.shadowColorSerial;
                shadowAlpha = config.shadowColorAlpha;
                sloganText = config.sloganText;
                applySeekBarValues(0);
                // Colours are applied only when the stored text is non-empty.
                if (!TextUtils.isEmpty(sloganText)) {
                    binding.sloganEdit.setText(sloganText);
                    binding.sloganEdit.setTextColor(computeColor(textColorIndex, textAlpha));
                    binding.sloganEdit.setBackgroundColor(computeColor(backgroundColorIndex, backgroundAlpha));
                    // The shadow always uses radius 3 and offset 5, 5; only its colour changes.
                    binding.sloganEdit.setShadowLayer(3, 5, 5, computeColor(shadowColorIndex, shadowAlpha));
                }
            }
        }
        binding.closeButton.setOnClickListener(this);
        binding.keyboardButton.setOnClickListener(this);
        binding.colorButton.setOnClickListener(this);
        binding.doneButton.setOnClickListener(this);
        binding.textLayout.setOnClickListener(this);
        binding.backgroundColorLayout.setOnClickListener(this);
        binding.shadowLayout.setOnClickListener(this);
        // Added in tab-index order 0, 1, 2, which selectTab relies on when matching headers to
        // selectedTab.
        tabViews.add(binding.textLayout);
        tabViews.add(binding.backgroundColorLayout);
        tabViews.add(binding.shadowLayout);
        // The listeners are attached after the restore above, so restoring the bars does not fire
        // them.
        bindColorSeekBar();
        bindAlphaSeekBar();
    }

    /**
     * On every change, whether by the user or by code, the alpha bar writes the value into the
     * selected tab's alpha field, repaints that layer and syncs the bean.
     */
    private void bindAlphaSeekBar() {
        binding.colorLayout.alphaSeekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                binding.colorLayout.alphaValueText.setText(progress + "%");
                if (selectedTab == 0) {
                    textAlpha = progress;
                    int color = computeColor(textColorIndex, textAlpha);
                    binding.sloganEdit.setTextColor(color);
                } else if (selectedTab == 1) {
                    backgroundAlpha = progress;
                    int color = computeColor(backgroundColorIndex, backgroundAlpha);
                    binding.sloganEdit.setBackgroundColor(color);
                } else if (selectedTab == 2) {
                    shadowAlpha = progress;
                    int color = computeColor(shadowColorIndex, shadowAlpha);
                    binding.sloganEdit.setShadowLayer(3, 5, 5, color);
                }
                syncSloganBean();
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
            }
        });
    }

    /**
     * While dragging, only the preview is repainted. The tab's colour field is stored on release
     * in onStopTrackingTouch, so programmatic moves never change stored colours.
     */
    private void bindColorSeekBar() {
        binding.colorLayout.colorSeekBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
                // Bar moves made when switching tabs only show the stored position and must not repaint.
                if (!fromUser) {
                    return;
                }
                int index = progress * 1.0f / seekBar.getMax() == 1.0f ? Float.valueOf(progress * 1.0f / seekBar.getMax() * COLOR_RES_IDS.length - 1).intValue() : Float.valueOf(progress * 1.0f / seekBar.getMax() * COLOR_RES_IDS.length).intValue();
                if (selectedTab == 0) {
                    // Combines the live bar position with the current tab's stored alpha.
                    int color = computeColor(progress, textAlpha);
                    binding.sloganEdit.setTextColor(color);
                } else if (selectedTab == 1) {
                    int color = computeColor(progress, backgroundAlpha);
                    binding.sloganEdit.setBackgroundColor(color);
                } else if (selectedTab == 2) {
                    int color = computeColor(progress, shadowAlpha);
                    binding.sloganEdit.setShadowLayer(3, 5, 5, color);
                }
            }

            @Override
            public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
                // Stores the raw bar position, not the palette index. The palette resource id goes
                // to selectedColor, using the same clamp at the maximum end as computeColor.
                int sliderProgress = seekBar.getProgress();
                float index = sliderProgress * 1.0f / seekBar.getMax() == 1.0f ? Float.valueOf(sliderProgress * 1.0f / seekBar.getMax() * COLOR_RES_IDS.length - 1).intValue() : Float.valueOf(sliderProgress * 1.0f / seekBar.getMax() * COLOR_RES_IDS.length).intValue();
                selectedColor = COLOR_RES_IDS[(int) index];
                if (selectedTab == 0) {
                    textColorIndex = sliderProgress;
                } else if (selectedTab == 1) {
                    backgroundColorIndex = sliderProgress;
                } else if (selectedTab == 2) {
                    shadowColorIndex = sliderProgress;
                }
                syncSloganBean();
            }
        });
    }

    /**
     * Copies the edit field's text and all six layer values; called after each alpha change, each
     * colour-bar release, and before Done.
     */
    private void syncSloganBean() {
        sloganBean.sloganText = binding.sloganEdit.getText().toString();
        sloganBean.textColorSerial = textColorIndex;
        sloganBean.textColorAlpha = textAlpha;
        sloganBean.backgroundColorSerial = backgroundColorIndex;
        sloganBean.backgroundColorAlpha = backgroundAlpha;
        sloganBean.shadowColorSerial = shadowColorIndex;
        sloganBean.shadowColorAlpha = shadowAlpha;
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.transparentStatusBar();
        bar.statusBarDarkFont(false);
        bar.hideBar(com.gyf.immersionbar.BarHide.FLAG_HIDE_NAVIGATION_BAR);
        bar.init();
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        if (v == binding.closeButton) {
            finish();
            return;
        }
        if (v == binding.keyboardButton) {
            showKeyboard();
            return;
        }
        if (v == binding.colorButton) {
            dismissPanel();
            return;
        }
        if (v == binding.doneButton) {
            confirmSlogan();
            return;
        }
        if (v == binding.textLayout) {
            // The tab is selected before the bars are moved because the alpha listener also fires
            // on programmatic changes. This way it writes into the newly selected layer, not the
            // previous one.
            selectTab(0);
            applySeekBarValues(0);
            return;
        }
        if (v == binding.backgroundColorLayout) {
            selectTab(1);
            applySeekBarValues(1);
            return;
        }
        if (v == binding.shadowLayout) {
            selectTab(2);
            applySeekBarValues(2);
        }
    }
}
