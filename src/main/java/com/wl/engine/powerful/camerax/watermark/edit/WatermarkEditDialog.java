/*
 * Edits the fields of one watermark template in a bottom sheet. initView takes a WaterMarkDetail
 * from the fragment arguments, shows only the rows its edit type uses, and fills each row's text
 * and show/hide toggle from that model. All clicks go through onClick: a toggle flips a show flag
 * on the model, a row opens an InputDialog, and a few rows launch chooser activities whose results
 * come back as EventBus events. onConfirm and the event handlers all write into the same
 * watermarkDetail instance. postWatermarkDetail saves that model to WaterMarkPrefs and posts a
 * fresh copy on EventBus after text edits, time picks, Save and every dismissal. Chooser results
 * arrive only while the fragment is registered, from the end of initView until onDestroy.
 */
package com.wl.engine.powerful.camerax.watermark.edit;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.ui.binding.DialogBottomEditContentBinding;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.hjq.toast.Toaster;
import com.wl.engine.powerful.camerax.base.BaseActivity;
import com.wl.engine.powerful.camerax.base.BaseViewModelFragment;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.c.DateWrapper;
import com.wl.engine.powerful.camerax.c.FlagHolder;
import com.wl.engine.powerful.camerax.c.NameWrapper;
import com.wl.engine.powerful.camerax.c.TextHolder;
import com.wl.engine.powerful.camerax.c.TextWrapper;
import com.wl.engine.powerful.camerax.c.TimeHolder;
import com.wl.engine.powerful.camerax.constant.DkStrings;
import com.wl.engine.powerful.camerax.constant.EditContentType;
import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;
import com.wl.engine.powerful.camerax.dialog.input.InputDialog;
import com.wl.engine.powerful.camerax.modules.activity.ChooseAddrActivity;
import com.wl.engine.powerful.camerax.modules.activity.ChooseLogoActivity;
import com.wl.engine.powerful.camerax.modules.activity.ExpireDateChooseActivity;
import com.wl.engine.powerful.camerax.modules.activity.TimeChooseActivity;
import com.wl.engine.powerful.camerax.utils.DateDiffUtils;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.engine.powerful.camerax.utils.WaterMarkPrefs;
import com.wl.engine.powerful.camerax.viewmodel.SimpleViewModel;
import com.wl.jike.watermark.R;

