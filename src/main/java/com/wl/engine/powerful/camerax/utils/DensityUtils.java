/*
 * Converts dp values to pixels and reads screen metrics. Every method reads the display metrics
 * from the context's resources on each call, so results follow the current configuration.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;

/**
 * 功能描述：屏幕密度转换工具
 */
public class DensityUtils {
	/**
	 * 功能描述：DP单位转PX
	 */
	public static int dpToPx(Context context, float dpValue) {
		// Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
		// density 2.75 gives 27.5 + 0.5, which truncates to 28.
		return (int) (dpValue * getDensity(context) + 0.5f);
	}
	
	/**
	 * 功能描述：根据XDPI比率缩放数值
	 */
	public static int scaleIntByXdpi(Context context, int value) {
		return Math.round(value * getXdpiRatio(context));
	}
	
	/**
	 * 功能描述：获取XDPI比率
	 */
	public static float getXdpiRatio(Context context) {
		// Divides horizontal physical dpi by 160, the baseline density, so a 480 xdpi screen gives
		// 3.0.
		return context.getResources().getDisplayMetrics().xdpi / 160F;
	}
	
	/**
	 * 功能描述：获取屏幕密度
	 */
	public static float getDensity(Context context) {
		return context.getResources().getDisplayMetrics().density;
	}

	/**
	 * 功能描述：获取屏幕宽度
	 */
	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}


}
