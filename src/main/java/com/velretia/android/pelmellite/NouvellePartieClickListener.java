package com.velretia.android.pelmellite;

import android.view.View;

/**
 * New game button of the grid. It only starts the shared buttonAnimation, and clickedButton 2 marks
 * this button as its starter.
 */
final class NouvellePartieClickListener implements View.OnClickListener {

	final AffichageGrille grid;

	NouvellePartieClickListener(AffichageGrille object) {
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
		grid.googleTracker.trackEvent("Bouton : Nouvelle Partie", "Clic", "Nouvelle Partie", 1);
		grid.googleTracker.dispatch();

		// Mémorisation de l'animation
		AffichageGrille.clickedButton = 2;

		// Animation
		AffichageGrille.newGameButton
				.startAnimation(AffichageGrille.buttonAnimation);
	}
}
