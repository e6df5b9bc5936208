/*
 * Handles the rules button of the main screen: feedback, a tracker event, then 2 is stored in the
 * static PelmelLite.pendingValue and the shared button animation starts on that button.
 */
package com.velretia.android.pelmellite;

import android.view.View;

final class RulesButtonClickListener implements View.OnClickListener {

	final PelmelLite activity;
	
	RulesButtonClickListener(PelmelLite activity) {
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
		activity.tracker.trackEvent("Bouton : R\u00e8gles", "Clic", "R\u00e8gles", 1);
		activity.tracker.dispatch();
		PelmelLite.pendingValue = 2;
		PelmelLite.rulesButton.startAnimation(PelmelLite.buttonAnimation);
	}
	
}
