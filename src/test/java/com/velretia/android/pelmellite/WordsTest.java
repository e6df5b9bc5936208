/*
 * Exercises the game screen's add-word and delete-word dialogs against a live WordServer that the
 * tests start on port 80 and stop after each run. prepare writes the language, switches off the
 * grid's tips and seeds word rows straight into the database before the game starts. startGame
 * then builds AffichageGrille and makes its chronometer tick. The dialog helpers click buttons and
 * drain the main looper. countdownRuns uses the static secondsLeft to tell whether a dialog has
 * paused the game. Words reach the server off the main thread on real time, so arrived polls the
 * server instead of idling the looper.
 */
package com.velretia.android.pelmellite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import wordserver.WordServer;

/** Jobs 14 and 15: adding a word during a game (sent to the word server), and deleting an added word. */
@RunWith(RobolectricTestRunner.class)
public class WordsTest {

	/**
	 * These values match what the preference_langue column and the new-word list store for each
	 * language.
	 */
	private static final int FRENCH = 1, ENGLISH = 2;

	private WordServer server;
	private AffichageGrille grid;

	@Before
	public void startWordServer() throws Exception {
		// The code's URL has no port: www.wordplay.example (127.0.0.1 in the test hosts file), port 80.
		server = new WordServer(80);
	}

	@After
	public void stopWordServer() {
		// Stopping the server frees port 80 for the next test's server.
		server.stop();
	}

	@Test
	public void addedWordGoesToTheWordServerAndScoresInTheGame() throws Exception {
		startGame(FRENCH);
		assertNull(grid.territoryDatabase.findFrenchWord("PELMEL"));

		AlertDialog add = openAddWordDialog();
		// An open add-word dialog holds the countdown.
		assertFalse(countdownRuns());
		type(add, "PELMEL");
		// In this dialog the negative button is the one that adds the typed word.
		press(add, DialogInterface.BUTTON_NEGATIVE);

		// The server receives the word from another thread, so the test waits until one French
		// word has arrived.
		assertEquals(Arrays.asList("PELMEL"), arrived(server::frenchWords, 1));
		assertTrue(server.englishWords().isEmpty());
		assertEquals(Arrays.asList("PELMEL"), newWords(FRENCH));
		assertFalse(add.isShowing());
		// Closing the dialog lets the countdown run again.
		assertTrue(countdownRuns());

		grid.submitWord("PELMEL");
		assertEquals("36", AffichageGrille.scoreText.getText().toString());
		// Found words are listed with a space after each one.
		assertEquals("PELMEL ", AffichageGrille.wordsText.getText().toString());
	}

	@Test
	public void deletingAnAddedWordAfterYesRemovesItFromBothListsAndTheScreen() {
		prepare(ENGLISH, "ZORBLE", "QUAXEN");
		startGame(ENGLISH);

		press(openAddWordDialog(), DialogInterface.BUTTON_NEUTRAL);
		AlertDialog delete = latestDialog();
		ListView list = delete.findViewById(R.id.suppressionmot_liste);
		assertEquals(2, list.getAdapter().getCount());

		// The list is in alphabetical order, QUAXEN then ZORBLE, so row 1 is ZORBLE.
		AlertDialog confirm = tap(list, 1);
		assertEquals("Supprimer le mot ZORBLE ?", shadowOf(confirm).getTitle().toString());
		// In the confirmation dialog the negative button means yes and deletes the word.
		press(confirm, DialogInterface.BUTTON_NEGATIVE);

		assertNull(grid.territoryDatabase.findEnglishWord("ZORBLE"));
		assertEquals(Arrays.asList("QUAXEN"), newWords(ENGLISH));
		assertEquals(1, list.getAdapter().getCount());
		assertTrue(delete.isShowing());
		// The delete dialog stays open after the deletion, so the game stays paused.
		assertFalse(countdownRuns());

		press(delete, DialogInterface.BUTTON_NEGATIVE);
		assertFalse(delete.isShowing());
		assertTrue(countdownRuns());

		// Android requeries the cursors a screen manages when it restarts: none of them may be closed.
		for (Cursor cursor : shadowOf(grid).getManagedCursors()) {
			assertFalse(cursor.isClosed());
		}
	}

