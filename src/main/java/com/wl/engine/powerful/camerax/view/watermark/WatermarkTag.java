package com.wl.engine.powerful.camerax.view.watermark;

/**
 * 水印视图的标记接口
 */
public interface WatermarkTag {

}
