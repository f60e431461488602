/*
 * Inflates or binds dialog_bottom_edit_content, whose root is a LinearLayout, and exposes a large
 * set of rows, checkboxes, value texts and dividers as public final fields. Unlike the sibling
 * bindings, bind does no lookups itself: it casts the root and hands it to the private
 * constructor. The constructor resolves every field with findViewById in one pass and checks none
 * of the results. A missing id therefore does not throw: the field holds what findViewById
 * returned, null when no view has that id, and the failure appears only when a caller uses it. A
 * view whose class does not match its field's type does throw, with a ClassCastException from the
 * constructor.
 */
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

import com.wl.jike.watermark.R;

/**
 * Binding for dialog_bottom_edit_content, the watermark edit sheet: rows of mainContentLayout,
 * each with its checkbox first, and the dividers between them.
 */
public final class DialogBottomEditContentBinding implements ViewBinding {
  /**
   * Every constructor lookup starts from this LinearLayout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainContentLayout;

  /**
   * Bound to the generic id checkbox rather than a row-specific one. If several views in the tree
   * carry that id, findViewById returns the first one its depth-first search reaches, and the
   * others stay unbound.
   */
  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final LinearLayout saveRawPicLayout;

  /**
   * Typed as TextView, so the view at save_button may be a TextView or any subclass of it, such as
   * Button. Any other class makes the constructor's implicit cast throw ClassCastException.
   */
  @NonNull
  public final TextView saveButton;

  /**
   * The checkboxes are ImageViews, which hold no checked state of their own; whatever on or off
   * state they show has to be tracked and drawn by the code that uses this binding.
   */
  @NonNull
  public final ImageView workAreaCheckbox;

  /**
   * Rows are LinearLayouts held only as references. The binding has no methods that tie a row to
   * its checkbox, text or divider, so showing or hiding them together is left to callers.
   */
  @NonNull
  public final LinearLayout visitorRow;

  @NonNull
  public final ImageView visitObjectCheckbox;

  @NonNull
  public final TextView contentTitleText;

  /**
   * Dividers are typed as plain View, so any view class at these ids passes the implicit cast.
   * Only View-level properties such as visibility are reachable through them without a further
   * cast.
   */
  @NonNull
  public final View visitObjectDivider;

  @NonNull
  public final LinearLayout remarksRow;

  @NonNull
  public final ImageView realtimeShotAlphaCheckbox;

  @NonNull
  public final TextView contentProjectCdText;

  @NonNull
  public final View realtimeShotAlphaDivider;

  @NonNull
  public final LinearLayout projectNameRow;

  @NonNull
  public final ImageView projectCdCheckbox;

  @NonNull
  public final TextView contentPatrolContentText;

  @NonNull
  public final LinearLayout watermarkNameRow;

  @NonNull
  public final ImageView iconBackImage;

  @NonNull
  public final View visitorDivider;

  @NonNull
  public final LinearLayout realtimeShotRow;

  @NonNull
  public final ImageView projectNameCheckbox;

  @NonNull
  public final TextView contentPatrolThemeText;

  @NonNull
  public final LinearLayout projectCdRow;

  @NonNull
  public final ImageView phoneCheckbox;

  @NonNull
  public final TextView contentOperatorText;

  @NonNull
  public final View projectNameDivider;

  @NonNull
  public final LinearLayout tenementRow;

  @NonNull
  public final ImageView telephoneCheckbox;

  @NonNull
  public final TextView contentRemarkText;

  @NonNull
  public final View telephoneDivider;

  @NonNull
  public final LinearLayout addressRow;

  @NonNull
  public final ImageView addressCheckbox;

  @NonNull
  public final TextView contentAddressText;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final LinearLayout ontakepicRow;

  @NonNull
  public final ImageView onsideCheckCheckbox;

  @NonNull
  public final TextView contentManageHeaderText;

  @NonNull
  public final View operatorDivider;

  @NonNull
  public final LinearLayout lgRow;

  @NonNull
  public final ImageView lengthCheckbox;

  @NonNull
  public final TextView contentLaloText;

  @NonNull
  public final View logoDivider;

