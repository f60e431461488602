package com.wl.engine.powerful.camerax.event;

/**
 * 免费试用已开通
 */
public class FreeTrialSuccessEvent extends RefreshUserInfoEvent {
}
