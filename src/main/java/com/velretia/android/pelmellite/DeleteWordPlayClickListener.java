/*
 * Handles the play button of the delete-word dialog: feedback when enabled, a tracker event with
 * value 1, then the dialog closes and the game timer restarts. No word is added or removed here.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;

final class DeleteWordPlayClickListener implements DialogInterface.OnClickListener {
	
	final AffichageGrille grid;
	
	DeleteWordPlayClickListener(AffichageGrille grid) {
		this.grid = grid;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (grid.vibrationEnabled) {
			grid.vibrator.vibrate(50);
		}
		if (grid.soundEnabled) {
			grid.buttonSound.start();
		}
		grid.googleTracker.trackEvent("Message : Suppression Mot", "Clic", "Jouer", 1);
		grid.googleTracker.dispatch();
		dialog.cancel();
		// The timer resumes only when paused is 0.
		if (grid.paused == 0) {
			grid.chronometer.start();
		}
	}
}
