package com.velretia.android.pelmellite;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Saves the score the same way as JouerScoreDialogListener, but opens the best scores dialog
 * instead of restarting the grid.
 */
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
		grid.tracker.trackEvent("Message : Top 5", "Clic", "Meilleurs Scores", 2);
		grid.tracker.b();

		// Récupération du pseudonyme
		AffichageGrille.spareText = input.getText().toString();

		// Sauvegarde du score
		entry.setName(AffichageGrille.spareText);
		AffichageGrille.currentPlayer.setName(AffichageGrille.spareText);
		// currentPlayer is always written with updateScore, whatever the language code.
		grid.database.updateScore(AffichageGrille.currentPlayer.getRank(), AffichageGrille.currentPlayer);

		// Mode 1 inserts a new row and mode 0 overwrites namedEntry's row. With language 1 the
		// Score methods are used, with 2 the ScreenScore ones.
		if (mode == 1) {
			if (AffichageGrille.settings.getScore() == 1) {
				grid.database.insertScore(entry);
			} else if (AffichageGrille.settings.getScore() == 2) {
				grid.database.insertScreenScore(entry);
			}
		} else if (mode == 0) {
			entry.setRank(namedEntry.getRank());
			if (AffichageGrille.settings.getScore() == 1) {
				grid.database.updateScore(namedEntry.getRank(), entry);
			} else if (AffichageGrille.settings.getScore() == 2) {
				grid.database.updateScreenScore(namedEntry.getRank(), entry);
			}
		}

		// Réinitialisation de la grille
		AffichageGrille.generatedLetters = "";

		// Affichage de l'écran des meilleurs scores
		grid.showScoresDialog();
		// generatedLetters is cleared even though the grid stays open here. The scores dialog
		// opens before this one is cancelled.
		dialog.cancel();

	}
}
