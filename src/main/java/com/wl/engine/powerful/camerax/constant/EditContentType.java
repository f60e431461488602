/*
 * Lists the kinds of content an edit can target, such as a location, a logo, several people and
 * departments, coordinates, weather, altitude, a counter and watermark properties. Java serialises
 * enum constants by name, so renaming a constant breaks stored values, while reordering changes
 * only ordinal().
 */
package com.wl.engine.powerful.camerax.constant;

import java.io.Serializable;

/**
 * 编辑内容类型
 **/

public enum EditContentType implements Serializable {
    TAKE_PIC_ADDR, // 拍摄地点
    LOGO,
    OPERATOR,
    PATROL,
    PATROL_CONTENT, // 巡查内容
    PATROL_THEME, // 巡查主题
    VISITOR, // 客户或访客
    VISITOR_OBJECT,
    VISITOR_CONTENT, // 拜访内容
    REMARKS, // 备注
    TITLE, // 标题
    PROJECT_NAME, // 项目名称
    WORKCONTENT, // 工作内容
    WORKAREA, // 工作区域
    HEADER,
    TENEMENT,
    CONSTRUCTION_CONTENT,
    CONSTRUCTION_PROBLEM,
    PHONE,
    TELEPHONE,
    SIDEONCHECK,
    MAP,
    MANAGE_HEADER,
    BUILD_DEPA,
    CONSTRUCTION_AREA,
    CONSTRUCTION_DEPA,
    CONSTRUCTION_HEADER,
    DESIGN_DEPA,
    LALO,
    MANAGE_DEPA,
    SURVEY_DEPA,
    WEATHER,
    ALTITUDE,
    COUNTER_TYPE,
    MATERIAL_NAME,
    UNIT,
    LENGTH,
    CHECKER,
    WATERMARK_NAME,
    SECURITY_CODE,
    REALTIME_MARK,
    REAL_TIME_MARK_ALPHA,
    BRAND_LOGO,
    MATERIAL_COUNTER_NUM
}
