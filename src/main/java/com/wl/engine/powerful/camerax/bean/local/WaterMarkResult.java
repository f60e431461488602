/*
 * Carries a watermark list as two separate collections, ids and details, each stored as a plain
 * field with a getter and setter.
 */
package com.wl.engine.powerful.camerax.bean.local;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 水印列表 (watermark/list)：ids 与 details 一一对应。
 */
public class WaterMarkResult extends BaseBean {
    private List<String> ids;
    /**
     * Pairing with ids is by position only, and nothing here checks that both lists are set or
     * have the same length.
     */
    private ArrayList<WaterMarkDetailResult> details;

    public List<String> getIds() { return ids; }
    public void setIds(List<String> ids) { this.ids = ids; }
    public ArrayList<WaterMarkDetailResult> getDetails() { return details; }
    public void setDetails(ArrayList<WaterMarkDetailResult> details) { this.details = details; }
}
