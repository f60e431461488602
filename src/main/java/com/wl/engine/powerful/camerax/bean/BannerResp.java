/*
 * Wraps a list of banner entries; the list is null until setList runs and is stored by reference,
 * not copied.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

import java.util.List;

public class BannerResp extends BaseBean {
    private List<BannerBean> list;

    public List<BannerBean> getList() { return list; }
    public void setList(List<BannerBean> list) { this.list = list; }
}
