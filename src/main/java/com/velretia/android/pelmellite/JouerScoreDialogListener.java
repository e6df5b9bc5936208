package com.velretia.android.pelmellite;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

/**
 * Saves the typed name with the score, then restarts the grid. Mode 1 inserts the entry as a new
 * row. Mode 0 overwrites the row at namedEntry's rank. Any other mode stores only currentPlayer.
 */
final class JouerScoreDialogListener implements DialogInterface.OnClickListener {

	final AffichageGrille grid;
	private final EditText input;
	private final ScoreEntry entry;
	private final int mode;
	private final ScoreEntry namedEntry;

	JouerScoreDialogListener(AffichageGrille containerObject,
			EditText account, ScoreEntry namelessScore, int insertionMode,
			ScoreEntry namedScore) {
		grid = containerObject;
		input = account;
		entry = namelessScore;
		mode = insertionMode;
		namedEntry = namedScore;
	}

	// Clic
	public final void onClick(DialogInterface dialog, int item) {

		// Vibration
		if (AffichageGrille.vibrationEnabled) {
			AffichageGrille.vibrator.vibrate(50);
		}

		// Son
		if (AffichageGrille.soundEnabled) {
			grid.buttonSound.start();
		}

		// Suivi Google Analytics
		grid.tracker.trackEvent("Message : Top 5", "Clic", "Jouer", 1);
		grid.tracker.b();

		// Récupération du pseudonyme
		AffichageGrille.spareText = input.getText().toString();

		// Sauvegarde du score
		entry.setName(AffichageGrille.spareText);
		// The name is stored exactly as typed, including when it is empty.
		AffichageGrille.currentPlayer
				.setName(AffichageGrille.spareText);

		// currentPlayer is always written with updateScore, whatever the language code.
		grid.database.updateScore(
				AffichageGrille.currentPlayer.getRank(),
				AffichageGrille.currentPlayer);

		if (mode == 1) {
			// The language code picks the table: 1 uses the Score methods, 2 the ScreenScore ones.
			// Other values write no score.
			if (AffichageGrille.settings.getScore() == 1) {
				grid.database.insertScore(entry);
			} else if (AffichageGrille.settings.getScore() == 2) {
				grid.database.insertScreenScore(entry);
			}
		} else if (mode == 0) {
			// The entry takes namedEntry's rank so it replaces that row in place.
			entry.setRank(namedEntry.getRank());
			if (AffichageGrille.settings.getScore() == 1) {
				grid.database
						.updateScore(namedEntry.getRank(), entry);
			} else if (AffichageGrille.settings.getScore() == 2) {
				grid.database
						.updateScreenScore(namedEntry.getRank(),
								entry);
			}
		}

		// Réinitialisation de la grille
		AffichageGrille.generatedLetters = "";
		Intent fromDialog = new Intent(grid, AffichageGrille.class);

		// Redémarrage de la grille
		grid.startActivity(fromDialog);
		grid.finish();
	}
}
