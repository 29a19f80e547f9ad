package com.bodong.dianjinweb;

import android.content.Context;
import android.util.Log;

import com.bodong.dianjinweb.listener.AppActiveListener;

/**
 * Stand-in for the DianJin ad and offer-wall SDK, which can't be had here; it is not rebuilt.
 * It shows no offer wall, grants no points and never reports an activation by itself: only a test's
 * own call on the kept listener does.
 */
public class DianJinPlatform {

	private static final String TAG = "DianJinPlatform";
	private static AppActiveListener sAppActiveListener;

	public static void initialize(Context context, int appId, String appKey) {
		Log.i(TAG, "initialize: stand-in, no SDK");
	}

	public static void hideFloatView(Context context) {
		Log.i(TAG, "hideFloatView");
	}

	public static void showOfferWall(Context context) {
		Log.i(TAG, "showOfferWall: stand-in, no offers");
	}

	public static void setAppActivedListener(AppActiveListener listener) {
		sAppActiveListener = listener;
	}

	/** The listener that the app handed in, for a test to fire. */
	public static AppActiveListener getAppActivedListener() {
		return sAppActiveListener;
	}
}
