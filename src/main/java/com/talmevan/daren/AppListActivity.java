/*
 * Shows a fixed list of article entries under an offer-wall banner and opens the tapped one in
 * MainActivity. An article opens only while the stored free-use count is above zero or the stored
 * points reach 20. Both values live in PfConfig. Points are read once in onCreate into
 * mJifengCount and afterwards kept in step by the activation callback that showDialog registers.
 * When the check fails, a dialog sends the user to the offer wall, whose rewards raise the points.
 */
package com.talmevan.daren;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.bodong.dianjinweb.DianJinPlatform;
import com.bodong.dianjinweb.banner.DianJinBanner;
import com.bodong.dianjinweb.listener.AppActiveListener;
import com.talmevan.common.RootActivity;
import com.talmevan.common.util.C;
import com.talmevan.common.util.PfConfig;
import com.talmevan.daren.adapter.AppListAdapter;
import com.talmevan.daren.data.ListData;
import com.talmevan.qsmy.R;

import java.util.ArrayList;

public class AppListActivity extends RootActivity {

	private ListView mListView;
	private AppListAdapter mAdapter;
	/**
	 * Filled by initData before the adapter is built; its order is the list order, so a click
	 * position indexes it directly.
	 */
	private ArrayList<ListData> mListData = new ArrayList<ListData>();
	private PfConfig mPfconfig;
	/**
	 * Cached point total, read from PfConfig once in onCreate and afterwards changed only by the
	 * activation callback, which writes it back.
	 */
	private int mJifengCount;
	private LinearLayout mTitleLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		
		mListView = (ListView) findViewById(R.id.listView);
		mTitleLayout = (LinearLayout) findViewById(R.id.title_layout);
		
		DianJinBanner mBanner = new DianJinBanner(this);
		mTitleLayout.addView(mBanner);
		
		// Must run before the adapter is created, since the adapter is handed this list.
		initData();

		mPfconfig = new PfConfig(this);
		
		mJifengCount = mPfconfig.getJifengCount();
		
		mAdapter = new AppListAdapter(this, mListData);
		mListView.setAdapter(mAdapter);
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
				int defaultCount = mPfconfig.getDefaultCount();
				C.Log("defaultCount =  " + defaultCount);
				
				// With 5 points and a free-use count of 0 the dialog appears; with 25 points, or
				// any count above 0, the article opens. The 20 here matches WelcomeActivity.max.
				if (mJifengCount < 20 && defaultCount <= 0) {
					showDialog();
				} else {
					ListData data = mListData.get(position);
					MainActivity.show(AppListActivity.this, data.htmlFile, data.name);
					// Decremented on every opened article, including when points alone passed the
					// check, so 25 points with a count of 0 leaves the count at -1.
					mPfconfig.setDefaultCount(defaultCount - 1);
				}
			}
		});
	}
	
	/**
	 * Shows a non-cancelable prompt whose confirm button opens the offer wall, then registers an
	 * activation listener; the listener is registered again every time the dialog is shown.
	 */
	private void showDialog() {
		new AlertDialog.Builder(this).setTitle("提示")
		.setMessage("您现在的积分只有" + mJifengCount + ", 不足20积分，请下载2个应用获取积分，以后就可以免费使用了")
		.setPositiveButton("确定",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog,
							int which) {
						DianJinPlatform.showOfferWall(AppListActivity.this);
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
				Toast.makeText(AppListActivity.this,
						"激活成功，奖励金额为：" + reward, Toast.LENGTH_SHORT)
						.show();
				// reward is a long and mJifengCount an int, so the compound assignment narrows the
				// sum back to int. Persisting it lets later PfConfig reads, such as
				// WelcomeActivity's check, see the new total; unlike WelcomeActivity, no screen is
				// opened here.
				mJifengCount += reward;
				mPfconfig.setJifengCount(mJifengCount);
			}

			@Override
			public void onError(int errCode, String msg) {
			}
		});
	}
	
	/**
	 * Each entry pairs a display title with a page id that MainActivity appends to its base URL.
	 */
	private void initData() {
		ListData data = new ListData();
		data.name = "秦时明月Q传武将强化必备攻略";
		data.htmlFile = "285400";
		mListData.add(data);
		
		ListData data1 = new ListData();
		data1.name = "秦时明月Q传比武玩法说明";
		data1.htmlFile = "285206";
		mListData.add(data1);
		
		ListData data2 = new ListData();
		data2.name = "秦时明月Q传装备类型及效果详解";
		data2.htmlFile = "285185";
		mListData.add(data2);
		
		ListData data3 = new ListData();
		data3.name = "秦时明月Q传进阶必备 武将系统详解";
		data3.htmlFile = "285164";
		mListData.add(data3);
		
		ListData data4 = new ListData();
		data4.name = "秦时明月Q传获得项链方法说明";
		data4.htmlFile = "273326";
		mListData.add(data4);

		ListData data5= new ListData();
		data5.name = "秦时明月怒气技能效果说明";
		data5.htmlFile = "273321";
		mListData.add(data5);
		
		ListData data6 = new ListData();
		data6.name = "秦时明月Q传卡牌升级技巧";
		data6.htmlFile = "273243";
		mListData.add(data6);
		
		ListData data7 = new ListData();
		data7.name = "秦时明月Q传武将强化小技巧";
		data7.htmlFile = "273239";
		mListData.add(data7);
		
		ListData data8 = new ListData();
		data8.name = "秦时明月Q传酒馆招募英雄图文说明";
		data8.htmlFile = "273238";
		mListData.add(data8);
		
		ListData data9 = new ListData();
		data9.name = "秦时明月竞技场玩法介绍";
		data9.htmlFile = "273236";
		mListData.add(data9);
		
		ListData data11= new ListData();
		data11.name = "秦时明月Q传精英副本介绍";
		data11.htmlFile = "273138";
		mListData.add(data11);
		
		ListData data12= new ListData();
		data12.name = "秦时明月Q传比试切磋玩法说明";
		data12.htmlFile = "273131";
		mListData.add(data12);
		
		ListData data14= new ListData();
		data14.name = "秦时明月Q传社交系统介绍";
		data14.htmlFile = "272630";
		mListData.add(data14);
	}
}
