/*
 * Plays whole one-minute games on the grid screen under Robolectric and checks the dialog that
 * ends each game and where its buttons lead. A score that enters its list's top five brings up the
 * best-score dialog, and any other score brings up the game-over dialog. Each test seeds the score
 * tables and the preference row through FrenchWordSeeder and calls playToTheEnd, which sets the
 * static session score and runs the main looper past the minute. It then takes the newest dialog,
 * clicks one of its buttons, and checks both the screen started next and the rows now stored. The
 * database opened in the @Before method is shared by the helpers and closed after every test.
 */
package com.velretia.android.pelmellite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 11: the countdown runs out, the best scores take the new score, and the end dialogs lead on. */
@RunWith(RobolectricTestRunner.class)
public class EndOfGameTest {

	/**
	 * Language codes written to the preference row. The tests show that a French game keeps its
	 * scores in the table read by listScores, and an English game in the one read by
	 * listScreenScores.
	 */
	private static final int FRENCH = 1, ENGLISH = 2;

	private FrenchWordSeeder db;

	@Before
	public void openDatabase() {
		// The seeder is built on the Robolectric application and opened before any row is read or
		// written.
		db = new FrenchWordSeeder(RuntimeEnvironment.getApplication());
		db.openDatabase();
		// Tip 2 would stop the timer as the grid comes up: the player has turned it off.
		LevelProgress tip = db.getTip();
		tip.setSecondTip(0);
		// The tip row is read, changed and written back under its own id. Otherwise a tip dialog
		// would be the newest dialog when playToTheEnd checks that none is showing yet.
		db.updateTip(tip.getId(), tip);
	}

	@After
	public void closeDatabase() {
		db.close();
	}

	@Test
	public void gameRunOutByTheTimerEntersTheNamedScoreShownOnTheHomeScoresDialog() {
		chooseOneMinuteGameIn(FRENCH);
		// Both score tables are empty here, so any score, even 42, enters the top five.
		AffichageGrille grid = playToTheEnd(42);

		AlertDialog record = latestDialog();
		assertEquals(grid.getString(R.string.titremeilleurscore), shadowOf(record).getTitle());
		assertEquals("Score : 42", text(record, R.id.nouveaurecord_textescore));
		// No word is traced, because playToTheEnd sets only the score, so the count of found words
		// stays at 0.
		assertEquals("Mots trouvés : 0", text(record, R.id.nouveaurecord_textenbmots));
		((EditText) record.findViewById(R.id.nouveaurecord_textenom)).setText("Alice");
		// The positive button stores the typed name with the score and leaves for the mode screen.
		click(record, DialogInterface.BUTTON_POSITIVE);
		assertStarted(grid, AffichageModesDeJeu.class);

		PelmelLite home = Robolectric.buildActivity(PelmelLite.class).setup().get();
		// Three seconds let the home screen's entry animations end, and two more after the click
		// let the Scores button's animation open its dialog.
		idle(3);
		home.findViewById(R.id.pelmel_scores).performClick();
		idle(2);
		AlertDialog scores = latestDialog();
		assertEquals("42", text(scores, R.id.scores_temps1_temps1));
		assertEquals("Alice", text(scores, R.id.scores_temps1_nom1));
		assertEquals("0", text(scores, R.id.scores_temps1_temps2));
		// Only one row is stored for one minute, so rank 2 shows the empty placeholder: 0 and
		// "Personne".
		assertEquals("Personne", text(scores, R.id.scores_temps1_nom2));
	}

	@Test
	public void betterScoreThanAFullListReplacesItsLowestUnderTheNameOfferedFromTheLastPlayer() {
		// The last player's name is what the best-score dialog writes into its name field.
		setLastPlayer("Bob");
		// The five one-minute scores are inserted out of order: the list is full and its lowest is
		// 10.
		for (int score : new int[] { 50, 10, 40, 20, 30 }) {
			db.insertScore(new ScoreEntry(score, 1, "p" + score));
		}
		// A score for another duration, which must not be touched by a one-minute game.
		db.insertScore(new ScoreEntry(5, 2, "other duration"));
		chooseOneMinuteGameIn(FRENCH);
		AffichageGrille grid = playToTheEnd(35);

		AlertDialog record = latestDialog();
		EditText name = (EditText) record.findViewById(R.id.nouveaurecord_textenom);
		assertEquals("Bob", name.getText().toString());
		name.setText("Carol");
		// The negative button stores the score under the edited name, saves that name as the last
		// player, and starts a new grid.
		click(record, DialogInterface.BUTTON_NEGATIVE);

		assertStarted(grid, AffichageGrille.class);
		assertEquals("Carol", db.getPlayer().getName());
		// 35 beats the lowest, 10, which drops out. 35 lands between 40 and 30, and the list stays
		// at five rows, highest first.
		assertEquals(List.of("50 p50", "40 p40", "35 Carol", "30 p30", "20 p20"), rows(db.listScores(1)));
		assertEquals(List.of("5 other duration"), rows(db.listScores(2)));
		// A French game writes nothing to the English table.
		assertEquals(List.of(), rows(db.listScreenScores(1)));
	}

