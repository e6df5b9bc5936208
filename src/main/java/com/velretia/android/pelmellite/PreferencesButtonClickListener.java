/*
 * Handles the preferences button of the main screen: feedback, a tracker event, then 3 is stored
 * in the static PelmelLite.pendingValue and the shared button animation starts on that button.
 */
package com.velretia.android.pelmellite;

import android.view.View;

final class PreferencesButtonClickListener implements View.OnClickListener {

	final PelmelLite activity;
	
	PreferencesButtonClickListener(PelmelLite activity) {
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
		activity.tracker.trackEvent("Bouton : Pr\u00e9f\u00e9rences", "Clic", "Pr\u00e9f\u00e9rences", 1);
		activity.tracker.dispatch();
		PelmelLite.pendingValue = 3;
		PelmelLite.preferencesButton.startAnimation(PelmelLite.buttonAnimation);
	}	
}
