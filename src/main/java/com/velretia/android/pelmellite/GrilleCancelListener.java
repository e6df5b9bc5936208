package com.velretia.android.pelmellite;

import android.content.DialogInterface;

/**
 * Dialog button that closes the dialog and may resume the chronometer.
 */
final class GrilleCancelListener implements DialogInterface.OnClickListener {

	final AnimationEndListener holder;

	GrilleCancelListener(AnimationEndListener object) {
		holder = object;
	}

	// Clic
	public final void onClick(DialogInterface dialog, int item) {

		// Vibration
		if (AffichageGrille.vibrationEnabled) {
			AffichageGrille.vibrator.vibrate(50);
		}

		// Son
		if (AffichageGrille.soundEnabled) {
			holder.grille.buttonSound.start();
		}

		dialog.cancel();
		// Timing resumes only while paused is 0. Any other value leaves the chronometer
		// stopped.
		if (AffichageGrille.paused == 0) {
			holder.grille.chronometer.start();
		}
	}
}