	@Test
	public void englishScoreIsInsertedIntoTheEnglishTableAndTheInGameScoresDialogShowsIt() {
		// A full French one-minute list of higher scores: 12 would not enter it, so a best-score
		// dialog proves the English list is the one compared.
		for (int score : new int[] { 50, 60, 70, 80, 90 }) {
			db.insertScore(new ScoreEntry(score, 1, "fr"));
		}
		db.insertScreenScore(new ScoreEntry(30, 1, "Dan"));
		chooseOneMinuteGameIn(ENGLISH);
		// With one English score stored, 12 is second of two and enters the top five.
		AffichageGrille grid = playToTheEnd(12);

		AlertDialog record = latestDialog();
		((EditText) record.findViewById(R.id.nouveaurecord_textenom)).setText("Eve");
		// The neutral button stores the score and opens the in-game scores dialog instead of
		// leaving the grid.
		click(record, DialogInterface.BUTTON_NEUTRAL);

		assertEquals(List.of("30 Dan", "12 Eve"), rows(db.listScreenScores(1)));
		// The French table keeps all five of its rows unchanged.
		assertEquals(List.of("90 fr", "80 fr", "70 fr", "60 fr", "50 fr"), rows(db.listScores(1)));
		AlertDialog scores = latestDialog();
		assertEquals(grid.getString(R.string.titrescores), shadowOf(scores).getTitle());
		// The scores dialog names the language of the game just played.
		assertEquals("Anglais", text(scores, R.id.scoresjeu_langue));
		assertEquals("30 Dan", text(scores, R.id.scoresjeu_temps1) + " " + text(scores, R.id.scoresjeu_nom1));
		assertEquals("12 Eve", text(scores, R.id.scoresjeu_temps2) + " " + text(scores, R.id.scoresjeu_nom2));
		// Rank 5 is empty, so it shows the 0 and "Personne" placeholder.
		assertEquals("0 Personne", text(scores, R.id.scoresjeu_temps5) + " " + text(scores, R.id.scoresjeu_nom5));
		// Android requeries the cursors a screen manages when it restarts: none of them may be closed.
		for (Cursor cursor : shadowOf(grid).getManagedCursors()) {
			assertFalse(cursor.isClosed());
		}
		click(scores, DialogInterface.BUTTON_POSITIVE);
		// The positive button of the scores dialog leaves for the mode screen.
		assertStarted(grid, AffichageModesDeJeu.class);
	}

	@Test
	public void tieWithTheLowestOfAFullListGivesTheGameOverDialogAndStoresNothing() {
		for (int score : new int[] { 20, 30, 40, 50, 60 }) {
			db.insertScore(new ScoreEntry(score, 1, "p" + score));
		}
		chooseOneMinuteGameIn(FRENCH);
		// 20 only ties the lowest stored score, and a tie does not enter the list.
		AffichageGrille grid = playToTheEnd(20);

		AlertDialog over = latestDialog();
		assertEquals(grid.getString(R.string.titrefinie), shadowOf(over).getTitle());
		assertEquals("Score : 20", text(over, R.id.finie_textescore));
		assertEquals("Mots trouvés : 0", text(over, R.id.finie_textenbmots));
		// The neutral button of the game-over dialog also opens the in-game scores dialog.
		click(over, DialogInterface.BUTTON_NEUTRAL);

		assertEquals(List.of("60 p60", "50 p50", "40 p40", "30 p30", "20 p20"), rows(db.listScores(1)));
		AlertDialog scores = latestDialog();
		assertEquals("Français", text(scores, R.id.scoresjeu_langue));
		// Rank 5 still holds the stored 20, not the tied score of this game.
		assertEquals("20 p20", text(scores, R.id.scoresjeu_temps5) + " " + text(scores, R.id.scoresjeu_nom5));
		// The negative button on the scores dialog starts a new grid, as on the best-score dialog.
		click(scores, DialogInterface.BUTTON_NEGATIVE);
		assertStarted(grid, AffichageGrille.class);
	}