	@Test
	public void onlyWordsOfThreeToTwelveLettersAreAddedOthersGiveTheInvalidMessage() throws Exception {
		startGame(ENGLISH);
		// Two letters and thirteen letters fall just outside the allowed range.
		for (String word : new String[] { "QX", "QXZQXZQXZQXZQ" }) {
			// Clearing the toasts first ties the latest one to this word.
			ShadowToast.reset();
			AlertDialog add = openAddWordDialog();
			type(add, word);
			press(add, DialogInterface.BUTTON_NEGATIVE);
			assertEquals(word, grid.getString(R.string.motinvalide), ShadowToast.getTextOfLatestToast());
			assertNull(grid.territoryDatabase.findEnglishWord(word));
			// An invalid word still closes the dialog and lets the countdown run again.
			assertTrue(word, countdownRuns());
		}
		// Three and twelve letters are accepted, so both ends of the range are inclusive.
		for (String word : new String[] { "QXZ", "QXZQXZQXZQXZ" }) {
			AlertDialog add = openAddWordDialog();
			type(add, word);
			press(add, DialogInterface.BUTTON_NEGATIVE);
			assertNotNull(word, grid.territoryDatabase.findEnglishWord(word));
		}
		assertEquals(Arrays.asList("QXZ", "QXZQXZQXZQXZ"), newWords(ENGLISH));
		List<String> sent = arrived(server::englishWords, 2);
		// Words can arrive at the server in any order, so they are sorted before the comparison.
		sent.sort(null);
		assertEquals(Arrays.asList("QXZ", "QXZQXZQXZQXZ"), sent);
	}

	@Test
	public void aWordTheListAlreadyHoldsIsNotAddedAgain() throws Exception {
		startGame(FRENCH);
		// The second GLOUBI is refused: it is neither stored a second time nor sent again.
		for (String word : new String[] { "GLOUBI", "GLOUBI", "BOULGA" }) {
			AlertDialog add = openAddWordDialog();
			type(add, word);
			press(add, DialogInterface.BUTTON_NEGATIVE);
			assertTrue(word, countdownRuns());
			if (word.equals("BOULGA")) {
				// After the last word the test waits for two arrivals, the total expected when the
				// duplicate is not sent.
				arrived(server::frenchWords, 2);
			}
		}
		assertEquals(1, DatabaseUtils.queryNumEntries(grid.territoryDatabase.openDatabase(), "motfr",
				"motfr_mot = ?", new String[] { "GLOUBI" }));
		assertEquals(Arrays.asList("BOULGA", "GLOUBI"), newWords(FRENCH));
		List<String> sent = server.frenchWords();
		sent.sort(null);
		assertEquals(Arrays.asList("BOULGA", "GLOUBI"), sent);
	}

