/*
 * Handles the scores button of the main screen: feedback, a tracker event, then 4 is stored in the
 * static PelmelLite.pendingValue and the shared button animation starts on that button.
 */
package com.velretia.android.pelmellite;

import android.view.View;

final class ScoresButtonClickListener implements View.OnClickListener {
	
	final PelmelLite activity;

	ScoresButtonClickListener(PelmelLite activity) {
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
		activity.tracker.trackEvent("Bouton : Scores", "Clic", "Scores", 1);
		activity.tracker.dispatch();
		PelmelLite.pendingValue = 4;
		PelmelLite.scoresButton.startAnimation(PelmelLite.buttonAnimation);
	}
}
