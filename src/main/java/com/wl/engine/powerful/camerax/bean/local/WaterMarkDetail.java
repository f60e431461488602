/*
 * Holds one watermark template as a mutable record: an id, a type from EditWaterMarkType,
 * fifty-one text items, a few ints and longs, six behaviour switches and forty-five show flags.
 * Each setter writes one field with no check, conversion or copy, so after any chain each field
 * holds the last value written to it. Value fields and show flags are independent: hiding an item
 * leaves its text intact, and filling in text never turns its flag on.
 */
package com.wl.engine.powerful.camerax.bean.local;

import com.wl.engine.powerful.camerax.base.net.BaseBean;
import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;

/**
 * 水印模板：模板信息、编辑内容及各项是否显示。Setters return this, so a template is built in one chain;
 * the show flags start on.
 */
public class WaterMarkDetail extends BaseBean {
    /**
     * Null after the no-argument constructor. Neither the constructors nor setId check for null or
     * for an id shared with another template.
     */
    private String id;
    /**
     * Starts at NONE_FUNNY, so a fresh template returns a constant instead of null from
     * getEditWaterMarkType.
     */
    private EditWaterMarkType editWaterMarkType = EditWaterMarkType.NONE_FUNNY;
    /**
     * All fifty-one strings start null and are stored by reference. Nothing here trims, validates
     * or fills them, so readers must handle null for any item not yet set.
     */
    private String editLocationAddress, watermarkName, securityCode, realtimeMark, dvsource, dvHash, tag,
            displayTitleName, title, uploader, uploadDate, category, editUserName, vistor, visitContent,
            visitorObject, remark, logo, workContent, workArea, header, tenement, inspector, inspectionContent,
            inspectTheme, projectCdDate, projectName, constructionArea, constructionContent, constructionHeader,
            manageHeader, weather, altitude, lalo, buildDepa, manageDepa, constructionDepa, designDepa,
            surveyDepa, visitTheme, phone, telephone, sideOnCheck, projectCd, constructionProblem,
            brandLogoPath, counterType, materialName, unit, length, checker;
    /**
     * realTimeShotAlpha starts at 100, while iconRes, counterNum, flag and avatarIconRes start at
     * 0. No setter clamps, so setRealTimeShotAlpha(150) or setRealTimeShotAlpha(-5) is kept
     * exactly.
     */
    private int iconRes, realTimeShotAlpha = 100, counterNum, flag, avatarIconRes;
    /**
     * Both start at 0 and change only through their setters; nothing in this class stamps a time
     * or records a unit.
     */
    private long ts, editTs;
    /**
     * These six start false, the opposite default to the show flags, so each of their getters
     * reports false on a fresh template.
     */
    private boolean editable, showOnTakePic, personalCustom, constructionAreaHightLight, constructionProblemHightLight,
            constructionContentHightLight;
    /**
     * Each starts true. Because flags and values are separate fields, a template with showPhone
     * true and phone null still reports the flag as true, and the reader decides what to do with
     * the missing text.
     */
    private boolean showWatermarkName = true, showSecurityCode = true, showRemarks = true, showMaterialName = true,
            showWeather = true, showConstructionDepa = true, showConstructionProblem = true, showAddress = true,
            showTime = true, showLalo = true, showPhone = true, showAltitude = true, showTitle = true,
            showProjectName = true, showConstructionHeader = true, showManageHeader = true, showBuildDepa = true,
            showManageDepa = true, showDesignDepa = true, showSurveyDepa = true, showInspector = true,
            showInspectTheme = true, showInspectionContent = true, showVisitor = true, showVisitTheme = true,
            showVisitorObject = true, showVisitContent = true, showLogo = true, showWorkContent = true,
            showWorkArea = true, showHeader = true, showTenement = true, showTelephone = true, showSideOnCheck = true,
            showMap = true, showProjectCd = true, showConstructionContent = true, showConstructionArea = true,
            showUserName = true, showBrandLogo = true, showCounterType = true, showUnit = true, showLength = true,
            showChecker = true, showCounterNum = true;

