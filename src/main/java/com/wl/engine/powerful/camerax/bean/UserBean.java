/*
 * Holds user profile fields with plain getters and setters and no checks. A fresh instance has
 * null texts, isVip 0 and etm 0.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

/**
 * 当前用户 (user/info)。isVip 1 = VIP; etm = VIP 到期时间（毫秒）。
 */
public class UserBean extends BaseBean {
    private String id, name, header, ph;
    private int isVip;
    /**
     * Held as a long because int tops out at 2147483647, about 24.8 days of milliseconds, far too
     * small for such times.
     */
    private long etm;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getHeader() { return header; }
    public void setHeader(String header) { this.header = header; }
    public String getPh() { return ph; }
    public void setPh(String ph) { this.ph = ph; }
    public int getIsVip() { return isVip; }
    public void setIsVip(int isVip) { this.isVip = isVip; }
    public long getEtm() { return etm; }
    public void setEtm(long etm) { this.etm = etm; }
}
