/*
 * Handles the delete button of the add-word dialog: after feedback and a tracker event it opens
 * the delete-word dialog through grid.showDeleteWordDialog, then cancels the add-word dialog.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;

final class DeleteWordClickListener implements DialogInterface.OnClickListener {

	final AffichageGrille grid;
	
	DeleteWordClickListener(AffichageGrille grid) {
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
		grid.googleTracker.trackEvent("Message : Ajout Mot", "Clic", "Supprimer", 0);
		grid.googleTracker.dispatch();
		grid.showDeleteWordDialog();
		dialog.cancel();
	}
}
