/*
 * Handles the other-games button of the main screen: feedback, a tracker event, then 14 is stored
 * in the static PelmelLite.pendingValue and the shared button animation starts on that button.
 */
package com.velretia.android.pelmellite;

import android.view.View;

final class OtherGamesButtonClickListener implements View.OnClickListener {

	final PelmelLite activity;
	
	OtherGamesButtonClickListener(PelmelLite activity) {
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
		activity.tracker.trackEvent("Bouton : Autres Jeux", "Clic", "Autres Jeux", 1);
		activity.tracker.dispatch();
		PelmelLite.pendingValue = 14;
		PelmelLite.otherGamesButton.startAnimation(PelmelLite.buttonAnimation);
	}	
}
