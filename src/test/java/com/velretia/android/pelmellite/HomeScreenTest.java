/*
 * Tests the home screen PelmelLite: the first-start dialogs, the buttons that act only once their
 * 400 ms animation ends, the dialogs these open, and the Intents started. Each test builds the
 * screen with startHome, which runs setup and one second of looper time for the entry animations.
 * startReturningHome first writes 0 to the rules and news flags so that no first-start dialog
 * shows. Stored state is set and read with SQL on the database FrenchWordSeeder opens, each helper
 * opening and closing its own instance. Dialogs are found by title among those shown so far, so
 * several can be open at once.
 */
package com.velretia.android.pelmellite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Jobs 2 to 8: the home screen's buttons, its first-start dialogs and the dialogs it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

	// Job 2: at first start the rules and the news come up once the home animation ends;
	// "never" on each, then Play opens the mode screen and closes home.
	@Test
	public void firstStartShowsRulesAndNewsThenPlayOpensTheModeScreen() {
		// A fresh database has the rules and news flags on, so both dialogs come up.
		PelmelLite home = startHome();

		AlertDialog rules = shownDialog(R.string.titreregles);
		AlertDialog news = shownDialog(R.string.titrenouveautes);
		assertNotNull(rules);
		assertNotNull(news);
		// The positive button is "never" and closes the dialog.
		press(rules, DialogInterface.BUTTON_POSITIVE);
		press(news, DialogInterface.BUTTON_POSITIVE);
		assertFalse(rules.isShowing() || news.isShowing());

		home.findViewById(R.id.pelmel_go).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(AffichageModesDeJeu.class.getName(), next.getComponent().getClassName());
		// Play opens the mode screen and finishes home.
		assertTrue(home.isFinishing());
	}

	// Job 3: the rules open only once the button's animation has ended; OK closes them.
	@Test
	public void rulesButtonOpensTheRulesOnceItsAnimationEnds() {
		PelmelLite home = startReturningHome();

		home.findViewById(R.id.pelmel_regles).performClick();
		// Right after the click nothing is shown yet; the dialog opens only when the button's
		// animation ends.
		assertNull(shownDialog(R.string.titreregles));
		pass(400);
		AlertDialog rules = shownDialog(R.string.titreregles);
		assertNotNull(rules);
		press(rules, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(rules.isShowing());
	}

	// Job 4: the dialog shows the stored choices; OK saves "off" and every screen follows it.
	@Test
	public void preferencesSaveVibrationAndSoundOffForEveryScreen() {
		// Gives every media source a default duration so the shadow media players can be made and
		// sound stays on.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		PelmelLite home = startReturningHome();
		// On the defaults, both switches start on.
		assertTrue(PelmelLite.vibrationEnabled && PelmelLite.soundEnabled);

		home.findViewById(R.id.pelmel_preferences).performClick();
		pass(400);
		AlertDialog preferences = shownDialog(R.string.titrepreferences);
		assertTrue(((RadioButton) preferences.findViewById(R.id.preferences_vibrationoui)).isChecked());
		assertTrue(((RadioButton) preferences.findViewById(R.id.preferences_bruitageoui)).isChecked());
		preferences.findViewById(R.id.preferences_vibrationnon).performClick();
		preferences.findViewById(R.id.preferences_bruitagenon).performClick();
		// The neutral button is OK: it saves both choices and closes the dialog.
		press(preferences, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(preferences.isShowing());
		// The preference row now holds 0 in both columns the test reads.
		assertArrayEquals(new int[] { 0, 0 }, row("SELECT preference_vibration, preference_une FROM preference"));

		home.findViewById(R.id.pelmel_regles).performClick();
		// With vibration off, a button click no longer vibrates.
		assertFalse(shadowOf(vibrator(home)).isVibrating());

		// Every screen's static switches are set back to on, so the next lines prove each screen
		// reads the saved choices when it is created.
		PelmelLite.vibrationEnabled = PelmelLite.soundEnabled = true;
		AffichageModesDeJeu.vibrateEnabled = AffichageModesDeJeu.soundEnabled = true;
		AffichageGrille.vibrationEnabled = AffichageGrille.soundEnabled = true;
		startHome();
		Robolectric.buildActivity(AffichageModesDeJeu.class).setup();
		Robolectric.buildActivity(AffichageGrille.class).setup();
		assertFalse(PelmelLite.vibrationEnabled || PelmelLite.soundEnabled);
		assertFalse(AffichageModesDeJeu.vibrateEnabled || AffichageModesDeJeu.soundEnabled);
		assertFalse(AffichageGrille.vibrationEnabled || AffichageGrille.soundEnabled);
	}

	// Job 5: French and English top fives per duration, highest first, "Personne" in the empty
	// places (also where the duration shown just before had more scores).
	@Test
	public void scoresShowEachDurationsTopFiveHighestFirst() {
		FrenchWordSeeder database = database();
		// English scores for duration 4 are read back from the fields whose ids end in "en".
		for (int score = 10; score <= 50; score += 10) {
			database.insertScreenScore(new ScoreEntry(score, 4, "Player" + score));
		}
		database.insertScreenScore(new ScoreEntry(30, 5, "Bob"));
		// French scores for duration 2, inserted out of order, come back highest first: 90, 40,
		// 10.
		database.insertScore(new ScoreEntry(40, 2, "Anne"));
		database.insertScore(new ScoreEntry(90, 2, "Paul"));
		database.insertScore(new ScoreEntry(10, 2, "Zoé"));
		database.close();
		PelmelLite home = startReturningHome();

		home.findViewById(R.id.pelmel_scores).performClick();
		pass(400);
		AlertDialog scores = shownDialog(R.string.titrescores);
		assertScores(scores, "temps4en", "50 Player50", "40 Player40", "30 Player30", "20 Player20", "10 Player10");
		assertScores(scores, "temps5en", "30 Bob", "0 Personne", "0 Personne", "0 Personne", "0 Personne");
		// Durations with no stored score show the placeholder in all five places.
		assertScores(scores, "temps1", "0 Personne", "0 Personne", "0 Personne", "0 Personne", "0 Personne");
		assertScores(scores, "temps2", "90 Paul", "40 Anne", "10 Zoé", "0 Personne", "0 Personne");
		assertScores(scores, "temps5", "0 Personne", "0 Personne", "0 Personne", "0 Personne", "0 Personne");
		press(scores, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(scores.isShowing());

		// Android requeries the cursors a screen manages when it restarts: none of them may be closed.
		for (Cursor cursor : shadowOf(home).getManagedCursors()) {
			assertFalse(cursor.isClosed());
		}
	}

	// Job 6: each image of the information dialog starts its Intent once its animation ends.
	@Test
	public void informationImagesOpenTheSiteEmailStoreAndTwitter() {
		PelmelLite home = startReturningHome();
		home.findViewById(R.id.pelmel_informations).performClick();
		pass(400);
		AlertDialog information = shownDialog(R.string.titreinformations);

		// Each image click goes through clickAndGetIntent, which also checks that nothing starts
		// before the animation ends.
		Intent site = clickAndGetIntent(home, information.findViewById(R.id.informations_site));
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.gamestudio.example/", site.getDataString());
		Intent email = clickAndGetIntent(home, information.findViewById(R.id.informations_email));
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] { "contact@gamestudio.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Pelmel Lite", email.getStringExtra(Intent.EXTRA_SUBJECT));
		Intent store = clickAndGetIntent(home, information.findViewById(R.id.informations_market));
		assertEquals("market://search?q=pub:\"Example Studio\"", store.getDataString());
		Intent twitter = clickAndGetIntent(home, information.findViewById(R.id.informations_twitter));
		assertEquals("http://twitter.com/ExampleStudio", twitter.getDataString());
		// The information links do not close home.
		assertFalse(home.isFinishing());
		press(information, DialogInterface.BUTTON_NEUTRAL);
		assertFalse(information.isShowing());
	}

	// Job 7: each of the three games opens its store page, clears its promotion flags in
	// message (positions 4 and 6) and closes home.
	@Test
	public void otherGamesOpenTheirStorePagesClearTheirFlagsAndCloseHome() {
		// Each row gives an image id, a store package suffix, and the two flags expected after its
		// click. No flag is reset between rounds, so the pairs add up: the first game clears
		// position 4, the second leaves it cleared, and the third also clears position 6.
		Object[][] games = {
				{ R.id.autresjeux_imagemomelslite, "momelslite", new int[] { 0, 1 } },
				{ R.id.autresjeux_imagenumberslite, "numberslite", new int[] { 0, 1 } },
				{ R.id.autresjeux_imagesafelite, "safelite", new int[] { 0, 0 } } };
		for (Object[] game : games) {
			// Each round needs a fresh home screen, because the store click finishes the one
			// before.
			PelmelLite home = startReturningHome();
			home.findViewById(R.id.pelmel_autresjeux).performClick();
			pass(400);
			AlertDialog otherGames = shownDialog(R.string.titreautresjeux);

			Intent store = clickAndGetIntent(home, otherGames.findViewById((Integer) game[0]));
			assertEquals("market://details?id=com.velretia.android." + game[1], store.getDataString());
			// The game's name serves as the failure message, so a failing round names itself.
			assertArrayEquals((String) game[1], (int[]) game[2], row("SELECT message_quatre, message_six FROM message"));
			assertTrue(home.isFinishing());
		}
	}

	// Job 8: Share opens a chooser with the share text; Buy opens the full game's store page and
	// closes home; Close closes it.
	@Test
	public void shareOpensAChooserBuyOpensTheFullGameAndCloseCloses() {
		PelmelLite home = startReturningHome();
		Intent chooser = clickAndGetIntent(home, home.findViewById(R.id.pelmel_partager));
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Partager avec", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The share Intent is carried inside the chooser as its EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals(home.getString(R.string.partagertexte), share.getStringExtra(Intent.EXTRA_TEXT));
		// Share leaves home open, unlike Buy.
		assertFalse(home.isFinishing());

		Intent buy = clickAndGetIntent(home, home.findViewById(R.id.pelmel_acheter));
		assertEquals("market://details?id=com.velretia.android.pelmel", buy.getDataString());
		assertTrue(home.isFinishing());

		// A new home screen is needed because Buy finished the first one.
		PelmelLite other = startReturningHome();
		other.findViewById(R.id.pelmel_fermer).performClick();
		pass(400);
		assertTrue(other.isFinishing());
		// Close finishes home once its animation ends and starts no other screen.
		assertNull(shadowOf(other).getNextStartedActivity());
	}

	// The message record drives the first-start dialogs: "later" keeps a flag at 1, "never"
	// saves 0 for that dialog only; the rules at first start also end the first launch.
	@Test
	public void laterKeepsAFirstStartDialogAndNeverClearsOnlyItsOwnFlag() {
		startHome();
		// The negative button is "later": both flags stay at 1, yet the first-launch flag is
		// written 0.
		press(shownDialog(R.string.titreregles), DialogInterface.BUTTON_NEGATIVE);
		press(shownDialog(R.string.titrenouveautes), DialogInterface.BUTTON_NEGATIVE);
		assertArrayEquals(new int[] { 1, 1 }, row("SELECT message_un, message_deux FROM message"));
		assertArrayEquals(new int[] { 0 }, row("SELECT preference_premierlancement FROM preference"));

		startHome();
		// "Never" on the rules writes 0 for the rules only; the news flag stays 1.
		press(shownDialog(R.string.titreregles), DialogInterface.BUTTON_POSITIVE);
		press(shownDialog(R.string.titrenouveautes), DialogInterface.BUTTON_NEGATIVE);
		assertArrayEquals(new int[] { 0, 1 }, row("SELECT message_un, message_deux FROM message"));

		startHome();
		// With its flag at 0 the rules dialog no longer comes up, while the news still does.
		assertNull(shownDialog(R.string.titreregles));
		press(shownDialog(R.string.titrenouveautes), DialogInterface.BUTTON_POSITIVE);
		assertArrayEquals(new int[] { 0, 0 }, row("SELECT message_un, message_deux FROM message"));

		startHome();
		assertNull(shownDialog(R.string.titreregles));
		// Both flags at 0: no first-start dialog at all.
		assertNull(shownDialog(R.string.titrenouveautes));
	}

	// The dialog checks the stored choices; saving vibration on makes the buttons vibrate, and
	// sound chosen on stays off while its players cannot be made.
	@Test
	public void preferencesShowStoredChoicesAndSoundNeedsItsPlayers() {
		FrenchWordSeeder database = database();
		// Stores vibration off and sound on before home is built, so the dialog must check these
		// stored choices.
		database.openDatabase().execSQL("UPDATE preference SET preference_vibration = ?, preference_une = ?",
				new Object[] { 0, 1 });
		database.close();
		PelmelLite home = startReturningHome();
		home.findViewById(R.id.pelmel_preferences).performClick();
		// With vibration stored off, clicking a button does not vibrate.
		assertFalse(shadowOf(vibrator(home)).isVibrating());
		pass(400);

		AlertDialog preferences = shownDialog(R.string.titrepreferences);
		assertTrue(((RadioButton) preferences.findViewById(R.id.preferences_vibrationnon)).isChecked());
		assertTrue(((RadioButton) preferences.findViewById(R.id.preferences_bruitageoui)).isChecked());
		preferences.findViewById(R.id.preferences_vibrationoui).performClick();
		press(preferences, DialogInterface.BUTTON_NEUTRAL);
		// 100 ms lets the saved choices take effect before the row and the switches are read.
		pass(100);
		assertArrayEquals(new int[] { 1, 1 }, row("SELECT preference_vibration, preference_une FROM preference"));
		// Sound is stored as on, yet stays off, since no media info provider is set in this test.
		assertFalse(PelmelLite.soundEnabled);

		home.findViewById(R.id.pelmel_scores).performClick();
		assertTrue(shadowOf(vibrator(home)).isVibrating());
		// With vibration now on, the next button click vibrates for 50 ms.
		assertEquals(50, shadowOf(vibrator(home)).getMilliseconds());
	}

	// ---- shared set-up ----

	/** Starts the home screen as the splash does and lets its entry animations end. */
	private static PelmelLite startHome() {
		PelmelLite home = Robolectric.buildActivity(PelmelLite.class).setup().get();
		// One second lets the entry animations end and the first-start dialogs come up.
		pass(1000);
		return home;
	}

	/** The home screen of a player who has already chosen "never" for the rules and the news. */
	private static PelmelLite startReturningHome() {
		FrenchWordSeeder database = database();
		// Clears the rules and news flags before the screen is built, so it starts with no dialog.
		database.openDatabase().execSQL("UPDATE message SET message_un = ?, message_deux = ?", new Object[] { 0, 0 });
		database.close();
		return startHome();
	}

	private static FrenchWordSeeder database() {
		FrenchWordSeeder database = new FrenchWordSeeder(RuntimeEnvironment.getApplication());
		// The instance is opened at once, so callers can run SQL and must close it.
		database.openDatabase();
		return database;
	}

	private static int[] row(String sql) {
		FrenchWordSeeder database = database();
		Cursor cursor = database.openDatabase().rawQuery(sql, null);
		// Reads the first row only; each column is read as an int, so a two-column query gives two
		// values.
		cursor.moveToFirst();
		int[] values = new int[cursor.getColumnCount()];
		for (int i = 0; i < values.length; i++) {
			values[i] = cursor.getInt(i);
		}
		cursor.close();
		database.close();
		return values;
	}

	/** Presses a dialog button; the dialog closes on the next turn of the main looper. */
	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void pass(long millis) {
		// Advances the main looper's clock by the given milliseconds and runs every task that
		// falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Clicks a view, lets its animation end, and returns the Intent the screen then started. */
	private static Intent clickAndGetIntent(PelmelLite home, View view) {
		view.performClick();
		// Peeking does not consume the Intent. Nothing may start before the animation ends, while
		// getNextStartedActivity afterwards does consume it.
		assertNull(shadowOf(home).peekNextStartedActivity());
		pass(400);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertNotNull(intent);
		return intent;
	}

	private static AlertDialog shownDialog(int title) {
		String text = RuntimeEnvironment.getApplication().getString(title);
		// Searches every dialog shown since the test began and returns the first one that is still
		// showing, is an AlertDialog and has the title. It returns null when none matches.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing() && dialog instanceof AlertDialog
					&& text.equals(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()))) {
				return (AlertDialog) dialog;
			}
		}
		return null;
	}

	private static void assertScores(AlertDialog scores, String duration, String... expected) {
		for (int rank = 1; rank <= 5; rank++) {
			// Ids are built from the duration and the rank, such as scores_temps4en_temps1 and
			// scores_temps4en_nom1. Each place shows its score and name joined by a space.
			String shown = text(scores, "scores_" + duration + "_temps" + rank) + " "
					+ text(scores, "scores_" + duration + "_nom" + rank);
			assertEquals(duration + " #" + rank, expected[rank - 1], shown);
		}
	}

	private static String text(AlertDialog dialog, String id) {
		Context context = dialog.getContext();
		// Finds the view by its id name in the app's package, through the dialog's own context.
		return ((TextView) dialog.findViewById(context.getResources().getIdentifier(id, "id", context.getPackageName())))
				.getText().toString();
	}

	private static Vibrator vibrator(Context context) {
		return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
	}
}
