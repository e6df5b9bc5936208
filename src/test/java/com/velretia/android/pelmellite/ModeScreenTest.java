/*
 * Checks the mode screen end to end by writing the preference, message and tip rows through the
 * app's own FrenchWordSeeder, opening a fresh AffichageModesDeJeu, clicking its views or dialog
 * buttons, and reading the rows back. Each helper opens and closes its own connection, so every
 * screen built afterwards reads committed data, and the database persists across all the screens
 * opened within one test. Time moves only through main-looper idling: 500 ms after opening for the
 * entry animations, 300 ms after a click for the leaving transition, and 10 ms after a dialog
 * button. One game test also reads AffichageGrille's static fields, which survive from one
 * activity to the next.
 */
package com.velretia.android.pelmellite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.widget.RadioButton;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Job 9: the mode screen (duration, language, mode), Back, and its rating and tip dialogs. */
@RunWith(RobolectricTestRunner.class)
public class ModeScreenTest {

	@Test
	public void pickingDurationLanguageAndModeSavesThemAndOpensTheGame() {
		// The arguments are duration, language, mode, vibration and sound. Language 1 is French
		// and 2 is English, so this means two minutes in English, mode 1, with vibration and sound
		// off.
		storePreference(2, 2, 1, 0, 0);
		AffichageModesDeJeu screen = openModeScreen();

		assertTrue(((RadioButton) screen.findViewById(R.id.modesdejeu_deuxminutes)).isChecked());
		assertTrue(((RadioButton) screen.findViewById(R.id.modesdejeu_anglais)).isChecked());

		screen.findViewById(R.id.modesdejeu_cinqminutes).performClick();
		screen.findViewById(R.id.modesdejeu_francais).performClick();
		screen.findViewById(R.id.modesdejeu_modetrois).performClick();
		// The mode click starts the game, but only after the screen's transition, which the 300 ms
		// lets finish.
		idle(300);

		Intent game = shadowOf(screen).getNextStartedActivity();
		assertEquals(AffichageGrille.class.getName(), game.getComponent().getClassName());
		assertTrue(screen.isFinishing());
		// The duration and language chosen on the screen are stored together with the mode, even
		// though only the mode click starts the game.
		GameStats saved = storedPreference();
		assertEquals(5, saved.getDuration());
		assertEquals(1, saved.getLanguage());
		assertEquals(3, saved.getMode());
	}

	@Test
	public void eachModeButtonStartsAGameWithTheShownDurationLanguageAndThatMode() {
		storePreference(4, 2, 1, 0, 0);
		int[] buttons = { R.id.modesdejeu_modeun, R.id.modesdejeu_modedeux, R.id.modesdejeu_modetrois };

		// One fresh screen per mode, all with four minutes in English stored beforehand.
		for (int mode = 1; mode <= 3; mode++) {
			AffichageModesDeJeu screen = openModeScreen();
			screen.findViewById(buttons[mode - 1]).performClick();
			idle(300);
			Intent game = shadowOf(screen).getNextStartedActivity();
			assertEquals(mode, storedPreference().getMode());

			// These statics outlive the activity, so they are cleared first. Otherwise values left
			// from the previous iteration could satisfy the checks below.
			AffichageGrille.modeLevel = 0;
			AffichageGrille.durationLevel = 0;
			AffichageGrille.secondsLeft = 0;
			Robolectric.buildActivity(AffichageGrille.class, game).setup();
			// The game turns mode into a minimum word length of mode + 2: mode 1 gives 3 letters,
			// mode 3 gives 5.
			assertEquals("minimum word length", mode + 2, AffichageGrille.modeLevel);
			assertEquals(4, AffichageGrille.durationLevel);
			// Four stored minutes become 4 × 60 = 240 seconds on the countdown.
			assertEquals(240, AffichageGrille.secondsLeft);
			assertEquals("English", 2, AffichageGrille.adjustmentSettings.getLanguage());
		}
	}

