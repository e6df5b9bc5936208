/*
 * Handles the confirm button of the add-word dialog. It gives vibration and sound feedback when
 * enabled, logs a tracker event, then reads the typed word into grid.newWord. If the word has 3 to
 * 12 characters and is missing from the current language's table, it is stored there and in the
 * new-word table, and a background thread sends it to the matching remote page. Every branch for
 * language 1 or 2, and the invalid-length branch, cancels the dialog and restarts grid.chronometer
 * unless grid.paused is non-zero.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

final class AddWordClickListener implements DialogInterface.OnClickListener {
		
	final AffichageGrille grid;
	private final EditText input;

	AddWordClickListener(AffichageGrille grid, EditText input) {
		this.grid = grid;
		this.input = input;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int id) {
		if (grid.vibrationEnabled) {
			grid.vibrator.vibrate(50);
		}
		if (grid.soundEnabled) {
			grid.buttonSound.start();
		}
		grid.googleTracker.trackEvent("Message : Ajout Mot", "Clic", "Ajouter", 1);
		grid.googleTracker.dispatch();
		// The word is kept on grid, so the same string feeds the length test, the lookup, both
		// inserts and the encoded query below.
		grid.newWord = input.getText().toString();
					
		// Length bounds are inclusive: a 3-letter or 12-letter word passes, while 2 or 13 letters
		// fall to the else branch and its invalid-word toast.
		if ((grid.newWord).length() >= 3 && (grid.newWord)
				.length() <= 12) {
			// Language 1 uses the French table and page, 2 the English ones; any other code skips
			// storing and does not restart the timer.
			if (grid.adjustmentSettings.getLanguage() == 1) {
				// A null lookup means the word is absent, so a word already stored is never
				// inserted twice.
				if (grid.territoryDatabase.findFrenchWord(grid.newWord) == null) {
					grid.territoryDatabase.insertFrenchWord(grid.newWord
							.toString());
					grid.territoryDatabase.insertNewWord(
							grid.newWord.toString(), 1);
					String url;
					// The word is URL-encoded so spaces or accented letters form a valid query
					// parameter.
					url = "http://www.wordplay.example/pelmel/fr/nouveaumotfrancaispelmel.php?nouveaumot="
							+ URLEncoder.encode(grid.newWord);
					dialog.cancel();
					// The timer resumes only when paused is 0.
					if (grid.paused == 0) {
						grid.chronometer.start();
					}
					// The request runs on its own thread so the UI thread is not blocked; the task
					// reaches grid through this listener.
					new Thread(new FrenchWordSubmitTask(this,
							url))
							.start();
				}
				else {
					// A word already in the dictionary closes the dialog and resumes the timer.
					dialog.cancel();
					if (grid.paused == 0) {
						grid.chronometer.start();
					}
				}
			}
			else if (grid.adjustmentSettings.getLanguage() == 2) {
				if (grid.territoryDatabase.findEnglishWord(grid.newWord) == null) {
					grid.territoryDatabase.insertEnglishWord(grid.newWord.toString());
					grid.territoryDatabase.insertNewWord(
							grid.newWord.toString(), 2);
					String url;
					url = "http://www.wordplay.example/pelmel/en/nouveaumotanglaispelmel.php?nouveaumot="
							+ URLEncoder.encode(grid.newWord);
					dialog.cancel();
					if (grid.paused == 0) {
						grid.chronometer.start();
					}

					new Thread(new EnglishWordSubmitTask(
							this, url)).start();
				}
				else {
					// A word already in the dictionary closes the dialog and resumes the timer.
					dialog.cancel();
					if (grid.paused == 0) {
						grid.chronometer.start();
					}
				}
			}
		}
		else {
			dialog.cancel();
			if (grid.paused == 0) {
				grid.chronometer.start();
			}
			Toast.makeText(grid,
					grid.getString(R.string.motinvalide),
					Toast.LENGTH_LONG).show();
		}
	}
}
