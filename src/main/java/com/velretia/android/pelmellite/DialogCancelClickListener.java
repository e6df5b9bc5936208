/*
 * Closes a main-screen dialog after vibration and sound feedback, reading the flags and the
 * vibrator from static PelmelLite fields; unlike most listeners here, it logs no tracker event.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;

final class DialogCancelClickListener implements DialogInterface.OnClickListener {

	final PelmelLite activity;
	
	DialogCancelClickListener(PelmelLite activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (PelmelLite.vibrationEnabled) {
			PelmelLite.vibrator.vibrate(50);
		}
		if (PelmelLite.soundEnabled) {
			activity.buttonSound.start();
		}
		dialog.cancel();
	}
}
