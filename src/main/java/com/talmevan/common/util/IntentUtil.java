package com.talmevan.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class IntentUtil {

	/**
	 * Starts the given activity with the bundle as extras, and finishes the calling activity when
	 * finish is true.
	 */
	public static void redirect(Context context, Class<?> cls, boolean finish, Bundle bundle) {
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		context.startActivity(intent);
		if (finish && context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
