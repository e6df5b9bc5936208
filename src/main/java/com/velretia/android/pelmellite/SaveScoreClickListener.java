/*
 * Handles the confirm button of the name dialog shown after a top-five score. It takes the typed
 * name, saves it on the player record, stores the score entry in the current language's score
 * table, then returns to AffichageModesDeJeu. The mode and namedEntry given at construction choose
 * between inserting a new row and overwriting an existing one.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

final class SaveScoreClickListener implements DialogInterface.OnClickListener {

	final AffichageGrille grid;
	private final EditText input;
	private final ScoreEntry entry;
	private final int mode;
	/**
	 * Existing score whose id the new entry takes over when mode is 0; it is not read when mode is
	 * 1.
	 */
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
		grid.googleTracker.trackEvent("Message : Top 5", "Clic", "Retour", 0);
		grid.googleTracker.dispatch();
		// The typed name is applied to both entry and playerRecord before anything is stored.
		grid.playerName = input.getText().toString();
		entry.setName(grid.playerName);
		grid.playerRecord.setName(grid.playerName);
		grid.territoryDatabase.updatePlayer(grid.playerRecord.getId(),
				grid.playerRecord);
		Intent intent;
		// mode 1 adds a new entry, mode 0 replaces the entry at namedEntry's rank
		if (mode == 1) {
			// Language 1 writes through insertScore and updateScore, language 2 through
			// insertScreenScore and updateScreenScore; any other code stores no score, though the
			// player name is still saved.
			if (grid.adjustmentSettings.getLanguage() == 1) {
				grid.territoryDatabase.insertScore(entry);
			}
			else if (grid.adjustmentSettings.getLanguage() == 2) {
				grid.territoryDatabase.insertScreenScore(entry);
			}
		}
		else if (mode == 0) {
			// Copying the id keeps the stored row's key: if namedEntry has id 4, row 4 is
			// overwritten with the new score, duration and name.
			entry.setId(namedEntry.getId());
			if (grid.adjustmentSettings.getLanguage() == 1) {
				grid.territoryDatabase.updateScore(namedEntry.getId(), entry);
			}
			else if (grid.adjustmentSettings.getLanguage() == 2) {
				grid.territoryDatabase.updateScreenScore(namedEntry.getId(), entry);
			}
		}
		// Cleared before leaving the grid, as on the other end-of-game exits.
		grid.generatedLetters = "";
		intent = new Intent(grid, AffichageModesDeJeu.class);
		grid.startActivity(intent);
		grid.finish();
	}
}
