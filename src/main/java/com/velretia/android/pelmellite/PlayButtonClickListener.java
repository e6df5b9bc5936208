/*
 * Handles the play button of the main screen: after feedback it clears any animation on goButton,
 * logs a tracker event, then opens AffichageModesDeJeu and finishes the main activity. Unlike the
 * other main-screen buttons, it acts at once instead of going through pendingValue.
 */
package com.velretia.android.pelmellite;

import android.content.Intent;
import android.view.View;

final class PlayButtonClickListener implements View.OnClickListener {

	final PelmelLite activity;

	PlayButtonClickListener(PelmelLite activity) {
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
		PelmelLite.goButton.clearAnimation();
		activity.tracker.trackEvent("Bouton : Jouer", "Clic", "Jouer", 1);
		activity.tracker.dispatch();
		Intent intent;
		intent = new Intent(activity,
				AffichageModesDeJeu.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
