package com.velretia.android.pelmellite;

import android.content.DialogInterface;

final class AvisPlusTardListener implements DialogInterface.OnClickListener {

	final AffichageModesDeJeu screen;

	AvisPlusTardListener(AffichageModesDeJeu item) {
		screen = item;
	}

	// Clic
	public final void onClick(DialogInterface dialog, int item) {

		// Suivi Google Analytics
		screen.tracker.trackEvent("Message : Avis", "Clic", "Plus Tard", 0);
		screen.tracker.dispatch();

		// Vibration
		if (AffichageModesDeJeu.vibrateEnabled) {
			AffichageModesDeJeu.vibrator.vibrate(50);
		}

		// Son
		if (AffichageModesDeJeu.soundEnabled) {
			screen.boutonSound.start();
		}

		// On passe les points de chance à 1
		AffichageModesDeJeu.messageFlags.setRatingCounter(1);
		// A counter of 1 restarts counting: it reaches 6 on the fifth visit, and the dialog then shows
		// again.
		screen.dbHelper.updateMessage(AffichageModesDeJeu.messageFlags
				.getId(), AffichageModesDeJeu.messageFlags);

		dialog.cancel();

	}
}
