/*
 * True only when external storage is mounted with read and write access.
 */
package com.talmevan.common.util;

import android.os.Environment;

public class SDcardUtil {

	public static boolean sdcardExists() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}
}
