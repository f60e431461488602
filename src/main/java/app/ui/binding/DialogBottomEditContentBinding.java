package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

public final class DialogBottomEditContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView workAreaCheckbox;
  @NonNull
  public final CommonButton saveButton;
  @NonNull
  public final LinearLayout mainContentLayout;
  @NonNull
  public final LinearLayout watermarkNameRow;
  @NonNull
  public final ImageView watermarkNameCheckbox;
  @NonNull
  public final ImageView iconBackImage;
  @NonNull
  public final View watermarkNameDivider;
  @NonNull
  public final LinearLayout titleRow;
  @NonNull
  public final TextView contentSurveyDepartmentText;
  @NonNull
  public final View titleDivider;
  @NonNull
  public final LinearLayout timeRow;
  @NonNull
  public final ImageView timeCheckbox;
  @NonNull
  public final TextView contentSecurityCodeText;
  @NonNull
  public final View timeDivider;
  @NonNull
  public final LinearLayout addressRow;
  @NonNull
  public final ImageView addressCheckbox;
  @NonNull
  public final TextView contentAddressText;
  @NonNull
  public final View addressDivider;
  @NonNull
  public final LinearLayout laRow;
  @NonNull
  public final ImageView laCheckbox;
  @NonNull
  public final View laDivider;
  @NonNull
  public final LinearLayout lgRow;
  @NonNull
  public final ImageView lgCheckbox;
  @NonNull
  public final TextView contentLaloText;
  @NonNull
  public final View lgDivider;
  @NonNull
  public final LinearLayout laloRow;
  @NonNull
  public final ImageView laloCheckbox;
  @NonNull
  public final TextView contentLaText;
  @NonNull
  public final View laloDivider;
  @NonNull
  public final LinearLayout altitudeRow;
  @NonNull
  public final ImageView altitudeCheckbox;
  @NonNull
  public final TextView contentAltitudeText;
  @NonNull
  public final View altitudeDivider;
  @NonNull
  public final LinearLayout weatherRow;
  @NonNull
  public final ImageView weatherCheckbox;
  @NonNull
  public final TextView contentUnitText;
  @NonNull
  public final View weatherDivider;
  @NonNull
  public final LinearLayout mapRow;
  @NonNull
  public final ImageView mapCheckbox;
  @NonNull
  public final View mapDivider;
  @NonNull
  public final LinearLayout headerRow;
  @NonNull
  public final ImageView headerCheckbox;
  @NonNull
  public final View headerDivider;
  @NonNull
  public final LinearLayout operatorRow;
  @NonNull
  public final ImageView operatorCheckbox;
  @NonNull
  public final TextView contentMapText;
  @NonNull
  public final View operatorDivider;
  @NonNull
  public final LinearLayout patrolRow;
  @NonNull
  public final ImageView patrolCheckbox;
  @NonNull
  public final TextView contentMaterialNameText;
  @NonNull
  public final View patrolDivider;
  @NonNull
  public final LinearLayout patrolThemeRow;
  @NonNull
  public final ImageView patrolThemeCheckbox;
  @NonNull
  public final TextView contentOntakepicText;
  @NonNull
  public final View patrolThemeDivider;
  @NonNull
  public final LinearLayout patrolContentRow;
  @NonNull
  public final ImageView patrolContentCheckbox;
  @NonNull
  public final TextView contentOnsideCheckText;
  @NonNull
  public final View patrolContentDivider;
  @NonNull
  public final LinearLayout visitorRow;
  @NonNull
  public final ImageView visitorCheckbox;
  @NonNull
  public final TextView contentTitleText;
  @NonNull
  public final View visitorDivider;
  @NonNull
  public final LinearLayout visitObjectRow;
  @NonNull
  public final ImageView visitObjectCheckbox;
  @NonNull
  public final TextView contentTimeText;
  @NonNull
  public final View visitObjectDivider;
  @NonNull
  public final LinearLayout visitContentRow;
  @NonNull
  public final ImageView visitContentCheckbox;
  @NonNull
  public final TextView contentTenementText;
  @NonNull
  public final View visitContentDivider;
  @NonNull
  public final LinearLayout tenementRow;
  @NonNull
  public final ImageView tenementCheckbox;
  @NonNull
  public final TextView contentRemarkText;
  @NonNull
  public final View tenementDivider;
  @NonNull
  public final LinearLayout workAreaRow;
  @NonNull
  public final ImageView remarkCheckbox;
  @NonNull
  public final TextView contentVisitContentText;
  @NonNull
  public final View workAreaDivider;
  @NonNull
  public final LinearLayout workContentRow;
  @NonNull
  public final ImageView visitContentToggle;
  @NonNull
  public final TextView contentVisitObjectText;
  @NonNull
  public final LinearLayout projectNameRow;
  @NonNull
  public final ImageView projectNameCheckbox;
  @NonNull
  public final TextView contentPatrolContentText;
  @NonNull
  public final View projectNameDivider;
  @NonNull
  public final LinearLayout projectCdRow;
  @NonNull
  public final ImageView projectCdCheckbox;
  @NonNull
  public final TextView contentOperatorText;
  @NonNull
  public final View projectCdDivider;
  @NonNull
  public final LinearLayout buildDepartmentRow;
  @NonNull
  public final ImageView buildDepartmentCheckbox;
  @NonNull
  public final TextView contentBuildDepartmentText;
  @NonNull
  public final View buildDepartmentDivider;
  @NonNull
  public final LinearLayout designDepartmentRow;
  @NonNull
  public final ImageView designDepartmentCheckbox;
  @NonNull
  public final TextView contentHeaderText;
  @NonNull
  public final View designDepartmentDivider;
  @NonNull
  public final LinearLayout surveyDepartmentRow;
  @NonNull
  public final ImageView surveyDepartmentCheckbox;
  @NonNull
  public final TextView contentRealtimeShotText;
  @NonNull
  public final View surveyDepartmentDivider;
  @NonNull
  public final LinearLayout constructionDepartmentRow;
  @NonNull
  public final ImageView constructionDepartmentCheckbox;
  @NonNull
  public final TextView contentConstructionDepartmentText;
  @NonNull
  public final View constructionDepartmentDivider;
  @NonNull
  public final LinearLayout constructionManageDepartmentRow;
  @NonNull
  public final ImageView constructionManageDepartmentCheckbox;
  @NonNull
  public final TextView contentConstructionProblemText;
  @NonNull
  public final LinearLayout constructionHeaderRow;
  @NonNull
  public final ImageView constructionHeaderCheckbox;
  @NonNull
  public final TextView contentConstructionHeaderText;
  @NonNull
  public final View constructionHeaderDivider;
  @NonNull
  public final LinearLayout manageHeaderRow;
  @NonNull
  public final ImageView manageHeaderCheckbox;
  @NonNull
  public final TextView contentLengthText;
  @NonNull
  public final View manageHeaderDivider;
  @NonNull
  public final LinearLayout constructionAreaRow;
  @NonNull
  public final ImageView constructionAreaCheckbox;
  @NonNull
  public final TextView contentConstructionAreaText;
  @NonNull
  public final View constructionAreaDivider;
  @NonNull
  public final LinearLayout constructionContentRow;
  @NonNull
  public final ImageView constructionContentCheckbox;
  @NonNull
  public final TextView contentConstructionContentText;
  @NonNull
  public final View constructionContentDivider;
  @NonNull
  public final LinearLayout constructionProblemRow;
  @NonNull
  public final ImageView constructionProblemCheckbox;
  @NonNull
  public final TextView contentCounterTypeText;
  @NonNull
  public final View constructionProblemDivider;
  @NonNull
  public final LinearLayout onsideCheckRow;
  @NonNull
  public final ImageView onsideCheckCheckbox;
  @NonNull
  public final TextView contentLogoText;
  @NonNull
  public final View onsideCheckDivider;
  @NonNull
  public final LinearLayout checkerRow;
  @NonNull
  public final ImageView checkerCheckbox;
  @NonNull
  public final TextView contentCheckerText;
  @NonNull
  public final View checkerDivider;
  @NonNull
  public final LinearLayout counterTypeRow;
  @NonNull
  public final ImageView counterTypeCheckbox;
  @NonNull
  public final TextView contentDesignDepartmentText;
  @NonNull
  public final View counterTypeDivider;
  @NonNull
  public final LinearLayout materialNameRow;
  @NonNull
  public final ImageView materialNameCheckbox;
  @NonNull
  public final TextView contentLgText;
  @NonNull
  public final View materialNameDivider;
  @NonNull
  public final LinearLayout lengthRow;
  @NonNull
  public final ImageView lengthCheckbox;
  @NonNull
  public final View lengthDivider;
  @NonNull
  public final LinearLayout unitRow;
  @NonNull
  public final ImageView unitCheckbox;
  @NonNull
  public final TextView contentTelephoneText;
  @NonNull
  public final View unitDivider;
  @NonNull
  public final LinearLayout phoneRow;
  @NonNull
  public final ImageView phoneCheckbox;
  @NonNull
  public final TextView contentPatrolText;
  @NonNull
  public final View phoneDivider;
  @NonNull
  public final LinearLayout telephoneRow;
  @NonNull
  public final ImageView telephoneCheckbox;
  @NonNull
  public final TextView contentRealtimeShotAlphaText;
  @NonNull
  public final View telephoneDivider;
  @NonNull
  public final LinearLayout ontakepicRow;
  @NonNull
  public final ImageView ontakepicCheckbox;
  @NonNull
  public final TextView contentManageHeaderText;
  @NonNull
  public final View ontakepicDivider;
  @NonNull
  public final LinearLayout securityCodeRow;
  @NonNull
  public final ImageView securityCodeCheckbox;
  @NonNull
  public final TextView contentProjectNameText;
  @NonNull
  public final View securityCodeDivider;
  @NonNull
  public final LinearLayout realtimeShotRow;
  @NonNull
  public final ImageView realtimeShotCheckbox;
  @NonNull
  public final TextView contentPatrolThemeText;
  @NonNull
  public final View realtimeShotDivider;
  @NonNull
  public final LinearLayout realtimeShotAlphaRow;
  @NonNull
  public final ImageView realtimeShotAlphaCheckbox;
  @NonNull
  public final TextView contentPhoneText;
  @NonNull
  public final View realtimeShotAlphaDivider;
  @NonNull
  public final LinearLayout logoRow;
  @NonNull
  public final ImageView logoCheckbox;
  @NonNull
  public final TextView contentConstructionManageDepartmentText;
  @NonNull
  public final View logoDivider;
  @NonNull
  public final LinearLayout brandLogoRow;
  @NonNull
  public final ImageView brandLogoCheckbox;
  @NonNull
  public final ImageView workContentCheckbox;
  @NonNull
  public final View brandLogoDivider;
  @NonNull
  public final LinearLayout remarksRow;
  @NonNull
  public final TextView contentProjectCdText;
  @NonNull
  public final View remarkDivider;
  @NonNull
  public final LinearLayout saveRawPicLayout;
  @NonNull
  public final ImageView checkbox;

  private DialogBottomEditContentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView workAreaCheckbox, @NonNull CommonButton saveButton,
      @NonNull LinearLayout mainContentLayout, @NonNull LinearLayout watermarkNameRow,
      @NonNull ImageView watermarkNameCheckbox, @NonNull ImageView iconBackImage,
      @NonNull View watermarkNameDivider, @NonNull LinearLayout titleRow,
      @NonNull TextView contentSurveyDepartmentText, @NonNull View titleDivider,
      @NonNull LinearLayout timeRow, @NonNull ImageView timeCheckbox,
      @NonNull TextView contentSecurityCodeText, @NonNull View timeDivider,
      @NonNull LinearLayout addressRow, @NonNull ImageView addressCheckbox,
      @NonNull TextView contentAddressText, @NonNull View addressDivider,
      @NonNull LinearLayout laRow, @NonNull ImageView laCheckbox, @NonNull View laDivider,
      @NonNull LinearLayout lgRow, @NonNull ImageView lgCheckbox, @NonNull TextView contentLaloText,
      @NonNull View lgDivider, @NonNull LinearLayout laloRow, @NonNull ImageView laloCheckbox,
      @NonNull TextView contentLaText, @NonNull View laloDivider, @NonNull LinearLayout altitudeRow,
      @NonNull ImageView altitudeCheckbox, @NonNull TextView contentAltitudeText,
      @NonNull View altitudeDivider, @NonNull LinearLayout weatherRow,
      @NonNull ImageView weatherCheckbox, @NonNull TextView contentUnitText,
      @NonNull View weatherDivider, @NonNull LinearLayout mapRow, @NonNull ImageView mapCheckbox,
      @NonNull View mapDivider, @NonNull LinearLayout headerRow, @NonNull ImageView headerCheckbox,
      @NonNull View headerDivider, @NonNull LinearLayout operatorRow,
      @NonNull ImageView operatorCheckbox, @NonNull TextView contentMapText,
      @NonNull View operatorDivider, @NonNull LinearLayout patrolRow,
      @NonNull ImageView patrolCheckbox, @NonNull TextView contentMaterialNameText,
      @NonNull View patrolDivider, @NonNull LinearLayout patrolThemeRow,
      @NonNull ImageView patrolThemeCheckbox, @NonNull TextView contentOntakepicText,
      @NonNull View patrolThemeDivider, @NonNull LinearLayout patrolContentRow,
      @NonNull ImageView patrolContentCheckbox, @NonNull TextView contentOnsideCheckText,
      @NonNull View patrolContentDivider, @NonNull LinearLayout visitorRow,
      @NonNull ImageView visitorCheckbox, @NonNull TextView contentTitleText,
      @NonNull View visitorDivider, @NonNull LinearLayout visitObjectRow,
      @NonNull ImageView visitObjectCheckbox, @NonNull TextView contentTimeText,
      @NonNull View visitObjectDivider, @NonNull LinearLayout visitContentRow,
      @NonNull ImageView visitContentCheckbox, @NonNull TextView contentTenementText,
      @NonNull View visitContentDivider, @NonNull LinearLayout tenementRow,
      @NonNull ImageView tenementCheckbox, @NonNull TextView contentRemarkText,
      @NonNull View tenementDivider, @NonNull LinearLayout workAreaRow,
      @NonNull ImageView remarkCheckbox, @NonNull TextView contentVisitContentText,
      @NonNull View workAreaDivider, @NonNull LinearLayout workContentRow,
      @NonNull ImageView visitContentToggle, @NonNull TextView contentVisitObjectText,
      @NonNull LinearLayout projectNameRow, @NonNull ImageView projectNameCheckbox,
      @NonNull TextView contentPatrolContentText, @NonNull View projectNameDivider,
      @NonNull LinearLayout projectCdRow, @NonNull ImageView projectCdCheckbox,
      @NonNull TextView contentOperatorText, @NonNull View projectCdDivider,
      @NonNull LinearLayout buildDepartmentRow, @NonNull ImageView buildDepartmentCheckbox,
      @NonNull TextView contentBuildDepartmentText, @NonNull View buildDepartmentDivider,
      @NonNull LinearLayout designDepartmentRow, @NonNull ImageView designDepartmentCheckbox,
      @NonNull TextView contentHeaderText, @NonNull View designDepartmentDivider,
      @NonNull LinearLayout surveyDepartmentRow, @NonNull ImageView surveyDepartmentCheckbox,
      @NonNull TextView contentRealtimeShotText, @NonNull View surveyDepartmentDivider,
      @NonNull LinearLayout constructionDepartmentRow,
      @NonNull ImageView constructionDepartmentCheckbox,
      @NonNull TextView contentConstructionDepartmentText,
      @NonNull View constructionDepartmentDivider,
      @NonNull LinearLayout constructionManageDepartmentRow,
      @NonNull ImageView constructionManageDepartmentCheckbox,
      @NonNull TextView contentConstructionProblemText, @NonNull LinearLayout constructionHeaderRow,
      @NonNull ImageView constructionHeaderCheckbox,
      @NonNull TextView contentConstructionHeaderText, @NonNull View constructionHeaderDivider,
      @NonNull LinearLayout manageHeaderRow, @NonNull ImageView manageHeaderCheckbox,
      @NonNull TextView contentLengthText, @NonNull View manageHeaderDivider,
      @NonNull LinearLayout constructionAreaRow, @NonNull ImageView constructionAreaCheckbox,
      @NonNull TextView contentConstructionAreaText, @NonNull View constructionAreaDivider,
      @NonNull LinearLayout constructionContentRow, @NonNull ImageView constructionContentCheckbox,
      @NonNull TextView contentConstructionContentText, @NonNull View constructionContentDivider,
      @NonNull LinearLayout constructionProblemRow, @NonNull ImageView constructionProblemCheckbox,
      @NonNull TextView contentCounterTypeText, @NonNull View constructionProblemDivider,
      @NonNull LinearLayout onsideCheckRow, @NonNull ImageView onsideCheckCheckbox,
      @NonNull TextView contentLogoText, @NonNull View onsideCheckDivider,
      @NonNull LinearLayout checkerRow, @NonNull ImageView checkerCheckbox,
      @NonNull TextView contentCheckerText, @NonNull View checkerDivider,
      @NonNull LinearLayout counterTypeRow, @NonNull ImageView counterTypeCheckbox,
      @NonNull TextView contentDesignDepartmentText, @NonNull View counterTypeDivider,
      @NonNull LinearLayout materialNameRow, @NonNull ImageView materialNameCheckbox,
      @NonNull TextView contentLgText, @NonNull View materialNameDivider,
      @NonNull LinearLayout lengthRow, @NonNull ImageView lengthCheckbox,
      @NonNull View lengthDivider, @NonNull LinearLayout unitRow, @NonNull ImageView unitCheckbox,
      @NonNull TextView contentTelephoneText, @NonNull View unitDivider,
      @NonNull LinearLayout phoneRow, @NonNull ImageView phoneCheckbox,
      @NonNull TextView contentPatrolText, @NonNull View phoneDivider,
      @NonNull LinearLayout telephoneRow, @NonNull ImageView telephoneCheckbox,
      @NonNull TextView contentRealtimeShotAlphaText, @NonNull View telephoneDivider,
      @NonNull LinearLayout ontakepicRow, @NonNull ImageView ontakepicCheckbox,
      @NonNull TextView contentManageHeaderText, @NonNull View ontakepicDivider,
      @NonNull LinearLayout securityCodeRow, @NonNull ImageView securityCodeCheckbox,
      @NonNull TextView contentProjectNameText, @NonNull View securityCodeDivider,
      @NonNull LinearLayout realtimeShotRow, @NonNull ImageView realtimeShotCheckbox,
      @NonNull TextView contentPatrolThemeText, @NonNull View realtimeShotDivider,
      @NonNull LinearLayout realtimeShotAlphaRow, @NonNull ImageView realtimeShotAlphaCheckbox,
      @NonNull TextView contentPhoneText, @NonNull View realtimeShotAlphaDivider,
      @NonNull LinearLayout logoRow, @NonNull ImageView logoCheckbox,
      @NonNull TextView contentConstructionManageDepartmentText, @NonNull View logoDivider,
      @NonNull LinearLayout brandLogoRow, @NonNull ImageView brandLogoCheckbox,
      @NonNull ImageView workContentCheckbox, @NonNull View brandLogoDivider,
      @NonNull LinearLayout remarksRow, @NonNull TextView contentProjectCdText,
      @NonNull View remarkDivider, @NonNull LinearLayout saveRawPicLayout,
      @NonNull ImageView checkbox) {
    this.rootView = rootView;
    this.workAreaCheckbox = workAreaCheckbox;
    this.saveButton = saveButton;
    this.mainContentLayout = mainContentLayout;
    this.watermarkNameRow = watermarkNameRow;
    this.watermarkNameCheckbox = watermarkNameCheckbox;
    this.iconBackImage = iconBackImage;
    this.watermarkNameDivider = watermarkNameDivider;
    this.titleRow = titleRow;
    this.contentSurveyDepartmentText = contentSurveyDepartmentText;
    this.titleDivider = titleDivider;
    this.timeRow = timeRow;
    this.timeCheckbox = timeCheckbox;
    this.contentSecurityCodeText = contentSecurityCodeText;
    this.timeDivider = timeDivider;
    this.addressRow = addressRow;
    this.addressCheckbox = addressCheckbox;
    this.contentAddressText = contentAddressText;
    this.addressDivider = addressDivider;
    this.laRow = laRow;
    this.laCheckbox = laCheckbox;
    this.laDivider = laDivider;
    this.lgRow = lgRow;
    this.lgCheckbox = lgCheckbox;
    this.contentLaloText = contentLaloText;
    this.lgDivider = lgDivider;
    this.laloRow = laloRow;
    this.laloCheckbox = laloCheckbox;
    this.contentLaText = contentLaText;
    this.laloDivider = laloDivider;
    this.altitudeRow = altitudeRow;
    this.altitudeCheckbox = altitudeCheckbox;
    this.contentAltitudeText = contentAltitudeText;
    this.altitudeDivider = altitudeDivider;
    this.weatherRow = weatherRow;
    this.weatherCheckbox = weatherCheckbox;
    this.contentUnitText = contentUnitText;
    this.weatherDivider = weatherDivider;
    this.mapRow = mapRow;
    this.mapCheckbox = mapCheckbox;
    this.mapDivider = mapDivider;
    this.headerRow = headerRow;
    this.headerCheckbox = headerCheckbox;
    this.headerDivider = headerDivider;
    this.operatorRow = operatorRow;
    this.operatorCheckbox = operatorCheckbox;
    this.contentMapText = contentMapText;
    this.operatorDivider = operatorDivider;
    this.patrolRow = patrolRow;
    this.patrolCheckbox = patrolCheckbox;
    this.contentMaterialNameText = contentMaterialNameText;
    this.patrolDivider = patrolDivider;
    this.patrolThemeRow = patrolThemeRow;
    this.patrolThemeCheckbox = patrolThemeCheckbox;
    this.contentOntakepicText = contentOntakepicText;
    this.patrolThemeDivider = patrolThemeDivider;
    this.patrolContentRow = patrolContentRow;
    this.patrolContentCheckbox = patrolContentCheckbox;
    this.contentOnsideCheckText = contentOnsideCheckText;
    this.patrolContentDivider = patrolContentDivider;
    this.visitorRow = visitorRow;
    this.visitorCheckbox = visitorCheckbox;
    this.contentTitleText = contentTitleText;
    this.visitorDivider = visitorDivider;
    this.visitObjectRow = visitObjectRow;
    this.visitObjectCheckbox = visitObjectCheckbox;
    this.contentTimeText = contentTimeText;
    this.visitObjectDivider = visitObjectDivider;
    this.visitContentRow = visitContentRow;
    this.visitContentCheckbox = visitContentCheckbox;
    this.contentTenementText = contentTenementText;
    this.visitContentDivider = visitContentDivider;
    this.tenementRow = tenementRow;
    this.tenementCheckbox = tenementCheckbox;
    this.contentRemarkText = contentRemarkText;
    this.tenementDivider = tenementDivider;
    this.workAreaRow = workAreaRow;
    this.remarkCheckbox = remarkCheckbox;
    this.contentVisitContentText = contentVisitContentText;
    this.workAreaDivider = workAreaDivider;
    this.workContentRow = workContentRow;
    this.visitContentToggle = visitContentToggle;
    this.contentVisitObjectText = contentVisitObjectText;
    this.projectNameRow = projectNameRow;
    this.projectNameCheckbox = projectNameCheckbox;
    this.contentPatrolContentText = contentPatrolContentText;
    this.projectNameDivider = projectNameDivider;
    this.projectCdRow = projectCdRow;
    this.projectCdCheckbox = projectCdCheckbox;
    this.contentOperatorText = contentOperatorText;
    this.projectCdDivider = projectCdDivider;
    this.buildDepartmentRow = buildDepartmentRow;
    this.buildDepartmentCheckbox = buildDepartmentCheckbox;
    this.contentBuildDepartmentText = contentBuildDepartmentText;
    this.buildDepartmentDivider = buildDepartmentDivider;
    this.designDepartmentRow = designDepartmentRow;
    this.designDepartmentCheckbox = designDepartmentCheckbox;
    this.contentHeaderText = contentHeaderText;
    this.designDepartmentDivider = designDepartmentDivider;
    this.surveyDepartmentRow = surveyDepartmentRow;
    this.surveyDepartmentCheckbox = surveyDepartmentCheckbox;
    this.contentRealtimeShotText = contentRealtimeShotText;
    this.surveyDepartmentDivider = surveyDepartmentDivider;
    this.constructionDepartmentRow = constructionDepartmentRow;
    this.constructionDepartmentCheckbox = constructionDepartmentCheckbox;
    this.contentConstructionDepartmentText = contentConstructionDepartmentText;
    this.constructionDepartmentDivider = constructionDepartmentDivider;
    this.constructionManageDepartmentRow = constructionManageDepartmentRow;
    this.constructionManageDepartmentCheckbox = constructionManageDepartmentCheckbox;
    this.contentConstructionProblemText = contentConstructionProblemText;
    this.constructionHeaderRow = constructionHeaderRow;
    this.constructionHeaderCheckbox = constructionHeaderCheckbox;
    this.contentConstructionHeaderText = contentConstructionHeaderText;
    this.constructionHeaderDivider = constructionHeaderDivider;
    this.manageHeaderRow = manageHeaderRow;
    this.manageHeaderCheckbox = manageHeaderCheckbox;
    this.contentLengthText = contentLengthText;
    this.manageHeaderDivider = manageHeaderDivider;
    this.constructionAreaRow = constructionAreaRow;
    this.constructionAreaCheckbox = constructionAreaCheckbox;
    this.contentConstructionAreaText = contentConstructionAreaText;
    this.constructionAreaDivider = constructionAreaDivider;
    this.constructionContentRow = constructionContentRow;
    this.constructionContentCheckbox = constructionContentCheckbox;
    this.contentConstructionContentText = contentConstructionContentText;
    this.constructionContentDivider = constructionContentDivider;
    this.constructionProblemRow = constructionProblemRow;
    this.constructionProblemCheckbox = constructionProblemCheckbox;
    this.contentCounterTypeText = contentCounterTypeText;
    this.constructionProblemDivider = constructionProblemDivider;
    this.onsideCheckRow = onsideCheckRow;
    this.onsideCheckCheckbox = onsideCheckCheckbox;
    this.contentLogoText = contentLogoText;
    this.onsideCheckDivider = onsideCheckDivider;
    this.checkerRow = checkerRow;
    this.checkerCheckbox = checkerCheckbox;
    this.contentCheckerText = contentCheckerText;
    this.checkerDivider = checkerDivider;
    this.counterTypeRow = counterTypeRow;
    this.counterTypeCheckbox = counterTypeCheckbox;
    this.contentDesignDepartmentText = contentDesignDepartmentText;
    this.counterTypeDivider = counterTypeDivider;
    this.materialNameRow = materialNameRow;
    this.materialNameCheckbox = materialNameCheckbox;
    this.contentLgText = contentLgText;
    this.materialNameDivider = materialNameDivider;
    this.lengthRow = lengthRow;
    this.lengthCheckbox = lengthCheckbox;
    this.lengthDivider = lengthDivider;
    this.unitRow = unitRow;
    this.unitCheckbox = unitCheckbox;
    this.contentTelephoneText = contentTelephoneText;
    this.unitDivider = unitDivider;
    this.phoneRow = phoneRow;
    this.phoneCheckbox = phoneCheckbox;
    this.contentPatrolText = contentPatrolText;
    this.phoneDivider = phoneDivider;
    this.telephoneRow = telephoneRow;
    this.telephoneCheckbox = telephoneCheckbox;
    this.contentRealtimeShotAlphaText = contentRealtimeShotAlphaText;
    this.telephoneDivider = telephoneDivider;
    this.ontakepicRow = ontakepicRow;
    this.ontakepicCheckbox = ontakepicCheckbox;
    this.contentManageHeaderText = contentManageHeaderText;
    this.ontakepicDivider = ontakepicDivider;
    this.securityCodeRow = securityCodeRow;
    this.securityCodeCheckbox = securityCodeCheckbox;
    this.contentProjectNameText = contentProjectNameText;
    this.securityCodeDivider = securityCodeDivider;
    this.realtimeShotRow = realtimeShotRow;
    this.realtimeShotCheckbox = realtimeShotCheckbox;
    this.contentPatrolThemeText = contentPatrolThemeText;
    this.realtimeShotDivider = realtimeShotDivider;
    this.realtimeShotAlphaRow = realtimeShotAlphaRow;
    this.realtimeShotAlphaCheckbox = realtimeShotAlphaCheckbox;
    this.contentPhoneText = contentPhoneText;
    this.realtimeShotAlphaDivider = realtimeShotAlphaDivider;
    this.logoRow = logoRow;
    this.logoCheckbox = logoCheckbox;
    this.contentConstructionManageDepartmentText = contentConstructionManageDepartmentText;
    this.logoDivider = logoDivider;
    this.brandLogoRow = brandLogoRow;
    this.brandLogoCheckbox = brandLogoCheckbox;
    this.workContentCheckbox = workContentCheckbox;
    this.brandLogoDivider = brandLogoDivider;
    this.remarksRow = remarksRow;
    this.contentProjectCdText = contentProjectCdText;
    this.remarkDivider = remarkDivider;
    this.saveRawPicLayout = saveRawPicLayout;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_bottom_edit_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomEditContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.work_area_checkbox;
      ImageView workAreaCheckbox = rootView.findViewById(id);
      if (workAreaCheckbox == null) {
        break missingId;
      }
      id = R.id.save_button;
      CommonButton saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }
      id = R.id.main_content_layout;
      LinearLayout mainContentLayout = rootView.findViewById(id);
      if (mainContentLayout == null) {
        break missingId;
      }
      id = R.id.watermark_name_row;
      LinearLayout watermarkNameRow = rootView.findViewById(id);
      if (watermarkNameRow == null) {
        break missingId;
      }
      id = R.id.watermark_name_checkbox;
      ImageView watermarkNameCheckbox = rootView.findViewById(id);
      if (watermarkNameCheckbox == null) {
        break missingId;
      }
      id = R.id.icon_back_image;
      ImageView iconBackImage = rootView.findViewById(id);
      if (iconBackImage == null) {
        break missingId;
      }
      id = R.id.watermark_name_divider;
      View watermarkNameDivider = rootView.findViewById(id);
      if (watermarkNameDivider == null) {
        break missingId;
      }
      id = R.id.title_row;
      LinearLayout titleRow = rootView.findViewById(id);
      if (titleRow == null) {
        break missingId;
      }
      id = R.id.content_survey_department_text;
      TextView contentSurveyDepartmentText = rootView.findViewById(id);
      if (contentSurveyDepartmentText == null) {
        break missingId;
      }
      id = R.id.title_divider;
      View titleDivider = rootView.findViewById(id);
      if (titleDivider == null) {
        break missingId;
      }
      id = R.id.time_row;
      LinearLayout timeRow = rootView.findViewById(id);
      if (timeRow == null) {
        break missingId;
      }
      id = R.id.time_checkbox;
      ImageView timeCheckbox = rootView.findViewById(id);
      if (timeCheckbox == null) {
        break missingId;
      }
      id = R.id.content_security_code_text;
      TextView contentSecurityCodeText = rootView.findViewById(id);
      if (contentSecurityCodeText == null) {
        break missingId;
      }
      id = R.id.time_divider;
      View timeDivider = rootView.findViewById(id);
      if (timeDivider == null) {
        break missingId;
      }
      id = R.id.address_row;
      LinearLayout addressRow = rootView.findViewById(id);
      if (addressRow == null) {
        break missingId;
      }
      id = R.id.address_checkbox;
      ImageView addressCheckbox = rootView.findViewById(id);
      if (addressCheckbox == null) {
        break missingId;
      }
      id = R.id.content_address_text;
      TextView contentAddressText = rootView.findViewById(id);
      if (contentAddressText == null) {
        break missingId;
      }
      id = R.id.address_divider;
      View addressDivider = rootView.findViewById(id);
      if (addressDivider == null) {
        break missingId;
      }
      id = R.id.la_row;
      LinearLayout laRow = rootView.findViewById(id);
      if (laRow == null) {
        break missingId;
      }
      id = R.id.la_checkbox;
      ImageView laCheckbox = rootView.findViewById(id);
      if (laCheckbox == null) {
        break missingId;
      }
      id = R.id.la_divider;
      View laDivider = rootView.findViewById(id);
      if (laDivider == null) {
        break missingId;
      }
      id = R.id.lg_row;
      LinearLayout lgRow = rootView.findViewById(id);
      if (lgRow == null) {
        break missingId;
      }
      id = R.id.lg_checkbox;
      ImageView lgCheckbox = rootView.findViewById(id);
      if (lgCheckbox == null) {
        break missingId;
      }
      id = R.id.content_lalo_text;
      TextView contentLaloText = rootView.findViewById(id);
      if (contentLaloText == null) {
        break missingId;
      }
      id = R.id.lg_divider;
      View lgDivider = rootView.findViewById(id);
      if (lgDivider == null) {
        break missingId;
      }
      id = R.id.lalo_row;
      LinearLayout laloRow = rootView.findViewById(id);
      if (laloRow == null) {
        break missingId;
      }
      id = R.id.lalo_checkbox;
      ImageView laloCheckbox = rootView.findViewById(id);
      if (laloCheckbox == null) {
        break missingId;
      }
      id = R.id.content_la_text;
      TextView contentLaText = rootView.findViewById(id);
      if (contentLaText == null) {
        break missingId;
      }
      id = R.id.lalo_divider;
      View laloDivider = rootView.findViewById(id);
      if (laloDivider == null) {
        break missingId;
      }
      id = R.id.altitude_row;
      LinearLayout altitudeRow = rootView.findViewById(id);
      if (altitudeRow == null) {
        break missingId;
      }
      id = R.id.altitude_checkbox;
      ImageView altitudeCheckbox = rootView.findViewById(id);
      if (altitudeCheckbox == null) {
        break missingId;
      }
      id = R.id.content_altitude_text;
      TextView contentAltitudeText = rootView.findViewById(id);
      if (contentAltitudeText == null) {
        break missingId;
      }
      id = R.id.altitude_divider;
      View altitudeDivider = rootView.findViewById(id);
      if (altitudeDivider == null) {
        break missingId;
      }
      id = R.id.weather_row;
      LinearLayout weatherRow = rootView.findViewById(id);
      if (weatherRow == null) {
        break missingId;
      }
      id = R.id.weather_checkbox;
      ImageView weatherCheckbox = rootView.findViewById(id);
      if (weatherCheckbox == null) {
        break missingId;
      }
      id = R.id.content_unit_text;
      TextView contentUnitText = rootView.findViewById(id);
      if (contentUnitText == null) {
        break missingId;
      }
      id = R.id.weather_divider;
      View weatherDivider = rootView.findViewById(id);
      if (weatherDivider == null) {
        break missingId;
      }
      id = R.id.map_row;
      LinearLayout mapRow = rootView.findViewById(id);
      if (mapRow == null) {
        break missingId;
      }
      id = R.id.map_checkbox;
      ImageView mapCheckbox = rootView.findViewById(id);
      if (mapCheckbox == null) {
        break missingId;
      }
      id = R.id.map_divider;
      View mapDivider = rootView.findViewById(id);
      if (mapDivider == null) {
        break missingId;
      }
      id = R.id.header_row;
      LinearLayout headerRow = rootView.findViewById(id);
      if (headerRow == null) {
        break missingId;
      }
      id = R.id.header_checkbox;
      ImageView headerCheckbox = rootView.findViewById(id);
      if (headerCheckbox == null) {
        break missingId;
      }
      id = R.id.header_divider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }
      id = R.id.operator_row;
      LinearLayout operatorRow = rootView.findViewById(id);
      if (operatorRow == null) {
        break missingId;
      }
      id = R.id.operator_checkbox;
      ImageView operatorCheckbox = rootView.findViewById(id);
      if (operatorCheckbox == null) {
        break missingId;
      }
      id = R.id.content_map_text;
      TextView contentMapText = rootView.findViewById(id);
      if (contentMapText == null) {
        break missingId;
      }
      id = R.id.operator_divider;
      View operatorDivider = rootView.findViewById(id);
      if (operatorDivider == null) {
        break missingId;
      }
      id = R.id.patrol_row;
      LinearLayout patrolRow = rootView.findViewById(id);
      if (patrolRow == null) {
        break missingId;
      }
      id = R.id.patrol_checkbox;
      ImageView patrolCheckbox = rootView.findViewById(id);
      if (patrolCheckbox == null) {
        break missingId;
      }
      id = R.id.content_material_name_text;
      TextView contentMaterialNameText = rootView.findViewById(id);
      if (contentMaterialNameText == null) {
        break missingId;
      }
      id = R.id.patrol_divider;
      View patrolDivider = rootView.findViewById(id);
      if (patrolDivider == null) {
        break missingId;
      }
      id = R.id.patrol_theme_row;
      LinearLayout patrolThemeRow = rootView.findViewById(id);
      if (patrolThemeRow == null) {
        break missingId;
      }
      id = R.id.patrol_theme_checkbox;
      ImageView patrolThemeCheckbox = rootView.findViewById(id);
      if (patrolThemeCheckbox == null) {
        break missingId;
      }
      id = R.id.content_ontakepic_text;
      TextView contentOntakepicText = rootView.findViewById(id);
      if (contentOntakepicText == null) {
        break missingId;
      }
      id = R.id.patrol_theme_divider;
      View patrolThemeDivider = rootView.findViewById(id);
      if (patrolThemeDivider == null) {
        break missingId;
      }
      id = R.id.patrol_content_row;
      LinearLayout patrolContentRow = rootView.findViewById(id);
      if (patrolContentRow == null) {
        break missingId;
      }
      id = R.id.patrol_content_checkbox;
      ImageView patrolContentCheckbox = rootView.findViewById(id);
      if (patrolContentCheckbox == null) {
        break missingId;
      }
      id = R.id.content_onside_check_text;
      TextView contentOnsideCheckText = rootView.findViewById(id);
      if (contentOnsideCheckText == null) {
        break missingId;
      }
      id = R.id.patrol_content_divider;
      View patrolContentDivider = rootView.findViewById(id);
      if (patrolContentDivider == null) {
        break missingId;
      }
      id = R.id.visitor_row;
      LinearLayout visitorRow = rootView.findViewById(id);
      if (visitorRow == null) {
        break missingId;
      }
      id = R.id.visitor_checkbox;
      ImageView visitorCheckbox = rootView.findViewById(id);
      if (visitorCheckbox == null) {
        break missingId;
      }
      id = R.id.content_title_text;
      TextView contentTitleText = rootView.findViewById(id);
      if (contentTitleText == null) {
        break missingId;
      }
      id = R.id.visitor_divider;
      View visitorDivider = rootView.findViewById(id);
      if (visitorDivider == null) {
        break missingId;
      }
      id = R.id.visit_object_row;
      LinearLayout visitObjectRow = rootView.findViewById(id);
      if (visitObjectRow == null) {
        break missingId;
      }
      id = R.id.visit_object_checkbox;
      ImageView visitObjectCheckbox = rootView.findViewById(id);
      if (visitObjectCheckbox == null) {
        break missingId;
      }
      id = R.id.content_time_text;
      TextView contentTimeText = rootView.findViewById(id);
      if (contentTimeText == null) {
        break missingId;
      }
      id = R.id.visit_object_divider;
      View visitObjectDivider = rootView.findViewById(id);
      if (visitObjectDivider == null) {
        break missingId;
      }
      id = R.id.visit_content_row;
      LinearLayout visitContentRow = rootView.findViewById(id);
      if (visitContentRow == null) {
        break missingId;
      }
      id = R.id.visit_content_checkbox;
      ImageView visitContentCheckbox = rootView.findViewById(id);
      if (visitContentCheckbox == null) {
        break missingId;
      }
      id = R.id.content_tenement_text;
      TextView contentTenementText = rootView.findViewById(id);
      if (contentTenementText == null) {
        break missingId;
      }
      id = R.id.visit_content_divider;
      View visitContentDivider = rootView.findViewById(id);
      if (visitContentDivider == null) {
        break missingId;
      }
      id = R.id.tenement_row;
      LinearLayout tenementRow = rootView.findViewById(id);
      if (tenementRow == null) {
        break missingId;
      }
      id = R.id.tenement_checkbox;
      ImageView tenementCheckbox = rootView.findViewById(id);
      if (tenementCheckbox == null) {
        break missingId;
      }
      id = R.id.content_remark_text;
      TextView contentRemarkText = rootView.findViewById(id);
      if (contentRemarkText == null) {
        break missingId;
      }
      id = R.id.tenement_divider;
      View tenementDivider = rootView.findViewById(id);
      if (tenementDivider == null) {
        break missingId;
      }
      id = R.id.work_area_row;
      LinearLayout workAreaRow = rootView.findViewById(id);
      if (workAreaRow == null) {
        break missingId;
      }
      id = R.id.remark_checkbox;
      ImageView remarkCheckbox = rootView.findViewById(id);
      if (remarkCheckbox == null) {
        break missingId;
      }
      id = R.id.content_visit_content_text;
      TextView contentVisitContentText = rootView.findViewById(id);
      if (contentVisitContentText == null) {
        break missingId;
      }
      id = R.id.work_area_divider;
      View workAreaDivider = rootView.findViewById(id);
      if (workAreaDivider == null) {
        break missingId;
      }
      id = R.id.work_content_row;
      LinearLayout workContentRow = rootView.findViewById(id);
      if (workContentRow == null) {
        break missingId;
      }
      id = R.id.visit_content_toggle;
      ImageView visitContentToggle = rootView.findViewById(id);
      if (visitContentToggle == null) {
        break missingId;
      }
      id = R.id.content_visit_object_text;
      TextView contentVisitObjectText = rootView.findViewById(id);
      if (contentVisitObjectText == null) {
        break missingId;
      }
      id = R.id.project_name_row;
      LinearLayout projectNameRow = rootView.findViewById(id);
      if (projectNameRow == null) {
        break missingId;
      }
      id = R.id.project_name_checkbox;
      ImageView projectNameCheckbox = rootView.findViewById(id);
      if (projectNameCheckbox == null) {
        break missingId;
      }
      id = R.id.content_patrol_content_text;
      TextView contentPatrolContentText = rootView.findViewById(id);
      if (contentPatrolContentText == null) {
        break missingId;
      }
      id = R.id.project_name_divider;
      View projectNameDivider = rootView.findViewById(id);
      if (projectNameDivider == null) {
        break missingId;
      }
      id = R.id.project_cd_row;
      LinearLayout projectCdRow = rootView.findViewById(id);
      if (projectCdRow == null) {
        break missingId;
      }
      id = R.id.project_cd_checkbox;
      ImageView projectCdCheckbox = rootView.findViewById(id);
      if (projectCdCheckbox == null) {
        break missingId;
      }
      id = R.id.content_operator_text;
      TextView contentOperatorText = rootView.findViewById(id);
      if (contentOperatorText == null) {
        break missingId;
      }
      id = R.id.project_cd_divider;
      View projectCdDivider = rootView.findViewById(id);
      if (projectCdDivider == null) {
        break missingId;
      }
      id = R.id.build_department_row;
      LinearLayout buildDepartmentRow = rootView.findViewById(id);
      if (buildDepartmentRow == null) {
        break missingId;
      }
      id = R.id.build_department_checkbox;
      ImageView buildDepartmentCheckbox = rootView.findViewById(id);
      if (buildDepartmentCheckbox == null) {
        break missingId;
      }
      id = R.id.content_build_department_text;
      TextView contentBuildDepartmentText = rootView.findViewById(id);
      if (contentBuildDepartmentText == null) {
        break missingId;
      }
      id = R.id.build_department_divider;
      View buildDepartmentDivider = rootView.findViewById(id);
      if (buildDepartmentDivider == null) {
        break missingId;
      }
      id = R.id.design_department_row;
      LinearLayout designDepartmentRow = rootView.findViewById(id);
      if (designDepartmentRow == null) {
        break missingId;
      }
      id = R.id.design_department_checkbox;
      ImageView designDepartmentCheckbox = rootView.findViewById(id);
      if (designDepartmentCheckbox == null) {
        break missingId;
      }
      id = R.id.content_header_text;
      TextView contentHeaderText = rootView.findViewById(id);
      if (contentHeaderText == null) {
        break missingId;
      }
      id = R.id.design_department_divider;
      View designDepartmentDivider = rootView.findViewById(id);
      if (designDepartmentDivider == null) {
        break missingId;
      }
      id = R.id.survey_department_row;
      LinearLayout surveyDepartmentRow = rootView.findViewById(id);
      if (surveyDepartmentRow == null) {
        break missingId;
      }
      id = R.id.survey_department_checkbox;
      ImageView surveyDepartmentCheckbox = rootView.findViewById(id);
      if (surveyDepartmentCheckbox == null) {
        break missingId;
      }
      id = R.id.content_realtime_shot_text;
      TextView contentRealtimeShotText = rootView.findViewById(id);
      if (contentRealtimeShotText == null) {
        break missingId;
      }
      id = R.id.survey_department_divider;
      View surveyDepartmentDivider = rootView.findViewById(id);
      if (surveyDepartmentDivider == null) {
        break missingId;
      }
      id = R.id.construction_department_row;
      LinearLayout constructionDepartmentRow = rootView.findViewById(id);
      if (constructionDepartmentRow == null) {
        break missingId;
      }
      id = R.id.construction_department_checkbox;
      ImageView constructionDepartmentCheckbox = rootView.findViewById(id);
      if (constructionDepartmentCheckbox == null) {
        break missingId;
      }
      id = R.id.content_construction_department_text;
      TextView contentConstructionDepartmentText = rootView.findViewById(id);
      if (contentConstructionDepartmentText == null) {
        break missingId;
      }
      id = R.id.construction_department_divider;
      View constructionDepartmentDivider = rootView.findViewById(id);
      if (constructionDepartmentDivider == null) {
        break missingId;
      }
      id = R.id.construction_manage_department_row;
      LinearLayout constructionManageDepartmentRow = rootView.findViewById(id);
      if (constructionManageDepartmentRow == null) {
        break missingId;
      }
      id = R.id.construction_manage_department_checkbox;
      ImageView constructionManageDepartmentCheckbox = rootView.findViewById(id);
      if (constructionManageDepartmentCheckbox == null) {
        break missingId;
      }
      id = R.id.content_construction_problem_text;
      TextView contentConstructionProblemText = rootView.findViewById(id);
      if (contentConstructionProblemText == null) {
        break missingId;
      }
      id = R.id.construction_header_row;
      LinearLayout constructionHeaderRow = rootView.findViewById(id);
      if (constructionHeaderRow == null) {
        break missingId;
      }
      id = R.id.construction_header_checkbox;
      ImageView constructionHeaderCheckbox = rootView.findViewById(id);
      if (constructionHeaderCheckbox == null) {
        break missingId;
      }
      id = R.id.content_construction_header_text;
      TextView contentConstructionHeaderText = rootView.findViewById(id);
      if (contentConstructionHeaderText == null) {
        break missingId;
      }
      id = R.id.construction_header_divider;
      View constructionHeaderDivider = rootView.findViewById(id);
      if (constructionHeaderDivider == null) {
        break missingId;
      }
      id = R.id.manage_header_row;
      LinearLayout manageHeaderRow = rootView.findViewById(id);
      if (manageHeaderRow == null) {
        break missingId;
      }
      id = R.id.manage_header_checkbox;
      ImageView manageHeaderCheckbox = rootView.findViewById(id);
      if (manageHeaderCheckbox == null) {
        break missingId;
      }
      id = R.id.content_length_text;
      TextView contentLengthText = rootView.findViewById(id);
      if (contentLengthText == null) {
        break missingId;
      }
      id = R.id.manage_header_divider;
      View manageHeaderDivider = rootView.findViewById(id);
      if (manageHeaderDivider == null) {
        break missingId;
      }
      id = R.id.construction_area_row;
      LinearLayout constructionAreaRow = rootView.findViewById(id);
      if (constructionAreaRow == null) {
        break missingId;
      }
      id = R.id.construction_area_checkbox;
      ImageView constructionAreaCheckbox = rootView.findViewById(id);
      if (constructionAreaCheckbox == null) {
        break missingId;
      }
      id = R.id.content_construction_area_text;
      TextView contentConstructionAreaText = rootView.findViewById(id);
      if (contentConstructionAreaText == null) {
        break missingId;
      }
      id = R.id.construction_area_divider;
      View constructionAreaDivider = rootView.findViewById(id);
      if (constructionAreaDivider == null) {
        break missingId;
      }
      id = R.id.construction_content_row;
      LinearLayout constructionContentRow = rootView.findViewById(id);
      if (constructionContentRow == null) {
        break missingId;
      }
      id = R.id.construction_content_checkbox;
      ImageView constructionContentCheckbox = rootView.findViewById(id);
      if (constructionContentCheckbox == null) {
        break missingId;
      }
      id = R.id.content_construction_content_text;
      TextView contentConstructionContentText = rootView.findViewById(id);
      if (contentConstructionContentText == null) {
        break missingId;
      }
      id = R.id.construction_content_divider;
      View constructionContentDivider = rootView.findViewById(id);
      if (constructionContentDivider == null) {
        break missingId;
      }
      id = R.id.construction_problem_row;
      LinearLayout constructionProblemRow = rootView.findViewById(id);
      if (constructionProblemRow == null) {
        break missingId;
      }
      id = R.id.construction_problem_checkbox;
      ImageView constructionProblemCheckbox = rootView.findViewById(id);
      if (constructionProblemCheckbox == null) {
        break missingId;
      }
      id = R.id.content_counter_type_text;
      TextView contentCounterTypeText = rootView.findViewById(id);
      if (contentCounterTypeText == null) {
        break missingId;
      }
      id = R.id.construction_problem_divider;
      View constructionProblemDivider = rootView.findViewById(id);
      if (constructionProblemDivider == null) {
        break missingId;
      }
      id = R.id.onside_check_row;
      LinearLayout onsideCheckRow = rootView.findViewById(id);
      if (onsideCheckRow == null) {
        break missingId;
      }
      id = R.id.onside_check_checkbox;
      ImageView onsideCheckCheckbox = rootView.findViewById(id);
      if (onsideCheckCheckbox == null) {
        break missingId;
      }
      id = R.id.content_logo_text;
      TextView contentLogoText = rootView.findViewById(id);
      if (contentLogoText == null) {
        break missingId;
      }
      id = R.id.onside_check_divider;
      View onsideCheckDivider = rootView.findViewById(id);
      if (onsideCheckDivider == null) {
        break missingId;
      }
      id = R.id.checker_row;
      LinearLayout checkerRow = rootView.findViewById(id);
      if (checkerRow == null) {
        break missingId;
      }
      id = R.id.checker_checkbox;
      ImageView checkerCheckbox = rootView.findViewById(id);
      if (checkerCheckbox == null) {
        break missingId;
      }
      id = R.id.content_checker_text;
      TextView contentCheckerText = rootView.findViewById(id);
      if (contentCheckerText == null) {
        break missingId;
      }
      id = R.id.checker_divider;
      View checkerDivider = rootView.findViewById(id);
      if (checkerDivider == null) {
        break missingId;
      }
      id = R.id.counter_type_row;
      LinearLayout counterTypeRow = rootView.findViewById(id);
      if (counterTypeRow == null) {
        break missingId;
      }
      id = R.id.counter_type_checkbox;
      ImageView counterTypeCheckbox = rootView.findViewById(id);
      if (counterTypeCheckbox == null) {
        break missingId;
      }
      id = R.id.content_design_department_text;
      TextView contentDesignDepartmentText = rootView.findViewById(id);
      if (contentDesignDepartmentText == null) {
        break missingId;
      }
      id = R.id.counter_type_divider;
      View counterTypeDivider = rootView.findViewById(id);
      if (counterTypeDivider == null) {
        break missingId;
      }
      id = R.id.material_name_row;
      LinearLayout materialNameRow = rootView.findViewById(id);
      if (materialNameRow == null) {
        break missingId;
      }
      id = R.id.material_name_checkbox;
      ImageView materialNameCheckbox = rootView.findViewById(id);
      if (materialNameCheckbox == null) {
        break missingId;
      }
      id = R.id.content_lg_text;
      TextView contentLgText = rootView.findViewById(id);
      if (contentLgText == null) {
        break missingId;
      }
      id = R.id.material_name_divider;
      View materialNameDivider = rootView.findViewById(id);
      if (materialNameDivider == null) {
        break missingId;
      }
      id = R.id.length_row;
      LinearLayout lengthRow = rootView.findViewById(id);
      if (lengthRow == null) {
        break missingId;
      }
      id = R.id.length_checkbox;
      ImageView lengthCheckbox = rootView.findViewById(id);
      if (lengthCheckbox == null) {
        break missingId;
      }
      id = R.id.length_divider;
      View lengthDivider = rootView.findViewById(id);
      if (lengthDivider == null) {
        break missingId;
      }
      id = R.id.unit_row;
      LinearLayout unitRow = rootView.findViewById(id);
      if (unitRow == null) {
        break missingId;
      }
      id = R.id.unit_checkbox;
      ImageView unitCheckbox = rootView.findViewById(id);
      if (unitCheckbox == null) {
        break missingId;
      }
      id = R.id.content_telephone_text;
      TextView contentTelephoneText = rootView.findViewById(id);
      if (contentTelephoneText == null) {
        break missingId;
      }
      id = R.id.unit_divider;
      View unitDivider = rootView.findViewById(id);
      if (unitDivider == null) {
        break missingId;
      }
      id = R.id.phone_row;
      LinearLayout phoneRow = rootView.findViewById(id);
      if (phoneRow == null) {
        break missingId;
      }
      id = R.id.phone_checkbox;
      ImageView phoneCheckbox = rootView.findViewById(id);
      if (phoneCheckbox == null) {
        break missingId;
      }
      id = R.id.content_patrol_text;
      TextView contentPatrolText = rootView.findViewById(id);
      if (contentPatrolText == null) {
        break missingId;
      }
      id = R.id.phone_divider;
      View phoneDivider = rootView.findViewById(id);
      if (phoneDivider == null) {
        break missingId;
      }
      id = R.id.telephone_row;
      LinearLayout telephoneRow = rootView.findViewById(id);
      if (telephoneRow == null) {
        break missingId;
      }
      id = R.id.telephone_checkbox;
      ImageView telephoneCheckbox = rootView.findViewById(id);
      if (telephoneCheckbox == null) {
        break missingId;
      }
      id = R.id.content_realtime_shot_alpha_text;
      TextView contentRealtimeShotAlphaText = rootView.findViewById(id);
      if (contentRealtimeShotAlphaText == null) {
        break missingId;
      }
      id = R.id.telephone_divider;
      View telephoneDivider = rootView.findViewById(id);
      if (telephoneDivider == null) {
        break missingId;
      }
      id = R.id.ontakepic_row;
      LinearLayout ontakepicRow = rootView.findViewById(id);
      if (ontakepicRow == null) {
        break missingId;
      }
      id = R.id.ontakepic_checkbox;
      ImageView ontakepicCheckbox = rootView.findViewById(id);
      if (ontakepicCheckbox == null) {
        break missingId;
      }
      id = R.id.content_manage_header_text;
      TextView contentManageHeaderText = rootView.findViewById(id);
      if (contentManageHeaderText == null) {
        break missingId;
      }
      id = R.id.ontakepic_divider;
      View ontakepicDivider = rootView.findViewById(id);
      if (ontakepicDivider == null) {
        break missingId;
      }
      id = R.id.security_code_row;
      LinearLayout securityCodeRow = rootView.findViewById(id);
      if (securityCodeRow == null) {
        break missingId;
      }
      id = R.id.security_code_checkbox;
      ImageView securityCodeCheckbox = rootView.findViewById(id);
      if (securityCodeCheckbox == null) {
        break missingId;
      }
      id = R.id.content_project_name_text;
      TextView contentProjectNameText = rootView.findViewById(id);
      if (contentProjectNameText == null) {
        break missingId;
      }
      id = R.id.security_code_divider;
      View securityCodeDivider = rootView.findViewById(id);
      if (securityCodeDivider == null) {
        break missingId;
      }
      id = R.id.realtime_shot_row;
      LinearLayout realtimeShotRow = rootView.findViewById(id);
      if (realtimeShotRow == null) {
        break missingId;
      }
      id = R.id.realtime_shot_checkbox;
      ImageView realtimeShotCheckbox = rootView.findViewById(id);
      if (realtimeShotCheckbox == null) {
        break missingId;
      }
      id = R.id.content_patrol_theme_text;
      TextView contentPatrolThemeText = rootView.findViewById(id);
      if (contentPatrolThemeText == null) {
        break missingId;
      }
      id = R.id.realtime_shot_divider;
      View realtimeShotDivider = rootView.findViewById(id);
      if (realtimeShotDivider == null) {
        break missingId;
      }
      id = R.id.realtime_shot_alpha_row;
      LinearLayout realtimeShotAlphaRow = rootView.findViewById(id);
      if (realtimeShotAlphaRow == null) {
        break missingId;
      }
      id = R.id.realtime_shot_alpha_checkbox;
      ImageView realtimeShotAlphaCheckbox = rootView.findViewById(id);
      if (realtimeShotAlphaCheckbox == null) {
        break missingId;
      }
      id = R.id.content_phone_text;
      TextView contentPhoneText = rootView.findViewById(id);
      if (contentPhoneText == null) {
        break missingId;
      }
      id = R.id.realtime_shot_alpha_divider;
      View realtimeShotAlphaDivider = rootView.findViewById(id);
      if (realtimeShotAlphaDivider == null) {
        break missingId;
      }
      id = R.id.logo_row;
      LinearLayout logoRow = rootView.findViewById(id);
      if (logoRow == null) {
        break missingId;
      }
      id = R.id.logo_checkbox;
      ImageView logoCheckbox = rootView.findViewById(id);
      if (logoCheckbox == null) {
        break missingId;
      }
      id = R.id.content_construction_manage_department_text;
      TextView contentConstructionManageDepartmentText = rootView.findViewById(id);
      if (contentConstructionManageDepartmentText == null) {
        break missingId;
      }
      id = R.id.logo_divider;
      View logoDivider = rootView.findViewById(id);
      if (logoDivider == null) {
        break missingId;
      }
      id = R.id.brand_logo_row;
      LinearLayout brandLogoRow = rootView.findViewById(id);
      if (brandLogoRow == null) {
        break missingId;
      }
      id = R.id.brand_logo_checkbox;
      ImageView brandLogoCheckbox = rootView.findViewById(id);
      if (brandLogoCheckbox == null) {
        break missingId;
      }
      id = R.id.work_content_checkbox;
      ImageView workContentCheckbox = rootView.findViewById(id);
      if (workContentCheckbox == null) {
        break missingId;
      }
      id = R.id.brand_logo_divider;
      View brandLogoDivider = rootView.findViewById(id);
      if (brandLogoDivider == null) {
        break missingId;
      }
      id = R.id.remarks_row;
      LinearLayout remarksRow = rootView.findViewById(id);
      if (remarksRow == null) {
        break missingId;
      }
      id = R.id.content_project_cd_text;
      TextView contentProjectCdText = rootView.findViewById(id);
      if (contentProjectCdText == null) {
        break missingId;
      }
      id = R.id.remark_divider;
      View remarkDivider = rootView.findViewById(id);
      if (remarkDivider == null) {
        break missingId;
      }
      id = R.id.save_raw_pic_layout;
      LinearLayout saveRawPicLayout = rootView.findViewById(id);
      if (saveRawPicLayout == null) {
        break missingId;
      }
      id = R.id.checkbox;
      ImageView checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }
      return new DialogBottomEditContentBinding((LinearLayout) rootView, workAreaCheckbox,
          saveButton, mainContentLayout, watermarkNameRow, watermarkNameCheckbox, iconBackImage,
          watermarkNameDivider, titleRow, contentSurveyDepartmentText, titleDivider, timeRow,
          timeCheckbox, contentSecurityCodeText, timeDivider, addressRow, addressCheckbox,
          contentAddressText, addressDivider, laRow, laCheckbox, laDivider, lgRow, lgCheckbox,
          contentLaloText, lgDivider, laloRow, laloCheckbox, contentLaText, laloDivider,
          altitudeRow, altitudeCheckbox, contentAltitudeText, altitudeDivider, weatherRow,
          weatherCheckbox, contentUnitText, weatherDivider, mapRow, mapCheckbox, mapDivider,
          headerRow, headerCheckbox, headerDivider, operatorRow, operatorCheckbox, contentMapText,
          operatorDivider, patrolRow, patrolCheckbox, contentMaterialNameText, patrolDivider,
          patrolThemeRow, patrolThemeCheckbox, contentOntakepicText, patrolThemeDivider,
          patrolContentRow, patrolContentCheckbox, contentOnsideCheckText, patrolContentDivider,
          visitorRow, visitorCheckbox, contentTitleText, visitorDivider, visitObjectRow,
          visitObjectCheckbox, contentTimeText, visitObjectDivider, visitContentRow,
          visitContentCheckbox, contentTenementText, visitContentDivider, tenementRow,
          tenementCheckbox, contentRemarkText, tenementDivider, workAreaRow, remarkCheckbox,
          contentVisitContentText, workAreaDivider, workContentRow, visitContentToggle,
          contentVisitObjectText, projectNameRow, projectNameCheckbox, contentPatrolContentText,
          projectNameDivider, projectCdRow, projectCdCheckbox, contentOperatorText,
          projectCdDivider, buildDepartmentRow, buildDepartmentCheckbox, contentBuildDepartmentText,
          buildDepartmentDivider, designDepartmentRow, designDepartmentCheckbox, contentHeaderText,
          designDepartmentDivider, surveyDepartmentRow, surveyDepartmentCheckbox,
          contentRealtimeShotText, surveyDepartmentDivider, constructionDepartmentRow,
          constructionDepartmentCheckbox, contentConstructionDepartmentText,
          constructionDepartmentDivider, constructionManageDepartmentRow,
          constructionManageDepartmentCheckbox, contentConstructionProblemText,
          constructionHeaderRow, constructionHeaderCheckbox, contentConstructionHeaderText,
          constructionHeaderDivider, manageHeaderRow, manageHeaderCheckbox, contentLengthText,
          manageHeaderDivider, constructionAreaRow, constructionAreaCheckbox,
          contentConstructionAreaText, constructionAreaDivider, constructionContentRow,
          constructionContentCheckbox, contentConstructionContentText, constructionContentDivider,
          constructionProblemRow, constructionProblemCheckbox, contentCounterTypeText,
          constructionProblemDivider, onsideCheckRow, onsideCheckCheckbox, contentLogoText,
          onsideCheckDivider, checkerRow, checkerCheckbox, contentCheckerText, checkerDivider,
          counterTypeRow, counterTypeCheckbox, contentDesignDepartmentText, counterTypeDivider,
          materialNameRow, materialNameCheckbox, contentLgText, materialNameDivider, lengthRow,
          lengthCheckbox, lengthDivider, unitRow, unitCheckbox, contentTelephoneText, unitDivider,
          phoneRow, phoneCheckbox, contentPatrolText, phoneDivider, telephoneRow, telephoneCheckbox,
          contentRealtimeShotAlphaText, telephoneDivider, ontakepicRow, ontakepicCheckbox,
          contentManageHeaderText, ontakepicDivider, securityCodeRow, securityCodeCheckbox,
          contentProjectNameText, securityCodeDivider, realtimeShotRow, realtimeShotCheckbox,
          contentPatrolThemeText, realtimeShotDivider, realtimeShotAlphaRow,
          realtimeShotAlphaCheckbox, contentPhoneText, realtimeShotAlphaDivider, logoRow,
          logoCheckbox, contentConstructionManageDepartmentText, logoDivider, brandLogoRow,
          brandLogoCheckbox, workContentCheckbox, brandLogoDivider, remarksRow,
          contentProjectCdText, remarkDivider, saveRawPicLayout, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
