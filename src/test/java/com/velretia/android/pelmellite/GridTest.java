/*
 * Plays the grid screen through touch events dispatched at each tile's place on screen, and checks
 * its views, its toasts and the grid row it stores. The letters are random, so each tile's letter
 * is read from the name of its drawable. A small depth-first search then finds paths of
 * neighbouring tiles with the wanted letters, and words are inserted so that a given trace is
 * known. Settings are written to the preference and tip rows before startGame, which ends any
 * previous grid, builds a new one and marks its window shown so the countdown runs. Tiles are
 * numbered 1 to 25, row by row, in a five-by-five grid.
 */
package com.velretia.android.pelmellite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 10, 12 and 13: the game grid (AffichageGrille), played through real touch events on its window.
 */
@RunWith(RobolectricTestRunner.class)
public class GridTest {

	/**
	 * Language codes written to the preference row; 2 makes the grid look words up in the English
	 * list.
	 */
	private static final int FRENCH = 1, ENGLISH = 2;
	// Letters that earn +10 in each language, and the others.
	private static final String FRENCH_RARE = "JKQWXYZ", FRENCH_PLAIN = "ABCDEFGHILMNOPRSTUV";
	/**
	 * K, W and Y are plain in English, so the English test uses them to show that French bonuses
	 * are not applied.
	 */
	private static final String ENGLISH_RARE = "JQXZ", ENGLISH_PLAIN = "ABCDEFGHIKLMNOPRSTUVWY";
	// Eleven tiles, each next to the one before: the top two rows and the start of the third.
	private static final int[] SNAKE = { 1, 2, 3, 4, 5, 10, 9, 8, 7, 6, 11 };

	private FrenchWordSeeder db;
	/**
	 * Kept so the next startGame can end the previous screen before building a new one; grid is
	 * the screen now shown.
	 */
	private ActivityController<AffichageGrille> game;
	private AffichageGrille grid;

	@Before
	public void openTheDatabase() {
		// The grid's letters are static: start from an empty string, as a fresh process does.
		AffichageGrille.generatedLetters = "";
		db = new FrenchWordSeeder(RuntimeEnvironment.getApplication());
		db.openDatabase();
	}

	@After
	public void closeTheDatabase() {
		db.close();
	}

	// Job 10.
	@Test
	public void aWordTracedThroughNeighbouringTilesScoresIsListedAndSaved() {
		// Mode 1, one minute, and both tips off, so no tip dialog stops the timer or hides the
		// dialogs the test looks for.
		saveSettings(FRENCH, 1, 1, 0, 0);
		startGame();

		String letters = "";
		// The grid row stores the 25 letters as one string in tile order, which is the order of
		// this loop.
		for (int n = 1; n <= 25; n++) {
			letters += letter(n);
		}
		PlayerRecord row = db.getGrid();
		assertEquals(letters, row.getLetters());
		assertEquals(0, row.getScore());
		assertEquals("", row.getFoundWords());
		assertEquals("0", text(R.id.grille_score));
		assertEquals("01:00", text(R.id.grille_chronometre));
		// One second later the display has dropped to 00:59, so the Chronometer counts down.
		idle(1000);
		assertEquals("00:59", text(R.id.grille_chronometre));

		int[] tiles = path(FRENCH_PLAIN, FRENCH_PLAIN, FRENCH_PLAIN);
		String word = word(tiles);
		// The random word is added to the French list, so it is known whatever letters were drawn.
		db.insertFrenchWord(word);
		// Without a lift, the trace stays open: the letters show as a word and each traced tile
		// shows its lit drawable.
		trace(tiles);
		assertEquals(word, text(R.id.grille_lettres));
		for (int tile : tiles) {
			assertTrue(lit(tile));
		}
		// Lifting on the last tile submits the word.
		lift(tiles[2]);

		// Three letters score 3 × 3 = 9.
		assertEquals("9", text(R.id.grille_score));
		// Each found word is followed by a space, in the list on screen and in the stored row.
		assertEquals(word + " ", text(R.id.grille_mots));
		assertEquals("", text(R.id.grille_lettres));
		assertFalse(lit(tiles[0]));
		// The score and the found words are saved in the grid row when the word is accepted.
		row = db.getGrid();
		assertEquals(9, row.getScore());
		assertEquals(word + " ", row.getFoundWords());
	}

