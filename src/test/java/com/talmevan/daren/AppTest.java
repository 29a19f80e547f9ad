/*
 * Drives the app end to end: welcome image, article list, article screen. A fresh install has 3
 * free opens, each article opened lowers it by one; at zero, with points below 20, a tap on the
 * welcome image or a row opens nothing and shows a non-cancelable dialog offering the offer wall.
 * Rewards arrive through the listener the app registered with DianJinPlatform, adding points that
 * open screens again. mPf reads the same stored counts the app writes.
 */
package com.talmevan.daren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bodong.dianjinweb.DianJinPlatform;
import com.bodong.dianjinweb.banner.DianJinBanner;
import com.talmevan.common.util.PfConfig;
import com.talmevan.qsmy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	/**
	 * Fresh per test, since Robolectric gives each test a new application and preferences.
	 */
	private final PfConfig mPf = new PfConfig(RuntimeEnvironment.getApplication());

	private Activity launch() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.talmevan.qsmy");
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, launch).setup().get();
	}

	/** Follows the activity that the given one started, as Android would. */
	private static <T extends Activity> T next(Activity from, Class<T> cls) {
		// getNextStartedActivity removes the intent from the queue, so each started activity is
		// followed once and a later check sees only newer starts.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull(intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	private AppListActivity openList() throws Exception {
		Activity welcome = launch();
		// Tapping the welcome image is the only way into the list.
		welcome.findViewById(R.id.img).performClick();
		return next(welcome, AppListActivity.class);
	}

	private static void tapRow(AppListActivity list, int position) {
		shadowOf((ListView) list.findViewById(R.id.listView)).performItemClick(position);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Uses the free count up through the app: three articles opened. */
	private AppListActivity useUpFreeCount() throws Exception {
		AppListActivity list = openList();
		// Three opens take the free count from 3 to 0; following each article drains the queue of
		// started activities.
		for (int i = 0; i < 3; i++) {
			tapRow(list, i);
			next(list, MainActivity.class);
		}
		assertEquals(0, mPf.getDefaultCount());
		return list;
	}

	private static AlertDialog shownDialog() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static void assertGateDialog(int points) {
		AlertDialog dialog = shownDialog();
		assertEquals("提示", shadowOf(dialog).getTitle().toString());
		assertTrue(shadowOf(dialog).getMessage().toString().startsWith("您现在的积分只有" + points + ","));
		// The dialog cannot be dismissed by back or outside tap, so the user must press a button.
		assertFalse(shadowOf(dialog).isCancelable());
	}

	@Test
	public void launcherShowsWelcomeImage() throws Exception {
		Activity welcome = launch();
		assertTrue(welcome instanceof WelcomeActivity);
		ImageView img = (ImageView) welcome.findViewById(R.id.img);
		assertTrue(img.isShown());
		assertNotNull(img.getDrawable());
	}

	@Test
	public void freshInstallTapOpensListAndClosesWelcome() throws Exception {
		Activity welcome = launch();
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(3, mPf.getDefaultCount());
		assertEquals(0, mPf.getJifengCount());
		welcome.findViewById(R.id.img).performClick();
		next(welcome, AppListActivity.class);
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void listShowsTheThirteenTitlesAndTheBanner() throws Exception {
		AppListActivity list = openList();
		ListView listView = (ListView) list.findViewById(R.id.listView);
		// Thirteen entries; idling lets the list lay out so visible rows exist, while the last row
		// is built through the adapter since it may be off screen.
		assertEquals(13, listView.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(listView.getHeight() > 0);
		assertTrue(listView.getChildCount() > 0);
		TextView first = (TextView) listView.getChildAt(0).findViewById(R.id.text);
		assertEquals("秦时明月Q传武将强化必备攻略", first.getText().toString());
		TextView last = (TextView) listView.getAdapter().getView(12, null, listView).findViewById(R.id.text);
		assertEquals("秦时明月Q传社交系统介绍", last.getText().toString());
		LinearLayout title = (LinearLayout) list.findViewById(R.id.title_layout);
		// The banner is inserted as the first child of the title layout.
		assertTrue(title.getChildAt(0) instanceof DianJinBanner);
	}

	@Test
	public void rowTapOpensItsArticleAndLowersTheFreeCount() throws Exception {
		AppListActivity list = openList();
		tapRow(list, 1);
		Intent intent = shadowOf(list).peekNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		// The intent carries the row's html id and title; one open takes the free count from 3 to
		// 2.
		assertEquals("285206", intent.getStringExtra("html"));
		assertEquals("秦时明月Q传比武玩法说明", intent.getStringExtra("name"));
		assertEquals(2, mPf.getDefaultCount());
	}

	@Test
	public void articleScreenLoadsThePageAndBackCloses() throws Exception {
		// A cookie set beforehand is gone once the article opens, so opening an article clears
		// WebView cookies.
		CookieManager.getInstance().setCookie("http://m.ptbus.com", "a=b");
		AppListActivity list = openList();
		tapRow(list, 4);
		MainActivity article = next(list, MainActivity.class);
		assertNull(CookieManager.getInstance().getCookie("http://m.ptbus.com"));
		assertEquals("秦时明月Q传获得项链方法说明", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());
		WebView webView = (WebView) article.findViewById(R.id.webview);
		// The loaded url ends with row 4's html id, and the WebView client claims every link, here
		// an outside one.
		assertEquals("http://m.ptbus.com/mlbbsyb/273326", shadowOf(webView).getLastLoadedUrl());
		assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://example.org/"));
		article.findViewById(R.id.btn_back).performClick();
		assertTrue(article.isFinishing());
	}

	@Test
	public void usedUpCountWithFewPointsGatesTheListAndOffersTheWall() throws Exception {
		AppListActivity list = useUpFreeCount();
		// With no free count and 0 points the tap starts nothing; the positive button only calls
		// showOfferWall, seen in the log, and gives no points.
		tapRow(list, 5);
		assertNull(shadowOf(list).getNextStartedActivity());
		assertGateDialog(0);
		ShadowLog.clear();
		shownDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("DianJinPlatform").get(0).msg.startsWith("showOfferWall"));
		assertEquals(0, mPf.getJifengCount());

		tapRow(list, 5);
		AlertDialog again = shownDialog();
		// The negative button just closes the dialog and still opens nothing.
		again.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(again.isShowing());
		assertNull(shadowOf(list).getNextStartedActivity());
	}

	@Test
	public void usedUpCountGatesTheWelcomeScreenOnStartAndOnTap() throws Exception {
		useUpFreeCount();
		// The gate shows as soon as the welcome screen starts and again on each image tap, and
		// welcome stays open.
		Activity welcome = launch();
		assertGateDialog(0);
		shownDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		welcome.findViewById(R.id.img).performClick();
		assertGateDialog(0);
		assertNull(shadowOf(welcome).getNextStartedActivity());
		assertFalse(welcome.isFinishing());
	}

	@Test
	public void welcomeRewardsOpenTheListOnceThePointsReachTwenty() throws Exception {
		useUpFreeCount();
		Activity welcome = launch();
		// 15 points show the reward toast but stay below 20, so nothing opens; 5 more reach 20 and
		// open the list, finishing welcome.
		DianJinPlatform.getAppActivedListener().onSuccess(15);
		assertEquals("激活成功，奖励金额为：15", ShadowToast.getTextOfLatestToast());
		assertEquals(15, mPf.getJifengCount());
		assertNull(shadowOf(welcome).getNextStartedActivity());

		DianJinPlatform.getAppActivedListener().onSuccess(5);
		assertEquals(20, mPf.getJifengCount());
		next(welcome, AppListActivity.class);
		assertTrue(welcome.isFinishing());
	}

	@Test
	public void listRewardAddsPointsThatOpenArticlesAgain() throws Exception {
		AppListActivity list = useUpFreeCount();
		tapRow(list, 3);
		// A reward while the list is gated raises points to 20, after which the same row opens its
		// article.
		DianJinPlatform.getAppActivedListener().onSuccess(20);
		assertEquals("激活成功，奖励金额为：20", ShadowToast.getTextOfLatestToast());
		assertEquals(20, mPf.getJifengCount());
		tapRow(list, 3);
		assertEquals("285164", shadowOf(list).getNextStartedActivity().getStringExtra("html"));
	}
}
