/*
 * Handles the information button of the main screen: feedback, a tracker event, then 5 is stored
 * in the static PelmelLite.pendingValue and the shared button animation starts on the info button.
 */
package com.velretia.android.pelmellite;

import android.view.View;

final class InfoButtonClickListener implements View.OnClickListener {

	final PelmelLite activity;
	
	InfoButtonClickListener(PelmelLite activity) {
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
		activity.tracker.trackEvent("Bouton : Informations", "Clic", "Informations", 1);
		activity.tracker.dispatch();
		PelmelLite.pendingValue = 5;
		PelmelLite.infoButton.startAnimation(PelmelLite.buttonAnimation);
	}
	
}
