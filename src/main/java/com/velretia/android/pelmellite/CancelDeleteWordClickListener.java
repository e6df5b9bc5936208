/*
 * Handles the refusing choice of the delete-word confirmation: it plays feedback through the grid
 * reached via the parent list listener and closes the dialog, leaving the word list and database
 * untouched.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;

final class CancelDeleteWordClickListener implements DialogInterface.OnClickListener {

	final WordListItemClickListener parent;
	
	CancelDeleteWordClickListener(WordListItemClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (parent.grid.vibrationEnabled) {
			parent.grid.vibrator.vibrate(50);
		}
		if (parent.grid.soundEnabled) {
			parent.grid.buttonSound.start();
		}
		dialog.cancel();
	}
}