  @NonNull
  public final LinearLayout visitObjectRow;

  @NonNull
  public final ImageView visitContentCheckbox;

  @NonNull
  public final TextView contentTimeText;

  @NonNull
  public final View visitContentDivider;

  @NonNull
  public final LinearLayout visitContentRow;

  @NonNull
  public final ImageView unitCheckbox;

  @NonNull
  public final TextView contentTenementText;

  @NonNull
  public final View unitDivider;

  @NonNull
  public final LinearLayout unitRow;

  /**
   * Held separately from visitContentCheckbox, which is bound to its own id; the two fields come
   * from independent lookups.
   */
  @NonNull
  public final ImageView visitContentToggle;

  @NonNull
  public final TextView contentTelephoneText;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final LinearLayout operatorRow;

  @NonNull
  public final ImageView ontakepicCheckbox;

  @NonNull
  public final TextView contentMapText;

  @NonNull
  public final View patrolDivider;

  @NonNull
  public final LinearLayout patrolContentRow;

  @NonNull
  public final ImageView patrolCheckbox;

  @NonNull
  public final TextView contentOnsideCheckText;

  @NonNull
  public final View patrolThemeDivider;

  @NonNull
  public final LinearLayout patrolRow;

  @NonNull
  public final ImageView operatorCheckbox;

  @NonNull
  public final TextView contentMaterialNameText;

  @NonNull
  public final View patrolContentDivider;

  @NonNull
  public final LinearLayout workContentRow;

  @NonNull
  public final ImageView weatherCheckbox;

  @NonNull
  public final TextView contentVisitObjectText;

  @NonNull
  public final View workAreaDivider;

  @NonNull
  public final LinearLayout workAreaRow;

  @NonNull
  public final ImageView watermarkNameCheckbox;

  @NonNull
  public final TextView contentVisitContentText;

  @NonNull
  public final View weatherDivider;

  @NonNull
  public final LinearLayout designDepartmentRow;

  @NonNull
  public final ImageView headerCheckbox;

  @NonNull
  public final TextView contentHeaderText;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final LinearLayout telephoneRow;

  @NonNull
  public final ImageView surveyDepartmentCheckbox;

  @NonNull
  public final TextView contentRealtimeShotAlphaText;

  @NonNull
  public final View surveyDepartmentDivider;

  @NonNull
  public final LinearLayout timeRow;

  @NonNull
  public final ImageView tenementCheckbox;

  @NonNull
  public final TextView contentSecurityCodeText;

  @NonNull
  public final View tenementDivider;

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
  public final LinearLayout constructionManageDepartmentRow;

  @NonNull
  public final ImageView constructionProblemCheckbox;

  @NonNull
  public final TextView contentConstructionProblemText;

  @NonNull
  public final View constructionProblemDivider;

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
  public final ImageView lgCheckbox;

  @NonNull
  public final TextView contentLengthText;

  @NonNull
  public final View mapDivider;

  @NonNull
  public final LinearLayout headerRow;

  @NonNull
  public final View laDivider;

  @NonNull
  public final LinearLayout lengthRow;

  @NonNull
  public final ImageView materialNameCheckbox;

  @NonNull
  public final View lgDivider;

  @NonNull
  public final LinearLayout onsideCheckRow;

  @NonNull
  public final ImageView mapCheckbox;

  @NonNull
  public final TextView contentLogoText;

  @NonNull
  public final View ontakepicDivider;

  @NonNull
  public final LinearLayout surveyDepartmentRow;

  @NonNull
  public final ImageView securityCodeCheckbox;

  @NonNull
  public final TextView contentRealtimeShotText;

  @NonNull
  public final View securityCodeDivider;

  @NonNull
  public final LinearLayout patrolThemeRow;

  @NonNull
  public final ImageView patrolContentCheckbox;

  @NonNull
  public final TextView contentOntakepicText;

  @NonNull
  public final View phoneDivider;

  @NonNull
  public final LinearLayout weatherRow;

  @NonNull
  public final ImageView visitorCheckbox;

  @NonNull
  public final TextView contentUnitText;

