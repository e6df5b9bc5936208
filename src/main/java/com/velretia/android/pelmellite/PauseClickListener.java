package com.velretia.android.pelmellite;

import android.view.View;

/**
 * Pause button of the grid. It only starts the shared buttonAnimation, and clickedButton 3 marks
 * this button as its starter.
 */
final class PauseClickListener implements View.OnClickListener {

	final AffichageGrille grid;

	PauseClickListener(AffichageGrille object) {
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
		grid.googleTracker.trackEvent("Bouton : Pause", "Clic", "Pause", 1);
		grid.googleTracker.dispatch();

		// Mémorisation de l'animation
		AffichageGrille.clickedButton = 3;

		// Animation
		AffichageGrille.pauseButton
				.startAnimation(AffichageGrille.buttonAnimation);

	}
}