	@Test
	public void backButtonAndBackKeyReturnHomeWithoutSavingTheChoice() {
		storePreference(2, 2, 1, 0, 0);
		AffichageModesDeJeu screen = openModeScreen();
		screen.findViewById(R.id.modesdejeu_cinqminutes).performClick();
		screen.findViewById(R.id.modesdejeu_retour).performClick();
		idle(300);

		assertEquals(PelmelLite.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
		// The five-minute click is dropped because the duration is saved only when a mode starts a
		// game.
		assertEquals(2, storedPreference().getDuration());

		screen = openModeScreen();
		assertTrue(screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(PelmelLite.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	@Test
	public void ratingCounterMovesOnEachVisitUntilAboveFiveAndStaysAtZero() {
		// With the tip dialog off, the rating dialog is the only one these visits can bring up.
		hideTip();
		// Each visit adds one to a nonzero counter. 4 becomes 5 with no dialog, and 5 becomes 6,
		// which passes five and shows the rating dialog.
		storeRatingCounter(4);
		AffichageModesDeJeu screen = openModeScreen();
		assertEquals(5, storedRatingCounter());
		assertNull(dialogTitled(screen, R.string.titreavis));

		screen = openModeScreen();
		assertEquals(6, storedRatingCounter());
		assertNotNull(dialogTitled(screen, R.string.titreavis));

		// Zero means the rating prompt has been stopped: a visit neither counts it up nor shows
		// the dialog.
		storeRatingCounter(0);
		screen = openModeScreen();
		assertEquals(0, storedRatingCounter());
		assertNull(dialogTitled(screen, R.string.titreavis));
	}

	@Test
	public void ratingDialogLaterRestartsTheCounterAndGiveMyOpinionStopsItAndOpensTheStore() {
		hideTip();
		// 5 becomes 6 on opening, so the dialog is up. Its positive "later" button resets the
		// counter to 1 and keeps the screen.
		storeRatingCounter(5);
		AffichageModesDeJeu screen = openModeScreen();
		click(dialogTitled(screen, R.string.titreavis), DialogInterface.BUTTON_POSITIVE);
		assertEquals(1, storedRatingCounter());
		assertNull(dialogTitled(screen, R.string.titreavis));
		assertFalse(screen.isFinishing());

		storeRatingCounter(5);
		screen = openModeScreen();
		// The negative button stops the counter at 0, opens the store page through an implicit
		// view intent and finishes the screen.
		click(dialogTitled(screen, R.string.titreavis), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, storedRatingCounter());
		Intent store = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.velretia.android.pelmellite", store.getDataString());
		assertTrue(screen.isFinishing());

		// A phone with no store app opens nothing: the counter still stops and the mode screen stays.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		storeRatingCounter(5);
		screen = openModeScreen();
		click(dialogTitled(screen, R.string.titreavis), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(0, storedRatingCounter());
		assertFalse(screen.isFinishing());
	}

	@Test
	public void tipDialogReturnsAfterLaterAndNeverAgainAfterNever() {
		// On a fresh database the mode tip shows. Its negative "later" button leaves the flag at
		// 1, so the tip comes back on the next visit.
		AffichageModesDeJeu screen = openModeScreen();
		click(dialogTitled(screen, R.string.astuce1titre), DialogInterface.BUTTON_NEGATIVE);
		assertNull(dialogTitled(screen, R.string.astuce1titre));
		assertEquals(1, storedTip().getModeTip());

		screen = openModeScreen();
		// The positive "never" button clears only the mode tip's flag. The grid's second tip flag
		// and third tip counter keep their stored 1.
		click(dialogTitled(screen, R.string.astuce1titre), DialogInterface.BUTTON_POSITIVE);
		LevelProgress tip = storedTip();
		assertEquals(0, tip.getModeTip());
		assertEquals("the grid's tips are left", 1, tip.getSecondTip());
		assertEquals(1, tip.getThirdTipCounter());

		screen = openModeScreen();
		assertNull(dialogTitled(screen, R.string.astuce1titre));
	}

	@Test
	public void soundAndVibrationFollowTheStoredPreferences() {
		// Gives every media source a 60-second length with no preparation delay, so the screen's
		// MediaPlayers can prepare and report that they are playing.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

		// Sound on and vibration off: both of the screen's players play and the vibrator shadow
		// records no duration.
		storePreference(3, 1, 1, 0, 1);
		AffichageModesDeJeu screen = openModeScreen();
		screen.findViewById(R.id.modesdejeu_retour).performClick();
		assertTrue(screen.transitionSound.isPlaying());
		assertTrue(screen.boutonSound.isPlaying());
		assertEquals(0, shadowOf(vibrator).getMilliseconds());

		// Vibration on and sound off: neither player starts, and the click vibrates for 50 ms.
		storePreference(3, 1, 1, 1, 0);
		screen = openModeScreen();
		screen.findViewById(R.id.modesdejeu_retour).performClick();
		assertFalse(screen.transitionSound.isPlaying());
		assertFalse(screen.boutonSound.isPlaying());
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
	}

	// Set-up through the app's own database class, as the screens use it.

	private static FrenchWordSeeder openDatabase() {
		// Every caller closes the returned connection itself once it has read or written its row.
		FrenchWordSeeder database = new FrenchWordSeeder(RuntimeEnvironment.getApplication());
		database.openDatabase();
		return database;
	}

	private static GameStats storedPreference() {
		FrenchWordSeeder database = openDatabase();
		GameStats preference = database.getPreference();
		database.close();
		return preference;
	}

	private static int storedRatingCounter() {
		FrenchWordSeeder database = openDatabase();
		int counter = database.getMessage().getRatingCounter();
		database.close();
		return counter;
	}

	private static LevelProgress storedTip() {
		FrenchWordSeeder database = openDatabase();
		LevelProgress tip = database.getTip();
		database.close();
		return tip;
	}

	private static void storePreference(int duration, int language, int mode, int vibration, int sound) {
		FrenchWordSeeder database = openDatabase();
		// The current row is read first and written back by its own id, so columns these setters
		// leave alone keep their values.
		GameStats preference = database.getPreference();
		preference.setDuration(duration);
		preference.setLanguage(language);
		preference.setMode(mode);
		preference.setVibration(vibration);
		preference.setSound(sound);
		database.updatePreference(preference.getId(), preference);
		database.close();
	}

	private static void storeRatingCounter(int counter) {
		FrenchWordSeeder database = openDatabase();
		// The rating counter lives on the message row, which is read and written back by its id.
		ScoreData message = database.getMessage();
		message.setRatingCounter(counter);
		database.updateMessage(message.getId(), message);
		database.close();
	}

	private static void hideTip() {
		FrenchWordSeeder database = openDatabase();
		LevelProgress tip = database.getTip();
		tip.setModeTip(0);
		database.updateTip(tip.getId(), tip);
		database.close();
	}

	/** Starts the screen and lets its entry animations (the language one last) run to their end. */
	private static AffichageModesDeJeu openModeScreen() {
		AffichageModesDeJeu screen = Robolectric.buildActivity(AffichageModesDeJeu.class).setup().get();
		// 500 ms covers the longest entry animation; any dialog the screen opens on arrival is
		// showing by then.
		idle(500);
		return screen;
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The dialog with this title that the screen shows now, or null. */
	private static AlertDialog dialogTitled(AffichageModesDeJeu screen, int title) {
		// The list also holds dialogs from screens opened earlier in the same test, and dialogs
		// that have been dismissed.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			Context context = dialog.getContext();
			// A dialog's context is usually a wrapper around the activity, so the wrappers are
			// peeled back until the screen appears or the chain runs out.
			while (context != screen && context instanceof ContextWrapper) {
				context = ((ContextWrapper) context).getBaseContext();
			}
			if (dialog.isShowing() && dialog instanceof AlertDialog && context == screen
					&& screen.getString(title).equals(shadowOf((AlertDialog) dialog).getTitle().toString())) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// The 10 ms lets the dismissal and any work the button posted run on the main looper.
		idle(10);
	}
}
