/*
 * Handles the play button of the end-of-game dialog: it clears grid.generatedLetters, gives
 * feedback and logs a tracker event. It then starts a new AffichageGrille and finishes the current
 * one, so a fresh grid replaces the ended game.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;
import android.content.Intent;

final class PlayAgainClickListener implements DialogInterface.OnClickListener {

	final AffichageGrille grid;

	PlayAgainClickListener(AffichageGrille grid) {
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
		grid.googleTracker.trackEvent("Message : Partie Termin\u00e9e", "Clic", "Jouer", 1);
		grid.googleTracker.dispatch();
		Intent intent;
		intent = new Intent(grid, AffichageGrille.class);
		grid.startActivity(intent);
		grid.finish();
	}
}
