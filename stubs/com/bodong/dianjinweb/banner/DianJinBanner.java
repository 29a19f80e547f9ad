package com.bodong.dianjinweb.banner;

import android.content.Context;
import android.view.View;

/** Stand-in for the DianJin SDK's banner: a plain, empty view that shows no ads and so takes no room. */
public class DianJinBanner extends View {

	public DianJinBanner(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(0, 0);
	}
}
