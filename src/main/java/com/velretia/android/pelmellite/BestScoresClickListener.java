/*
 * Handles the best-scores button of the end-of-game dialog: it clears grid.generatedLetters, gives
 * feedback, logs a tracker event, opens the scores dialog and then cancels this one.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;

final class BestScoresClickListener implements DialogInterface.OnClickListener {

	final AffichageGrille grid;
	
	BestScoresClickListener(AffichageGrille grid) {
		this.grid = grid;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		grid.generatedLetters = "";
		if (grid.vibrationEnabled) {
			grid.vibrator.vibrate(50);
		}
		if (grid.soundEnabled) {
			grid.buttonSound.start();
		}
		grid.googleTracker.trackEvent("Message : Partie Termin\u00e9e", "Clic", "Meilleurs Scores", 2);
		grid.googleTracker.dispatch();
		grid.showScoresDialog();
		dialog.cancel();
	}
}
