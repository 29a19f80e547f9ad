/*
 * Tests the shared ImageLoaderUtilV2 against a loopback HTTP server that answers every path with
 * one 300 by 200 PNG and counts requests, so network use shows in mHits. The loader searches two
 * temporary folders for files named by the MD5 of the url; downloads are saved to the first, while
 * the second is only filled by the test. Because the loader is a singleton, setUp resets it and
 * sets mount state and search path for each test. Results reach views through the main looper, so
 * waits sleep and idle it in turns.
 */
package com.talmevan.common.util;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderUtilV2Test {

	@Rule
	public TemporaryFolder mTmp = new TemporaryFolder();

	private final Context mContext = RuntimeEnvironment.getApplication();
	/**
	 * One instance serves every test; state carries over between tests unless setUp resets it.
	 */
	private final ImageLoaderUtilV2 mLoader = ImageLoaderUtilV2.instance;
	private final AtomicInteger mHits = new AtomicInteger();
	private HttpServer mServer;
	private byte[] mPng;
	private String mBase;
	private String mCacheDir;
	private String mOtherDir;

	@Before
	public void setUp() throws Exception {
		BufferedImage image = new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ImageIO.write(image, "png", bytes);
		mPng = bytes.toByteArray();
		// Port 0 lets the system pick a free loopback port; mBase then carries the real port.
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		mServer.createContext("/", exchange -> {
			mHits.incrementAndGet();
			// The exact content length lets the client read precisely the PNG bytes.
			exchange.sendResponseHeaders(200, mPng.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(mPng);
			}
		});
		mServer.start();
		mBase = "http://127.0.0.1:" + mServer.getAddress().getPort() + "/";

		// reset clears memory cache and switches left by earlier tests; mount status true lets the
		// disk cache be used.
		mLoader.reset(mContext);
		mLoader.setMountStatus(true);
		mCacheDir = mTmp.newFolder().getPath() + "/";
		mOtherDir = mTmp.newFolder().getPath() + "/";
		// The first folder receives downloads; both are searched for cache hits.
		mLoader.setSearchPath(new String[] {mCacheDir, mOtherDir});
	}

	@After
	public void tearDown() {
		mServer.stop(0);
	}

	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls for up to 10 seconds, sleeping 20 ms and idling the main looper each round so
		// posted image updates run.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Gives queued work time to run, for checks that nothing was loaded. */
	private static void settle() throws Exception {
		// A fixed 300 ms pause for negative checks only; a load slower than this would go
		// unnoticed.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static Bitmap bitmap(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
	}

	private static Bitmap shown(final ImageView view) throws Exception {
		waitFor(() -> bitmap(view) != null);
		return bitmap(view);
	}

	private ImageView view() {
		ImageView view = new ImageView(mContext);
		// Small fixed layout params give setImage params to resize when a width is asked.
		view.setLayoutParams(new ViewGroup.LayoutParams(10, 10));
		return view;
	}

	private ImageView load(ImageView view, String url) {
		// Null placeholder, zero sizes and false: a plain load at the image's own size.
		mLoader.setImage(mContext, view, null, url, 0, 0, 0, 0, false);
		return view;
	}

	private String cacheInOtherDir(String url) throws Exception {
		// Writes the PNG where the loader looks for a disk hit, under the url's MD5 in the second
		// folder, so it loads without the server.
		Files.write(new File(mOtherDir + Md5Util.md5Encode(url)).toPath(), mPng);
		return url;
	}

	private String file(String name) throws Exception {
		File file = mTmp.newFile(name);
		Files.write(file.toPath(), mPng);
		return file.getPath();
	}

	@Test
	public void downloadIsSavedToTheFirstPathAndServedFromMemoryUntilClean() throws Exception {
		// Pins Md5Util's output, which names every cache file.
		assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Util.md5Encode("abc"));
		final String url = mBase + "a.png";
		assertEquals(300, shown(load(view(), url)).getWidth());
		final File saved = new File(mCacheDir + Md5Util.md5Encode(url));
		// The file is written in the background after the image shows, so this waits until its
		// length is nonzero and unchanged over 100 ms.
		waitFor(() -> {
			long length = saved.length();
			Thread.sleep(100);
			return length > 0 && length == saved.length();
		});
		assertTrue(mLoader.diskImageCacheHit(url));

		// a memory hit is shown at once, sized to the asked width: 200*100/300*150/100 = 99
		ImageView sized = view();
		mLoader.setImage(mContext, sized, null, url, 150, 0, 0, 0, false);
		// The bitmap keeps its full 300 width; only the view's layout params are resized.
		assertEquals(300, bitmap(sized).getWidth());
		assertEquals(150, sized.getLayoutParams().width);
		assertEquals(99, sized.getLayoutParams().height);
		// One request in total: the second load came from memory.
		assertEquals(1, mHits.get());

		// clean drops the memory copy, so the next view starts empty yet fills from the saved file
		// without a second request.
		mLoader.clean(mContext);
		ImageView afterClean = view();
		load(afterClean, url);
		assertNull(afterClean.getDrawable());
		shown(afterClean);
		assertEquals(1, mHits.get());
	}

	@Test
	public void networkOffStopsOnlyDiskCacheMisses() throws Exception {
		// With the network off, disk hits still show, even an https url on port 1 that nothing
		// answers, while a miss shows nothing and sends no request.
		mLoader.setNetworkStatus(false);
		shown(load(view(), cacheInOtherDir(mBase + "cached.png")));
		assertEquals(300, shown(load(view(), cacheInOtherDir("https://127.0.0.1:1/secure.png"))).getWidth());
		ImageView miss = view();
		load(miss, mBase + "missing.png");
		settle();
		assertNull(miss.getDrawable());
		assertEquals(0, mHits.get());
	}

	@Test
	public void nonWifiWithImagesOffStopsLoads() throws Exception {
		String url = cacheInOtherDir(mBase + "cached.png");
		// On a non-wifi type with images off, even a disk hit stays blank and nothing is fetched;
		// turning images on again shows it.
		mLoader.setNetType(ImageLoaderUtilV2.NET_TYPE.GPRS);
		mLoader.setImageShowStatus(false);
		ImageView off = view();
		load(off, url);
		load(view(), mBase + "missing.png");
		settle();
		assertNull(off.getDrawable());
		assertEquals(0, mHits.get());

		mLoader.setImageShowStatus(true);
		shown(load(view(), url));
	}

	@Test
	public void stopLoadingDropsNewWorkUntilRestartButShowsThePlaceholder() throws Exception {
		String path = file("pic.png");
		Bitmap placeholder = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
		ImageView stopped = view();
		// Once stopped, the placeholder is still set at once but the file is never loaded until
		// restartLoad().
		mLoader.stopLoading();
		mLoader.setImage(mContext, stopped, placeholder, path, 0, 0, 0, 0, false);
		settle();
		assertSame(placeholder, bitmap(stopped));

		mLoader.restartLoad();
		assertEquals(300, shown(load(view(), path)).getWidth());
	}

	@Test
	public void thumbnailModeCropsOnLowLevelXiaomiAndAsksTheMediaStoreElsewhere() throws Exception {
		// Thumbnail mode on a low-RAM Xiaomi decodes the file itself into a 128 by 128 crop.
		mLoader.isThumbnail(true);
		ShadowBuild.setManufacturer("Xiaomi");
		// The manufacturer check ignores case, and the shadowed low-RAM flag makes
		// PhoneInfoUtil.isXiaomiAndLowLevel() true.
		shadowOf((ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
		Bitmap thumb = shown(load(view(), file("x.png")));
		assertEquals(128, thumb.getWidth());
		assertEquals(128, thumb.getHeight());

		// elsewhere the MediaStore knows no such image: nothing shows, and the caller's file stays
		ShadowBuild.setManufacturer("Google");
		String path = file("y.png");
		ImageView other = load(view(), path);
		settle();
		assertNull(other.getDrawable());
		assertTrue(new File(path).exists());
	}
}
