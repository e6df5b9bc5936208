/*
 * Restarts a game from a grid dialog: after vibration and sound feedback, it clears the shared
 * generatedLetters and replaces the current grid activity with a new one.
 */
package com.velretia.android.pelmellite;

import android.content.DialogInterface;
import android.content.Intent;

final class GrilleRestartListener implements DialogInterface.OnClickListener {

	final AnimationEndListener holder;

	GrilleRestartListener(AnimationEndListener object) {
		holder = object;
	}

	// Clic
	public final void onClick(DialogInterface dialog, int item) {

		// Vibration
		if (AffichageGrille.vibrationEnabled) {
			AffichageGrille.vibrator.vibrate(50);
		}

		// Son
		if (AffichageGrille.soundEnabled) {
			holder.grille.buttonSound.start();
		}

		// Réinitialisation
		AffichageGrille.generatedLetters = "";

		// generatedLetters is static, so the new grid instance sees the cleared value.
		Intent versGrille = new Intent(holder.grille, AffichageGrille.class);
		holder.grille.startActivity(versGrille);
		holder.grille.finish();

	}
}
