/*
 * Builds Referer header maps for three request families, one value per HTTP method, and writes
 * debug messages to the Android log, splitting long ones into chunks of at most 1024 characters.
 */
package com.talmevan.common.util;

import android.util.Log;

import java.util.HashMap;

public class C {
	public enum Method {
		GET, POST
	}
	public static final boolean DEBUG = true;

	/**
	 * Each call returns a fresh map with a single Referer entry chosen by m; a null m matches
	 * neither branch and yields an empty map, as in the two sibling builders below.
	 */
	public static HashMap<String, String> getRecipeHeaderList(Method m) {
		HashMap<String, String> headerList = new HashMap<String, String>();
		if (m==Method.GET) {
			headerList.put("Referer", "HAODOU Recipe Android GET");
		} else if (m==Method.POST) {
			headerList.put("Referer", "HAODOU Recipe Android POST");
		}
		return headerList;
	}

	public static HashMap<String, String> getQunachiHeaderList(Method m) {
		HashMap<String, String> headerList = new HashMap<String, String>();
		if (m==Method.GET) {
			headerList.put("Referer", "HAODOU Qunachi Android GET");
		} else if (m==Method.POST) {
			headerList.put("Referer", "HAODOU Qunachi Android POST");
		}
		return headerList;
	}

	public static HashMap<String, String> getSTBHeaderList(Method m) {
		HashMap<String, String> headerList = new HashMap<String, String>();
		if (m==Method.GET) {
			headerList.put("Referer", "HAODOU STB Android GET");
		} else if (m==Method.POST) {
			headerList.put("Referer", "HAODOU STB Android POST");
		}
		return headerList;
	}

	public static void Log(String info) {
		String tag = "=devtag";
		int MAX = 1024;
		// Long messages are logged in chunks of MAX characters
		if (info.length() > MAX) {
			// Ceiling division: a 2500-character message gives 2 full chunks plus a remainder, so
			// count becomes 3.
			int count = info.length() / MAX;
			if (info.length()%MAX > 0) {
				count++;
			}
			for (int i=0; i<count; i++) {
				int beginIndex = i * MAX;
				int endIndex = (i+1)*MAX;
				// Clips the last chunk to the message length, so a 2500-character message logs
				// 2048 to 2500 instead of overrunning.
				if (endIndex >= info.length()) {
					Log.d(tag, info.substring(beginIndex, info.length()));
				} else {
					Log.d(tag, info.substring(beginIndex, endIndex));
				}
			}
		} else {
			Log.d(tag, info);
		}
	}

	public static void Log(String tag, String info) {
		// StringBuilder.append turns a null info into the text "null" rather than passing null to
		// Log.d.
		Log.d(tag, new StringBuilder().append(info).toString());
	}
}
