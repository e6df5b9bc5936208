/*
 * Handles the cancel button of the add-word dialog: feedback when enabled, a tracker event with
 * value 0, then the dialog closes and grid.chronometer restarts. Nothing typed is read or stored.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;

final class CancelAddWordClickListener implements DialogInterface.OnClickListener {

	final AffichageGrille grid;
	
	CancelAddWordClickListener(AffichageGrille grid) {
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
		grid.googleTracker.trackEvent("Message : Ajout Mot", "Clic", "Annuler", 0);
		grid.googleTracker.dispatch();
		dialog.cancel();
		// The timer resumes only when paused is 0, as on the other add-word exits.
		if (grid.paused == 0) {
			grid.chronometer.start();
		}
	}
}
