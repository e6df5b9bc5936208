/*
 * Handles the Best Scores button of the high-score dialog: it stores the typed name on the player
 * record and the score entry, and saves the entry in the table for the current language. It then
 * clears generatedLetters and opens the scores dialog on the same grid instead of restarting it.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;
import android.widget.EditText;

final class MeilleursScoresDialogListener implements DialogInterface.OnClickListener {

	// Grille en cours
	final AffichageGrille grid;

	// Variables en attente
	private final EditText input;
	private final ScoreEntry entry;
	private final int mode;
	private final ScoreEntry namedEntry;

	// Constructeur
	MeilleursScoresDialogListener(AffichageGrille containerObject, EditText account, ScoreEntry namelessScore, int insertionMode, ScoreEntry namedScore) {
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
		grid.googleTracker.trackEvent("Message : Top 5", "Clic", "Meilleurs Scores", 2);
		grid.googleTracker.dispatch();

		// Récupération du pseudonyme
		AffichageGrille.playerName = input.getText().toString();

		// Sauvegarde du score
		entry.setName(AffichageGrille.playerName);
		AffichageGrille.playerRecord.setName(AffichageGrille.playerName);
		// playerRecord is always written with updatePlayer, whatever the language code.
		grid.territoryDatabase.updatePlayer(AffichageGrille.playerRecord.getId(), AffichageGrille.playerRecord);

		// Mode 1 inserts the entry as a new row, mode 0 overwrites the row of namedEntry, and any
		// other mode saves only playerRecord.
		if (mode == 1) {
			// Language 1 writes through insertScore and 2 through insertScreenScore, and any other
			// code writes no score.
			if (AffichageGrille.adjustmentSettings.getLanguage() == 1) {
				grid.territoryDatabase.insertScore(entry);
			} else if (AffichageGrille.adjustmentSettings.getLanguage() == 2) {
				grid.territoryDatabase.insertScreenScore(entry);
			}
		} else if (mode == 0) {
			// The entry takes the id of namedEntry, so the overwritten row keeps its id.
			entry.setId(namedEntry.getId());
			if (AffichageGrille.adjustmentSettings.getLanguage() == 1) {
				grid.territoryDatabase.updateScore(namedEntry.getId(), entry);
			} else if (AffichageGrille.adjustmentSettings.getLanguage() == 2) {
				grid.territoryDatabase.updateScreenScore(namedEntry.getId(), entry);
			}
		}

		// Réinitialisation de la grille
		AffichageGrille.generatedLetters = "";

		// Affichage de l'écran des meilleurs scores
		grid.showScoresDialog();
		dialog.cancel();

	}
}
