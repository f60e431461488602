/*
 * Names the watermark layouts a picture can use, from none or simple through visit, inspection,
 * construction, map and material-counter styles.
 */
package com.wl.engine.powerful.camerax.constant;

import java.io.Serializable;

/**
 * 水印图片类型
 **/

public enum EditWaterMarkType implements Serializable {
    NONE_FUNNY,
    SIMPLE,
    SIMPLE_LOGO,
    VISTOR, //拜访
    INSPECTION, //巡检
    PROPERTY_INSPECTION,
    CLEAN,
    CONSTRUCTION,
    MAP, //地图
    CONSTRUCTION_PROBLEM,//施工问题
    CONSTRUCTION2,
    LALG,
    MATERIAL_COUNTER
}
