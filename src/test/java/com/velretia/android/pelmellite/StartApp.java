/*
 * Starts the app under Robolectric the way a launcher would, and prints what the first real screen
 * shows. It asks the package manager which activity answers the launcher intent for this package,
 * builds it by reflection, and advances the main looper past the splash wait. It then builds
 * whatever activity the splash started, from the intent the splash sent, and gives it two seconds
 * to settle. The home screen's visible view tree goes through the recursive print, followed by the
 * titles of any alert dialogs still showing. Nothing is asserted, so a missing launcher or
 * handover shows up as an exception rather than a failure message.
 */
package com.velretia.android.pelmellite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in Robolectric as a launcher would (README: mvn -q test -Dtest=StartApp): the
 * manifest's launcher activity, then the screen it hands over to after its four seconds, whose
 * activity and views are printed. Not part of the test suite (its name is not a test name).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		// The first activity that answers the launcher intent is used. If the manifest declares
		// none, get(0) throws.
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0).get(0);
		// The class name comes from the manifest, so this runner names no screen class itself.
		Class<? extends Activity> splashClass = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		Activity splash = Robolectric.buildActivity(splashClass, launch).setup().get();
		System.out.println("Started " + splash.getClass().getSimpleName());

		// Four seconds of looper time after setup reaches the point where the splash hands over.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		// This is null if the splash started nothing, which makes the next line throw.
		Intent next = shadowOf(splash).getNextStartedActivity();
		Class<? extends Activity> homeClass = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
		Activity home = Robolectric.buildActivity(homeClass, next).setup().get();
		// Two seconds let the home screen's entry animations run and its opening dialogs appear.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		System.out.println("Home screen: " + home.getClass().getName());
		print(home.getWindow().getDecorView(), home);
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			// Shown dialogs can include ones already dismissed, so only those still showing are
			// printed.
			if (dialog.isShowing() && dialog instanceof AlertDialog) {
				System.out.println("  dialog " + shadowOf((AlertDialog) dialog).getTitle());
			}
		}
	}

	private static void print(View view, Activity activity) {
		// An invisible view is skipped along with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Only the app's own resource ids, whose top byte is 0x7f, are looked up by name. Unset,
		// generated and framework ids give null.
		String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? activity.getResources().getResourceEntryName(view.getId()) : null;
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  text  " + (id == null ? "" : id + ": ") + ((TextView) view).getText());
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			// A drawable not inflated from a resource reports no id, and prints as "?".
			int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
			System.out.println("  image " + id + ": " + (res > 0 ? activity.getResources().getResourceEntryName(res) : "?"));
		}
		if (view instanceof ViewGroup) {
			// A depth-first walk, so views print in layout order.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), activity);
			}
		}
	}
}
