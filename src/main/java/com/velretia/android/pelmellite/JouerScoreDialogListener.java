package com.velretia.android.pelmellite;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

/**
 * Saves the typed name with the score, then restarts the grid. Mode 1 inserts the entry as a new
 * row. Mode 0 overwrites the row at namedEntry's rank. Any other mode stores only playerRecord.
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
		grid.googleTracker.trackEvent("Message : Top 5", "Clic", "Jouer", 1);
		grid.googleTracker.dispatch();

		// Récupération du pseudonyme
		AffichageGrille.playerName = input.getText().toString();

		// Sauvegarde du score
		entry.setName(AffichageGrille.playerName);
		// The name is stored exactly as typed, including when it is empty.
		AffichageGrille.playerRecord
				.setName(AffichageGrille.playerName);

		// playerRecord is always written with updatePlayer, whatever the language code.
		grid.territoryDatabase.updatePlayer(
				AffichageGrille.playerRecord.getId(),
				AffichageGrille.playerRecord);

		if (mode == 1) {
			// The language code picks the table: 1 uses the Score methods, 2 the ScreenScore ones.
			// Other values write no score.
			if (AffichageGrille.adjustmentSettings.getLanguage() == 1) {
				grid.territoryDatabase.insertScore(entry);
			} else if (AffichageGrille.adjustmentSettings.getLanguage() == 2) {
				grid.territoryDatabase.insertScreenScore(entry);
			}
		} else if (mode == 0) {
			// The entry takes namedEntry's rank so it replaces that row in place.
			entry.setId(namedEntry.getId());
			if (AffichageGrille.adjustmentSettings.getLanguage() == 1) {
				grid.territoryDatabase
						.updateScore(namedEntry.getId(), entry);
			} else if (AffichageGrille.adjustmentSettings.getLanguage() == 2) {
				grid.territoryDatabase
						.updateScreenScore(namedEntry.getId(),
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
