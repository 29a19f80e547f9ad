/*
 * Splash screen that initializes the offer-wall SDK and applies the same points and free-use check
 * as the list screen. The check runs once on create without navigating, and again on each image
 * tap, which moves on to AppListActivity when it passes. When it fails, the dialog offers the
 * offer wall, and an activation reward that lifts points to max or above opens the list
 * automatically.
 */
package com.talmevan.daren;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.bodong.dianjinweb.DianJinPlatform;
import com.bodong.dianjinweb.listener.AppActiveListener;
import com.talmevan.common.RootActivity;
import com.talmevan.common.util.IntentUtil;
import com.talmevan.common.util.PfConfig;
import com.talmevan.qsmy.R;

public class WelcomeActivity extends RootActivity {
	/**
	 * Point threshold for free use; the dialog text and AppListActivity repeat the same 20.
	 */
	public final static int max = 20;
	private PfConfig mPfconfig;
	private int mJifengCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome);
		DianJinPlatform.initialize(this, 0, "YOUR_DIANJIN_APP_KEY");
		DianJinPlatform.hideFloatView(WelcomeActivity.this);
		mPfconfig = new PfConfig(this);
		ImageView img = (ImageView) findViewById(R.id.img);
		img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				check(true);
			}
		});
		check(false);
	}
	
	/**
	 * onclick is false on the first check, so a pass just waits here for a tap, while a failure
	 * shows the dialog in both cases. Both values are re-read from PfConfig each time, so rewards
	 * earned on other screens count.
	 */
	private void check(boolean onclick) {
		mJifengCount = mPfconfig.getJifengCount();
		int defaultCount = mPfconfig.getDefaultCount();
		if (mJifengCount < max && defaultCount <= 0) {
			showDialog();
		} else {
			if (onclick) {
				IntentUtil.redirect(WelcomeActivity.this, AppListActivity.class, true, null);
			}
		}
	}

	private void showDialog() {
		new AlertDialog.Builder(this).setTitle("提示")
		.setMessage("您现在的积分只有" + mJifengCount + ", 不足20积分，请下载2个应用获取积分，以后就可以免费使用了")
		.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						DianJinPlatform.showOfferWall(WelcomeActivity.this);
					}
				})
		.setNegativeButton("取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
					}
				})
		.setCancelable(false)
		.show();

		DianJinPlatform
		.setAppActivedListener(new AppActiveListener() {

			@Override
			public void onSuccess(long reward) {
				// 激活成功的回调，奖励计入积分
				Toast.makeText(WelcomeActivity.this,
						"激活成功，奖励金额为：" + reward, Toast.LENGTH_SHORT)
						.show();
				mJifengCount += reward;
				mPfconfig.setJifengCount(mJifengCount);
				// E.g. 12 points plus a reward of 8 gives 20, which meets max, so the list opens
				// without a further tap.
				if (mJifengCount >= max) {
					IntentUtil.redirect(WelcomeActivity.this, AppListActivity.class, true, null);
				}
			}

			@Override
			public void onError(int errCode, String msg) {
			}
		});
	}
}