	@Test
	public void gameOverPlayStartsAGridThatRunsToItsOwnEndAndBackReturnsToTheModes() {
		for (int score : new int[] { 20, 30, 40, 50, 60 }) {
			// A full English one-minute list whose lowest is 20, so 19 ends in the game-over
			// dialog.
			db.insertScreenScore(new ScoreEntry(score, 1, "p" + score));
		}
		chooseOneMinuteGameIn(ENGLISH);
		AffichageGrille grid = playToTheEnd(19);
		click(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
		// The Intent the first grid started is used to build the second grid, as Android would
		// launch it.
		Intent next = assertStarted(grid, AffichageGrille.class);

		// The second grid needs its window marked shown too, or its Chronometer would never reach
		// zero.
		AffichageGrille second = showWindow(Robolectric.buildActivity(AffichageGrille.class, next).setup().get());
		// 65 seconds cover the whole minute of the second game, with a margin.
		idle(65);
		AlertDialog over = latestDialog();
		assertEquals(second.getString(R.string.titrefinie), shadowOf(over).getTitle());
		click(over, DialogInterface.BUTTON_POSITIVE);
		assertStarted(second, AffichageModesDeJeu.class);
		// Neither game stored a score, so the English list keeps its five rows.
		assertEquals(5, rows(db.listScreenScores(1)).size());
	}

	/** Saves a one-minute duration and the language in the preference row, as the mode screen does. */
	private void chooseOneMinuteGameIn(int language) {
		// The preference row is read, changed and written back under its own id; its duration is
		// in minutes.
		GameStats preference = db.getPreference();
		preference.setDuration(1);
		preference.setLanguage(language);
		db.updatePreference(preference.getId(), preference);
	}

	/**
	 * Writes the name the next best-score dialog fills in for the player.
	 */
	private void setLastPlayer(String name) {
		ItemRecord player = db.getPlayer();
		player.setName(name);
		db.updatePlayer(player.getId(), player);
	}

	/**
	 * Starts a grid (the end of its entry animation starts the timer), gives the game the score the
	 * grid keeps in its session, as found words do, and lets the one-minute countdown run out.
	 */
	private AffichageGrille playToTheEnd(int score) {
		AffichageGrille grid = showWindow(Robolectric.buildActivity(AffichageGrille.class).setup().get());
		// The score is set once the screen is built, so it is the score the countdown ends with.
		AffichageGrille.gameSession.setScore(score);
		idle(59);
		// 59 seconds in, no dialog at all may have been shown, which is why the tip is turned off
		// in the @Before method.
		assertNull(ShadowDialog.getLatestDialog());
		// Six more seconds, 65 in all, carry the countdown past zero with a margin.
		idle(6);
		return grid;
	}

	/**
	 * A Chronometer counts only while its window is visible. Robolectric leaves an activity's window
	 * marked not visible (marking windows visible makes it draw every frame), so the views are told
	 * that their window is shown, as the phone's window manager does when the screen comes up.
	 */
	private static AffichageGrille showWindow(AffichageGrille grid) {
		grid.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
		return grid;
	}

	/**
	 * Advances the main looper's clock by whole seconds and runs every task that falls due.
	 */
	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private static AlertDialog latestDialog() {
		// Fails if the newest dialog has already been dismissed, so a button click that closes it
		// is caught.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	/** Clicks a dialog button; the dialog hands the click to its listener through the main looper. */
	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the listener the click posted, so the started screen and the stored rows can be
		// checked at once.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String text(AlertDialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static Intent assertStarted(Activity from, Class<? extends Activity> screen) {
		// Reading the next started Intent consumes it, so a later call sees only screens started
		// after this one.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The screen must also be finishing: the next screen replaces it rather than stacking on
		// top of it.
		assertTrue(from.isFinishing());
		return intent;
	}

	/**
	 * Drains and closes the cursor, so it must not be one a screen manages.
	 */
	private static List<String> rows(Cursor cursor) {
		List<String> rows = new ArrayList<>();
		while (cursor.moveToNext()) {
			// Column 1 is read as the score and column 3 as the name: a stored 35 for Carol
			// becomes "35 Carol".
			rows.add(cursor.getInt(1) + " " + cursor.getString(3));
		}
		cursor.close();
		return rows;
	}
}
