package com.velretia.android.pelmellite;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class AvisDonnerListener implements DialogInterface.OnClickListener {

	final AffichageModesDeJeu screen;

	AvisDonnerListener(AffichageModesDeJeu item) {
		screen = item;
	}

	// Clic
	public final void onClick(DialogInterface dialog, int item) {

		// Suivi Google Analytics
		screen.tracker.trackEvent("Message : Avis", "Clic", "Je Donne Mon Avis", 1);
		screen.tracker.dispatch();

		// Vibration
		if (AffichageModesDeJeu.vibrateEnabled) {
			AffichageModesDeJeu.vibrator.vibrate(50);
		}

		// Son
		if (AffichageModesDeJeu.soundEnabled) {
			screen.boutonSound.start();
		}

		// On passe les points de chance à 0
		AffichageModesDeJeu.messageFlags.setRatingCounter(0);
		// A counter of 0 is never incremented by ModesDeJeuAnimationListener, so the avis dialog does not
		// return.
		screen.dbHelper.updateMessage(AffichageModesDeJeu.messageFlags
				.getId(), AffichageModesDeJeu.messageFlags);

		// Aller vers Android Market
		Uri uri = Uri
				.parse("market://details?id=com.velretia.android.pelmellite");
		Intent versMarket = new Intent(Intent.ACTION_VIEW, uri);
		try {
			screen.startActivity(versMarket);
		} catch (ActivityNotFoundException e) {
			// No app opens the store page: the dialog closes and the mode screen stays.
			dialog.cancel();
			return;
		}
		dialog.cancel();
		// The screen finishes so the store page replaces it.
		screen.finish();

	}
}
