package com.velretia.android.pelmellite;

import android.view.View;

/**
 * Add word button of the grid. It only starts the shared buttonAnimation, and clickedButton 4 marks
 * this button as its starter.
 */
final class AjoutMotClickListener implements View.OnClickListener {

	final AffichageGrille grid;

	AjoutMotClickListener(AffichageGrille object) {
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
		grid.googleTracker.trackEvent("Bouton : Ajout Mot", "Clic", "Ajout Mot", 1);
		grid.googleTracker.dispatch();

		// Mémorisation de l'animation
		AffichageGrille.clickedButton = 4;

		// Animation
		AffichageGrille.addWordButton
				.startAnimation(AffichageGrille.buttonAnimation);
	}
}
