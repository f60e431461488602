package com.wl.engine.powerful.camerax.event;

/**
 * 登录成功
 */
public class LoginSuccessEvent extends UserLoginEvent {
}