  @NonNull
  public final View watermarkNameDivider;

  @NonNull
  public final LinearLayout altitudeRow;

  @NonNull
  public final ImageView altitudeCheckbox;

  @NonNull
  public final TextView contentAltitudeText;

  @NonNull
  public final View altitudeDivider;

  @NonNull
  public final LinearLayout laRow;

  @NonNull
  public final ImageView laCheckbox;

  @NonNull
  public final View laloDivider;

  @NonNull
  public final LinearLayout mapRow;

  @NonNull
  public final ImageView logoCheckbox;

  @NonNull
  public final View materialNameDivider;

  @NonNull
  public final LinearLayout realtimeShotAlphaRow;

  @NonNull
  public final ImageView realtimeShotCheckbox;

  @NonNull
  public final TextView contentPhoneText;

  @NonNull
  public final View realtimeShotDivider;

  @NonNull
  public final LinearLayout buildDepartmentRow;

  @NonNull
  public final ImageView buildDepartmentCheckbox;

  @NonNull
  public final TextView contentBuildDepartmentText;

  @NonNull
  public final View buildDepartmentDivider;

  @NonNull
  public final LinearLayout logoRow;

  @NonNull
  public final ImageView constructionManageDepartmentCheckbox;

  @NonNull
  public final TextView contentConstructionManageDepartmentText;

  @NonNull
  public final View manageHeaderDivider;

  @NonNull
  public final LinearLayout constructionDepartmentRow;

  @NonNull
  public final ImageView constructionDepartmentCheckbox;

  @NonNull
  public final TextView contentConstructionDepartmentText;

  @NonNull
  public final View constructionDepartmentDivider;

  @NonNull
  public final LinearLayout counterTypeRow;

  @NonNull
  public final ImageView designDepartmentCheckbox;

  @NonNull
  public final TextView contentDesignDepartmentText;

  @NonNull
  public final View designDepartmentDivider;

  @NonNull
  public final LinearLayout securityCodeRow;

  @NonNull
  public final ImageView remarkCheckbox;

  @NonNull
  public final TextView contentProjectNameText;

  @NonNull
  public final View remarkDivider;

  @NonNull
  public final LinearLayout phoneRow;

  @NonNull
  public final ImageView patrolThemeCheckbox;

  @NonNull
  public final TextView contentPatrolText;

  @NonNull
  public final View projectCdDivider;

  @NonNull
  public final LinearLayout constructionProblemRow;

  @NonNull
  public final ImageView counterTypeCheckbox;

  @NonNull
  public final TextView contentCounterTypeText;

  @NonNull
  public final View counterTypeDivider;

  @NonNull
  public final LinearLayout materialNameRow;

  @NonNull
  public final ImageView manageHeaderCheckbox;

  @NonNull
  public final TextView contentLgText;

  @NonNull
  public final View onsideCheckDivider;

  @NonNull
  public final LinearLayout titleRow;

  @NonNull
  public final ImageView timeCheckbox;

  @NonNull
  public final TextView contentSurveyDepartmentText;

  @NonNull
  public final View timeDivider;

  @NonNull
  public final LinearLayout laloRow;

  @NonNull
  public final ImageView laloCheckbox;

  @NonNull
  public final TextView contentLaText;

  @NonNull
  public final View lengthDivider;

  @NonNull
  public final LinearLayout checkerRow;

  @NonNull
  public final ImageView checkerCheckbox;

  @NonNull
  public final TextView contentCheckerText;

  @NonNull
  public final View checkerDivider;

  @NonNull
  public final LinearLayout brandLogoRow;

  @NonNull
  public final ImageView brandLogoCheckbox;

  @NonNull
  public final ImageView workContentCheckbox;

  @NonNull
  public final View brandLogoDivider;

