/*
 * Reports usage events (page visits, membership-plan and payment clicks, and the use of each
 * watermark template when an image is saved) by passing them to EventReporter.reportEvent. Every
 * public method follows the same path: it builds a fresh one-entry map, chooses a numeric event ID
 * and a Chinese description, and sends these together with the application Context from
 * getAppContext. The map key is the string "1" or "2", set either from
 * UserPermissionUtils.getVipStatus() or from the caller's isVip flag, and the value is a short
 * label. The class keeps no state, so its methods can be called in any order.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 埋点统计事件上报工具类
 * 包含页面访问、会员套餐点击、支付结果及各水印模板使用事件
 */
public class AnalyticsEvents {

    // 页面访问类事件
    public static void trackCameraPageEntered() {
        // A new map is built on every call, so nothing carries over between reports; it always
        // holds exactly one entry.
        Map<String, Object> params = new HashMap<>();
        // The key is derived from the VIP status: getVipStatus() returning 1 gives key "2", and
        // any other value (0, 2, -1, …) gives key "1". For example, status 1 produces {"2":
        // "进入拍照页面"} and status 0 produces {"1": "进入拍照页面"}.
        params.put(String.valueOf(UserPermissionUtils.getVipStatus() == 1 ? 2 : 1), "进入拍照页面");
        // The ID is passed as the string "110001", and the return value of reportEvent is not
        // used. A failure inside the reporter therefore reaches the caller only if it throws.
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户进入拍照页面",
                params
        );
    }

    public static void trackImageEditPageEntered() {
        Map<String, Object> params = new HashMap<>();
        // Uses the same VIP-to-key mapping as trackCameraPageEntered, but sends ID 110002.
        params.put(String.valueOf(UserPermissionUtils.getVipStatus() == 1 ? 2 : 1), "进入图片编辑页面");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户进入图片编辑页面",
                params
        );
    }

    public static void trackMembershipPageEntered() {
        Map<String, Object> params = new HashMap<>();
        // The key is fixed at "1" whatever the user's VIP status. The event goes out under 110004,
        // the same ID as the plan, pay and payment-result events, so only the value and
        // description tell these reports apart.
        params.put(String.valueOf(1), "会员页");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110004),
                "用户进入会员页",
                params
        );
    }

    /**
     * Sends ID 110003, which trackHelpCenterClicked and trackMembershipCenterClicked also use; on
     * the receiving side the three are told apart only by their label and description.
     */
    public static void trackSettingsPageEntered() {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(1), "设置页面");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110003),
                "用户进入设置页面",
                params
        );
    }

    public static void trackHelpCenterClicked() {
        Map<String, Object> params = new HashMap<>();
        // Shares ID 110003 and the fixed key "1" with the settings-page event.
        params.put(String.valueOf(1), "帮助中心");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110003),
                "用户点击帮助中心按钮",
                params
        );
    }

    public static void trackMembershipCenterClicked() {
        Map<String, Object> params = new HashMap<>();
        // Despite referring to the membership center, this sends 110003 rather than the 110004
        // used by trackMembershipPageEntered.
        params.put(String.valueOf(1), "点击会员中心入口");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110003),
                "用户点击会员中心入口",
                params
        );
    }

    // 套餐选择事件
    public static void trackMembershipPlan1Click() {
        // The four plan-click methods differ only in the digit inside the label and description;
        // the ID (110004) and the key "1" are the same for all of them.
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(1), "点击套餐1");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110004),
                "用户点击选择会员套餐1",
                params
        );
    }

    public static void trackMembershipPlan2Click() {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(1), "点击套餐2");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110004),
                "用户点击选择会员套餐2",
                params
        );
    }

    public static void trackMembershipPlan3Click() {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(1), "点击套餐3");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110004),
                "用户点击选择会员套餐3",
                params
        );
    }

    public static void trackMembershipPlan4Click() {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(1), "点击套餐4");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110004),
                "用户点击选择会员套餐4",
                params
        );
    }

    // 支付按钮点击事件
    public static void trackImmediatePayClick() {
        // Records the tap on the pay button. Whether payment then fails or succeeds is reported
        // separately through trackPaymentFailed or trackPaymentSucceeded, all under the same ID.
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(1), "点击立即支付");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110004),
                "用户点击立即支付",
                params
        );
    }

    public static void trackPaymentFailed() {
        Map<String, Object> params = new HashMap<>();
        // Key "1" and ID 110004; the value "支付失败" is what separates this event from the success
        // report.
        params.put(String.valueOf(1), "支付失败");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110004),
                "用户点击立即支付后，支付失败",
                params
        );
    }

    public static void trackPaymentSucceeded() {
        Map<String, Object> params = new HashMap<>();
        // The value says 支付成功, while the description speaks of membership time being added. Both
        // go to the reporter unchanged.
        params.put(String.valueOf(1), "支付成功");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110004),
                "用户点击立即支付后，增加会员时长",
                params
        );
    }

    /**
     * The template methods take VIP status as a parameter instead of reading UserPermissionUtils,
     * so the caller decides which bucket the event falls into.
     */
    public static void trackCustomImageTemplate(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        // true becomes key "2" and false becomes key "1", which matches the encoding the
        // page-visit events derive from getVipStatus(). For example, isVip=true gives {"2":
        // "使用自定义图片模板"}.
        params.put(String.valueOf(isVip ? 2 : 1), "使用自定义图片模板");
        // The custom-image pair sends 110001 here and 110002 in the Alt variant. This is the
        // reverse of the other template pairs below, where the plain method sends 110002 and the
        // Alt method sends 110001.
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了自定义图片模板并保存图片",
                params
        );
    }

    /**
     * Same label and description as trackCustomImageTemplate; only the ID differs (110002).
     */
    public static void trackCustomImageTemplateAlt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用自定义图片模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了自定义图片模板并保存图片",
                params
        );
    }

    /**
     * From here on each template has two methods with the same label and description. The plain
     * one reports under 110002 and the Alt one under 110001.
     */
    public static void trackConstructionRecordTemplate(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用施工记录模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了施工记录模板并保存图片",
                params
        );
    }

    /**
     * Alt variant: ID 110001. Its key and value are identical to those of
     * trackConstructionRecordTemplate.
     */
    public static void trackConstructionRecordTemplateAlt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用施工记录模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了施工记录模板并保存图片",
                params
        );
    }

    /**
     * The description carries a "1" suffix (客户拜访模板1) that the map value does not, so the two
     * strings differ for the same event.
     */
    public static void trackCustomerVisitTemplate(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用客户拜访模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了客户拜访模板1并保存图片",
                params
        );
    }

    /**
     * Alt variant of the customer-visit event, sent under 110001.
     */
    public static void trackCustomerVisitTemplateAlt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用客户拜访模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了客户拜访模板1并保存图片",
                params
        );
    }

    /**
     * Plain variant, ID 110002, label 使用施工问题模板.
     */
    public static void trackConstructionIssueTemplate(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用施工问题模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了施工问题模板并保存图片",
                params
        );
    }

    /**
     * Alt variant, ID 110001, with the same key/value as the plain construction-issue event.
     */
    public static void trackConstructionIssueTemplateAlt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用施工问题模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了施工问题模板并保存图片",
                params
        );
    }

    /**
     * Plain variant of the latitude/longitude template event, ID 110002.
     */
    public static void trackGeoTemplate(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用经纬度模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了经纬度模板并保存图片",
                params
        );
    }

    public static void trackGeoTemplateAlt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用经纬度模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了经纬度模板并保存图片",
                params
        );
    }

    /**
     * Plain variant of the map-watermark template event, ID 110002.
     */
    public static void trackMapWatermarkTemplate(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用地图水印模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了地图水印模板并保存图片",
                params
        );
    }

    public static void trackMapWatermarkTemplateAlt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用地图水印模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了地图水印模板并保存图片",
                params
        );
    }

    /**
     * As with customer visit, the description ends in "模板1" while the value has no number.
     */
    public static void trackPropertyPatrolTemplate(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用物业巡逻模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了物业巡逻模板1并保存图片",
                params
        );
    }

    public static void trackPropertyPatrolTemplateAlt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用物业巡逻模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了物业巡逻模板1并保存图片",
                params
        );
    }

    /**
     * Plain variant, ID 110002; the description again carries the "1" suffix that the value lacks.
     */
    public static void trackPropertyManagementTemplate(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用物业管理模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了物业管理模板1并保存图片",
                params
        );
    }

    public static void trackPropertyManagementTemplateAlt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用物业管理模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了物业管理模板1并保存图片",
                params
        );
    }

    /**
     * Plain variant, ID 110002, for the duty-patrol template.
     */
    public static void trackDutyPatrolTemplate(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用执勤巡逻模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了执勤巡逻模板1并保存图片",
                params
        );
    }

    public static void trackDutyPatrolTemplateAlt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用执勤巡逻模板");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了执勤巡逻模板1并保存图片",
                params
        );
    }

    /**
     * The four DingTalk templates repeat the same pattern with the template number in both the
     * value and the description. Each number has a 110002 method and a 110001 Alt method.
     */
    public static void trackDingTalkTemplate1(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用钉钉模板1");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了钉钉模板1并保存图片",
                params
        );
    }

    public static void trackDingTalkTemplate1Alt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用钉钉模板1");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了钉钉模板1并保存图片",
                params
        );
    }

    /**
     * Template 2: identical to template 1 apart from the digit in both strings.
     */
    public static void trackDingTalkTemplate2(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用钉钉模板2");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了钉钉模板2并保存图片",
                params
        );
    }

    public static void trackDingTalkTemplate2Alt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用钉钉模板2");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了钉钉模板2并保存图片",
                params
        );
    }

    /**
     * Template 3, plain variant, ID 110002.
     */
    public static void trackDingTalkTemplate3(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用钉钉模板3");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了钉钉模板3并保存图片",
                params
        );
    }

    public static void trackDingTalkTemplate3Alt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用钉钉模板3");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了钉钉模板3并保存图片",
                params
        );
    }

    /**
     * Template 4, plain variant, ID 110002.
     */
    public static void trackDingTalkTemplate4(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用钉钉模板4");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了钉钉模板4并保存图片",
                params
        );
    }

    public static void trackDingTalkTemplate4Alt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用钉钉模板4");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了钉钉模板4并保存图片",
                params
        );
    }

    /**
     * Follows the DingTalk scheme: Feishu template 1, with 110002 here and 110001 in
     * trackFeishuTemplate1Alt.
     */
    public static void trackFeishuTemplate1(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用飞书模板1");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110002),
                "用户使用了飞书模板1并保存图片",
                params
        );
    }

    public static void trackFeishuTemplate1Alt(boolean isVip) {
        Map<String, Object> params = new HashMap<>();
        params.put(String.valueOf(isVip ? 2 : 1), "使用飞书模板1");
        EventReporter.reportEvent(
                getAppContext(),
                String.valueOf(110001),
                "用户使用了飞书模板1并保存图片",
                params
        );
    }
    // 获取应用上下文
    private static Context getAppContext() {
        // Fetched anew on every report instead of being cached in a field, so each event uses
        // whatever Context AppHelper returns at that moment.
        return AppHelper.getAppContext();
    }
}
