package com.velretia.android.pelmellite;

import android.view.View;

/**
 * Back button of the grid. It only starts the shared buttonAnimation, and clickedButton 1 marks
 * Back as the button that started it.
 */
final class RetourClickListener implements View.OnClickListener {

	final AffichageGrille grid;

	RetourClickListener(AffichageGrille object) {
		grid = object;
	}

	// Clic
	public final void onClick(View item) {

		// Vibration
		if (AffichageGrille.vibrationEnabled) {
			AffichageGrille.vibrator.vibrate(50);
		}

		// Son
		if (AffichageGrille.soundEnabled) {
			grid.buttonSound.start();
		}

		// Suivi Google Analytics
		grid.googleTracker.trackEvent("Bouton : Retour", "Clic", "Retour", 1);
		grid.googleTracker.dispatch();

		// Mémorisation de l'animation
		AffichageGrille.clickedButton = 1;

		// Animation
		AffichageGrille.backButton
				.startAnimation(AffichageGrille.buttonAnimation);

	}
}