  /**
   * Does all the lookups itself, one findViewById per field, each walking the tree from rootView
   * again. Every field is final, so the compiler rejects a field left unassigned here; a new view
   * needs both a declaration and a line in this constructor.
   */
  private DialogBottomEditContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // No lookup depends on another, so the order of these lines has no effect on the result. Each
    // call infers its type from the field it is assigned to, and the compiler inserts a cast that
    // throws ClassCastException if the view at that id has a different class.
    mainContentLayout = rootView.findViewById(R.id.main_content_layout);
    // Results are stored without a null check. An id absent from the tree leaves its field null,
    // and the first use of that field then throws NullPointerException.
    checkbox = rootView.findViewById(R.id.checkbox);
    saveRawPicLayout = rootView.findViewById(R.id.save_raw_pic_layout);
    saveButton = rootView.findViewById(R.id.save_button);
    workAreaCheckbox = rootView.findViewById(R.id.work_area_checkbox);
    visitorRow = rootView.findViewById(R.id.visitor_row);
    visitObjectCheckbox = rootView.findViewById(R.id.visit_object_checkbox);
    contentTitleText = rootView.findViewById(R.id.content_title_text);
    // A divider lookup cannot fail the cast, since every view is a View; a missing divider still
    // stores null.
    visitObjectDivider = rootView.findViewById(R.id.visit_object_divider);
    remarksRow = rootView.findViewById(R.id.remarks_row);
    realtimeShotAlphaCheckbox = rootView.findViewById(R.id.realtime_shot_alpha_checkbox);
    contentProjectCdText = rootView.findViewById(R.id.content_project_cd_text);
    realtimeShotAlphaDivider = rootView.findViewById(R.id.realtime_shot_alpha_divider);
    projectNameRow = rootView.findViewById(R.id.project_name_row);
    projectCdCheckbox = rootView.findViewById(R.id.project_cd_checkbox);
    contentPatrolContentText = rootView.findViewById(R.id.content_patrol_content_text);
    watermarkNameRow = rootView.findViewById(R.id.watermark_name_row);
    iconBackImage = rootView.findViewById(R.id.icon_back_image);
    visitorDivider = rootView.findViewById(R.id.visitor_divider);
    realtimeShotRow = rootView.findViewById(R.id.realtime_shot_row);
    projectNameCheckbox = rootView.findViewById(R.id.project_name_checkbox);
    contentPatrolThemeText = rootView.findViewById(R.id.content_patrol_theme_text);
    projectCdRow = rootView.findViewById(R.id.project_cd_row);
    phoneCheckbox = rootView.findViewById(R.id.phone_checkbox);
    contentOperatorText = rootView.findViewById(R.id.content_operator_text);
    projectNameDivider = rootView.findViewById(R.id.project_name_divider);
    tenementRow = rootView.findViewById(R.id.tenement_row);
    telephoneCheckbox = rootView.findViewById(R.id.telephone_checkbox);
    contentRemarkText = rootView.findViewById(R.id.content_remark_text);
    telephoneDivider = rootView.findViewById(R.id.telephone_divider);
    addressRow = rootView.findViewById(R.id.address_row);
    addressCheckbox = rootView.findViewById(R.id.address_checkbox);
    contentAddressText = rootView.findViewById(R.id.content_address_text);
    addressDivider = rootView.findViewById(R.id.address_divider);
    ontakepicRow = rootView.findViewById(R.id.ontakepic_row);
    onsideCheckCheckbox = rootView.findViewById(R.id.onside_check_checkbox);
    contentManageHeaderText = rootView.findViewById(R.id.content_manage_header_text);
    operatorDivider = rootView.findViewById(R.id.operator_divider);
    lgRow = rootView.findViewById(R.id.lg_row);
    lengthCheckbox = rootView.findViewById(R.id.length_checkbox);
    contentLaloText = rootView.findViewById(R.id.content_lalo_text);
    logoDivider = rootView.findViewById(R.id.logo_divider);
    visitObjectRow = rootView.findViewById(R.id.visit_object_row);
    visitContentCheckbox = rootView.findViewById(R.id.visit_content_checkbox);
    contentTimeText = rootView.findViewById(R.id.content_time_text);
    visitContentDivider = rootView.findViewById(R.id.visit_content_divider);
    visitContentRow = rootView.findViewById(R.id.visit_content_row);
    unitCheckbox = rootView.findViewById(R.id.unit_checkbox);
    contentTenementText = rootView.findViewById(R.id.content_tenement_text);
    unitDivider = rootView.findViewById(R.id.unit_divider);
    unitRow = rootView.findViewById(R.id.unit_row);
    visitContentToggle = rootView.findViewById(R.id.visit_content_toggle);
    contentTelephoneText = rootView.findViewById(R.id.content_telephone_text);
    titleDivider = rootView.findViewById(R.id.title_divider);
    operatorRow = rootView.findViewById(R.id.operator_row);
    ontakepicCheckbox = rootView.findViewById(R.id.ontakepic_checkbox);
    contentMapText = rootView.findViewById(R.id.content_map_text);
    patrolDivider = rootView.findViewById(R.id.patrol_divider);
    patrolContentRow = rootView.findViewById(R.id.patrol_content_row);
    patrolCheckbox = rootView.findViewById(R.id.patrol_checkbox);
    contentOnsideCheckText = rootView.findViewById(R.id.content_onside_check_text);
    patrolThemeDivider = rootView.findViewById(R.id.patrol_theme_divider);
    patrolRow = rootView.findViewById(R.id.patrol_row);
    operatorCheckbox = rootView.findViewById(R.id.operator_checkbox);
    contentMaterialNameText = rootView.findViewById(R.id.content_material_name_text);
    patrolContentDivider = rootView.findViewById(R.id.patrol_content_divider);
    workContentRow = rootView.findViewById(R.id.work_content_row);
    weatherCheckbox = rootView.findViewById(R.id.weather_checkbox);
    contentVisitObjectText = rootView.findViewById(R.id.content_visit_object_text);
    workAreaDivider = rootView.findViewById(R.id.work_area_divider);
    workAreaRow = rootView.findViewById(R.id.work_area_row);
    watermarkNameCheckbox = rootView.findViewById(R.id.watermark_name_checkbox);
    contentVisitContentText = rootView.findViewById(R.id.content_visit_content_text);
    weatherDivider = rootView.findViewById(R.id.weather_divider);
    designDepartmentRow = rootView.findViewById(R.id.design_department_row);
    headerCheckbox = rootView.findViewById(R.id.header_checkbox);
    contentHeaderText = rootView.findViewById(R.id.content_header_text);
    headerDivider = rootView.findViewById(R.id.header_divider);
    telephoneRow = rootView.findViewById(R.id.telephone_row);
    surveyDepartmentCheckbox = rootView.findViewById(R.id.survey_department_checkbox);
    contentRealtimeShotAlphaText = rootView.findViewById(R.id.content_realtime_shot_alpha_text);
    surveyDepartmentDivider = rootView.findViewById(R.id.survey_department_divider);
    timeRow = rootView.findViewById(R.id.time_row);
    tenementCheckbox = rootView.findViewById(R.id.tenement_checkbox);
    contentSecurityCodeText = rootView.findViewById(R.id.content_security_code_text);
    tenementDivider = rootView.findViewById(R.id.tenement_divider);
    constructionAreaRow = rootView.findViewById(R.id.construction_area_row);
    constructionAreaCheckbox = rootView.findViewById(R.id.construction_area_checkbox);
    contentConstructionAreaText = rootView.findViewById(R.id.content_construction_area_text);
    constructionAreaDivider = rootView.findViewById(R.id.construction_area_divider);
    constructionContentRow = rootView.findViewById(R.id.construction_content_row);
    constructionContentCheckbox = rootView.findViewById(R.id.construction_content_checkbox);
    contentConstructionContentText = rootView.findViewById(R.id.content_construction_content_text);
    constructionContentDivider = rootView.findViewById(R.id.construction_content_divider);
    constructionManageDepartmentRow = rootView.findViewById(R.id.construction_manage_department_row);
    constructionProblemCheckbox = rootView.findViewById(R.id.construction_problem_checkbox);
    contentConstructionProblemText = rootView.findViewById(R.id.content_construction_problem_text);
    constructionProblemDivider = rootView.findViewById(R.id.construction_problem_divider);
    constructionHeaderRow = rootView.findViewById(R.id.construction_header_row);
    constructionHeaderCheckbox = rootView.findViewById(R.id.construction_header_checkbox);
    contentConstructionHeaderText = rootView.findViewById(R.id.content_construction_header_text);
    constructionHeaderDivider = rootView.findViewById(R.id.construction_header_divider);
    manageHeaderRow = rootView.findViewById(R.id.manage_header_row);
    lgCheckbox = rootView.findViewById(R.id.lg_checkbox);
    contentLengthText = rootView.findViewById(R.id.content_length_text);
    mapDivider = rootView.findViewById(R.id.map_divider);
    headerRow = rootView.findViewById(R.id.header_row);
    laDivider = rootView.findViewById(R.id.la_divider);
    lengthRow = rootView.findViewById(R.id.length_row);
    materialNameCheckbox = rootView.findViewById(R.id.material_name_checkbox);
    lgDivider = rootView.findViewById(R.id.lg_divider);
    onsideCheckRow = rootView.findViewById(R.id.onside_check_row);
    mapCheckbox = rootView.findViewById(R.id.map_checkbox);
    contentLogoText = rootView.findViewById(R.id.content_logo_text);
    ontakepicDivider = rootView.findViewById(R.id.ontakepic_divider);
    surveyDepartmentRow = rootView.findViewById(R.id.survey_department_row);
    securityCodeCheckbox = rootView.findViewById(R.id.security_code_checkbox);
    contentRealtimeShotText = rootView.findViewById(R.id.content_realtime_shot_text);
    securityCodeDivider = rootView.findViewById(R.id.security_code_divider);
    patrolThemeRow = rootView.findViewById(R.id.patrol_theme_row);
    patrolContentCheckbox = rootView.findViewById(R.id.patrol_content_checkbox);
    contentOntakepicText = rootView.findViewById(R.id.content_ontakepic_text);
    phoneDivider = rootView.findViewById(R.id.phone_divider);
    weatherRow = rootView.findViewById(R.id.weather_row);
    visitorCheckbox = rootView.findViewById(R.id.visitor_checkbox);
    contentUnitText = rootView.findViewById(R.id.content_unit_text);
    watermarkNameDivider = rootView.findViewById(R.id.watermark_name_divider);
    altitudeRow = rootView.findViewById(R.id.altitude_row);
    altitudeCheckbox = rootView.findViewById(R.id.altitude_checkbox);
    contentAltitudeText = rootView.findViewById(R.id.content_altitude_text);
    altitudeDivider = rootView.findViewById(R.id.altitude_divider);
    laRow = rootView.findViewById(R.id.la_row);
    laCheckbox = rootView.findViewById(R.id.la_checkbox);
    laloDivider = rootView.findViewById(R.id.lalo_divider);
    mapRow = rootView.findViewById(R.id.map_row);
    logoCheckbox = rootView.findViewById(R.id.logo_checkbox);
    materialNameDivider = rootView.findViewById(R.id.material_name_divider);
    realtimeShotAlphaRow = rootView.findViewById(R.id.realtime_shot_alpha_row);
    realtimeShotCheckbox = rootView.findViewById(R.id.realtime_shot_checkbox);
    contentPhoneText = rootView.findViewById(R.id.content_phone_text);
    realtimeShotDivider = rootView.findViewById(R.id.realtime_shot_divider);
    buildDepartmentRow = rootView.findViewById(R.id.build_department_row);
    buildDepartmentCheckbox = rootView.findViewById(R.id.build_department_checkbox);
    contentBuildDepartmentText = rootView.findViewById(R.id.content_build_department_text);
    buildDepartmentDivider = rootView.findViewById(R.id.build_department_divider);
    logoRow = rootView.findViewById(R.id.logo_row);
    constructionManageDepartmentCheckbox = rootView.findViewById(R.id.construction_manage_department_checkbox);
    contentConstructionManageDepartmentText = rootView.findViewById(R.id.content_construction_manage_department_text);
    manageHeaderDivider = rootView.findViewById(R.id.manage_header_divider);
    constructionDepartmentRow = rootView.findViewById(R.id.construction_department_row);
    constructionDepartmentCheckbox = rootView.findViewById(R.id.construction_department_checkbox);
    contentConstructionDepartmentText = rootView.findViewById(R.id.content_construction_department_text);
    constructionDepartmentDivider = rootView.findViewById(R.id.construction_department_divider);
    counterTypeRow = rootView.findViewById(R.id.counter_type_row);
    designDepartmentCheckbox = rootView.findViewById(R.id.design_department_checkbox);
    contentDesignDepartmentText = rootView.findViewById(R.id.content_design_department_text);
    designDepartmentDivider = rootView.findViewById(R.id.design_department_divider);
    securityCodeRow = rootView.findViewById(R.id.security_code_row);
    remarkCheckbox = rootView.findViewById(R.id.remark_checkbox);
    contentProjectNameText = rootView.findViewById(R.id.content_project_name_text);
    remarkDivider = rootView.findViewById(R.id.remark_divider);
    phoneRow = rootView.findViewById(R.id.phone_row);
    patrolThemeCheckbox = rootView.findViewById(R.id.patrol_theme_checkbox);
    contentPatrolText = rootView.findViewById(R.id.content_patrol_text);
    projectCdDivider = rootView.findViewById(R.id.project_cd_divider);
    constructionProblemRow = rootView.findViewById(R.id.construction_problem_row);
    counterTypeCheckbox = rootView.findViewById(R.id.counter_type_checkbox);
    contentCounterTypeText = rootView.findViewById(R.id.content_counter_type_text);
    counterTypeDivider = rootView.findViewById(R.id.counter_type_divider);
    materialNameRow = rootView.findViewById(R.id.material_name_row);
    manageHeaderCheckbox = rootView.findViewById(R.id.manage_header_checkbox);
    contentLgText = rootView.findViewById(R.id.content_lg_text);
    onsideCheckDivider = rootView.findViewById(R.id.onside_check_divider);
    titleRow = rootView.findViewById(R.id.title_row);
    timeCheckbox = rootView.findViewById(R.id.time_checkbox);
    contentSurveyDepartmentText = rootView.findViewById(R.id.content_survey_department_text);
    timeDivider = rootView.findViewById(R.id.time_divider);
    laloRow = rootView.findViewById(R.id.lalo_row);
    laloCheckbox = rootView.findViewById(R.id.lalo_checkbox);
    contentLaText = rootView.findViewById(R.id.content_la_text);
    lengthDivider = rootView.findViewById(R.id.length_divider);
    checkerRow = rootView.findViewById(R.id.checker_row);
    checkerCheckbox = rootView.findViewById(R.id.checker_checkbox);
    contentCheckerText = rootView.findViewById(R.id.content_checker_text);
    checkerDivider = rootView.findViewById(R.id.checker_divider);
    brandLogoRow = rootView.findViewById(R.id.brand_logo_row);
    brandLogoCheckbox = rootView.findViewById(R.id.brand_logo_checkbox);
    workContentCheckbox = rootView.findViewById(R.id.work_content_checkbox);
    // Last lookup; once it returns, construction is complete with whatever each lookup found.
    brandLogoDivider = rootView.findViewById(R.id.brand_logo_divider);
  }

  /**
   * Covariant override returning the LinearLayout given to bind, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so root-element layout params that depend on a parent are dropped,
   * and the result is not attached.
   */
  @NonNull
  public static DialogBottomEditContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomEditContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true. With attach, LayoutInflater returns
    // the parent rather than the new root, and bind's LinearLayout cast would then receive the
    // wrong view. The parent is still passed so the root gets layout params built from it.
    View root = inflater.inflate(R.layout.dialog_bottom_edit_content, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // bind runs after addView, but lookups start from root, so views elsewhere in the parent are
    // never matched even if they share an id.
    return bind(root);
  }

  /**
   * Only the root type is checked, by the cast. A root that is not a LinearLayout throws
   * ClassCastException before any field is looked up, and a missing child id never throws here.
   */
  @NonNull
  public static DialogBottomEditContentBinding bind(@NonNull View rootView) {
    return new DialogBottomEditContentBinding((LinearLayout) rootView);
  }
}