import java.io.File;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WatermarkEditDialog extends BaseViewModelFragment<DialogBottomEditContentBinding, SimpleViewModel> implements
        View.OnClickListener, InputDialog.InputListener {
    /**
     * The template being edited, read from the "data_water_mark_detail" argument in initView.
     * Every toggle click and every confirmed edit changes this object directly, and
     * postWatermarkDetail persists it. It stays null when the argument is missing, and then most
     * of initView is skipped.
     */
    private WaterMarkDetail watermarkDetail;
    /**
     * The most recently opened text editor, kept so that onCancel and onConfirm can dismiss it.
     * Each row click replaces it with a new InputDialog, so only the latest editor is tracked.
     */
    private InputDialog textDialog;
    /**
     * Epoch milliseconds shown in contentRemarkText and copied into each posted detail as its edit
     * timestamp. initView seeds it from the model or the clock, and onTimePick overwrites it with
     * the picked time.
     */
    private long editTime;
    /**
     * The last date delivered by onTimePick; editTime holds the same instant in milliseconds.
     */
    private Date selectedDate;
    /**
     * A caller-supplied value that is copied into each posted detail as its flag. When it equals
     * 2030 the saveRawPicLayout row is shown; any other value hides it.
     */
    private int source;
    /**
     * Holds a selection requested through markLogoSelected before the view exists. initView later
     * applies it to binding.checkbox, so the request is not lost when it comes before the binding
     * is created.
     */
    private boolean logoSelected;

    /**
     * Reports whether the last brand logo path stored in WaterMarkPrefs names an existing file
     * with non-zero length. An empty or null path, a missing file and a zero-byte file all give
     * false. The brand-logo toggle in onClick uses this check, and while it is false it opens the
     * chooser instead of turning the logo on.
     */
    private boolean hasLogoFile() {
        String path = WaterMarkPrefs.getLastBrandLogoPath();
        if (!TextUtils.isEmpty(path)) {
            File file = new File(path);
            return file.exists() && file.length() > 0;
        }
        return false;
    }

    private boolean canToggleItem(WaterMarkDetail detail) {
        detail.getEditWaterMarkType();
        if (!detail.getId().equals(DkStrings.dkGroupThree) && !detail.getId().equals(DkStrings.dkString02) &&
                !detail.getId().equals(DkStrings.dkString05) && !detail.getId().equals(DkStrings.dkString11) &&
                !detail.getId().equals(DkStrings.dkString12) && !detail.getId().equals(DkStrings.dkString13) &&
                !detail.getId().equals(DkStrings.dkString14)) {
            detail.getId().equals(DkStrings.dkString15);
        }
        return true;
    }

    /**
     * Opens the expiry-date chooser for this template id. It starts from the stored projectCdDate,
     * parsed with the same yyyy-MM-dd pattern that onChooseExpireDate writes, or from the current
     * moment when no date is stored. The picked date comes back as a DateWrapper event handled by
     * onChooseExpireDate.
     */
    private void openExpireDateChooser() {
        Date currentDate = TextUtils.isEmpty(watermarkDetail.getProjectCdDate()) ? new Date() :
                TimeUtils.string2Date(watermarkDetail.getProjectCdDate(), "yyyy-MM-dd");
        ExpireDateChooseActivity.start(getContext(), watermarkDetail.getId(), currentDate);
    }

    /**
     * Flips binding.checkbox and posts the new state as a FlagHolder, so other subscribers learn
     * the state without reading the view. onClick reaches it from a saveRawPicLayout click. For
     * example, a box that is unselected becomes selected and a FlagHolder carrying true is posted.
     * No WaterMarkDetail is posted here.
     */
    private void toggleLogoSelected() {
        boolean isSelected = !binding.checkbox.isSelected();
        binding.checkbox.setSelected(isSelected);
        EventBus.getDefault().post(new FlagHolder(isSelected));
    }

    /**
     * The plain variant of the editor: no highlight option, highlight state false, and no numeric
     * input mode. Most rows in onClick use this path.
     */
    private void showTextEditDialog(String title, String value, EditContentType type, int maxLength) {
        showHighlightEditDialog(title, value, type, maxLength, false, false, false);
    }

    /**
     * Builds a fresh InputDialog with this fragment as its listener and the given character limit,
     * pre-fills it and shows it. showHighlight decides whether the highlight check option is
     * offered, and checked sets its starting state. The result returns through onConfirm or
     * onCancel. onConfirm receives the EditContentType passed here, which is how it knows which
     * model field to write. In this class only the alpha row passes numericInput as true.
     */
    private void showHighlightEditDialog(String title, String value, EditContentType type, int maxLength, boolean showHighlight, boolean checked, boolean numericInput) {
        textDialog = new InputDialog(getContext(), this, maxLength);
        textDialog.setHintText(title, type);
        textDialog.setInputText(value);
        textDialog.setCheckState(showHighlight, checked);
        if (numericInput) {
            textDialog.setNumericInput();
        }
        textDialog.show();
    }

    /**
     * Starts the time chooser for this template id, seeded with the location timestamp
     * WaterMarkPrefs stores for that id. The chosen time comes back as a TimeHolder event handled
     * by onTimePick, which also posts the change.
     */
    private void openTimeChooser() {
        String groupId = watermarkDetail.getId();
        TimeChooseActivity.start(getContext(), groupId, new Date(WaterMarkPrefs.getLocationTimestamp(groupId)));
    }

    /**
     * Replaces an empty or null value with the "click to edit" string, so every row shows text to
     * tap. TextUtils.isEmpty treats null as empty. stripPlaceholder reverses this before a value
     * is handed to an editor.
     */
    private String textOrPlaceholder(String value) {
        return TextUtils.isEmpty(value) ? getString(R.string.click_to_edit_content) : value;
    }

    /**
     * The inverse of textOrPlaceholder. When a row still shows the placeholder, the editor opens
     * empty instead of showing the prompt as editable text. A real value that exactly equals the
     * placeholder string is also turned into "".
     */
    private String stripPlaceholder(String value) {
        return getString(R.string.click_to_edit_content).equals(value) ? "" : value;
    }

    /**
     * Guards every request to hide an item. Turning a toggle on (isCurrentlySelected false) is
     * always allowed. Otherwise it walks the direct children of mainContentLayout and counts only
     * visible ViewGroups whose first child is an ImageView, reading that ImageView's selected
     * state as whether the row is shown. Hiding is allowed only while more than one row is shown,
     * so at least one row stays shown. Example: 4 counted rows with 2 unselected leave 2 shown,
     * and 2 > 1 gives true; 3 rows with 2 unselected leave 1 shown and give false.
     */
    private boolean hasEnoughVisibleItems(boolean isCurrentlySelected) {
        if (!isCurrentlySelected) {
            return true;
        }
        int totalVisible = 0;
        int hiddenCount = 0;
        int itemCount = binding.mainContentLayout.getChildCount();
        for (int i = 0; i < itemCount; i++) {
            View child = binding.mainContentLayout.getChildAt(i);
            // Rows hidden by initView for this template type are GONE and are skipped here, so
            // only rows of the current layout count. Dividers are not counted, because only
            // ViewGroups whose first child is an ImageView qualify.
            if (child instanceof ViewGroup && child.getVisibility() == View.VISIBLE) {
                ViewGroup itemLayout = (ViewGroup) child;
                if (itemLayout.getChildCount() > 0 && itemLayout.getChildAt(0) instanceof ImageView) {
                    totalVisible++;
                    if (!((ImageView) itemLayout.getChildAt(0)).isSelected()) {
                        hiddenCount++;
                    }
                }
            }
        }
        // totalVisible minus hiddenCount is the number of rows now shown, including the one the
        // user is trying to hide. Requiring more than one therefore leaves at least one shown
        // after the hide.
        return totalVisible - hiddenCount > 1;
    }

    /**
     * Opens the logo chooser screen with no extras. The same launch is used by the brand-logo
     * toggle when no logo file exists yet.
     */
    private void openLogoChooser() {
        BaseActivity.launch(getContext(), ChooseLogoActivity.class);
    }

    /**
     * Returns at once when no template was loaded. Otherwise it persists watermarkDetail itself
     * under its id and posts a new WaterMarkDetail copied field by field from it, so subscribers
     * receive a separate object from the one this editor keeps changing. The copy differs from the
     * model in a few ways: its edit timestamp comes from editTime, its address is read from
     * contentAddressText, its flag comes from source, and dvsource and dvHash mark it as produced
     * by this editor instance.
     */
    private void postWatermarkDetail(boolean isFinalSave, boolean isLogoSelected) {
        if (watermarkDetail == null) {
            return;
        }
        WaterMarkDetail detailToPost = new WaterMarkDetail(watermarkDetail.getId());
        detailToPost.setCategory(watermarkDetail.getCategory());
        detailToPost.setTag(watermarkDetail.getTag());
        detailToPost.setEditable(watermarkDetail.isEditable());
        detailToPost.setTs(watermarkDetail.getTs());
        detailToPost.setEditWaterMarkType(watermarkDetail.getEditWaterMarkType());
        detailToPost.setIconRes(watermarkDetail.getIconRes());
        detailToPost.setTitle(watermarkDetail.getTitle());
        detailToPost.setUploader(watermarkDetail.getUploader());
        detailToPost.setAvatarIconRes(watermarkDetail.getAvatarIconRes());
        // Uses editTime rather than the model's editTs, so a time picked through onTimePick
        // reaches subscribers even though the model's own timestamp is not updated.
        detailToPost.setEditTs(editTime);
        detailToPost.setEditUserName(watermarkDetail.getEditUserName());
        
        // Reads the address from the screen text, which initView fills from prefs and
        // onSavedLocationAddress updates. trim drops surrounding whitespace. Only the posted copy
        // receives it; the model saved below keeps its own address field.
        String address = binding.contentAddressText.getText().toString().trim();
        
        detailToPost.setShowTitle(watermarkDetail.isShowTitle());
        detailToPost.setProjectName(watermarkDetail.getProjectName());
        detailToPost.setShowProjectName(watermarkDetail.isShowProjectName());
        detailToPost.setEditLocationAddress(address);
        detailToPost.setConstructionArea(watermarkDetail.getConstructionArea());
        detailToPost.setConstructionContent(watermarkDetail.getConstructionContent());
        detailToPost.setShowConstructionHeader(watermarkDetail.isShowConstructionHeader());
        detailToPost.setConstructionHeader(watermarkDetail.getConstructionHeader());
        detailToPost.setShowManageHeader(watermarkDetail.isShowManageHeader());
        detailToPost.setManageHeader(watermarkDetail.getManageHeader());
        detailToPost.setShowWeather(watermarkDetail.isShowWeather());
        detailToPost.setWeather(watermarkDetail.getWeather());
        detailToPost.setShowAltitude(watermarkDetail.isShowAltitude());
        detailToPost.setAltitude(watermarkDetail.getAltitude());
        detailToPost.setShowLalo(watermarkDetail.isShowLalo());
        detailToPost.setLalo(watermarkDetail.getLalo());
        detailToPost.setShowRemarks(watermarkDetail.isShowRemarks());
        detailToPost.setRemark(watermarkDetail.getRemark());
        detailToPost.setShowBuildDepa(watermarkDetail.isShowBuildDepa());
        detailToPost.setBuildDepa(watermarkDetail.getBuildDepa());
        detailToPost.setShowManageDepa(watermarkDetail.isShowManageDepa());
        detailToPost.setManageDepa(watermarkDetail.getManageDepa());
        detailToPost.setShowConstructionDepa(watermarkDetail.isShowConstructionDepa());
        detailToPost.setConstructionDepa(watermarkDetail.getConstructionDepa());
        detailToPost.setShowDesignDepa(watermarkDetail.isShowDesignDepa());
        detailToPost.setDesignDepa(watermarkDetail.getDesignDepa());
        detailToPost.setShowSurveyDepa(watermarkDetail.isShowSurveyDepa());
        detailToPost.setSurveyDepa(watermarkDetail.getSurveyDepa());
        detailToPost.setShowManageHeader(watermarkDetail.isShowManageHeader());
        detailToPost.setManageHeader(watermarkDetail.getManageHeader());
        detailToPost.setShowRemarks(watermarkDetail.isShowRemarks());
        detailToPost.setInspector(watermarkDetail.getInspector());
        detailToPost.setShowInspector(watermarkDetail.isShowInspector());
        detailToPost.setInspectTheme(watermarkDetail.getInspectTheme());
        detailToPost.setShowInspectTheme(watermarkDetail.isShowInspectTheme());
        detailToPost.setInspectionContent(watermarkDetail.getInspectionContent());
        detailToPost.setShowInspectionContent(watermarkDetail.isShowInspectionContent());
        detailToPost.setVistor(watermarkDetail.getVistor());
        detailToPost.setShowVisitor(watermarkDetail.isShowVisitor());
        detailToPost.setVisitTheme(watermarkDetail.getVisitTheme());
        detailToPost.setShowVisitTheme(watermarkDetail.isShowVisitTheme());
        detailToPost.setVisitorObject(watermarkDetail.getVisitorObject());
        detailToPost.setShowVisitorObject(watermarkDetail.isShowVisitorObject());
        detailToPost.setVisitContent(watermarkDetail.getVisitContent());
        detailToPost.setShowVisitContent(watermarkDetail.isShowVisitContent());
        detailToPost.setLogo(watermarkDetail.getLogo());
        detailToPost.setShowLogo(watermarkDetail.isShowLogo());
        detailToPost.setWorkContent(watermarkDetail.getWorkContent());
        detailToPost.setShowWorkContent(watermarkDetail.isShowWorkContent());
        detailToPost.setWorkArea(watermarkDetail.getWorkArea());
        detailToPost.setShowWorkArea(watermarkDetail.isShowWorkArea());
        detailToPost.setHeader(watermarkDetail.getHeader());
        detailToPost.setShowHeader(watermarkDetail.isShowHeader());
        detailToPost.setTenement(watermarkDetail.getTenement());
        detailToPost.setShowTenement(watermarkDetail.isShowTenement());
        detailToPost.setPhone(watermarkDetail.getPhone());
        detailToPost.setShowPhone(watermarkDetail.isShowPhone());
        detailToPost.setTelephone(watermarkDetail.getTelephone());
        detailToPost.setShowTelephone(watermarkDetail.isShowTelephone());
        detailToPost.setSideOnCheck(watermarkDetail.getSideOnCheck());
        detailToPost.setShowSideOnCheck(watermarkDetail.isShowSideOnCheck());
        detailToPost.setShowMap(watermarkDetail.isShowMap());
        detailToPost.setShowProjectCd(watermarkDetail.isShowProjectCd());
        detailToPost.setProjectCd(watermarkDetail.getProjectCd());
        detailToPost.setProjectCdDate(watermarkDetail.getProjectCdDate());
        detailToPost.setConstructionProblem(watermarkDetail.getConstructionProblem());
        detailToPost.setShowConstructionProblem(watermarkDetail.isShowConstructionProblem());
        detailToPost.setConstructionAreaHightLight(watermarkDetail.isConstructionAreaHightLight());
        detailToPost.setConstructionProblemHightLight(watermarkDetail.isConstructionProblemHightLight());
        detailToPost.setConstructionContentHightLight(watermarkDetail.isConstructionContentHightLight());
        detailToPost.setShowOnTakePic(watermarkDetail.isShowOnTakePic());
        detailToPost.setShowConstructionContent(watermarkDetail.isShowConstructionContent());
        detailToPost.setShowConstructionArea(watermarkDetail.isShowConstructionArea());
        detailToPost.setShowTime(watermarkDetail.isShowTime());
        detailToPost.setShowAddress(watermarkDetail.isShowAddress());
        detailToPost.setShowUserName(watermarkDetail.isShowUserName());
        detailToPost.setWatermarkName(watermarkDetail.getWatermarkName());
        detailToPost.setShowWatermarkName(watermarkDetail.isShowWatermarkName());
        detailToPost.setSecurityCode(watermarkDetail.getSecurityCode());
        detailToPost.setShowSecurityCode(watermarkDetail.isShowSecurityCode());
        detailToPost.setRealtimeMark(watermarkDetail.getRealtimeMark());
        detailToPost.setBrandLogoPath(watermarkDetail.getBrandLogoPath());
        detailToPost.setShowBrandLogo(watermarkDetail.isShowBrandLogo());
        detailToPost.setCounterType(watermarkDetail.getCounterType());
        detailToPost.setShowCounterType(watermarkDetail.isShowCounterType());
        detailToPost.setMaterialName(watermarkDetail.getMaterialName());
        detailToPost.setShowMaterialName(watermarkDetail.isShowMaterialName());
        detailToPost.setUnit(watermarkDetail.getUnit());
        detailToPost.setShowUnit(watermarkDetail.isShowUnit());
        detailToPost.setLength(watermarkDetail.getLength());
        detailToPost.setShowLength(watermarkDetail.isShowLength());
        detailToPost.setChecker(watermarkDetail.getChecker());
        detailToPost.setShowChecker(watermarkDetail.isShowChecker());
        detailToPost.setCounterNum(watermarkDetail.getCounterNum());
        detailToPost.setRealTimeShotAlpha(watermarkDetail.getRealTimeShotAlpha());
        // Gives receivers the same value that was passed to setSource, or 0 if setSource was never
        // called.
        detailToPost.setFlag(source);
        // dvsource is the fixed string "editCt". dvHash is this fragment's hashCode as a decimal
        // string, so posts from different editor instances carry different values.
        detailToPost.setDvsource("editCt");
        detailToPost.setDvHash(String.valueOf(hashCode()));
        // Saves the long-lived model, not the copy, so the stored template does not contain the
        // values set only on the copy (editTime, screen address, flag, dvsource, dvHash). Saving
        // comes before posting, so subscribers that read the template back from prefs see the new
        // values.
        WaterMarkPrefs.saveWatermarkTemplate(watermarkDetail.getId(), watermarkDetail);
        EventBus.getDefault().post(detailToPost);
    }

    /**
     * Reads the alpha percentage currently shown in contentPatrolThemeText and removes every "%"
     * sign before parsing. Any text that does not parse as an int gives 100, including the
     * placeholder and a value too large for an int. Example: "75%" becomes "75" and then 75; "abc"
     * gives 100.
     */
    private int getAlphaValue() {
        String text = binding.contentPatrolThemeText.getText().toString().replace("%", "");
        int result = 100;
        try {
            result = Integer.parseInt(text);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Parses alpha input from the editor. Empty or null input gives 100, "%" signs are removed,
     * and parse failures give 100. Examples: "40%" gives 40, "4a" gives 100 and "" gives 100. The
     * 1 to 100 range is enforced by onConfirm, not here, so "0" returns 0 and "250" returns 250.
     */
    private int parseAlpha(String value) {
        if (TextUtils.isEmpty(value)) {
            return 100;
        } else {
            String cleaned = value.replace("%", "");
            int result = 100;
            try {
                result = Integer.parseInt(cleaned);
            } catch (Exception e) {
            }
            return result;
        }
    }

    @Override
    protected DialogBottomEditContentBinding createViewBinding() {
        return DialogBottomEditContentBinding.inflate(getLayoutInflater());
    }

    /**
     * Can be called before or after the view exists. When a binding is present it updates
     * saveRawPicLayout at once; otherwise initView applies the same 2030 test when the view is
     * built. The value is kept either way for postWatermarkDetail.
     */
    public void setSource(int value) {
        source = value;
        if (binding != null) {
            binding.saveRawPicLayout.setVisibility(value == 2030 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Returns the height ratio the base class uses for this sheet, chosen from the template type.
     * Values: 0.4 for the three listed NONE_FUNNY ids, 0.5 for SIMPLE, 0.85714287 for
     * PROPERTY_INSPECTION, VISTOR, CONSTRUCTION2, CLEAN and MATERIAL_COUNTER, and 0.875 for
     * CONSTRUCTION and CONSTRUCTION_PROBLEM. Every other case returns 0.6, including a missing
     * model or type. It reads watermarkDetail, so a call made before initView has set the model
     * gets 0.6.
     */
    @Override
    protected float getHeightRatio() {
        if (watermarkDetail == null || watermarkDetail.getEditWaterMarkType() == null) {
            return 0.6f;
        }
        switch (watermarkDetail.getEditWaterMarkType()) {
            case NONE_FUNNY:
                if (DkStrings.funString24.equals(watermarkDetail.getId()) ||
                        DkStrings.funString25.equals(watermarkDetail.getId()) ||
                        DkStrings.funString26.equals(watermarkDetail.getId())) {
                    return 0.4f;
                }
                // A NONE_FUNNY template whose id matches none of funString24, funString25 or
                // funString26 breaks here and gets the 0.6 default below.
                break;
            case SIMPLE:
                return 0.5f;
            case PROPERTY_INSPECTION:
            case VISTOR:
            case CONSTRUCTION2:
            case CLEAN:
            case MATERIAL_COUNTER:
                return 0.85714287f;
            case CONSTRUCTION:
            case CONSTRUCTION_PROBLEM:
                return 0.875f;
        }
        return 0.6f;
    }

    /**
     * InputListener callback for a cancelled edit. It closes the current editor without changing
     * the model or posting anything.
     */
    @Override
    public void onCancel() {
        if (textDialog != null) {
            textDialog.dismiss();
        }
    }

    /**
     * Runs on the main thread when a TextWrapper event is posted. It loads the given path or URI
     * into workContentCheckbox, and an empty value is ignored. PREFER_RGB_565 asks Glide to decode
     * at two bytes per pixel instead of four, which uses less memory but drops alpha when the
     * format is honoured.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseBrandLogo(TextWrapper wrapper) {
        if (!TextUtils.isEmpty(wrapper.getValue())) {
            Glide.with(getContext()).load(wrapper.getValue()).format(DecodeFormat.PREFER_RGB_565).into(binding.workContentCheckbox);
        }
    }

    /**
     * Handles a chosen expiry date. It stores the day difference plus the 天 (day) suffix as
     * projectCd, and stores the date as yyyy-MM-dd in projectCdDate so openExpireDateChooser can
     * reopen at it. It then shows the text in contentPatrolText. A null date is ignored. Nothing
     * is posted here; the change goes out with the next post, for example on Save or dismiss.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChooseExpireDate(DateWrapper dateWrapper) {
        if (dateWrapper.getDate() != null) {
            String expireText = DateDiffUtils.getDayDifference(dateWrapper.getDate()) + "天";
            watermarkDetail.setProjectCd(expireText);
            watermarkDetail.setProjectCdDate(TimeUtils.date2String(dateWrapper.getDate(), "yyyy-MM-dd"));
            binding.contentPatrolText.setText(expireText);
        }
    }

    /**
     * The single click handler for every view registered in initView, matched by object identity,
     * so the first matching branch wins. A toggle flips a show flag on watermarkDetail after the
     * hide guard. A row opens an editor pre-filled with the row's current text through
     * stripPlaceholder. A few rows launch chooser activities. The pairing of each toggle with a
     * model flag here must match the restore block at the end of initView, or a reopened sheet
     * would show the wrong state.
     */
    @Override
    public void onClick(View v) {
        // workAreaCheckbox only closes the sheet; onDismiss still posts the current state, so
        // edits are not lost.
        if (v == binding.workAreaCheckbox) {
            dismiss();
        } else if (v == binding.saveButton) {
            // Posts the current state and then dismisses. The dismissal triggers onDismiss, which
            // posts the same state a second time. The boolean arguments do not change what is
            // built.
            postWatermarkDetail(true, binding.checkbox.isSelected());
            dismiss();
        } else if (v == binding.saveRawPicLayout) {
            toggleLogoSelected();
        } else if (v == binding.brandLogoRow) {
            openLogoChooser();
        } else if (v == binding.watermarkNameRow) {
            // Launches ChooseLogoActivity with the request value 9004 rather than the
            // argument-free launch used by brandLogoRow.
            ChooseLogoActivity.start(getContext(), 9004);
        } else if (v == binding.brandLogoCheckbox) {
            // The brand logo toggle has three outcomes. A hide is refused when it would leave no
            // row shown. Turning it on while no non-empty logo file is stored shows a tip and
            // opens the logo chooser, leaving the toggle off. Otherwise the toggle and
            // showBrandLogo flip together.
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else if (!v.isSelected() && !hasLogoFile()) {
                Toaster.showShort(getString(R.string.tip_choose_brand_logo_first));
                BaseActivity.launch(getContext(), ChooseLogoActivity.class);
            } else {
                boolean selected = !binding.brandLogoCheckbox.isSelected();
                binding.brandLogoCheckbox.setSelected(selected);
                watermarkDetail.setShowBrandLogo(selected);
            }
        } else if (v == binding.onsideCheckCheckbox) {
            // Every guarded toggle follows this pattern. The guard reads the state before the
            // flip, so v.isSelected() true means this click asks to hide the item. A refused hide
            // only shows a tip and leaves both view and model unchanged. An allowed click sets the
            // view and the paired model flag to the same new value.
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.onsideCheckCheckbox.isSelected();
                binding.onsideCheckCheckbox.setSelected(selected);
                watermarkDetail.setShowUserName(selected);
            }
        } else if (v == binding.lengthCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.lengthCheckbox.isSelected();
                binding.lengthCheckbox.setSelected(selected);
                // lengthCheckbox drives showLogo, and initView restores it from the same flag, so
                // the two must change together.
                watermarkDetail.setShowLogo(selected);
            }
        } else if (v == binding.tenementCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.tenementCheckbox.isSelected();
                binding.tenementCheckbox.setSelected(selected);
                watermarkDetail.setShowTitle(selected);
            }
        } else if (v == binding.visitContentCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.visitContentCheckbox.isSelected();
                binding.visitContentCheckbox.setSelected(selected);
                watermarkDetail.setShowVisitor(selected);
            }
        } else if (v == binding.unitCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.unitCheckbox.isSelected();
                binding.unitCheckbox.setSelected(selected);
                watermarkDetail.setShowVisitorObject(selected);
            }
        } else if (v == binding.visitContentToggle) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.visitContentToggle.isSelected();
                binding.visitContentToggle.setSelected(selected);
                watermarkDetail.setShowVisitContent(selected);
            }
        } else if (v == binding.ontakepicCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.ontakepicCheckbox.isSelected();
                binding.ontakepicCheckbox.setSelected(selected);
                watermarkDetail.setShowInspector(selected);
            }
        } else if (v == binding.patrolCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.patrolCheckbox.isSelected();
                binding.patrolCheckbox.setSelected(selected);
                watermarkDetail.setShowInspectTheme(selected);
            }
        } else if (v == binding.operatorCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.operatorCheckbox.isSelected();
                binding.operatorCheckbox.setSelected(selected);
                watermarkDetail.setShowInspectionContent(selected);
            }
        } else if (v == binding.watermarkNameCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.watermarkNameCheckbox.isSelected();
                binding.watermarkNameCheckbox.setSelected(selected);
                watermarkDetail.setShowWorkArea(selected);
            }
        } else if (v == binding.weatherCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.weatherCheckbox.isSelected();
                binding.weatherCheckbox.setSelected(selected);
                watermarkDetail.setShowWorkContent(selected);
            }
        } else if (v == binding.headerCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.headerCheckbox.isSelected();
                binding.headerCheckbox.setSelected(selected);
                watermarkDetail.setShowHeader(selected);
            }
        } else if (v == binding.surveyDepartmentCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.surveyDepartmentCheckbox.isSelected();
                binding.surveyDepartmentCheckbox.setSelected(selected);
                watermarkDetail.setShowTenement(selected);
            }
        } else if (v == binding.phoneCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.phoneCheckbox.isSelected();
                binding.phoneCheckbox.setSelected(selected);
                watermarkDetail.setShowProjectName(selected);
            }
        } else if (v == binding.telephoneCheckbox) {
            // The telephone and address toggles test the two conditions separately, so each
            // refusal shows its own tip. telephoneCheckbox drives showTime.
            if (!canToggleItem(watermarkDetail)) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden));
            } else if (!hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.telephoneCheckbox.isSelected();
                binding.telephoneCheckbox.setSelected(selected);
                watermarkDetail.setShowTime(selected);
            }
        } else if (v == binding.addressCheckbox) {
            if (!canToggleItem(watermarkDetail)) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden));
            } else if (!hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.addressCheckbox.isSelected();
                binding.addressCheckbox.setSelected(selected);
                watermarkDetail.setShowAddress(selected);
            }
        } else if (v == binding.logoCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.logoCheckbox.isSelected();
                binding.logoCheckbox.setSelected(selected);
                watermarkDetail.setShowMap(selected);
            }
        } else if (v == binding.altitudeCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.altitudeCheckbox.isSelected();
                binding.altitudeCheckbox.setSelected(selected);
                watermarkDetail.setShowAltitude(selected);
            }
        } else if (v == binding.constructionProblemCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.constructionProblemCheckbox.isSelected();
                binding.constructionProblemCheckbox.setSelected(selected);
                watermarkDetail.setShowConstructionProblem(selected);
            }
        } else if (v == binding.constructionContentCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.constructionContentCheckbox.isSelected();
                binding.constructionContentCheckbox.setSelected(selected);
                watermarkDetail.setShowConstructionContent(selected);
            }
        } else if (v == binding.buildDepartmentCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.buildDepartmentCheckbox.isSelected();
                binding.buildDepartmentCheckbox.setSelected(selected);
                watermarkDetail.setShowBuildDepa(selected);
            }
        } else if (v == binding.constructionAreaCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.constructionAreaCheckbox.isSelected();
                binding.constructionAreaCheckbox.setSelected(selected);
                watermarkDetail.setShowConstructionArea(selected);
            }
        } else if (v == binding.constructionDepartmentCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.constructionDepartmentCheckbox.isSelected();
                binding.constructionDepartmentCheckbox.setSelected(selected);
                watermarkDetail.setShowConstructionDepa(selected);
            }
        } else if (v == binding.constructionHeaderCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.constructionHeaderCheckbox.isSelected();
                binding.constructionHeaderCheckbox.setSelected(selected);
                watermarkDetail.setShowConstructionHeader(selected);
            }
        } else if (v == binding.constructionManageDepartmentCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.constructionManageDepartmentCheckbox.isSelected();
                binding.constructionManageDepartmentCheckbox.setSelected(selected);
                watermarkDetail.setShowManageDepa(selected);
            }
        } else if (v == binding.designDepartmentCheckbox) {
            // designDepartmentCheckbox has no hide guard, so it can be hidden even when it is the
            // last shown row. It drives showDesignDepa.
            boolean selected = !binding.designDepartmentCheckbox.isSelected();
            binding.designDepartmentCheckbox.setSelected(selected);
            watermarkDetail.setShowDesignDepa(selected);
        } else if (v == binding.laCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.laCheckbox.isSelected();
                binding.laCheckbox.setSelected(selected);
                watermarkDetail.setShowLalo(selected);
            }
        } else if (v == binding.remarkCheckbox) {
            // remarkCheckbox is also unguarded and drives showSurveyDepa.
            boolean selected = !binding.remarkCheckbox.isSelected();
            binding.remarkCheckbox.setSelected(selected);
            watermarkDetail.setShowSurveyDepa(selected);
        } else if (v == binding.realtimeShotCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.realtimeShotCheckbox.isSelected();
                binding.realtimeShotCheckbox.setSelected(selected);
                watermarkDetail.setShowRemarks(selected);
            }
        } else if (v == binding.visitorCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.visitorCheckbox.isSelected();
                binding.visitorCheckbox.setSelected(selected);
                watermarkDetail.setShowWeather(selected);
            }
        } else if (v == binding.lgCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.lgCheckbox.isSelected();
                binding.lgCheckbox.setSelected(selected);
                watermarkDetail.setShowManageHeader(selected);
            }
        } else if (v == binding.mapCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.mapCheckbox.isSelected();
                binding.mapCheckbox.setSelected(selected);
                watermarkDetail.setShowSideOnCheck(selected);
            }
        } else if (v == binding.securityCodeCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.securityCodeCheckbox.isSelected();
                binding.securityCodeCheckbox.setSelected(selected);
                watermarkDetail.setShowTelephone(selected);
            }
        } else if (v == binding.patrolThemeCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.patrolThemeCheckbox.isSelected();
                binding.patrolThemeCheckbox.setSelected(selected);
                watermarkDetail.setShowProjectCd(selected);
            }
        } else if (v == binding.patrolContentCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.patrolContentCheckbox.isSelected();
                binding.patrolContentCheckbox.setSelected(selected);
                watermarkDetail.setShowPhone(selected);
            }
        } else if (v == binding.materialNameCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.materialNameCheckbox.isSelected();
                binding.materialNameCheckbox.setSelected(selected);
                watermarkDetail.setShowOnTakePic(selected);
            }
        } else if (v == binding.projectCdCheckbox) {
            // These two toggles never change state. initView forces both selected, and a click
            // only shows the "cannot hide" tip, here through ToastUtils rather than Toaster.
            ToastUtils.showShort(getString(R.string.tip_no_available_hidden));
        } else if (v == binding.projectNameCheckbox) {
            ToastUtils.showShort(getString(R.string.tip_no_available_hidden));
        } else if (v == binding.visitObjectCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.visitObjectCheckbox.isSelected();
                binding.visitObjectCheckbox.setSelected(selected);
                watermarkDetail.setShowWatermarkName(selected);
            }
        } else if (v == binding.realtimeShotAlphaCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.realtimeShotAlphaCheckbox.isSelected();
                binding.realtimeShotAlphaCheckbox.setSelected(selected);
                watermarkDetail.setShowSecurityCode(selected);
            }
        } else if (v == binding.counterTypeCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.counterTypeCheckbox.isSelected();
                binding.counterTypeCheckbox.setSelected(selected);
                watermarkDetail.setShowCounterType(selected);
            }
        } else if (v == binding.manageHeaderCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.manageHeaderCheckbox.isSelected();
                binding.manageHeaderCheckbox.setSelected(selected);
                watermarkDetail.setShowMaterialName(selected);
            }
        } else if (v == binding.timeCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.timeCheckbox.isSelected();
                binding.timeCheckbox.setSelected(selected);
                watermarkDetail.setShowUnit(selected);
            }
        } else if (v == binding.laloCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.laloCheckbox.isSelected();
                binding.laloCheckbox.setSelected(selected);
                watermarkDetail.setShowLength(selected);
            }
        } else if (v == binding.checkerCheckbox) {
            if (canToggleItem(watermarkDetail) && !hasEnoughVisibleItems(v.isSelected())) {
                Toaster.showShort(getString(R.string.tip_no_available_hidden_remind));
            } else {
                boolean selected = !binding.checkerCheckbox.isSelected();
                binding.checkerCheckbox.setSelected(selected);
                watermarkDetail.setShowChecker(selected);
            }
        } else if (v == binding.addressRow) {
            // Opens the address picker. An address delivered as a TextHolder event is written to
            // contentAddressText by onSavedLocationAddress, and the next post picks it up from
            // there.
            ChooseAddrActivity.start(getContext());
        } else if (v == binding.visitorRow) {
            // Each row editor gets a title, the row's current text without the placeholder, the
            // EditContentType that onConfirm switches on, and a character limit. For example, this
            // watermark-name editor accepts at most 6 characters. Each type here must have a
            // matching case in onConfirm, or the edit is dropped.
            showTextEditDialog(getString(R.string.watermark_name), stripPlaceholder(binding.contentTitleText.getText().toString()), EditContentType.WATERMARK_NAME, 6);
        } else if (v == binding.remarksRow) {
            showTextEditDialog(getString(R.string.security_tag), stripPlaceholder(binding.contentProjectCdText.getText().toString()), EditContentType.SECURITY_CODE, 20);
        } else if (v == binding.projectNameRow) {
            showTextEditDialog(getString(R.string.watermark_name), stripPlaceholder(binding.contentPatrolContentText.getText().toString()), EditContentType.REALTIME_MARK, 6);
        } else if (v == binding.realtimeShotRow) {
            // The alpha editor is seeded with the shown percentage without "%", limited to 3
            // characters with numeric input. For example, "80%" opens as "80". getAlphaValue
            // returns a number, so stripPlaceholder never changes this value.
            showHighlightEditDialog(getString(R.string.alpha_watermark), stripPlaceholder(String.valueOf(getAlphaValue())), EditContentType.REAL_TIME_MARK_ALPHA, 3, false, false, true);
        } else if (v == binding.constructionProblemRow) {
            showTextEditDialog(getString(R.string.counter_type), stripPlaceholder(binding.contentCounterTypeText.getText().toString()), EditContentType.COUNTER_TYPE, 5);
        } else if (v == binding.materialNameRow) {
            showTextEditDialog(getString(R.string.material_name), stripPlaceholder(binding.contentLgText.getText().toString()), EditContentType.MATERIAL_NAME, 15);
        } else if (v == binding.titleRow) {
            showTextEditDialog(getString(R.string.unit), stripPlaceholder(binding.contentSurveyDepartmentText.getText().toString()), EditContentType.UNIT, 10);
        } else if (v == binding.laloRow) {
            showTextEditDialog(getString(R.string.length), stripPlaceholder(binding.contentLaText.getText().toString()), EditContentType.LENGTH, 10);
        } else if (v == binding.checkerRow) {
            showTextEditDialog(getString(R.string.checker), stripPlaceholder(binding.contentCheckerText.getText().toString()), EditContentType.CHECKER, 15);
        } else if (v == binding.altitudeRow) {
            showTextEditDialog(getString(R.string.altitude), stripPlaceholder(binding.contentAltitudeText.getText().toString()), EditContentType.ALTITUDE, 20);
        } else if (v == binding.constructionContentRow) {
            // The highlight option is offered only for CONSTRUCTION_PROBLEM and CONSTRUCTION2
            // templates and starts from the stored highlight flag. onConfirm writes the returned
            // flag back even when the option was not offered.
            showHighlightEditDialog(getString(R.string.construction_content),
                    stripPlaceholder(binding.contentConstructionContentText.getText().toString()),
                    EditContentType.CONSTRUCTION_CONTENT,
                    40,
                    watermarkDetail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION_PROBLEM || watermarkDetail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION2,
                    watermarkDetail.isConstructionContentHightLight(), false);
        } else if (v == binding.buildDepartmentRow) {
            showTextEditDialog(getString(R.string.build_department), stripPlaceholder(binding.contentBuildDepartmentText.getText().toString()), EditContentType.BUILD_DEPA, 40);
        } else if (v == binding.constructionAreaRow) {
            showHighlightEditDialog(getString(R.string.construction_area),
                    stripPlaceholder(binding.contentConstructionAreaText.getText().toString()),
                    EditContentType.CONSTRUCTION_AREA,
                    40,
                    watermarkDetail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION_PROBLEM || watermarkDetail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION2,
                    watermarkDetail.isConstructionAreaHightLight(), false);
        } else if (v == binding.constructionDepartmentRow) {
            showTextEditDialog(getString(R.string.construction_department), stripPlaceholder(binding.contentConstructionDepartmentText.getText().toString()), EditContentType.CONSTRUCTION_DEPA, 40);
        } else if (v == binding.constructionHeaderRow) {
            showTextEditDialog(getString(R.string.construction_header), stripPlaceholder(binding.contentConstructionHeaderText.getText().toString()), EditContentType.CONSTRUCTION_HEADER, 20);
        } else if (v == binding.counterTypeRow) {
            showTextEditDialog(getString(R.string.design_department), stripPlaceholder(binding.contentDesignDepartmentText.getText().toString()), EditContentType.DESIGN_DEPA, 20);
        } else if (v == binding.laRow) {
            // This row has no click action
        } else if (v == binding.logoRow) {
            showTextEditDialog(getString(R.string.construction_manage_department), stripPlaceholder(binding.contentConstructionManageDepartmentText.getText().toString()), EditContentType.MANAGE_DEPA, 40);
        } else if (v == binding.realtimeShotAlphaRow) {
            showTextEditDialog(getString(R.string.remarks), stripPlaceholder(binding.contentPhoneText.getText().toString()), EditContentType.REMARKS, 40);
        } else if (v == binding.securityCodeRow) {
            showTextEditDialog(getString(R.string.survey_department), stripPlaceholder(binding.contentProjectNameText.getText().toString()), EditContentType.SURVEY_DEPA, 20);
        } else if (v == binding.tenementRow) {
            // tenementRow opens the time chooser. The picked time is shown in contentRemarkText
            // and posted immediately by onTimePick.
            openTimeChooser();
        } else if (v != binding.weatherRow) {
            if (v == binding.manageHeaderRow) {
                showTextEditDialog(getString(R.string.manage_header), stripPlaceholder(binding.contentLengthText.getText().toString()), EditContentType.MANAGE_HEADER, 20);
            } else if (v == binding.ontakepicRow) {
                showTextEditDialog(getString(R.string.operator), stripPlaceholder(binding.contentManageHeaderText.getText().toString()), EditContentType.OPERATOR, 10);
            } else if (v == binding.operatorRow) {
                showTextEditDialog(getString(R.string.patrol), stripPlaceholder(binding.contentMapText.getText().toString()), EditContentType.PATROL, 10);
            } else if (v == binding.patrolContentRow) {
                showTextEditDialog(getString(R.string.patrol_theme), stripPlaceholder(binding.contentOnsideCheckText.getText().toString()), EditContentType.PATROL_THEME, 10);
            } else if (v == binding.patrolRow) {
                showTextEditDialog(getString(R.string.patrol_content), stripPlaceholder(binding.contentMaterialNameText.getText().toString()), EditContentType.PATROL_CONTENT, 15);
            } else if (v == binding.visitObjectRow) {
                showTextEditDialog(getString(R.string.visitor), stripPlaceholder(binding.contentTimeText.getText().toString()), EditContentType.VISITOR, 10);
            } else if (v == binding.visitContentRow) {
                showTextEditDialog(getString(R.string.visitObject), stripPlaceholder(binding.contentTenementText.getText().toString()), EditContentType.VISITOR_OBJECT, 10);
            } else if (v == binding.unitRow) {
                showTextEditDialog(getString(R.string.visitContent), stripPlaceholder(binding.contentTelephoneText.getText().toString()), EditContentType.VISITOR_CONTENT, 15);
            } else if (v == binding.lgRow) {
                showTextEditDialog(getString(R.string.logo), stripPlaceholder(binding.contentLaloText.getText().toString()), EditContentType.LOGO, 5);
            } else if (v == binding.workContentRow) {
                showTextEditDialog(getString(R.string.work_content), stripPlaceholder(binding.contentVisitObjectText.getText().toString()), EditContentType.WORKCONTENT, 40);
            } else if (v == binding.workAreaRow) {
                showTextEditDialog(getString(R.string.work_area), stripPlaceholder(binding.contentVisitContentText.getText().toString()), EditContentType.WORKAREA, 20);
            } else if (v == binding.designDepartmentRow) {
                showTextEditDialog(getString(R.string.header), stripPlaceholder(binding.contentHeaderText.getText().toString()), EditContentType.HEADER, 10);
            } else if (v == binding.telephoneRow) {
                showTextEditDialog(getString(R.string.tenement), stripPlaceholder(binding.contentRealtimeShotAlphaText.getText().toString()), EditContentType.TENEMENT, 10);
            } else if (v == binding.timeRow) {
                showTextEditDialog(getString(R.string.title), stripPlaceholder(binding.contentSecurityCodeText.getText().toString()), EditContentType.TITLE, 20);
            } else if (v == binding.projectCdRow) {
                showTextEditDialog(getString(R.string.project_name), stripPlaceholder(binding.contentOperatorText.getText().toString()), EditContentType.PROJECT_NAME, 30);
            } else if (v == binding.constructionManageDepartmentRow) {
                // The construction problem editor offers highlight only for CONSTRUCTION_PROBLEM
                // templates, unlike the content and area editors, which also allow CONSTRUCTION2.
                showHighlightEditDialog(getString(R.string.construction_problem),
                        stripPlaceholder(binding.contentConstructionProblemText.getText().toString()),
                        EditContentType.CONSTRUCTION_PROBLEM,
                        40,
                        watermarkDetail.getEditWaterMarkType() == EditWaterMarkType.CONSTRUCTION_PROBLEM,
                        watermarkDetail.isConstructionProblemHightLight(), false);
            } else if (v == binding.surveyDepartmentRow) {
                // The telephone value is limited to 13 characters, and the phone editor below to
                // 11.
                showTextEditDialog(getString(R.string.telephone), stripPlaceholder(binding.contentRealtimeShotText.getText().toString()), EditContentType.TELEPHONE, 13);
            } else if (v == binding.onsideCheckRow) {
                showTextEditDialog(getString(R.string.onside_check), stripPlaceholder(binding.contentLogoText.getText().toString()), EditContentType.SIDEONCHECK, 40);
            } else if (v == binding.mapRow) {
                // This row has no click action
            } else if (v == binding.patrolThemeRow) {
                showTextEditDialog(getString(R.string.phone), stripPlaceholder(binding.contentOntakepicText.getText().toString()), EditContentType.PHONE, 11);
            } else if (v == binding.phoneRow) {
                // phoneRow opens the expiry-date chooser, and its result is shown in
                // contentPatrolText by onChooseExpireDate.
                openExpireDateChooser();
            }
        }
    }

    /**
     * Every dismissal posts the current state once more, whether it follows Save, the close
     * toggle, or another way of closing the sheet. Any edit made since the last post, such as a
     * toggle flip or an expiry date, therefore still reaches subscribers.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        postWatermarkDetail(false, false);
    }

    /**
     * Shows an address delivered as a TextHolder; empty text is ignored. The model is not changed
     * here, because postWatermarkDetail reads the address from this view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSavedLocationAddress(TextHolder holder) {
        if (!TextUtils.isEmpty(holder.getText())) {
            binding.contentAddressText.setText(holder.getText());
        }
    }

    /**
     * Stores the picked time as selectedDate and editTime and shows it down to the second. It then
     * posts at once, so subscribers get the new time without waiting for Save. A null date is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimePick(TimeHolder holder) {
        if (holder.getDate() != null) {
            selectedDate = holder.getDate();
            editTime = selectedDate.getTime();
            binding.contentRemarkText.setText(TimeUtils.date2String(holder.getDate(), "yyyy-MM-dd HH:mm:ss"));
            postWatermarkDetail(false, false);
        }
    }

    /**
     * Loads a custom watermark picture from a NameWrapper event into iconBackImage, with the same
     * RGB_565 decoding as the logo. Empty text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatermarkPictureEvent(NameWrapper wrapper) {
        if (!TextUtils.isEmpty(wrapper.getText())) {
            Glide.with(getContext()).load(wrapper.getText()).format(DecodeFormat.PREFER_RGB_565).into(binding.iconBackImage);
        }
    }

    /**
     * Builds the sheet in a fixed order. First it sets the dismiss listener and reads the model
     * from the arguments. Then, only when both model and type exist, it sets the time, alpha and
     * address texts, row visibility for the type, row texts, toggle states and saved images. Click
     * listeners, the save-raw row state and EventBus registration come last and run even without a
     * model.
     */
    @Override
    protected void initView() {
        if (getDialog() != null) {
            // Routes dialog dismissal to this fragment's onDismiss, which posts the final state.
            getDialog().setOnDismissListener(this);
        }
        // The argument is read only if present, so a missing key leaves watermarkDetail null and
        // skips the block below.
        if (getArguments() != null && getArguments().getSerializable("data_water_mark_detail") != null) {
            watermarkDetail = (WaterMarkDetail) getArguments().getSerializable("data_water_mark_detail");
        }
        if (watermarkDetail != null && watermarkDetail.getEditWaterMarkType() != null) {
            // An edit timestamp of 0 or less counts as unset, so the current time is used.
            // Example: editTs 0 gives System.currentTimeMillis(), while editTs 1 is kept and shown
            // in contentRemarkText.
            editTime = watermarkDetail.getEditTs() > 0 ? watermarkDetail.getEditTs() : System.currentTimeMillis();
            binding.contentRemarkText.setText(TimeUtils.date2String(new Date(editTime), "yyyy-MM-dd HH:mm:ss"));
            binding.contentPatrolThemeText.setText(watermarkDetail.getRealTimeShotAlpha() + "%");
            // The address row starts from the last location address in prefs, not from any address
            // stored in the model.
            String locationAddress = WaterMarkPrefs.getLocationAddress();
            binding.contentAddressText.setText(locationAddress);
            // Every child of mainContentLayout starts hidden, and each case shows only the rows
            // and dividers its type uses. A type without a case keeps everything hidden except
            // what the block after the switch shows.
            UIUtils.hideAllChildren(binding.mainContentLayout);
            switch (watermarkDetail.getEditWaterMarkType()) {
                // NONE_FUNNY templates pick rows by id. An id that matches none of the three shows
                // no rows from this case, and the block after the switch skips NONE_FUNNY.
                case NONE_FUNNY:
                    if (DkStrings.funString24.equals(watermarkDetail.getId())) {
                        UIUtils.showViews(binding.visitorRow, binding.visitObjectDivider);
                        UIUtils.showViews(binding.remarksRow, binding.realtimeShotAlphaDivider);
                    } else if (DkStrings.funString25.equals(watermarkDetail.getId())) {
                        UIUtils.showViews(binding.projectNameRow);
                        UIUtils.showViews(binding.realtimeShotRow);
                    } else if (DkStrings.funString26.equals(watermarkDetail.getId())) {
                        UIUtils.showViews(binding.watermarkNameRow, binding.visitorDivider);
                        UIUtils.showViews(binding.realtimeShotRow);
                        // Hiding projectNameCheckbox removes the toggle from this row, so for
                        // funString26 the row offers only its text editor.
                        UIUtils.hideViews(binding.projectNameCheckbox);
                    }
                    break;
                case SIMPLE:
                    UIUtils.showViews(binding.tenementRow, binding.telephoneDivider);
                    UIUtils.showViews(binding.addressRow, binding.ontakepicRow);
                    UIUtils.showViews(binding.addressDivider, binding.operatorDivider);
                    break;
                // SIMPLE_LOGO shows the SIMPLE rows plus lgRow and its divider, which edits the
                // LOGO text.
                case SIMPLE_LOGO:
                    UIUtils.showViews(binding.tenementRow, binding.telephoneDivider);
                    UIUtils.showViews(binding.addressRow, binding.ontakepicRow, binding.lgRow);
                    UIUtils.showViews(binding.addressDivider, binding.operatorDivider, binding.logoDivider);
                    break;
                case VISTOR:
                    UIUtils.showViews(binding.tenementRow, binding.telephoneDivider);
                    UIUtils.showViews(binding.addressRow, binding.ontakepicRow, binding.unitRow, binding.visitContentRow, binding.visitObjectRow, binding.realtimeShotAlphaRow);
                    UIUtils.showViews(binding.addressDivider, binding.operatorDivider, binding.titleDivider, binding.unitDivider, binding.visitContentDivider, binding.realtimeShotDivider);
                    break;
                case INSPECTION:
                    UIUtils.showViews(binding.tenementRow, binding.telephoneDivider);
                    UIUtils.showViews(binding.addressRow, binding.patrolRow, binding.realtimeShotAlphaRow);
                    UIUtils.showViews(binding.addressDivider, binding.patrolContentDivider, binding.realtimeShotDivider);
                    break;
                case PROPERTY_INSPECTION:
                    UIUtils.showViews(binding.tenementRow, binding.telephoneDivider);
                    UIUtils.showViews(binding.addressRow, binding.patrolRow, binding.operatorRow, binding.patrolContentRow, binding.realtimeShotAlphaRow, binding.ontakepicRow);
                    UIUtils.showViews(binding.addressDivider, binding.patrolContentDivider, binding.patrolDivider, binding.patrolThemeDivider, binding.realtimeShotDivider, binding.operatorDivider);
                    break;
                case CLEAN:
                    UIUtils.showViews(binding.tenementRow, binding.telephoneDivider);
                    UIUtils.showViews(binding.workContentRow, binding.workAreaRow, binding.realtimeShotAlphaRow, binding.designDepartmentRow, binding.telephoneRow, binding.timeRow);
                    UIUtils.showViews(binding.workAreaDivider, binding.weatherDivider, binding.headerDivider, binding.surveyDepartmentDivider, binding.tenementDivider);
                    break;
                case CONSTRUCTION:
                    UIUtils.showViews(binding.tenementRow, binding.telephoneDivider);
                    UIUtils.showViews(binding.addressRow, binding.projectCdRow, binding.constructionAreaRow, binding.constructionContentRow,
                            binding.constructionHeaderRow, binding.manageHeaderRow, binding.weatherRow, binding.altitudeRow,
                            binding.laRow, binding.realtimeShotAlphaRow, binding.buildDepartmentRow, binding.logoRow,
                            binding.constructionDepartmentRow, binding.counterTypeRow, binding.securityCodeRow);
                    UIUtils.showViews(binding.addressDivider, binding.projectNameDivider, binding.constructionAreaDivider,
                            binding.constructionContentDivider, binding.constructionHeaderDivider, binding.mapDivider,
                            binding.watermarkNameDivider, binding.altitudeDivider, binding.laloDivider, binding.realtimeShotDivider,
                            binding.buildDepartmentDivider, binding.manageHeaderDivider, binding.constructionDepartmentDivider,
                            binding.designDepartmentDivider, binding.remarkDivider);
                    UIUtils.showViews(binding.brandLogoRow, binding.brandLogoDivider);
                    break;
                // Detaching and re-adding realtimeShotAlphaRow makes it the last child of its
                // parent, so for this type and CONSTRUCTION2 it appears below all other rows.
                // rowParent is declared in this case and reused by CONSTRUCTION2 through switch
                // scope, which assigns it before use.
                case CONSTRUCTION_PROBLEM:
                    ViewGroup rowParent;
                    if (binding.realtimeShotAlphaRow.getParent() != null) {
                        rowParent = (ViewGroup) binding.realtimeShotAlphaRow.getParent();
                        rowParent.removeView(binding.realtimeShotAlphaRow);
                        rowParent.addView(binding.realtimeShotAlphaRow);
                    }
                    UIUtils.showViews(binding.tenementRow, binding.telephoneDivider);
                    UIUtils.showViews(binding.projectCdRow, binding.tenementRow, binding.addressRow, binding.constructionAreaRow,
                            binding.constructionContentRow, binding.constructionManageDepartmentRow, binding.constructionHeaderRow,
                            binding.manageHeaderRow, binding.weatherRow, binding.constructionDepartmentRow, binding.phoneRow,
                            binding.realtimeShotAlphaRow);
                    UIUtils.showViews(binding.projectNameDivider, binding.telephoneDivider, binding.addressDivider,
                            binding.constructionAreaDivider, binding.constructionContentDivider, binding.constructionProblemDivider,
                            binding.constructionHeaderDivider, binding.mapDivider, binding.watermarkNameDivider,
                            binding.constructionDepartmentDivider, binding.projectCdDivider, binding.realtimeShotDivider);
                    UIUtils.showViews(binding.brandLogoRow, binding.brandLogoDivider);
                    break;
                case CONSTRUCTION2:
                    if (binding.realtimeShotAlphaRow.getParent() != null) {
                        rowParent = (ViewGroup) binding.realtimeShotAlphaRow.getParent();
                        rowParent.removeView(binding.realtimeShotAlphaRow);
                        rowParent.addView(binding.realtimeShotAlphaRow);
                    }
                    UIUtils.showViews(binding.tenementRow, binding.telephoneDivider);
                    UIUtils.showViews(binding.laRow, binding.projectCdRow, binding.tenementRow, binding.addressRow,
                            binding.constructionAreaRow, binding.constructionContentRow, binding.headerRow,
                            binding.lengthRow, binding.buildDepartmentRow, binding.constructionDepartmentRow,
                            binding.logoRow, binding.onsideCheckRow, binding.surveyDepartmentRow, binding.realtimeShotAlphaRow);
                    UIUtils.showViews(binding.laloDivider, binding.projectNameDivider, binding.telephoneDivider,
                            binding.addressDivider, binding.constructionAreaDivider, binding.constructionContentDivider,
                            binding.laDivider, binding.lgDivider, binding.buildDepartmentDivider,
                            binding.constructionDepartmentDivider, binding.manageHeaderDivider, binding.ontakepicDivider,
                            binding.securityCodeDivider, binding.realtimeShotDivider);
                    UIUtils.showViews(binding.brandLogoRow, binding.brandLogoDivider);
                    break;
                // MAP shows mapRow, whose click has no action, and no editor for the map flag; the
                // logoCheckbox toggle drives showMap.
                case MAP:
                    UIUtils.showViews(binding.tenementRow, binding.telephoneDivider);
                    UIUtils.showViews(binding.realtimeShotAlphaRow, binding.tenementRow, binding.addressRow, binding.weatherRow, binding.mapRow);
                    UIUtils.showViews(binding.realtimeShotDivider, binding.telephoneDivider, binding.addressDivider, binding.watermarkNameDivider, binding.materialNameDivider);
                    break;
                case LALG:
                    UIUtils.showViews(binding.tenementRow, binding.telephoneDivider);
                    UIUtils.showViews(binding.laRow, binding.patrolThemeRow, binding.headerRow, binding.lengthRow, binding.altitudeRow, binding.tenementRow, binding.addressRow, binding.weatherRow, binding.realtimeShotAlphaRow);
                    UIUtils.showViews(binding.laloDivider, binding.phoneDivider, binding.laDivider, binding.lgDivider, binding.altitudeDivider, binding.telephoneDivider, binding.addressDivider, binding.watermarkNameDivider, binding.realtimeShotDivider);
                    break;
                // MATERIAL_COUNTER shows the counter, material, unit, length and checker rows,
                // whose editors write counterType, materialName, unit, length and checker in
                // onConfirm.
                case MATERIAL_COUNTER:
                    UIUtils.showViews(binding.tenementRow, binding.telephoneDivider);
                    UIUtils.showViews(binding.constructionProblemRow, binding.tenementRow, binding.addressRow, binding.materialNameRow,
                            binding.titleRow, binding.laloRow, binding.checkerRow, binding.realtimeShotAlphaRow);
                    UIUtils.showViews(binding.counterTypeDivider, binding.telephoneDivider, binding.addressDivider, binding.onsideCheckDivider,
                            binding.timeDivider, binding.lengthDivider, binding.checkerDivider, binding.realtimeShotDivider);
                    break;
            }
            // Every type except NONE_FUNNY gets the same final adjustment, which overrides the
            // cases. headerRow and lengthRow end hidden even where a case showed them
            // (CONSTRUCTION2, LALG), and laRow and weatherRow end shown even for types whose case
            // left them out, such as SIMPLE.
            if (watermarkDetail.getEditWaterMarkType() != EditWaterMarkType.NONE_FUNNY) {
                UIUtils.hideViews(binding.headerRow, binding.lengthRow, binding.laDivider, binding.lgDivider);
                UIUtils.showViews(binding.laRow, binding.laloDivider, binding.weatherRow, binding.watermarkNameDivider);
            }
            // Each row text gets its model field or the placeholder. The pairing of view and field
            // must stay the same as in onClick and onConfirm; for example, contentTitleText holds
            // watermarkName in all three places.
            binding.contentTitleText.setText(textOrPlaceholder(watermarkDetail.getWatermarkName()));
            binding.contentProjectCdText.setText(textOrPlaceholder(watermarkDetail.getSecurityCode()));
            binding.contentPatrolContentText.setText(textOrPlaceholder(watermarkDetail.getRealtimeMark()));
            // Replaces the alpha text set earlier with the same value. Because "%" is appended the
            // string is never empty, so the placeholder never appears here. Example: an alpha of
            // 60 is shown as "60%".
            binding.contentPatrolThemeText.setText(textOrPlaceholder(watermarkDetail.getRealTimeShotAlpha() + "%"));
            // The operator row shows editUserName, which the OPERATOR case in onConfirm also
            // writes.
            binding.contentManageHeaderText.setText(textOrPlaceholder(watermarkDetail.getEditUserName()));
            binding.contentMapText.setText(textOrPlaceholder(watermarkDetail.getInspector()));
            binding.contentOnsideCheckText.setText(textOrPlaceholder(watermarkDetail.getInspectTheme()));
            binding.contentMaterialNameText.setText(textOrPlaceholder(watermarkDetail.getInspectionContent()));
            binding.contentTimeText.setText(textOrPlaceholder(watermarkDetail.getVistor()));
            binding.contentTenementText.setText(textOrPlaceholder(watermarkDetail.getVisitorObject()));
            binding.contentTelephoneText.setText(textOrPlaceholder(watermarkDetail.getVisitContent()));
            binding.contentLaloText.setText(textOrPlaceholder(watermarkDetail.getLogo()));
            binding.contentSecurityCodeText.setText(textOrPlaceholder(watermarkDetail.getTitle()));
            binding.contentOperatorText.setText(textOrPlaceholder(watermarkDetail.getProjectName()));
            binding.contentVisitObjectText.setText(textOrPlaceholder(watermarkDetail.getWorkContent()));
            binding.contentVisitContentText.setText(textOrPlaceholder(watermarkDetail.getWorkArea()));
            binding.contentHeaderText.setText(textOrPlaceholder(watermarkDetail.getHeader()));
            binding.contentRealtimeShotAlphaText.setText(textOrPlaceholder(watermarkDetail.getTenement()));
            binding.contentAltitudeText.setText(textOrPlaceholder(watermarkDetail.getAltitude()));
            binding.contentBuildDepartmentText.setText(textOrPlaceholder(watermarkDetail.getBuildDepa()));
            binding.contentConstructionContentText.setText(textOrPlaceholder(watermarkDetail.getConstructionContent()));
            binding.contentConstructionAreaText.setText(textOrPlaceholder(watermarkDetail.getConstructionArea()));
            binding.contentConstructionDepartmentText.setText(textOrPlaceholder(watermarkDetail.getConstructionDepa()));
            binding.contentConstructionHeaderText.setText(textOrPlaceholder(watermarkDetail.getConstructionHeader()));
            binding.contentConstructionManageDepartmentText.setText(textOrPlaceholder(watermarkDetail.getManageDepa()));
            binding.contentDesignDepartmentText.setText(textOrPlaceholder(watermarkDetail.getDesignDepa()));
            binding.contentProjectNameText.setText(textOrPlaceholder(watermarkDetail.getSurveyDepa()));
            binding.contentUnitText.setText(textOrPlaceholder(watermarkDetail.getWeather()));
            binding.contentPhoneText.setText(textOrPlaceholder(watermarkDetail.getRemark()));
            binding.contentLengthText.setText(textOrPlaceholder(watermarkDetail.getManageHeader()));
            binding.contentOntakepicText.setText(textOrPlaceholder(watermarkDetail.getPhone()));
            binding.contentRealtimeShotText.setText(textOrPlaceholder(watermarkDetail.getTelephone()));
            binding.contentPatrolText.setText(textOrPlaceholder(watermarkDetail.getProjectCd()));
            binding.contentLogoText.setText(textOrPlaceholder(watermarkDetail.getSideOnCheck()));
            binding.contentConstructionProblemText.setText(textOrPlaceholder(watermarkDetail.getConstructionProblem()));
            binding.contentCounterTypeText.setText(textOrPlaceholder(watermarkDetail.getCounterType()));
            binding.contentLgText.setText(textOrPlaceholder(watermarkDetail.getMaterialName()));
            binding.contentSurveyDepartmentText.setText(textOrPlaceholder(watermarkDetail.getUnit()));
            binding.contentLaText.setText(textOrPlaceholder(watermarkDetail.getLength()));
            binding.contentCheckerText.setText(textOrPlaceholder(watermarkDetail.getChecker()));
            // Restores each toggle from its show flag using the same pairing as onClick; for
            // example, telephoneCheckbox reflects showTime and onsideCheckCheckbox reflects
            // showUserName.
            binding.addressCheckbox.setSelected(watermarkDetail.isShowAddress());
            binding.telephoneCheckbox.setSelected(watermarkDetail.isShowTime());
            binding.onsideCheckCheckbox.setSelected(watermarkDetail.isShowUserName());
            binding.visitObjectCheckbox.setSelected(watermarkDetail.isShowWatermarkName());
            binding.realtimeShotAlphaCheckbox.setSelected(watermarkDetail.isShowSecurityCode());
            // These two toggles are forced on whatever the model says, and onClick never flips
            // them.
            binding.projectCdCheckbox.setSelected(true);
            binding.projectNameCheckbox.setSelected(true);
            binding.ontakepicCheckbox.setSelected(watermarkDetail.isShowInspector());
            binding.patrolCheckbox.setSelected(watermarkDetail.isShowInspectTheme());
            binding.operatorCheckbox.setSelected(watermarkDetail.isShowInspectionContent());
            binding.visitContentCheckbox.setSelected(watermarkDetail.isShowVisitor());
            binding.unitCheckbox.setSelected(watermarkDetail.isShowVisitorObject());
            binding.visitContentToggle.setSelected(watermarkDetail.isShowVisitContent());
            binding.lengthCheckbox.setSelected(watermarkDetail.isShowLogo());
            binding.weatherCheckbox.setSelected(watermarkDetail.isShowWorkContent());
            binding.watermarkNameCheckbox.setSelected(watermarkDetail.isShowWorkArea());
            binding.headerCheckbox.setSelected(watermarkDetail.isShowHeader());
            binding.surveyDepartmentCheckbox.setSelected(watermarkDetail.isShowTenement());
            binding.tenementCheckbox.setSelected(watermarkDetail.isShowTitle());
            binding.phoneCheckbox.setSelected(watermarkDetail.isShowProjectName());
            binding.constructionContentCheckbox.setSelected(watermarkDetail.isShowConstructionContent());
            binding.constructionAreaCheckbox.setSelected(watermarkDetail.isShowConstructionArea());
            binding.altitudeCheckbox.setSelected(watermarkDetail.isShowAltitude());
            binding.constructionHeaderCheckbox.setSelected(watermarkDetail.isShowConstructionHeader());
            binding.constructionDepartmentCheckbox.setSelected(watermarkDetail.isShowConstructionDepa());
            binding.constructionManageDepartmentCheckbox.setSelected(watermarkDetail.isShowManageDepa());
            binding.buildDepartmentCheckbox.setSelected(watermarkDetail.isShowBuildDepa());
            binding.remarkCheckbox.setSelected(watermarkDetail.isShowSurveyDepa());
            binding.designDepartmentCheckbox.setSelected(watermarkDetail.isShowDesignDepa());
            binding.laCheckbox.setSelected(watermarkDetail.isShowLalo());
            binding.visitorCheckbox.setSelected(watermarkDetail.isShowWeather());
            binding.realtimeShotCheckbox.setSelected(watermarkDetail.isShowRemarks());
            binding.lgCheckbox.setSelected(watermarkDetail.isShowManageHeader());
            binding.patrolThemeCheckbox.setSelected(watermarkDetail.isShowProjectCd());
            binding.patrolContentCheckbox.setSelected(watermarkDetail.isShowPhone());
            binding.securityCodeCheckbox.setSelected(watermarkDetail.isShowTelephone());
            binding.logoCheckbox.setSelected(watermarkDetail.isShowMap());
            binding.mapCheckbox.setSelected(watermarkDetail.isShowSideOnCheck());
            binding.constructionProblemCheckbox.setSelected(watermarkDetail.isShowConstructionProblem());
            binding.materialNameCheckbox.setSelected(watermarkDetail.isShowOnTakePic());
            binding.brandLogoCheckbox.setSelected(watermarkDetail.isShowBrandLogo());
            binding.counterTypeCheckbox.setSelected(watermarkDetail.isShowCounterType());
            binding.manageHeaderCheckbox.setSelected(watermarkDetail.isShowMaterialName());
            binding.timeCheckbox.setSelected(watermarkDetail.isShowUnit());
            binding.laloCheckbox.setSelected(watermarkDetail.isShowLength());
            binding.checkerCheckbox.setSelected(watermarkDetail.isShowChecker());
            // Reloads the previously chosen logo and custom picture from prefs and skips empty
            // paths. Glide.with(this) ties these loads to the fragment's lifecycle, while the
            // event handlers use the context instead.
            String logoPath = WaterMarkPrefs.getLastBrandLogoPath();
            String customPic = WaterMarkPrefs.getCustomLastWatermarkPicture();
            if (!TextUtils.isEmpty(logoPath)) {
                Glide.with(this).load(logoPath).format(DecodeFormat.PREFER_RGB_565).into(binding.workContentCheckbox);
            }
            if (!TextUtils.isEmpty(customPic)) {
                Glide.with(this).load(customPic).format(DecodeFormat.PREFER_RGB_565).into(binding.iconBackImage);
            }
        }
        // Registers every toggle and row that onClick handles. A view left out here never reaches
        // the click handler even when initView makes it visible.
        binding.brandLogoRow.setOnClickListener(this);
        binding.watermarkNameRow.setOnClickListener(this);
        binding.brandLogoCheckbox.setOnClickListener(this);
        binding.constructionProblemRow.setOnClickListener(this);
        binding.counterTypeCheckbox.setOnClickListener(this);
        binding.materialNameRow.setOnClickListener(this);
        binding.manageHeaderCheckbox.setOnClickListener(this);
        binding.titleRow.setOnClickListener(this);
        binding.timeCheckbox.setOnClickListener(this);
        binding.laloRow.setOnClickListener(this);
        binding.laloCheckbox.setOnClickListener(this);
        binding.checkerRow.setOnClickListener(this);
        binding.checkerCheckbox.setOnClickListener(this);
        binding.projectNameRow.setOnClickListener(this);
        binding.projectCdCheckbox.setOnClickListener(this);
        binding.realtimeShotRow.setOnClickListener(this);
        binding.projectNameCheckbox.setOnClickListener(this);
        binding.visitorRow.setOnClickListener(this);
        binding.visitObjectCheckbox.setOnClickListener(this);
        binding.remarksRow.setOnClickListener(this);
        binding.realtimeShotAlphaCheckbox.setOnClickListener(this);
        binding.saveButton.setOnClickListener(this);
        binding.workAreaCheckbox.setOnClickListener(this);
        binding.timeRow.setOnClickListener(this);
        binding.tenementCheckbox.setOnClickListener(this);
        binding.projectCdRow.setOnClickListener(this);
        binding.phoneCheckbox.setOnClickListener(this);
        binding.ontakepicRow.setOnClickListener(this);
        binding.onsideCheckCheckbox.setOnClickListener(this);
        binding.operatorRow.setOnClickListener(this);
        binding.ontakepicCheckbox.setOnClickListener(this);
        binding.patrolContentRow.setOnClickListener(this);
        binding.patrolCheckbox.setOnClickListener(this);
        binding.patrolRow.setOnClickListener(this);
        binding.operatorCheckbox.setOnClickListener(this);
        binding.visitObjectRow.setOnClickListener(this);
        binding.visitContentCheckbox.setOnClickListener(this);
        binding.visitContentRow.setOnClickListener(this);
        binding.unitCheckbox.setOnClickListener(this);
        binding.unitRow.setOnClickListener(this);
        binding.visitContentToggle.setOnClickListener(this);
        binding.lgRow.setOnClickListener(this);
        binding.lengthCheckbox.setOnClickListener(this);
        binding.workContentRow.setOnClickListener(this);
        binding.weatherCheckbox.setOnClickListener(this);
        binding.workAreaRow.setOnClickListener(this);
        binding.watermarkNameCheckbox.setOnClickListener(this);
        binding.designDepartmentRow.setOnClickListener(this);
        binding.headerCheckbox.setOnClickListener(this);
        binding.telephoneRow.setOnClickListener(this);
        binding.surveyDepartmentCheckbox.setOnClickListener(this);
        binding.addressRow.setOnClickListener(this);
        binding.addressCheckbox.setOnClickListener(this);
        binding.altitudeRow.setOnClickListener(this);
        binding.altitudeCheckbox.setOnClickListener(this);
        binding.constructionContentRow.setOnClickListener(this);
        binding.constructionContentCheckbox.setOnClickListener(this);
        binding.buildDepartmentRow.setOnClickListener(this);
        binding.buildDepartmentCheckbox.setOnClickListener(this);
        binding.constructionAreaRow.setOnClickListener(this);
        binding.constructionAreaCheckbox.setOnClickListener(this);
        binding.constructionDepartmentRow.setOnClickListener(this);
        binding.constructionDepartmentCheckbox.setOnClickListener(this);
        binding.constructionHeaderRow.setOnClickListener(this);
        binding.constructionHeaderCheckbox.setOnClickListener(this);
        binding.logoRow.setOnClickListener(this);
        binding.constructionManageDepartmentCheckbox.setOnClickListener(this);
        binding.manageHeaderRow.setOnClickListener(this);
        binding.lgCheckbox.setOnClickListener(this);
        binding.counterTypeRow.setOnClickListener(this);
        binding.designDepartmentCheckbox.setOnClickListener(this);
        binding.laRow.setOnClickListener(this);
        binding.laCheckbox.setOnClickListener(this);
        binding.weatherRow.setOnClickListener(this);
        binding.visitorCheckbox.setOnClickListener(this);
        binding.realtimeShotAlphaRow.setOnClickListener(this);
        binding.realtimeShotCheckbox.setOnClickListener(this);
        binding.securityCodeRow.setOnClickListener(this);
        binding.remarkCheckbox.setOnClickListener(this);
        binding.tenementRow.setOnClickListener(this);
        binding.telephoneCheckbox.setOnClickListener(this);
        binding.saveRawPicLayout.setOnClickListener(this);
        // Applies a source passed to setSource before the view existed; the default 0 keeps the
        // row hidden.
        binding.saveRawPicLayout.setVisibility(source == 2030 ? View.VISIBLE : View.GONE);
        // Applies a markLogoSelected call made before the view existed; otherwise the box starts
        // unselected.
        binding.checkbox.setSelected(logoSelected);
        binding.phoneRow.setOnClickListener(this);
        binding.patrolThemeCheckbox.setOnClickListener(this);
        binding.constructionManageDepartmentRow.setOnClickListener(this);
        binding.constructionProblemCheckbox.setOnClickListener(this);
        binding.surveyDepartmentRow.setOnClickListener(this);
        binding.securityCodeCheckbox.setOnClickListener(this);
        binding.patrolThemeRow.setOnClickListener(this);
        binding.patrolContentCheckbox.setOnClickListener(this);
        binding.onsideCheckRow.setOnClickListener(this);
        binding.mapCheckbox.setOnClickListener(this);
        binding.logoCheckbox.setOnClickListener(this);
        binding.materialNameCheckbox.setOnClickListener(this);
        // Guarded because EventBus throws when an already-registered subscriber registers again,
        // for example if initView runs a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the @Subscribe handlers from receiving events after destruction, when binding and
        // context are no longer usable.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected Class<SimpleViewModel> getViewModelClass() {
        return SimpleViewModel.class;
    }

    /**
     * Only ever selects the save-raw box, never clears it. Unlike toggleLogoSelected it posts no
     * FlagHolder. It can be called before the view exists, because logoSelected is applied later
     * in initView.
     */
    public void markLogoSelected() {
        logoSelected = true;
        if (binding != null) {
            binding.checkbox.setSelected(true);
        }
    }

    /**
     * InputListener callback for a confirmed edit. It closes the editor first, then writes the
     * value into the model field chosen by type, shows it in the paired row text (the placeholder
     * when empty) and posts the updated state. showHighlight is stored only for the area, problem
     * and content types.
     */
    @Override
    public void onConfirm(String value, EditContentType type, boolean showHighlight) {
        if (textDialog != null) {
            textDialog.dismiss();
        }
        switch (type) {
            case WATERMARK_NAME: {
                watermarkDetail.setWatermarkName(value);
                binding.contentTitleText.setText(textOrPlaceholder(value));
                break;
            }
            case SECURITY_CODE: {
                watermarkDetail.setSecurityCode(value);
                binding.contentProjectCdText.setText(textOrPlaceholder(value));
                break;
            }
            case REALTIME_MARK: {
                watermarkDetail.setRealtimeMark(value);
                binding.contentPatrolContentText.setText(textOrPlaceholder(value));
                break;
            }
            // Accepts only values from 1 to 100. Examples: "0" parses to 0, so a tip is shown and
            // the method returns; the editor is already closed and nothing is changed or posted.
            // "" parses to 100 and is accepted. "85%" becomes 85 and is shown as "85%".
            case REAL_TIME_MARK_ALPHA: {
                int alpha = parseAlpha(value);
                if (alpha < 1 || alpha > 100) {
                    ToastUtils.showShort(getString(R.string.tip_alpha_limit));
                    return;
                } else {
                    watermarkDetail.setRealTimeShotAlpha(alpha);
                    binding.contentPatrolThemeText.setText(alpha + "%");
                    break;
                }
            }
            // The cases from here to CHECKER, unlike the others, have no braces around their
            // bodies, but each still ends with break.
            case COUNTER_TYPE:
                watermarkDetail.setCounterType(value);
                binding.contentCounterTypeText.setText(textOrPlaceholder(value));
                break;
            case MATERIAL_NAME:
                watermarkDetail.setMaterialName(value);
                binding.contentLgText.setText(textOrPlaceholder(value));
                break;
            case UNIT:
                watermarkDetail.setUnit(value);
                binding.contentSurveyDepartmentText.setText(textOrPlaceholder(value));
                break;
            case LENGTH:
                watermarkDetail.setLength(value);
                binding.contentLaText.setText(textOrPlaceholder(value));
                break;
            case CHECKER:
                watermarkDetail.setChecker(value);
                binding.contentCheckerText.setText(textOrPlaceholder(value));
                break;
            case REMARKS: {
                watermarkDetail.setRemark(value);
                binding.contentPhoneText.setText(textOrPlaceholder(value));
                break;
            }
            case CONSTRUCTION_AREA: {
                watermarkDetail.setConstructionArea(value);
                watermarkDetail.setConstructionAreaHightLight(showHighlight);
                binding.contentConstructionAreaText.setText(textOrPlaceholder(value));
                break;
            }
            case CONSTRUCTION_DEPA: {
                watermarkDetail.setConstructionDepa(value);
                binding.contentConstructionDepartmentText.setText(textOrPlaceholder(value));
                break;
            }
            case CONSTRUCTION_PROBLEM: {
                watermarkDetail.setConstructionProblem(value);
                watermarkDetail.setConstructionProblemHightLight(showHighlight);
                binding.contentConstructionProblemText.setText(textOrPlaceholder(value));
                break;
            }
            case CONSTRUCTION_CONTENT: {
                watermarkDetail.setConstructionContent(value);
                watermarkDetail.setConstructionContentHightLight(showHighlight);
                binding.contentConstructionContentText.setText(textOrPlaceholder(value));
                break;
            }
            case CONSTRUCTION_HEADER: {
                watermarkDetail.setConstructionHeader(value);
                binding.contentConstructionHeaderText.setText(textOrPlaceholder(value));
                break;
            }
            // LALO updates only the model; no row text shows it here, so the change is visible
            // only in the posted copy.
            case LALO: {
                watermarkDetail.setLalo(value);
                break;
            }
            case PROJECT_NAME: {
                watermarkDetail.setProjectName(value);
                binding.contentOperatorText.setText(textOrPlaceholder(value));
                break;
            }
            case TITLE: {
                watermarkDetail.setTitle(value);
                binding.contentSecurityCodeText.setText(textOrPlaceholder(value));
                break;
            }
            case WEATHER: {
                watermarkDetail.setWeather(value);
                binding.contentUnitText.setText(textOrPlaceholder(value));
                break;
            }
            // Altitude is also saved to prefs as a temporary custom location altitude, outside
            // this template.
            case ALTITUDE: {
                watermarkDetail.setAltitude(value);
                binding.contentAltitudeText.setText(textOrPlaceholder(value));
                WaterMarkPrefs.setCustomTempLocationAltitude(value);
                break;
            }
            case BUILD_DEPA: {
                watermarkDetail.setBuildDepa(value);
                binding.contentBuildDepartmentText.setText(textOrPlaceholder(value));
                break;
            }
            case DESIGN_DEPA: {
                watermarkDetail.setDesignDepa(value);
                binding.contentDesignDepartmentText.setText(textOrPlaceholder(value));
                break;
            }
            case MANAGE_DEPA: {
                watermarkDetail.setManageDepa(value);
                binding.contentConstructionManageDepartmentText.setText(textOrPlaceholder(value));
                break;
            }
            case SURVEY_DEPA: {
                watermarkDetail.setSurveyDepa(value);
                binding.contentProjectNameText.setText(textOrPlaceholder(value));
                break;
            }
            case MANAGE_HEADER: {
                watermarkDetail.setManageHeader(value);
                binding.contentLengthText.setText(textOrPlaceholder(value));
                break;
            }
            // The operator row edits editUserName, which postWatermarkDetail copies into every
            // posted detail.
            case OPERATOR: {
                watermarkDetail.setEditUserName(value);
                binding.contentManageHeaderText.setText(textOrPlaceholder(value));
                break;
            }
            case PATROL: {
                watermarkDetail.setInspector(value);
                binding.contentMapText.setText(textOrPlaceholder(value));
                break;
            }
            case PATROL_THEME: {
                watermarkDetail.setInspectTheme(value);
                binding.contentOnsideCheckText.setText(textOrPlaceholder(value));
                break;
            }
            case PATROL_CONTENT: {
                watermarkDetail.setInspectionContent(value);
                binding.contentMaterialNameText.setText(textOrPlaceholder(value));
                break;
            }
            case LOGO: {
                watermarkDetail.setLogo(value);
                binding.contentLaloText.setText(textOrPlaceholder(value));
                break;
            }
            case VISITOR: {
                watermarkDetail.setVistor(value);
                binding.contentTimeText.setText(textOrPlaceholder(value));
                break;
            }
            case VISITOR_OBJECT: {
                watermarkDetail.setVisitorObject(value);
                binding.contentTenementText.setText(textOrPlaceholder(value));
                break;
            }
            case VISITOR_CONTENT: {
                watermarkDetail.setVisitContent(value);
                binding.contentTelephoneText.setText(textOrPlaceholder(value));
                break;
            }
            case WORKCONTENT: {
                watermarkDetail.setWorkContent(value);
                binding.contentVisitObjectText.setText(textOrPlaceholder(value));
                break;
            }
            case WORKAREA: {
                watermarkDetail.setWorkArea(value);
                binding.contentVisitContentText.setText(textOrPlaceholder(value));
                break;
            }
            case HEADER: {
                watermarkDetail.setHeader(value);
                binding.contentHeaderText.setText(textOrPlaceholder(value));
                break;
            }
            case TENEMENT: {
                watermarkDetail.setTenement(value);
                binding.contentRealtimeShotAlphaText.setText(textOrPlaceholder(value));
                break;
            }
            case PHONE: {
                watermarkDetail.setPhone(value);
                binding.contentOntakepicText.setText(textOrPlaceholder(value));
                break;
            }
            case TELEPHONE: {
                watermarkDetail.setTelephone(value);
                binding.contentRealtimeShotText.setText(textOrPlaceholder(value));
                break;
            }
            case SIDEONCHECK: {
                watermarkDetail.setSideOnCheck(value);
                binding.contentLogoText.setText(textOrPlaceholder(value));
                break;
            }
            // Types without a case change nothing, but the method still posts the current state
            // below.
            default:
                break;
        }
        // Every confirmed edit ends here except an out-of-range alpha. Subscribers therefore get
        // each change as soon as the editor closes, not only on Save.
        postWatermarkDetail(false, false);
    }

    @Override
    protected boolean isDraggable() {
        return true;
    }

    @Override
    protected boolean isCancelableOnCollapse() {
        return true;
    }
}
