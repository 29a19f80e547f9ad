/*
 * Wraps one private SharedPreferences file opened by name in the constructor; each put commits
 * before returning, so a new PfUtil on the same name reads the value back.
 */
package com.talmevan.common.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes one SharedPreferences file.
 */
public class PfUtil {

	private SharedPreferences mPreferences;

	public PfUtil(Context context, String name) {
		mPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public void putInt(String key, int value) {
		// commit() writes synchronously and returns only once the change is stored, unlike
		// apply().
		mPreferences.edit().putInt(key, value).commit();
	}

	public int getInt(String key, int defValue) {
		return mPreferences.getInt(key, defValue);
	}

	public void putFloat(String key, float value) {
		mPreferences.edit().putFloat(key, value).commit();
	}

	public float getFloat(String key, float defValue) {
		return mPreferences.getFloat(key, defValue);
	}
}
