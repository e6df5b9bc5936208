package com.velretia.android.pelmellite;

import android.view.animation.Animation;

/**
 * Runs when the language animation ends. It advances the avis counter and may show the avis and
 * tip dialogs.
 */
final class ModesDeJeuAnimationListener implements Animation.AnimationListener {

	final AffichageModesDeJeu screen;

	ModesDeJeuAnimationListener(AffichageModesDeJeu item) {
		screen = item;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {

		// Gestion de l'avis
		AffichageModesDeJeu.messageFlags = screen.dbHelper.getMessage();

		int ratingCounter = AffichageModesDeJeu.messageFlags.getRatingCounter();

		// A counter of 0 stops counting. Otherwise each visit adds one: after Later sets 1, the
		// fifth visit reaches 6 and shows the dialog, which then appears on every visit until a
		// button resets it.
		if (ratingCounter != 0) {
			AffichageModesDeJeu.messageFlags.setRatingCounter(ratingCounter + 1);
			screen.dbHelper.updateMessage(AffichageModesDeJeu.messageFlags.getId(),
					AffichageModesDeJeu.messageFlags);
		}

		if (AffichageModesDeJeu.messageFlags.getRatingCounter() > 5) {
			screen.showAvisDialog();
		}

		// Gestion de l'astuce Safe'Lite
		AffichageModesDeJeu.tipRecord = screen.dbHelper.getTip();
		// The tip dialog shows whenever the mode tip flag of the tip record is nonzero.
		if (AffichageModesDeJeu.tipRecord.getModeTip() != 0) {
			screen.showAstuceDialog();
		}

	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

}
