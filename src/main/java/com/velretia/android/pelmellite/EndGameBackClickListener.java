/*
 * Handles the back button of the end-of-game dialog: it clears grid.generatedLetters, gives
 * feedback, logs a tracker event, then starts AffichageModesDeJeu.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;
import android.content.Intent;

final class EndGameBackClickListener implements DialogInterface.OnClickListener {

	final AffichageGrille grid;
	
	EndGameBackClickListener(AffichageGrille grid) {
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
		grid.googleTracker.trackEvent("Message : Partie Termin\u00e9e", "Clic", "Retour", 0);
		grid.googleTracker.dispatch();
		Intent intent;
		intent = new Intent(grid, AffichageModesDeJeu.class);
		grid.startActivity(intent);
		// Finishing after startActivity takes the ended grid off the back stack, so pressing back
		// does not return to it.
		grid.finish();
	}
}
