/*
 * Holds a flat set of configuration values: twelve int fields and twelve strings, each read and
 * written through a plain getter and setter. No setter checks or converts its argument, so every
 * value is kept exactly as set. Nothing links one field to another, so callers must apply any rule
 * that ties two values together.
 */
package com.wl.engine.powerful.camerax.bean;

import com.wl.engine.powerful.camerax.base.net.BaseBean;

/**
 * 远程配置 (config/configinfo)。A fresh instance stands for "nothing loaded": every flag 0, every text
 * null.
 */
public class ConfigBean extends BaseBean {
    /**
     * All twelve ints start at 0, and any int is accepted. A value such as 2 or -1 is stored as
     * is, and only the caller decides how non-zero values are read.
     */
    private int loginFirstIfNeed, showTrialOnSetting, freeTrial, showVipPolicy, isWakeUpThe, adChannel, smsLogin,
            auditMode, forcePayMode, freeTime, freeTimeNoLimit, showCustomerHelp;
    /**
     * All twelve strings start null and are stored by reference. An empty string set here stays
     * empty rather than turning back into null, so readers may need to test for both.
     */
    private String customerWeQrCode, pageGuideCover1, pageGuideCover2, pageGuideCover3, wechatId, ips, purVideoUrl,
            mfyWaterMarkTutorial, picConcatTutorial, picEditTutorial, aiWaterMarkTutorial, contactService;

    /**
     * Each getter and setter pair below acts on one field only; calling a setter twice keeps just
     * the last value.
     */
    public int getLoginFirstIfNeed() { return loginFirstIfNeed; }
    public void setLoginFirstIfNeed(int loginFirstIfNeed) { this.loginFirstIfNeed = loginFirstIfNeed; }
    public int getShowTrialOnSetting() { return showTrialOnSetting; }
    public void setShowTrialOnSetting(int showTrialOnSetting) { this.showTrialOnSetting = showTrialOnSetting; }
    public int getFreeTrial() { return freeTrial; }
    public void setFreeTrial(int freeTrial) { this.freeTrial = freeTrial; }
    public int getShowVipPolicy() { return showVipPolicy; }
    public void setShowVipPolicy(int showVipPolicy) { this.showVipPolicy = showVipPolicy; }
    public int getIsWakeUpThe() { return isWakeUpThe; }
    public void setIsWakeUpThe(int isWakeUpThe) { this.isWakeUpThe = isWakeUpThe; }
    public int getAdChannel() { return adChannel; }
    public void setAdChannel(int adChannel) { this.adChannel = adChannel; }
    public int getSmsLogin() { return smsLogin; }
    public void setSmsLogin(int smsLogin) { this.smsLogin = smsLogin; }
    public int getAuditMode() { return auditMode; }
    public void setAuditMode(int auditMode) { this.auditMode = auditMode; }
    public int getForcePayMode() { return forcePayMode; }
    public void setForcePayMode(int forcePayMode) { this.forcePayMode = forcePayMode; }
    /**
     * freeTime and freeTimeNoLimit are separate fields, and setting one never adjusts the other.
     */
    public int getFreeTime() { return freeTime; }
    public void setFreeTime(int freeTime) { this.freeTime = freeTime; }
    public int getFreeTimeNoLimit() { return freeTimeNoLimit; }
    public void setFreeTimeNoLimit(int freeTimeNoLimit) { this.freeTimeNoLimit = freeTimeNoLimit; }
    public int getShowCustomerHelp() { return showCustomerHelp; }
    public void setShowCustomerHelp(int showCustomerHelp) { this.showCustomerHelp = showCustomerHelp; }
    /**
     * Like every string accessor here, this returns null until its setter has been called.
     */
    public String getCustomerWeQrCode() { return customerWeQrCode; }
    public void setCustomerWeQrCode(String customerWeQrCode) { this.customerWeQrCode = customerWeQrCode; }
    /**
     * The three guide-cover fields are independent slots; leaving one null does not shift the
     * others or change their getters.
     */
    public String getPageGuideCover1() { return pageGuideCover1; }
    public void setPageGuideCover1(String pageGuideCover1) { this.pageGuideCover1 = pageGuideCover1; }
    public String getPageGuideCover2() { return pageGuideCover2; }
    public void setPageGuideCover2(String pageGuideCover2) { this.pageGuideCover2 = pageGuideCover2; }
    public String getPageGuideCover3() { return pageGuideCover3; }
    public void setPageGuideCover3(String pageGuideCover3) { this.pageGuideCover3 = pageGuideCover3; }
    public String getWechatId() { return wechatId; }
    public void setWechatId(String wechatId) { this.wechatId = wechatId; }
    /**
     * ips is a single String; if it holds several entries, splitting them is left to whatever
     * reads it.
     */
    public String getIps() { return ips; }
    public void setIps(String ips) { this.ips = ips; }
    public String getPurVideoUrl() { return purVideoUrl; }
    public void setPurVideoUrl(String purVideoUrl) { this.purVideoUrl = purVideoUrl; }
    public String getMfyWaterMarkTutorial() { return mfyWaterMarkTutorial; }
    public void setMfyWaterMarkTutorial(String mfyWaterMarkTutorial) { this.mfyWaterMarkTutorial = mfyWaterMarkTutorial; }
    public String getPicConcatTutorial() { return picConcatTutorial; }
    public void setPicConcatTutorial(String picConcatTutorial) { this.picConcatTutorial = picConcatTutorial; }
    public String getPicEditTutorial() { return picEditTutorial; }
    public void setPicEditTutorial(String picEditTutorial) { this.picEditTutorial = picEditTutorial; }
    public String getAiWaterMarkTutorial() { return aiWaterMarkTutorial; }
    public void setAiWaterMarkTutorial(String aiWaterMarkTutorial) { this.aiWaterMarkTutorial = aiWaterMarkTutorial; }
    public String getContactService() { return contactService; }
    public void setContactService(String contactService) { this.contactService = contactService; }
}
