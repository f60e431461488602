/*
 * Process-wide MAC cache, filled and read by DeviceInfo.getMacAddress.
 */
package com.wl.engine.powerful.camerax.utils;

public class MacAddressHolder {
	/**
	 * 本机的MAC地址
	 */
	public static String macAddress = "";
}
