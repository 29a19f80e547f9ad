/*
 * Runs the app's launcher activity under Robolectric, resolved from the package manager's launch
 * intent. Each tap name is turned into a view id, clicked, and any activity it started is built
 * and becomes the current one; then the main looper is idled and the visible view tree and latest
 * dialog are printed.
 */
package com.talmevan.daren;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric, its host here: `mvn test -Dtest=AppStart` (README). Surefire's
 * default run leaves it out. It starts the manifest's MAIN/LAUNCHER activity and prints its screen;
 * `-Dtap=img` first taps the view with that id (comma-separated for more) and follows the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

	@Test
	public void start() throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		// With no property the split yields one empty string, which the check below skips.
		for (String tap : System.getProperty("tap", "").split(",")) {
			if (tap.isEmpty()) {
				continue;
			}
			activity.findViewById(app.getResources().getIdentifier(tap, "id", app.getPackageName())).performClick();
			// When a tap starts nothing, the current activity stays and the next tap acts on it.
			Intent next = shadowOf(activity).getNextStartedActivity();
			if (next != null) {
				activity = Robolectric.buildActivity(
						Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			}
		}
		// Runs posted work, such as dialogs shown after start, before printing.
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Activity: " + activity.getClass().getName());
		print(activity.getWindow().getDecorView(), "  ");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog: " + shadowOf(dialog).getTitle() + " | " + shadowOf(dialog).getMessage());
		}
	}

	private static void print(View view, String indent) {
		// An invisible or gone view hides its whole subtree, so none of it is printed.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only ids whose top byte is 0x7f, the app package's resource ids, are named; others, such
		// as framework ids, are not looked up.
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f
				? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		// Views with neither name nor text are not printed, but their children are still walked
		// one level deeper.
		if (!id.isEmpty() || !text.isEmpty()) {
			System.out.println(indent + view.getClass().getSimpleName() + id + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
