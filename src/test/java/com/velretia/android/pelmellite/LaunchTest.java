/*
 * Drives the splash activity under Robolectric's paused main looper, so its handover timer fires
 * only when the tests advance the looper clock. The first test pins the handover to four seconds
 * after the splash starts, then builds the home screen from the intent the splash sent and checks
 * the database that creation leaves behind. The other tests cover Back, which cancels the pending
 * handover, leaving and reopening the splash, which starts the wait again, and the logo click,
 * which hands off to an implicit view intent.
 */
package com.velretia.android.pelmellite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 1: the splash screen, then the home screen, which creates the database. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void splashHandsOverToHomeAfterFourSecondsAndHomeCreatesTheDatabase() {
		// The clock is read before setup because setup itself can move the looper clock forward.
		// The idle below then lands exactly 3900 ms after the start: if setup used 1000 ms, it
		// idles for 2900.
		long start = SystemClock.uptimeMillis();
		AffichageAttente splash = Robolectric.buildActivity(AffichageAttente.class).setup().get();

		// The logo animation plays while the activity comes up; the handover waits four seconds
		// from the start of the screen.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 3900 - SystemClock.uptimeMillis()));
		// At 3.9 s nothing has started yet, so the handover cannot come earlier than four seconds.
		assertNull(shadowOf(splash).getNextStartedActivity());
		assertEquals(splash.getString(R.string.creationbase), ShadowToast.getTextOfLatestToast());

		// Another 200 ms brings the clock to 4.1 s, just past the four-second mark.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		Intent home = shadowOf(splash).getNextStartedActivity();
		assertEquals(PelmelLite.class.getName(), home.getComponent().getClassName());
		assertTrue(splash.isFinishing());

		// The home screen is built from the splash's own intent, as a real launch would, and its
		// setup is what writes the database file.
		PelmelLite screen = Robolectric.buildActivity(PelmelLite.class, home).setup().get();
		File file = screen.getDatabasePath("pelmellite.db");
		assertTrue(file.exists());
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
		// A missing table makes rawQuery throw, so each name in this list must exist.
		for (String table : new String[] { "grille", "motfr", "moten", "score", "scoreen", "preference",
				"joueur", "message", "astuce", "nouveaumot" }) {
			Cursor c = db.rawQuery("SELECT count(*) FROM " + table, null);
			c.moveToFirst();
			// The score tables and nouveaumot may be empty, and every other table needs at least
			// one seeded row: "score" needs 0 or more rows, "grille" needs 1 or more.
			assertTrue(table, c.getInt(0) >= (table.startsWith("score") || table.equals("nouveaumot") ? 0 : 1));
			c.close();
		}
		db.close();
	}

	@Test
	public void backOnTheSplashLeavesWithoutOpeningHome() {
		ActivityController<AffichageAttente> controller = Robolectric.buildActivity(AffichageAttente.class).setup();
		AffichageAttente splash = controller.get();

		// True means the screen consumed the key rather than passing it to the default Back
		// handling.
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertTrue(splash.isFinishing());
		controller.pause().stop().destroy();
		// The five seconds run well past the four-second mark after destroy, so this shows the
		// handover was removed, not just delayed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void splashLeftAndReopenedHandsOverFourSecondsAfterItComesBack() {
		ActivityController<AffichageAttente> controller = Robolectric.buildActivity(AffichageAttente.class).setup();
		controller.pause().stop();
		// While the splash is stopped, even five seconds bring no handover, so the timer does not
		// run in the background.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		assertNull(shadowOf(controller.get()).getNextStartedActivity());

		controller.restart().resume();
		// 4.1 s after resuming is enough, so the wait counts a full four seconds from the return
		// and not from the first start.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
		Intent home = shadowOf(controller.get()).getNextStartedActivity();
		assertEquals(PelmelLite.class.getName(), home.getComponent().getClassName());
	}

	@Test
	public void logoOpensTheStudioWebSite() {
		AffichageAttente splash = Robolectric.buildActivity(AffichageAttente.class).setup().get();

		splash.findViewById(R.id.attente_logoancg).performClick();

		Intent site = shadowOf(splash).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.wordplay.example/", site.getDataString());
		// With no component, the system resolves the intent to whichever app handles the URL.
		assertNull(site.getComponent());
		assertTrue(splash.isFinishing());
	}
}
