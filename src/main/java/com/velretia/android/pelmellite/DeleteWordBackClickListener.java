/*
 * Handles the back button of the delete-word dialog: after feedback and a tracker event it reopens
 * the add-word dialog through grid.showAddWordDialog, then cancels this one.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;

final class DeleteWordBackClickListener implements DialogInterface.OnClickListener {

	final AffichageGrille grid;
	
	DeleteWordBackClickListener(AffichageGrille grid) {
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
		grid.googleTracker.trackEvent("Message : Suppression Mot", "Clic", "Retour", 0);
		grid.googleTracker.dispatch();
		grid.showAddWordDialog();
		dialog.cancel();
	}
}
