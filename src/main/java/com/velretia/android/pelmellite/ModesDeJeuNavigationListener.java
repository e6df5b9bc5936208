package com.velretia.android.pelmellite;

import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;

final class ModesDeJeuNavigationListener implements Animation.AnimationListener {

	final AffichageModesDeJeu screen;

	ModesDeJeuNavigationListener(AffichageModesDeJeu item) {
		screen = item;
	}

	/**
	 * Acts by navigationTarget once boutonAnimation ends: 1 saves the choices and opens the grid,
	 * 2 goes home, and 3 opens the Safe'Lite store page. Other values do nothing.
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {

		// Navigation vers la grille
		if (AffichageModesDeJeu.navigationTarget == 1) {

			// Sauvegarde des préférences sélectionnées
			if (AffichageModesDeJeu.uneMinuteButton.isChecked()) {
				// Unchecked buttons leave the stored value in place, so a duration or language
				// without a checked button keeps its previous code.
				AffichageModesDeJeu.settings.setDuration(1);
			}
			if (AffichageModesDeJeu.deuxMinutesButton.isChecked()) {
				AffichageModesDeJeu.settings.setDuration(2);
			}
			if (AffichageModesDeJeu.troisMinutesButton.isChecked()) {
				AffichageModesDeJeu.settings.setDuration(3);
			}
			if (AffichageModesDeJeu.quatreMinutesButton.isChecked()) {
				AffichageModesDeJeu.settings.setDuration(4);
			}
			if (AffichageModesDeJeu.cinqMinutesButton.isChecked()) {
				AffichageModesDeJeu.settings.setDuration(5);
			}

			if (AffichageModesDeJeu.anglaisButton.isChecked()) {
				AffichageModesDeJeu.settings.setLanguage(2);
			}
			if (AffichageModesDeJeu.francaisButton.isChecked()) {
				AffichageModesDeJeu.settings.setLanguage(1);
			}

			// selectedMode is stored as is, with no range check here.
			AffichageModesDeJeu.settings
					.setMode(AffichageModesDeJeu.selectedMode);
			// The preference row is identified by the getId value.
			screen.dbHelper.updatePreference(AffichageModesDeJeu.settings
					.getId(), AffichageModesDeJeu.settings);

			Intent intention = new Intent(screen, AffichageGrille.class);
			screen.startActivity(intention);
			screen.finish();

		}

		// Navigation vers l'accueil
		if (AffichageModesDeJeu.navigationTarget == 2) {
			Intent intention = new Intent(screen, PelmelLite.class);
			screen.startActivity(intention);
			screen.finish();
		}

		// Navigation vers Safe'Lite sur Android Market
		if (AffichageModesDeJeu.navigationTarget == 3) {

			// Relies on messageFlags already loaded by ModesDeJeuAnimationListener. The field is
			// static and keeps whatever was last loaded.
			AffichageModesDeJeu.messageFlags.setFeaturedGamePromotion(0);
			AffichageModesDeJeu.messageFlags.setOtherGamesPromotion(0);

			// The message row is identified by the getId value, as in the other avis
			// listeners.
			screen.dbHelper.updateMessage(AffichageModesDeJeu.messageFlags
					.getId(), AffichageModesDeJeu.messageFlags);

			// Redirection vers Android Market
			Uri uri = Uri
					.parse("market://details?id=com.velretia.android.safelite");
			Intent versMarket = new Intent(Intent.ACTION_VIEW, uri);
			screen.startActivity(versMarket);
			screen.finish();
		}

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

}
