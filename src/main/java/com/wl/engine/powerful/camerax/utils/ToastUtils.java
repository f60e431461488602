/*
 * Shows messages through one Toast created lazily with the application context. Each new message
 * replaces the text of that same Toast instead of stacking another one.
 */
package com.wl.engine.powerful.camerax.utils;

import android.view.Gravity;
import android.widget.Toast;

import com.wl.engine.powerful.camerax.BaseApp;

/**
 * 吐司提示
 */

public class ToastUtils {
	private static Toast toast;

	private static Toast getToast() {
		if (ValueUtils.isNull(toast)) {
			synchronized (ToastUtils.class) {
				if (ValueUtils.isNull(toast)) {
					toast = Toast.makeText(BaseApp.getInstance(), "", Toast.LENGTH_SHORT);
				}
			}
		}
		return toast;
	}

	public static void showToast(final CharSequence myText) {
		showToast(Toast.LENGTH_LONG, myText);
	}

	private static void showToast(int type, final CharSequence myText) {
		try {
			Toast myToast = ToastUtils.getToast();
			if (ValueUtils.isNotNull(myToast)) {
				// Text that is empty once spaces are stripped shows nothing. A null text throws
				// here and is caught below.
				if (ValueUtils.isNotEmptyValue(myText.toString().replaceAll(" ", ""))) {
					myToast.setText(myText);
					myToast.setDuration(Toast.LENGTH_SHORT);
					// Anchored at the bottom of the screen, offset 100 pixels upward.
					myToast.setGravity(Gravity.BOTTOM, 0, 100);
					myToast.show();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