	// Job 12.
	@Test
	public void pauseResumesAndNewGameAsksFirst() {
		saveSettings(FRENCH, 1, 1, 0, 0);
		startGame();

		// The toast says the game is paused, and the button's image turns to the start drawable.
		click(R.id.grille_pause);
		assertEquals(grid.getString(R.string.miseenpause), ShadowToast.getTextOfLatestToast());
		assertEquals("demarrage", drawableName((ImageView) grid.findViewById(R.id.grille_pause)));
		String paused = text(R.id.grille_chronometre);
		// Three seconds pass with the display frozen.
		idle(3000);
		assertEquals(paused, text(R.id.grille_chronometre));

		// A second click resumes: the toast changes, the image returns to pause, and the countdown
		// moves again within a second.
		click(R.id.grille_pause);
		assertEquals(grid.getString(R.string.redemarrage), ShadowToast.getTextOfLatestToast());
		assertEquals("pause", drawableName((ImageView) grid.findViewById(R.id.grille_pause)));
		idle(1000);
		assertFalse(paused.equals(text(R.id.grille_chronometre)));

		// New game, "no": the dialog stops the timer, and "no" starts it again.
		click(R.id.grille_nouvelle);
		AlertDialog question = latestDialog(R.string.titrenouvellepartie);
		String asked = text(R.id.grille_chronometre);
		idle(2000);
		assertEquals(asked, text(R.id.grille_chronometre));
		answer(question, DialogInterface.BUTTON_POSITIVE); // "Non"
		idle(1000);
		assertFalse(question.isShowing());
		assertFalse(asked.equals(text(R.id.grille_chronometre)));
		// After "Non" no screen has been started.
		assertNull(shadowOf(grid).getNextStartedActivity());

		// New game, "yes": a new grid.
		click(R.id.grille_nouvelle);
		answer(latestDialog(R.string.titrenouvellepartie), DialogInterface.BUTTON_NEGATIVE); // "Oui"
		assertEquals(AffichageGrille.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
		// "Oui" starts a new grid and finishes this one.
		assertTrue(grid.isFinishing());
	}

	// Job 13.
	@Test
	public void tipsTwoAndThreeShowUntilNever() {
		// A fresh database: tip 2 on, tip 3 counter at 1.
		startGame();
		// Tip 2 comes up as the grid starts and stops the timer until it is answered.
		AlertDialog tip2 = latestDialog(R.string.astuce2titre);
		String stopped = text(R.id.grille_chronometre);
		idle(2000);
		assertEquals(stopped, text(R.id.grille_chronometre));
		// "Later" keeps tip 2 at 1, and each start of the grid raises the tip-3 counter by one: 1
		// becomes 2.
		answer(tip2, DialogInterface.BUTTON_NEGATIVE); // later
		idle(1000);
		assertFalse(tip2.isShowing());
		assertFalse(stopped.equals(text(R.id.grille_chronometre)));
		assertEquals(1, db.getTip().getSecondTip());
		assertEquals(2, db.getTip().getThirdTipCounter());

		startGame();
		// "Never" writes 0 for tip 2, and the counter still rises, to 3.
		answer(latestDialog(R.string.astuce2titre), DialogInterface.BUTTON_POSITIVE); // never
		assertEquals(0, db.getTip().getSecondTip());
		assertEquals(3, db.getTip().getThirdTipCounter());

		startGame();
		startGame();
		assertEquals(5, db.getTip().getThirdTipCounter());
		// At counters 4 and 5 no dialog shows.
		assertNull(showing());
		startGame();
		assertEquals(6, db.getTip().getThirdTipCounter());
		// At a counter of 6, tip 3 comes up, and its "never" writes 0 to the counter.
		answer(latestDialog(R.string.astuce3titre), DialogInterface.BUTTON_POSITIVE); // never
		assertEquals(0, db.getTip().getThirdTipCounter());

		startGame();
		assertNull(showing());
		// A counter at 0 stays at 0 and brings up no tip 3, so 0 turns the tip off for good.
		assertEquals(0, db.getTip().getThirdTipCounter());
	}

	@Test
	public void onlyANeighbourOfTheLastLetterJoinsTheTrace() {
		saveSettings(FRENCH, 1, 1, 0, 0);
		startGame();

		touchAt(MotionEvent.ACTION_DOWN, 5, 2); // two pixels inside tile 5: the edge selects nothing
		assertEquals("", text(R.id.grille_lettres));
		// Moving onto the middle of tile 5 starts the trace, since the touch at its edge chose
		// nothing.
		touch(MotionEvent.ACTION_MOVE, 5);
		touch(MotionEvent.ACTION_MOVE, 6); // the next row's first tile is not next to tile 5
		touch(MotionEvent.ACTION_MOVE, 10);
		// Moving again over a tile already in the trace adds nothing, so tile 10 appears once in
		// the word.
		touch(MotionEvent.ACTION_MOVE, 10);
		// Tile 1, in the first row and first column, is not next to tile 10, at the end of the
		// second row.
		touch(MotionEvent.ACTION_MOVE, 1);
		touch(MotionEvent.ACTION_MOVE, 4); // diagonal from 10
		assertEquals(word(5, 10, 4), text(R.id.grille_lettres));
		assertFalse(lit(6));
		assertFalse(lit(1));
		assertTrue(lit(4));

		lift(4);
		// The lift clears the letters and unlights the tiles whatever the word scored.
		assertEquals("", text(R.id.grille_lettres));
		assertFalse(lit(5));
	}

	@Test
	public void aCrossedTileDoublesTheWordAndARareLetterAddsTen() {
		saveSettings(FRENCH, 1, 1, 0, 0);
		// The grid is random: draw grids until one has a rare letter next to two plain ones.
		int[] tiles = startGameWithPath(FRENCH_RARE, FRENCH_PLAIN, FRENCH_PLAIN);
		// The rare letter comes first, with two plain letters after it, so three words can be
		// built from these tiles.
		int rare = tiles[0], plain1 = tiles[1], plain2 = tiles[2];
		db.insertFrenchWord(word(plain1, plain2, plain1));
		db.insertFrenchWord(word(rare, plain1, plain2));
		db.insertFrenchWord(word(rare, plain1, rare));

		// Tile plain1 is used twice, which crosses the trace over itself.
		play(plain1, plain2, plain1);
		assertEquals("18", text(R.id.grille_score)); // 3 x 3, doubled
		play(rare, plain1, plain2);
		assertEquals("37", text(R.id.grille_score)); // + 9 + 10
		// Two rare letters still add 10 only once: 3 × 3 = 9, doubled to 18, plus 10 gives 28, so
		// 37 + 28 = 65.
		play(rare, plain1, rare);
		assertEquals("65", text(R.id.grille_score)); // + 9 x 2 + 10
		// The stored grid row follows the score shown.
		assertEquals(65, db.getGrid().getScore());
	}

	@Test
	public void anEnglishGameLooksWordsUpInTheEnglishListWithItsOwnRareLetters() {
		saveSettings(ENGLISH, 1, 1, 0, 0);
		// The first letter is from K, W or Y, which earn +10 in French but nothing in English. The
		// last is a vowel.
		int[] tiles = startGameWithPath("KWY", ENGLISH_PLAIN, "AEIOU");
		String english = word(tiles), frenchOnly = word(tiles[2], tiles[1], tiles[0]);
		// The reversed word is taken out of the English list and put in the French one, so it is
		// known only in French.
		db.deleteEnglishWord(frenchOnly);
		db.insertFrenchWord(frenchOnly);
		db.insertEnglishWord(english);

		// A French-only word scores nothing in an English game.
		play(tiles[2], tiles[1], tiles[0]);
		assertEquals("0", text(R.id.grille_score));
		play(tiles);
		// 9 is 3 × 3, with no rare-letter bonus.
		assertEquals("9", text(R.id.grille_score)); // K, W and Y earn nothing in English
		assertEquals(english + " ", text(R.id.grille_mots));
	}

	@Test
	public void unknownAndAlreadyFoundWordsScoreNothing() {
		saveSettings(FRENCH, 1, 1, 0, 0);
		startGame();
		int[] tiles = path(FRENCH_PLAIN, FRENCH_PLAIN, FRENCH_PLAIN);
		String word = word(tiles);

		// The word is deleted first, so it is unknown whatever letters were drawn.
		db.deleteFrenchWord(word);
		play(tiles);
		assertEquals("0", text(R.id.grille_score));
		assertEquals("", text(R.id.grille_mots));
		// An unknown word brings no toast.
		assertNull(ShadowToast.getLatestToast());

		db.insertFrenchWord(word);
		play(tiles);
		// The same word played twice gives the already-found toast and no more points: the score
		// stays at 9 and the word is listed once.
		play(tiles);
		assertEquals(grid.getString(R.string.dejatrouve), ShadowToast.getTextOfLatestToast());
		assertEquals("9", text(R.id.grille_score));
		assertEquals(word + " ", text(R.id.grille_mots));
	}

	@Test
	public void aTraceIsSubmittedFromTheModesLengthToTwelveLetters() {
		saveSettings(FRENCH, 2, 1, 0, 0); // mode 2: four letters at least
		startGame();

		// Three tiles are below mode 2's minimum, so a toast names the minimum, 4.
		play(1, 2, 3);
		assertEquals("4 " + grid.getString(R.string.lettresminimum), ShadowToast.getTextOfLatestToast());
		// Thirteen tiles exceed the limit, so a toast names the maximum, 12.
		play(append(SNAKE, 12, 13));
		assertEquals("12 " + grid.getString(R.string.lettresmaximum), ShadowToast.getTextOfLatestToast());

		int[] twelve = append(SNAKE, 12);
		db.insertFrenchWord(word(twelve));
		// Twelve tiles are accepted and the word is listed.
		play(twelve);
		assertEquals(word(twelve) + " ", text(R.id.grille_mots));
	}

	@Test
	public void theCountdownTurnsRedBelowThirtySecondsAndAScoreMarkAddsThirty() {
		// A 12-letter word with a crossed tile scores 288 (298 with a rare letter): past the first
		// mark of a 1-minute game (200), short of the first of a 2-minute game (400).
		int[] word = append(SNAKE, 6);
		saveSettings(FRENCH, 1, 2, 0, 0);
		startGame();
		db.insertFrenchWord(word(word));
		play(word);
		idle(1000);
		// In a two-minute game 288 is short of the 400 mark, so no time is added: one second after
		// the word the display reads 01:59.
		assertEquals("01:59", text(R.id.grille_chronometre));

		saveSettings(FRENCH, 1, 1, 0, 0);
		startGame();
		// The countdown is run a second at a time until it shows 00:31, where the text is still
		// black.
		runTimerTo("00:31");
		assertEquals(Color.BLACK, timer().getCurrentTextColor());
		runTimerTo("00:29");
		assertEquals(Color.RED, timer().getCurrentTextColor());
		db.insertFrenchWord(word(word));
		// 288 passes the one-minute game's mark of 200, so 30 seconds are added to the 00:29
		// shown, giving 00:59. One second later the display reads 00:58 and is black again.
		play(word);
		idle(1000);
		assertEquals("00:58", text(R.id.grille_chronometre));
		assertEquals(Color.BLACK, timer().getCurrentTextColor());
	}

	@Test
	public void backButtonAndBackKeyReturnToTheModesAndVolumeKeysSetTheMusicVolume() {
		saveSettings(FRENCH, 1, 1, 0, 0);
		startGame();
		AudioManager audio = (AudioManager) grid.getSystemService(Context.AUDIO_SERVICE);
		// Music volume starts at 5. Each key press moves it one step: up gives 6, and two presses
		// down give 4.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		key(KeyEvent.KEYCODE_VOLUME_UP);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		key(KeyEvent.KEYCODE_VOLUME_DOWN);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		// The back button leaves for the mode screen and finishes the grid.
		click(R.id.grille_retour);
		assertEquals(AffichageModesDeJeu.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
		assertTrue(grid.isFinishing());

		startGame();
		// A fresh grid is needed because the first is finishing; the Back key leads to the same
		// place.
		key(KeyEvent.KEYCODE_BACK);
		assertEquals(AffichageModesDeJeu.class.getName(), shadowOf(grid).getNextStartedActivity().getComponent().getClassName());
		assertTrue(grid.isFinishing());
	}

	@Test
	public void vibrationAndSoundFollowTheStoredPreferences() {
		// Gives every media source a 100 ms duration with no preparation delay, so the grid's tile
		// sound can be prepared and played.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

		saveSettings(FRENCH, 1, 1, 0, 0);
		// Vibration off and sound on: touching a tile plays the tile sound and does not vibrate.
		setVibrationAndSound(0, 1);
		startGame();
		touch(MotionEvent.ACTION_DOWN, 1);
		assertFalse(shadowOf(vibrator).isVibrating());
		assertTrue(shadowOf(grid.tileSound).isReallyPlaying());
		lift(1);

		// Vibration on and sound off: a touch vibrates for 50 ms, and no tile sound player is
		// made.
		setVibrationAndSound(1, 0);
		startGame();
		touch(MotionEvent.ACTION_DOWN, 1);
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
		assertNull(grid.tileSound);
		lift(1);
	}

	// ---- set-up through the app's own database class

	/** The mode screen's choices (language, mode 1-3, minutes) and the grid's two tip flags. */
	private void saveSettings(int language, int mode, int minutes, int tip2, int tip3Counter) {
		GameStats settings = db.getPreference(); // preference row
		settings.setLanguage(language);
		settings.setMode(mode);
		settings.setDuration(minutes);
		db.updatePreference(settings.getId(), settings);
		LevelProgress tips = db.getTip(); // astuce row: position 2 tip 2, position 3 tip 3's counter
		tips.setSecondTip(tip2);
		tips.setThirdTipCounter(tip3Counter);
		db.updateTip(tips.getId(), tips);
	}

	private void setVibrationAndSound(int vibration, int sound) {
		GameStats settings = db.getPreference();
		settings.setVibration(vibration);
		settings.setSound(sound);
		db.updatePreference(settings.getId(), settings);
	}

	// ---- the screen

	private void startGame() {
		if (game != null) {
			// The previous screen goes through pause, stop and destroy, as Android would, before
			// the next one is built.
			game.pause().stop().destroy();
		}
		game = Robolectric.buildActivity(AffichageGrille.class).setup();
		grid = game.get();
		// A Chronometer counts only while its window is visible, which Robolectric does not mark:
		// the views are told their window is shown, as the window manager does on a phone.
		grid.getWindow().getDecorView().dispatchWindowVisibilityChanged(View.VISIBLE);
		// Runs the tasks already due, such as a tip dialog shown as the grid comes up.
		idle(0);
	}

	private int[] startGameWithPath(String... letterSets) {
		// Starts grids until one holds a path through the given letter sets. It returns the first
		// such path, on the grid now shown.
		int[] tiles;
		do {
			startGame();
			tiles = path(letterSets);
		} while (tiles == null);
		return tiles;
	}

	/** Lets the countdown run, a second at a time, until it shows the given time. */
	private void runTimerTo(String time) {
		// Checks the display up to 300 times, one second apart, and fails with the last time shown
		// if the time never appears.
		for (int i = 0; i < 300 && !time.equals(text(R.id.grille_chronometre)); i++) {
			idle(1000);
		}
		assertEquals(time, text(R.id.grille_chronometre));
	}

	/**
	 * Advances the main looper's clock by the given milliseconds and runs every task that falls
	 * due.
	 */
	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Clicks a button and lets its animation end. */
	private void click(int id) {
		// 400 ms lets the button's animation end, since its action runs only then.
		grid.findViewById(id).performClick();
		idle(400);
	}

	private void key(int keyCode) {
		// A press and a release, as a hardware key sends them.
		grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		grid.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/** Presses a dialog button; its listener runs from the main looper. */
	private static void answer(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs the listener the click posted.
		idle(0);
	}

	private AlertDialog latestDialog(int title) {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		assertTrue(dialog.isShowing());
		// The dialog's title must match the given string resource, so the test knows which dialog
		// is up.
		assertEquals(grid.getString(title), shadowOf(dialog).getTitle().toString());
		return dialog;
	}

	private static AlertDialog showing() {
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Null when no dialog has been made or the newest one is dismissed, so
		// assertNull(showing()) means no dialog is up.
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	private String text(int id) {
		return ((TextView) grid.findViewById(id)).getText().toString();
	}

	private TextView timer() {
		return grid.findViewById(R.id.grille_chronometre);
	}

	// ---- the tiles

	private ImageView tile(int n) {
		// Tile ids are looked up by name, from grille_lettre1 to grille_lettre25.
		return grid.findViewById(grid.getResources().getIdentifier("grille_lettre" + n, "id", grid.getPackageName()));
	}

	private String drawableName(ImageView view) {
		// Robolectric records the resource a drawable was made from, and its entry name is the
		// name of that drawable.
		return grid.getResources().getResourceEntryName(shadowOf(view.getDrawable()).getCreatedFromResId());
	}

	/** The letter a tile shows: its drawable is named after it ("a", "a_ontouch", "ken_ontouch"...). */
	private String letter(int n) {
		// Only the first character is taken, so a lit tile reads the same as an unlit one:
		// "a_ontouch" gives "A".
		return drawableName(tile(n)).substring(0, 1).toUpperCase();
	}

	private boolean lit(int n) {
		// A tile in the current trace shows the drawable whose name ends in "_ontouch".
		return drawableName(tile(n)).endsWith("_ontouch");
	}

	private String word(int... tiles) {
		String word = "";
		for (int tile : tiles) {
			word += letter(tile);
		}
		return word;
	}

	/** Tiles each next to the one before, whose letters are in the given sets in turn; null if none. */
	private int[] path(String... letterSets) {
		// For three sets the result holds three tiles, one per set, in order.
		return extend(new int[0], letterSets);
	}

	private int[] extend(int[] start, String[] letterSets) {
		// Every set has a tile, so the path is complete.
		if (start.length == letterSets.length) {
			return start;
		}
		for (int n = 1; n <= 25; n++) {
			final int tile = n;
			// A tile fits when its letter is in the next set, it is not already in the path, and
			// it is next to the previous tile. The first tile needs no neighbour.
			boolean fits = letterSets[start.length].contains(letter(n)) && Arrays.stream(start).noneMatch(t -> t == tile)
					&& (start.length == 0 || neighbours(start[start.length - 1], n));
			// Tiles are tried from 1 to 25 and the search backs up on a dead end, so the first
			// path found is returned.
			int[] found = fits ? extend(append(start, n), letterSets) : null;
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static boolean neighbours(int a, int b) {
		// Row is (n - 1) / 5 and column is (n - 1) % 5. Tile 5 (row 0, column 4) and tile 6 (row
		// 1, column 0) are not neighbours, while tile 10 (row 1, column 4) and tile 4 (row 0,
		// column 3) are. A tile counts as its own neighbour, so extend rejects reused tiles
		// separately.
		return Math.abs((a - 1) / 5 - (b - 1) / 5) <= 1 && Math.abs((a - 1) % 5 - (b - 1) % 5) <= 1;
	}

	private static int[] append(int[] tiles, int... more) {
		// Returns a new array, leaving the one passed in unchanged.
		int[] all = Arrays.copyOf(tiles, tiles.length + more.length);
		System.arraycopy(more, 0, all, tiles.length, more.length);
		return all;
	}

	// ---- touch events, dispatched through the activity's window at the tiles' places on screen

	private void touch(int action, int n) {
		// Half the tile's width is used as the inset on both axes to aim at the tile's middle.
		touchAt(action, n, tile(n).getWidth() / 2);
	}

	private void touchAt(int action, int n, int inset) {
		int[] at = new int[2];
		tile(n).getLocationOnScreen(at);
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same; the event goes through the activity as a real
		// touch would, and is recycled after dispatch.
		MotionEvent event = MotionEvent.obtain(now, now, action, at[0] + inset, at[1] + inset, 0);
		grid.dispatchTouchEvent(event);
		event.recycle();
	}

	private void trace(int... tiles) {
		// A press on the first tile and a move onto each of the others, with no lift, so the trace
		// stays open.
		touch(MotionEvent.ACTION_DOWN, tiles[0]);
		for (int i = 1; i < tiles.length; i++) {
			touch(MotionEvent.ACTION_MOVE, tiles[i]);
		}
	}

	private void lift(int n) {
		touch(MotionEvent.ACTION_UP, n);
	}

	private void play(int... tiles) {
		trace(tiles);
		// Lifting on the last tile submits the traced word.
		lift(tiles[tiles.length - 1]);
	}
}
