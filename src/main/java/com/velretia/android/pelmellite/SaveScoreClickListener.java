package com.velretia.android.pelmellite;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

/**
 * Handles the name prompt after a top-5 score, then returns to the mode screen.
 */
final class SaveScoreClickListener implements DialogInterface.OnClickListener {

	final AffichageGrille grid;
	private final EditText input;
	private final ScoreEntry entry;
	private final int mode;
	private final ScoreEntry namedEntry;
	
	SaveScoreClickListener(AffichageGrille grid, EditText input,
			ScoreEntry entry, int mode, ScoreEntry namedEntry) {
		this.grid = grid;
		this.input = input;
		this.entry = entry;
		this.mode = mode;
		this.namedEntry = namedEntry;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (grid.vibrationEnabled) {
			grid.vibrator.vibrate(50);
		}
		if (grid.soundEnabled) {
			grid.buttonSound.start();
		}
		grid.tracker.a("Message : Top 5", "Clic", "Retour", 0);
		grid.tracker.b();
		// The typed name is applied to both entry and currentPlayer before anything is stored.
		grid.spareText = input.getText().toString();
		entry.setName(grid.spareText);
		grid.currentPlayer.setName(grid.spareText);
		grid.database.updateFrenchScore(grid.currentPlayer.getRank(),
				grid.currentPlayer);
		Intent intent;
		// mode 1 adds a new entry, mode 0 replaces the entry at namedEntry's rank
		if (mode == 1) {
			// Only languages 1 and 2 store the entry. Any other value saves nothing, yet still
			// navigates.
			if (grid.settings.getLanguage() == 1) {
				grid.database.addFrenchScore(entry);
			}
			else if (grid.settings.getLanguage() == 2) {
				grid.database.addEnglishScore(entry);
			}
		}
		else if (mode == 0) {
			// entry takes over namedEntry's rank, so the replaced row keeps its place in the
			// table.
			entry.setRank(namedEntry.getRank());
			if (grid.settings.getLanguage() == 1) {
				grid.database.updateFrenchScore(namedEntry.getRank(), entry);
			}
			else if (grid.settings.getLanguage() == 2) {
				grid.database.updateEnglishScore(namedEntry.getRank(), entry);
			}
		}
		// Cleared on every exit from the end-of-game dialogs, as in the other end-game listeners.
		grid.generatedLetters = "";
		intent = new Intent(grid, AffichageModesDeJeu.class);
		grid.startActivity(intent);
		grid.finish();
	}
}
