/*
 * Base activity that hides the window title bar for its subclasses.
 */
package com.talmevan.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class RootActivity extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before any setContentView call.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

}
