/*
 * Handles the close button on the main screen: feedback, then a tracker event. It closes nothing
 * itself; it only stores 13 in the static PelmelLite.pendingValue and starts the shared button
 * animation on that button.
 */
package com.velretia.android.pelmellite;

import android.view.View;

final class CloseButtonClickListener implements View.OnClickListener {

	final PelmelLite activity;

	CloseButtonClickListener(PelmelLite activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (PelmelLite.vibrationEnabled) {
			PelmelLite.vibrator.vibrate(50);
		}
		if (PelmelLite.soundEnabled) {
			activity.buttonSound.start();
		}
		activity.tracker.trackEvent("Bouton : Fermer", "Clic", "Fermer", 1);
		activity.tracker.dispatch();
		PelmelLite.pendingValue = 13;
		PelmelLite.closeButton.startAnimation(PelmelLite.buttonAnimation);
	}
}
