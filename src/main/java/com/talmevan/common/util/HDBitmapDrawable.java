package com.talmevan.common.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A BitmapDrawable drawn at the display's density.
 */
public class HDBitmapDrawable extends BitmapDrawable {

	public HDBitmapDrawable(Bitmap bitmap) {
		super(Resources.getSystem(), bitmap);
	}
}
