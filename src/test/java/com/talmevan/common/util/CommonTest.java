/*
 * Robolectric tests for the common helpers: PfConfig's stored defaults and round trip, C's header
 * maps and chunked logging, the template title bar as MainActivity uses it, and LoadingFrameUtil's
 * loading, failure and hide states. LoadingFrameUtil posts its view changes to the main looper, so
 * those tests advance the looper through afterDelay before checking what is shown, while flags and
 * clickability are checked at once.
 */
package com.talmevan.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmevan.common.R;
import com.talmevan.daren.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {

	/**
	 * Robolectric gives each test a fresh application, so PfConfig starts from its defaults in
	 * every test.
	 */
	private final Context mContext = RuntimeEnvironment.getApplication();

	@Test
	public void pfConfigKeepsItsValuesInTheCommonFile() {
		// Fresh-install defaults: 0 points, 3 free opens, and a 480 by 800 screen at density 1.5.
		PfConfig pf = new PfConfig(mContext);
		assertEquals(0, pf.getJifengCount());
		assertEquals(3, pf.getDefaultCount());
		assertEquals(480, pf.getScreenWidth());
		assertEquals(800, pf.getScreenHeight());
		assertEquals(1.5f, pf.getPhoneDensity(), 0f);
		pf.setJifengCount(25);
		pf.setDefaultCount(-1);
		pf.setScreenWidth(720);
		pf.setScreenHeight(1280);
		pf.setPhoneDensity(2f);
		// A second instance proves the values went to storage rather than staying in the first
		// object.
		PfConfig again = new PfConfig(mContext);
		assertEquals(25, again.getJifengCount());
		assertEquals(-1, again.getDefaultCount());
		assertEquals(720, again.getScreenWidth());
		assertEquals(1280, again.getScreenHeight());
		assertEquals(2f, again.getPhoneDensity(), 0f);
		// Reading the raw file pins both the file name and the key that PfConfig uses for points.
		assertEquals(25, mContext.getSharedPreferences("sunny_common_pf", Context.MODE_PRIVATE).getInt("jifeng", 0));
	}

	@Test
	public void headerMapsFollowTheMethod() {
		// Referer is built as "HAODOU", the product, "Android" and the method name; a null method
		// yields an empty map.
		assertEquals("HAODOU Recipe Android GET", C.getRecipeHeaderList(C.Method.GET).get("Referer"));
		assertEquals("HAODOU Qunachi Android POST", C.getQunachiHeaderList(C.Method.POST).get("Referer"));
		assertEquals("HAODOU STB Android GET", C.getSTBHeaderList(C.Method.GET).get("Referer"));
		assertTrue(C.getSTBHeaderList(null).isEmpty());
	}

	@Test
	public void logSplitsLongMessagesIn1024CharacterChunks() {
		StringBuilder sb = new StringBuilder();
		// 2500 characters cycling a to z, so each chunk differs: 1024 + 1024 + 452 gives three
		// lines under the default tag "=devtag".
		for (int i = 0; i < 2500; i++) {
			sb.append((char) ('a' + i % 26));
		}
		String info = sb.toString();
		ShadowLog.clear();
		C.Log(info);
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("=devtag");
		assertEquals(3, logs.size());
		assertEquals(info.substring(0, 1024), logs.get(0).msg);
		assertEquals(info.substring(1024, 2048), logs.get(1).msg);
		assertEquals(info.substring(2048), logs.get(2).msg);

		ShadowLog.clear();
		// Exactly 1024 characters stay one line, so no empty trailing chunk is logged.
		C.Log(info.substring(0, 1024));
		assertEquals(1, ShadowLog.getLogsForTag("=devtag").size());
		// A null message is logged as the text "null" rather than failing.
		C.Log("tag", null);
		assertEquals("null", ShadowLog.getLogsForTag("tag").get(0).msg);
	}

	@Test
	public void templateHeaderTakesTitleRightTextBodyAndBack() {
		// setup() runs create, start and resume, so the template views are in place.
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		activity.setMiddleTitle("标题");
		assertEquals("标题", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
		// A one-element array lets the anonymous listener set a flag the test can read.
		final boolean[] clicked = {false};
		activity.setRightTv("更多", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clicked[0] = true;
			}
		});
		TextView right = (TextView) activity.findViewById(R.id.btn_right_tv);
		assertEquals("更多", right.getText().toString());
		right.performClick();
		assertTrue(clicked[0]);
		// MainActivity's body (activity_main) is the first child of mainlayout
		LinearLayout main = (LinearLayout) activity.findViewById(R.id.mainlayout);
		assertEquals(1, main.getChildCount());
		assertEquals(R.id.webview, main.getChildAt(0).getId());
		// The template's back button finishes the activity.
		activity.findViewById(R.id.btn_back).performClick();
		assertTrue(activity.isFinishing());
	}

	/**
	 * Set by loadingFrameUtil() and read by the test that called it.
	 */
	private LinearLayout mFrame;

	/** A LoadingFrameUtil over a new loading_frame layout, kept in mFrame. */
	private LoadingFrameUtil loadingFrameUtil() {
		// A plain Activity supplies the context; the layout is inflated with no parent, so the
		// frame stands alone.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		mFrame = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.loading_frame, null);
		// The main-looper handler is where LoadingFrameUtil posts its view changes, which
		// afterDelay then runs.
		return new LoadingFrameUtil(activity, mFrame, new Handler(Looper.getMainLooper()));
	}

	private static void afterDelay() {
		// Advances the paused main looper 30 ms, running every task due by then; any delay in
		// LoadingFrameUtil longer than that would fail these checks.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
	}

	@Test
	public void loadingFrameAnimatesThenShowsTheFailureMessage() {
		LoadingFrameUtil util = loadingFrameUtil();
		View animate = mFrame.findViewById(R.id.loading_animate);
		AnimationDrawable animation = (AnimationDrawable) ((ImageView) mFrame.findViewById(R.id.loading_animate_drawable)).getDrawable();

		util.loadAnimation();
		afterDelay();
		assertEquals(View.VISIBLE, mFrame.getVisibility());
		assertEquals(View.VISIBLE, animate.getVisibility());
		assertTrue(animation.isRunning());

		// The message passed in is replaced by a fixed retry text in gray 0xff999999, and the
		// frame becomes clickable so a tap can retry; the failed flag is set at once, the view
		// changes only after the delay.
		util.failed2load("网络不好，请稍后重试");
		assertTrue(util.isLoadingFailed());
		assertTrue(mFrame.isClickable());
		afterDelay();
		assertFalse(animation.isRunning());
		assertEquals(View.GONE, animate.getVisibility());
		assertEquals(View.GONE, mFrame.findViewById(R.id.fl).getVisibility());
		TextView failText = (TextView) mFrame.findViewById(R.id.fail_text);
		assertEquals("网络不好，点击屏幕重试", failText.getText().toString());
		assertEquals(0xff999999, failText.getCurrentTextColor());

		// Clickability is cleared at once; the frame is hidden after the delay.
		util.stopAnimation();
		assertFalse(mFrame.isClickable());
		afterDelay();
		assertEquals(View.GONE, mFrame.getVisibility());
	}

	@Test
	public void loadingFrameHideAfterLoadAnimationLeavesItHidden() {
		LoadingFrameUtil util = loadingFrameUtil();
		// hide() right after loadAnimation() must win over the posted show, leaving the frame
		// gone.
		util.loadAnimation();
		util.hide();
		afterDelay();
		assertEquals(View.GONE, mFrame.getVisibility());
	}

	@Test
	public void loadingFramePlainFailureAndItsSetters() {
		LoadingFrameUtil util = loadingFrameUtil();
		// The padding and scale setters act at once on the loading and failed views, without the
		// looper.
		util.setLoadingPaddingTop(40);
		util.setfailedPaddingTop(60);
		util.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
		assertEquals(40, mFrame.findViewById(R.id.loading_animate).getPaddingTop());
		assertEquals(60, mFrame.findViewById(R.id.loading_failed).getPaddingTop());
		assertSame(mFrame.findViewById(R.id.fail_img), util.getLoadingFaileLayout());
		assertEquals(ImageView.ScaleType.CENTER_CROP, util.getLoadingFaileLayout().getScaleType());
		assertSame(mFrame.findViewById(R.id.loading_reload), util.getLoadingFaileBtn());

		// With no message, failure shows the failed layout and its image instead of the text.
		util.failed2load();
		afterDelay();
		assertTrue(util.isLoadingFailed());
		assertEquals(View.VISIBLE, mFrame.getVisibility());
		assertEquals(View.GONE, mFrame.findViewById(R.id.loading_animate).getVisibility());
		assertEquals(View.GONE, mFrame.findViewById(R.id.fl).getVisibility());
		assertEquals(View.VISIBLE, mFrame.findViewById(R.id.loading_failed).getVisibility());
		assertNotNull(util.getLoadingFaileLayout().getDrawable());
	}
}