    /**
     * Leaves id null and every other field at the defaults declared above.
     */
    public WaterMarkDetail() {
    }

    /**
     * Sets only id; every other field keeps its default, the same state as new
     * WaterMarkDetail().setId(id).
     */
    public WaterMarkDetail(String id) {
        this.id = id;
    }

    public String getId() { return id; }
    /**
     * Replacing the id changes this same object, so every holder of the reference sees the new id.
     */
    public WaterMarkDetail setId(String id) { this.id = id; return this; }
    public EditWaterMarkType getEditWaterMarkType() { return editWaterMarkType; }
    /**
     * Unlike the field default, this accepts null; after setEditWaterMarkType(null) the getter
     * returns null, not NONE_FUNNY.
     */
    public WaterMarkDetail setEditWaterMarkType(EditWaterMarkType editWaterMarkType) { this.editWaterMarkType = editWaterMarkType; return this; }
    public String getEditLocationAddress() { return editLocationAddress; }
    /**
     * Stored as given; no lookup or formatting of the address happens in this class.
     */
    public WaterMarkDetail setEditLocationAddress(String editLocationAddress) { this.editLocationAddress = editLocationAddress; return this; }
    public String getWatermarkName() { return watermarkName; }
    /**
     * watermarkName is independent of title and displayTitleName; setting it changes neither.
     */
    public WaterMarkDetail setWatermarkName(String watermarkName) { this.watermarkName = watermarkName; return this; }
    public String getSecurityCode() { return securityCode; }
    /**
     * securityCode is kept as given; nothing here generates or verifies it.
     */
    public WaterMarkDetail setSecurityCode(String securityCode) { this.securityCode = securityCode; return this; }
    public String getRealtimeMark() { return realtimeMark; }
    public WaterMarkDetail setRealtimeMark(String realtimeMark) { this.realtimeMark = realtimeMark; return this; }
    public String getDvsource() { return dvsource; }
    /**
     * dvsource and dvHash are two plain strings. Setting one leaves the other unchanged, and no
     * hash is computed or compared here.
     */
    public WaterMarkDetail setDvsource(String dvsource) { this.dvsource = dvsource; return this; }
    public String getDvHash() { return dvHash; }
    public WaterMarkDetail setDvHash(String dvHash) { this.dvHash = dvHash; return this; }
    public String getTag() { return tag; }
    /**
     * tag is free text with no uniqueness rule in this class.
     */
    public WaterMarkDetail setTag(String tag) { this.tag = tag; return this; }
    public String getDisplayTitleName() { return displayTitleName; }
    /**
     * displayTitleName and title are separate fields, so changing one never updates the other.
     */
    public WaterMarkDetail setDisplayTitleName(String displayTitleName) { this.displayTitleName = displayTitleName; return this; }
    public String getTitle() { return title; }
    public WaterMarkDetail setTitle(String title) { this.title = title; return this; }
    public String getUploader() { return uploader; }
    public WaterMarkDetail setUploader(String uploader) { this.uploader = uploader; return this; }
    public String getUploadDate() { return uploadDate; }
    /**
     * uploadDate is text, not a long like ts or editTs, and no conversion links it to them.
     */
    public WaterMarkDetail setUploadDate(String uploadDate) { this.uploadDate = uploadDate; return this; }
    public String getCategory() { return category; }
    public WaterMarkDetail setCategory(String category) { this.category = category; return this; }
    public String getEditUserName() { return editUserName; }
    /**
     * editUserName is the text, while showUserName is its separate switch; each setter touches
     * only its own field.
     */
    public WaterMarkDetail setEditUserName(String editUserName) { this.editUserName = editUserName; return this; }
    public String getVistor() { return vistor; }
    /**
     * The field and its accessors use the spelling vistor, while its flag is showVisitor; both
     * names must be used exactly as written.
     */
    public WaterMarkDetail setVistor(String vistor) { this.vistor = vistor; return this; }
    public String getVisitContent() { return visitContent; }
    public WaterMarkDetail setVisitContent(String visitContent) { this.visitContent = visitContent; return this; }
    public String getVisitorObject() { return visitorObject; }
    public WaterMarkDetail setVisitorObject(String visitorObject) { this.visitorObject = visitorObject; return this; }
    public String getRemark() { return remark; }
    public WaterMarkDetail setRemark(String remark) { this.remark = remark; return this; }
    public String getLogo() { return logo; }
    /**
     * logo is a string, unrelated to iconRes and brandLogoPath; setting one does not change the
     * others.
     */
    public WaterMarkDetail setLogo(String logo) { this.logo = logo; return this; }
    public String getWorkContent() { return workContent; }
    public WaterMarkDetail setWorkContent(String workContent) { this.workContent = workContent; return this; }
    public String getWorkArea() { return workArea; }
    public WaterMarkDetail setWorkArea(String workArea) { this.workArea = workArea; return this; }
    public String getHeader() { return header; }
    /**
     * header is a text item. avatarIconRes is a separate int, and showHeader is a separate flag.
     */
    public WaterMarkDetail setHeader(String header) { this.header = header; return this; }
    public String getTenement() { return tenement; }
    public WaterMarkDetail setTenement(String tenement) { this.tenement = tenement; return this; }
    public String getInspector() { return inspector; }
    public WaterMarkDetail setInspector(String inspector) { this.inspector = inspector; return this; }
    public String getInspectionContent() { return inspectionContent; }
    public WaterMarkDetail setInspectionContent(String inspectionContent) { this.inspectionContent = inspectionContent; return this; }
    public String getInspectTheme() { return inspectTheme; }
    public WaterMarkDetail setInspectTheme(String inspectTheme) { this.inspectTheme = inspectTheme; return this; }
    public String getProjectCdDate() { return projectCdDate; }
    /**
     * projectCdDate and projectCd are independent strings, and showProjectCd is one flag that
     * nothing here ties to the date field.
     */
    public WaterMarkDetail setProjectCdDate(String projectCdDate) { this.projectCdDate = projectCdDate; return this; }
    public String getProjectName() { return projectName; }
    /**
     * projectName keeps its own flag, showProjectName, and is unaffected by title or
     * watermarkName.
     */
    public WaterMarkDetail setProjectName(String projectName) { this.projectName = projectName; return this; }
    public String getConstructionArea() { return constructionArea; }
    public WaterMarkDetail setConstructionArea(String constructionArea) { this.constructionArea = constructionArea; return this; }
    public String getConstructionContent() { return constructionContent; }
    public WaterMarkDetail setConstructionContent(String constructionContent) { this.constructionContent = constructionContent; return this; }
    public String getConstructionHeader() { return constructionHeader; }
    public WaterMarkDetail setConstructionHeader(String constructionHeader) { this.constructionHeader = constructionHeader; return this; }
    public String getManageHeader() { return manageHeader; }
    public WaterMarkDetail setManageHeader(String manageHeader) { this.manageHeader = manageHeader; return this; }
    public String getWeather() { return weather; }
    /**
     * weather is plain text; nothing here fetches or refreshes it.
     */
    public WaterMarkDetail setWeather(String weather) { this.weather = weather; return this; }
    public String getAltitude() { return altitude; }
    /**
     * altitude and lalo are text, so any number must be formatted before the call;
     * setAltitude("12.5m") stores exactly that string.
     */
    public WaterMarkDetail setAltitude(String altitude) { this.altitude = altitude; return this; }
    public String getLalo() { return lalo; }
    public WaterMarkDetail setLalo(String lalo) { this.lalo = lalo; return this; }
    public String getBuildDepa() { return buildDepa; }
    public WaterMarkDetail setBuildDepa(String buildDepa) { this.buildDepa = buildDepa; return this; }
    public String getManageDepa() { return manageDepa; }
    public WaterMarkDetail setManageDepa(String manageDepa) { this.manageDepa = manageDepa; return this; }
    public String getConstructionDepa() { return constructionDepa; }
    /**
     * Each department field has its own flag, so a department can be hidden while its text stays
     * set.
     */
    public WaterMarkDetail setConstructionDepa(String constructionDepa) { this.constructionDepa = constructionDepa; return this; }
    public String getDesignDepa() { return designDepa; }
    public WaterMarkDetail setDesignDepa(String designDepa) { this.designDepa = designDepa; return this; }
    public String getSurveyDepa() { return surveyDepa; }
    public WaterMarkDetail setSurveyDepa(String surveyDepa) { this.surveyDepa = surveyDepa; return this; }
    public String getVisitTheme() { return visitTheme; }
    public WaterMarkDetail setVisitTheme(String visitTheme) { this.visitTheme = visitTheme; return this; }
    public String getPhone() { return phone; }
    /**
     * phone and telephone are two separate fields with separate flags, showPhone and
     * showTelephone.
     */
    public WaterMarkDetail setPhone(String phone) { this.phone = phone; return this; }
    public String getTelephone() { return telephone; }
    public WaterMarkDetail setTelephone(String telephone) { this.telephone = telephone; return this; }
    public String getSideOnCheck() { return sideOnCheck; }
    public WaterMarkDetail setSideOnCheck(String sideOnCheck) { this.sideOnCheck = sideOnCheck; return this; }
    public String getProjectCd() { return projectCd; }
    public WaterMarkDetail setProjectCd(String projectCd) { this.projectCd = projectCd; return this; }
    public String getConstructionProblem() { return constructionProblem; }
    public WaterMarkDetail setConstructionProblem(String constructionProblem) { this.constructionProblem = constructionProblem; return this; }
    public String getBrandLogoPath() { return brandLogoPath; }
    /**
     * brandLogoPath is a path string, separate from logo and from the int iconRes; nothing here
     * loads the file or checks that it exists.
     */
    public WaterMarkDetail setBrandLogoPath(String brandLogoPath) { this.brandLogoPath = brandLogoPath; return this; }
    public String getCounterType() { return counterType; }
    /**
     * counterType is text and counterNum an int; setting the type does not reset or change the
     * count.
     */
    public WaterMarkDetail setCounterType(String counterType) { this.counterType = counterType; return this; }
    public String getMaterialName() { return materialName; }
    public WaterMarkDetail setMaterialName(String materialName) { this.materialName = materialName; return this; }
    public String getUnit() { return unit; }
    public WaterMarkDetail setUnit(String unit) { this.unit = unit; return this; }
    public String getLength() { return length; }
    /**
     * length is held as text, so "6" and "6.0" are different values and are never compared
     * numerically.
     */
    public WaterMarkDetail setLength(String length) { this.length = length; return this; }
    public String getChecker() { return checker; }
    public WaterMarkDetail setChecker(String checker) { this.checker = checker; return this; }
    public int getIconRes() { return iconRes; }
    public WaterMarkDetail setIconRes(int iconRes) { this.iconRes = iconRes; return this; }
    public int getRealTimeShotAlpha() { return realTimeShotAlpha; }
    /**
     * Any int is stored; a chain setRealTimeShotAlpha(80).setRealTimeShotAlpha(100) ends at 100,
     * the same as the default.
     */
    public WaterMarkDetail setRealTimeShotAlpha(int realTimeShotAlpha) { this.realTimeShotAlpha = realTimeShotAlpha; return this; }
    public int getCounterNum() { return counterNum; }
    /**
     * counterNum starts at 0 and may be set negative; the class enforces no range.
     */
    public WaterMarkDetail setCounterNum(int counterNum) { this.counterNum = counterNum; return this; }
    public int getFlag() { return flag; }
    /**
     * flag is an int with default 0, and this class gives its values no meaning.
     */
    public WaterMarkDetail setFlag(int flag) { this.flag = flag; return this; }
    public int getAvatarIconRes() { return avatarIconRes; }
    /**
     * avatarIconRes and iconRes are both 0 on a fresh template, and 0 is never a valid Android
     * resource id.
     */
    public WaterMarkDetail setAvatarIconRes(int avatarIconRes) { this.avatarIconRes = avatarIconRes; return this; }
    public long getTs() { return ts; }
    /**
     * ts and editTs are set independently; setting editTs does not touch ts.
     */
    public WaterMarkDetail setTs(long ts) { this.ts = ts; return this; }
    public long getEditTs() { return editTs; }
    public WaterMarkDetail setEditTs(long editTs) { this.editTs = editTs; return this; }
    public boolean isEditable() { return editable; }
    /**
     * editable, showOnTakePic and personalCustom are plain switches; setting one changes no other
     * field.
     */
    public WaterMarkDetail setEditable(boolean editable) { this.editable = editable; return this; }
    public boolean isShowOnTakePic() { return showOnTakePic; }
    public WaterMarkDetail setShowOnTakePic(boolean showOnTakePic) { this.showOnTakePic = showOnTakePic; return this; }
    public boolean isPersonalCustom() { return personalCustom; }
    public WaterMarkDetail setPersonalCustom(boolean personalCustom) { this.personalCustom = personalCustom; return this; }
    public boolean isConstructionAreaHightLight() { return constructionAreaHightLight; }
    /**
     * The three highlight flags are independent of the matching show flags.
     * setConstructionAreaHightLight(true) does not turn showConstructionArea back on if it was set
     * to false.
     */
    public WaterMarkDetail setConstructionAreaHightLight(boolean constructionAreaHightLight) { this.constructionAreaHightLight = constructionAreaHightLight; return this; }
    public boolean isConstructionProblemHightLight() { return constructionProblemHightLight; }
    public WaterMarkDetail setConstructionProblemHightLight(boolean constructionProblemHightLight) { this.constructionProblemHightLight = constructionProblemHightLight; return this; }
    public boolean isConstructionContentHightLight() { return constructionContentHightLight; }
    public WaterMarkDetail setConstructionContentHightLight(boolean constructionContentHightLight) { this.constructionContentHightLight = constructionContentHightLight; return this; }
    public boolean isShowWatermarkName() { return showWatermarkName; }
    /**
     * Each show flag from here on has an is-getter and a setter that returns this. For example,
     * new WaterMarkDetail("a").setShowTime(false).setShowLalo(false) leaves showTime and showLalo
     * false and every other flag true.
     */
    public WaterMarkDetail setShowWatermarkName(boolean showWatermarkName) { this.showWatermarkName = showWatermarkName; return this; }
    public boolean isShowSecurityCode() { return showSecurityCode; }
    public WaterMarkDetail setShowSecurityCode(boolean showSecurityCode) { this.showSecurityCode = showSecurityCode; return this; }
    public boolean isShowRemarks() { return showRemarks; }
    public WaterMarkDetail setShowRemarks(boolean showRemarks) { this.showRemarks = showRemarks; return this; }
    public boolean isShowMaterialName() { return showMaterialName; }
    public WaterMarkDetail setShowMaterialName(boolean showMaterialName) { this.showMaterialName = showMaterialName; return this; }
    public boolean isShowWeather() { return showWeather; }
    public WaterMarkDetail setShowWeather(boolean showWeather) { this.showWeather = showWeather; return this; }
    public boolean isShowConstructionDepa() { return showConstructionDepa; }
    public WaterMarkDetail setShowConstructionDepa(boolean showConstructionDepa) { this.showConstructionDepa = showConstructionDepa; return this; }
    public boolean isShowConstructionProblem() { return showConstructionProblem; }
    public WaterMarkDetail setShowConstructionProblem(boolean showConstructionProblem) { this.showConstructionProblem = showConstructionProblem; return this; }
    public boolean isShowAddress() { return showAddress; }
    /**
     * Hiding never clears the stored text, so setting the flag back to true restores the earlier
     * state with editLocationAddress unchanged.
     */
    public WaterMarkDetail setShowAddress(boolean showAddress) { this.showAddress = showAddress; return this; }
    public boolean isShowTime() { return showTime; }
    /**
     * showTime has no text field of its own, and it does not touch ts or editTs.
     */
    public WaterMarkDetail setShowTime(boolean showTime) { this.showTime = showTime; return this; }
    public boolean isShowLalo() { return showLalo; }
    /**
     * showLalo is separate from showAltitude, so lalo and altitude can each be hidden alone.
     */
    public WaterMarkDetail setShowLalo(boolean showLalo) { this.showLalo = showLalo; return this; }
    public boolean isShowPhone() { return showPhone; }
    public WaterMarkDetail setShowPhone(boolean showPhone) { this.showPhone = showPhone; return this; }
    public boolean isShowAltitude() { return showAltitude; }
    public WaterMarkDetail setShowAltitude(boolean showAltitude) { this.showAltitude = showAltitude; return this; }
    public boolean isShowTitle() { return showTitle; }
    public WaterMarkDetail setShowTitle(boolean showTitle) { this.showTitle = showTitle; return this; }
    public boolean isShowProjectName() { return showProjectName; }
    public WaterMarkDetail setShowProjectName(boolean showProjectName) { this.showProjectName = showProjectName; return this; }
    public boolean isShowConstructionHeader() { return showConstructionHeader; }
    public WaterMarkDetail setShowConstructionHeader(boolean showConstructionHeader) { this.showConstructionHeader = showConstructionHeader; return this; }
    public boolean isShowManageHeader() { return showManageHeader; }
    public WaterMarkDetail setShowManageHeader(boolean showManageHeader) { this.showManageHeader = showManageHeader; return this; }
    public boolean isShowBuildDepa() { return showBuildDepa; }
    /**
     * The five department flags are separate booleans, so each can be turned off without affecting
     * the others.
     */
    public WaterMarkDetail setShowBuildDepa(boolean showBuildDepa) { this.showBuildDepa = showBuildDepa; return this; }
    public boolean isShowManageDepa() { return showManageDepa; }
    public WaterMarkDetail setShowManageDepa(boolean showManageDepa) { this.showManageDepa = showManageDepa; return this; }
    public boolean isShowDesignDepa() { return showDesignDepa; }
    public WaterMarkDetail setShowDesignDepa(boolean showDesignDepa) { this.showDesignDepa = showDesignDepa; return this; }
    public boolean isShowSurveyDepa() { return showSurveyDepa; }
    public WaterMarkDetail setShowSurveyDepa(boolean showSurveyDepa) { this.showSurveyDepa = showSurveyDepa; return this; }
    public boolean isShowInspector() { return showInspector; }
    /**
     * showInspector, showInspectTheme and showInspectionContent switch three separate text fields,
     * each on its own.
     */
    public WaterMarkDetail setShowInspector(boolean showInspector) { this.showInspector = showInspector; return this; }
    public boolean isShowInspectTheme() { return showInspectTheme; }
    public WaterMarkDetail setShowInspectTheme(boolean showInspectTheme) { this.showInspectTheme = showInspectTheme; return this; }
    public boolean isShowInspectionContent() { return showInspectionContent; }
    public WaterMarkDetail setShowInspectionContent(boolean showInspectionContent) { this.showInspectionContent = showInspectionContent; return this; }
    public boolean isShowVisitor() { return showVisitor; }
    public WaterMarkDetail setShowVisitor(boolean showVisitor) { this.showVisitor = showVisitor; return this; }
    public boolean isShowVisitTheme() { return showVisitTheme; }
    public WaterMarkDetail setShowVisitTheme(boolean showVisitTheme) { this.showVisitTheme = showVisitTheme; return this; }
    public boolean isShowVisitorObject() { return showVisitorObject; }
    public WaterMarkDetail setShowVisitorObject(boolean showVisitorObject) { this.showVisitorObject = showVisitorObject; return this; }
    public boolean isShowVisitContent() { return showVisitContent; }
    public WaterMarkDetail setShowVisitContent(boolean showVisitContent) { this.showVisitContent = showVisitContent; return this; }
    public boolean isShowLogo() { return showLogo; }
    public WaterMarkDetail setShowLogo(boolean showLogo) { this.showLogo = showLogo; return this; }
    public boolean isShowWorkContent() { return showWorkContent; }
    /**
     * showWorkContent and showWorkArea are separate flags, so either text can be hidden alone.
     */
    public WaterMarkDetail setShowWorkContent(boolean showWorkContent) { this.showWorkContent = showWorkContent; return this; }
    public boolean isShowWorkArea() { return showWorkArea; }
    public WaterMarkDetail setShowWorkArea(boolean showWorkArea) { this.showWorkArea = showWorkArea; return this; }
    public boolean isShowHeader() { return showHeader; }
    public WaterMarkDetail setShowHeader(boolean showHeader) { this.showHeader = showHeader; return this; }
    public boolean isShowTenement() { return showTenement; }
    public WaterMarkDetail setShowTenement(boolean showTenement) { this.showTenement = showTenement; return this; }
    public boolean isShowTelephone() { return showTelephone; }
    public WaterMarkDetail setShowTelephone(boolean showTelephone) { this.showTelephone = showTelephone; return this; }
    public boolean isShowSideOnCheck() { return showSideOnCheck; }
    public WaterMarkDetail setShowSideOnCheck(boolean showSideOnCheck) { this.showSideOnCheck = showSideOnCheck; return this; }
    public boolean isShowMap() { return showMap; }
    /**
     * showMap has no text field in this class; it is only a switch, true on a fresh template.
     */
    public WaterMarkDetail setShowMap(boolean showMap) { this.showMap = showMap; return this; }
    public boolean isShowProjectCd() { return showProjectCd; }
    public WaterMarkDetail setShowProjectCd(boolean showProjectCd) { this.showProjectCd = showProjectCd; return this; }
    public boolean isShowConstructionContent() { return showConstructionContent; }
    public WaterMarkDetail setShowConstructionContent(boolean showConstructionContent) { this.showConstructionContent = showConstructionContent; return this; }
    public boolean isShowConstructionArea() { return showConstructionArea; }
    public WaterMarkDetail setShowConstructionArea(boolean showConstructionArea) { this.showConstructionArea = showConstructionArea; return this; }
    public boolean isShowUserName() { return showUserName; }
    public WaterMarkDetail setShowUserName(boolean showUserName) { this.showUserName = showUserName; return this; }
    public boolean isShowBrandLogo() { return showBrandLogo; }
    /**
     * showBrandLogo and showLogo are separate flags, matching the separate brandLogoPath and logo
     * fields.
     */
    public WaterMarkDetail setShowBrandLogo(boolean showBrandLogo) { this.showBrandLogo = showBrandLogo; return this; }
    public boolean isShowCounterType() { return showCounterType; }
    public WaterMarkDetail setShowCounterType(boolean showCounterType) { this.showCounterType = showCounterType; return this; }
    public boolean isShowUnit() { return showUnit; }
    public WaterMarkDetail setShowUnit(boolean showUnit) { this.showUnit = showUnit; return this; }
    public boolean isShowLength() { return showLength; }
    public WaterMarkDetail setShowLength(boolean showLength) { this.showLength = showLength; return this; }
    public boolean isShowChecker() { return showChecker; }
    /**
     * As with every flag here, calling this twice leaves only the last value written.
     */
    public WaterMarkDetail setShowChecker(boolean showChecker) { this.showChecker = showChecker; return this; }
    /**
     * Reports showCounterNum, true on a fresh template; counterNum itself stays 0 until
     * setCounterNum is called.
     */
    public boolean isShowCounterNum() { return showCounterNum; }
}
