package com.talmevan.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.talmevan.common.CommonApplication;

public class PhoneInfoUtil {

	/**
	 * True on a Xiaomi phone that the system counts as a low-RAM device.
	 */
	public static boolean isXiaomiAndLowLevel() {
		if (!"xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
			return false;
		}
		CommonApplication app = CommonApplication.getApplication();
		ActivityManager am = app == null ? null : (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
		return am != null && am.isLowRamDevice();
	}
}