	@Test
	public void deletingInOneLanguageLeavesTheOtherAndNoKeepsTheWord() {
		// ZORBLE goes into both languages, so the test can show that a deletion touches only one
		// of them.
		prepare(ENGLISH, "ZORBLE");
		prepare(FRENCH, "ZORBLE", "GLOUBI");
		startGame(FRENCH);

		press(openAddWordDialog(), DialogInterface.BUTTON_NEUTRAL);
		ListView list = latestDialog().findViewById(R.id.suppressionmot_liste);
		assertEquals(2, list.getAdapter().getCount());

		// Row 1 is ZORBLE, GLOUBI sorting first. The positive "no" button keeps both rows.
		press(tap(list, 1), DialogInterface.BUTTON_POSITIVE);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals(Arrays.asList("GLOUBI", "ZORBLE"), newWords(FRENCH));

		// Deleting in French removes the French rows only. The English word and its list entry
		// stay.
		press(tap(list, 1), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(Arrays.asList("GLOUBI"), newWords(FRENCH));
		assertNull(grid.territoryDatabase.findFrenchWord("ZORBLE"));
		assertEquals(Arrays.asList("ZORBLE"), newWords(ENGLISH));
		assertNotNull(grid.territoryDatabase.findEnglishWord("ZORBLE"));
	}

	@Test
	public void emptyListShowsItsMessageBackReturnsToTheAddDialogAndCancelResumes() {
		startGame(FRENCH);
		press(openAddWordDialog(), DialogInterface.BUTTON_NEUTRAL);
		AlertDialog delete = latestDialog();
		TextView message = delete.findViewById(R.id.suppressionmot_texte);
		assertEquals(grid.getString(R.string.suppressionmottextevide), message.getText().toString());
		// An empty list shows the message and gets no adapter at all.
		assertNull(((ListView) delete.findViewById(R.id.suppressionmot_liste)).getAdapter());

		// The positive button here goes back to the add-word dialog.
		press(delete, DialogInterface.BUTTON_POSITIVE);
		AlertDialog add = latestDialog();
		assertFalse(delete.isShowing());
		assertEquals(grid.getString(R.string.titrenouveaumot), shadowOf(add).getTitle().toString());
		// Going back leaves the game paused, since a dialog is still open.
		assertFalse(countdownRuns());

		// The add dialog's positive button cancels it and lets the countdown run again.
		press(add, DialogInterface.BUTTON_POSITIVE);
		assertFalse(add.isShowing());
		assertTrue(countdownRuns());
	}

	// Sets the language and turns the tips off (the game's own first tip would stop the countdown),
	// and puts the given words into the language's list and the player's list, before the game starts.
	private static void prepare(int language, String... words) {
		FrenchWordSeeder database = new FrenchWordSeeder(RuntimeEnvironment.getApplication());
		SQLiteDatabase sql = database.openDatabase();
		// Both statements update every row of their table.
		sql.execSQL("UPDATE preference SET preference_langue = ?", new Object[] { language });
		sql.execSQL("UPDATE astuce SET astuce_deux = 0, astuce_trois = 0");
		for (String word : words) {
			if (language == FRENCH) {
				database.insertFrenchWord(word);
			} else {
				database.insertEnglishWord(word);
			}
			// Each word also joins the player's list under its language, which is the list the
			// delete dialog shows.
			database.insertNewWord(word, language);
		}
		database.close();
	}

	// Starts a game in the language and lets its entry animations end, which starts the countdown.
	private void startGame(int language) {
		prepare(language);
		grid = Robolectric.buildActivity(AffichageGrille.class).setup().get();
		// One second of looper time lets the entry animations finish, and their end starts the
		// countdown.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// Robolectric adds the window as not visible to the app, and a Chronometer ticks only in a
		// visible window: pass it the visibility a phone's window dispatches. (Marking every window
		// visible, robolectric.areWindowsMarkedVisible, makes Robolectric redraw this screen without end.)
		grid.chronometer.dispatchWindowVisibilityChanged(View.VISIBLE);
	}

	// Clicks the add-word button and lets its animation end, which opens the dialog.
	private AlertDialog openAddWordDialog() {
		grid.findViewById(R.id.grille_ajoutmot).performClick();
		// 400 ms covers the button's animation, at whose end the dialog opens.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		AlertDialog add = latestDialog();
		assertTrue(add.isShowing());
		return add;
	}

	// Clicks a dialog button; the dialog runs its listener and closes through the main looper.
	private static void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Draining the looper runs the posted listener work and the dismissal before the caller
		// checks anything.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static AlertDialog latestDialog() {
		return (AlertDialog) ShadowDialog.getLatestDialog();
	}

	private static void type(AlertDialog add, String word) {
		((EditText) add.findViewById(R.id.nouveaumot_textemot)).setText(word);
	}

	// Taps a row of the delete dialog's list and returns the yes / no dialog it opens.
	private static AlertDialog tap(ListView list, int position) {
		// Pending work such as the list's layout and adapter updates runs first, so the row exists
		// to be clicked.
		shadowOf(Looper.getMainLooper()).idle();
		// performItemClick returns true only when an item click listener handled the click.
		assertTrue(shadowOf(list).performItemClick(position));
		return latestDialog();
	}

	// True when the countdown goes on over three seconds of the game's clock.
	private static boolean countdownRuns() {
		int before = AffichageGrille.secondsLeft;
		// The chronometer counts down secondsLeft as the looper clock moves: three seconds of
		// looper time lower it if the game is running.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		return AffichageGrille.secondsLeft < before;
	}

	private List<String> newWords(int language) {
		List<String> words = new ArrayList<>();
		// Column 1 of this cursor holds the word. The helper closes the cursor itself, since the
		// screen does not manage it.
		Cursor cursor = grid.territoryDatabase.listNewWords(language);
		while (cursor.moveToNext()) {
			words.add(cursor.getString(1));
		}
		cursor.close();
		return words;
	}

	// Waits (up to ten seconds) until the word server has received the given number of words.
	private static List<String> arrived(Supplier<List<String>> words, int expected)
			throws InterruptedException {
		// Real wall-clock time is needed because the server thread does not follow the looper's
		// clock. After ten seconds whatever has arrived is returned, so a short list fails the
		// caller's assert.
		long end = System.currentTimeMillis() + 10_000;
		while (words.get().size() < expected && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		return words.get();
	}
}
