package com.velretia.android.pelmellite;

import android.view.View;

/**
 * Define the action when the go back button is clicked.
 */
final class BackClickListener implements View.OnClickListener {

    /** The {@link Activity} object associated with this listener. */
    final AffichageModesDeJeu screen;

    /**
     * Build a new BackClickListener.
     * @param activity The {@link Activity} object attached to the BackClickListener.
     */
    BackClickListener(final AffichageModesDeJeu activity) {
        this.screen = activity;
    }

    /**
     * Called when a view has been clicked.
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        // Feedback depends on the screen's static flags, like every other button on this screen.
        if (AffichageModesDeJeu.vibrateEnabled) {
            AffichageModesDeJeu.vibrator.vibrate(50);
        }
        if (AffichageModesDeJeu.soundEnabled) {
            this.screen.boutonSound.start();
        }
        this.screen.tracker.trackEvent("Bouton : Retour", "Clic", "Retour", 1);
        this.screen.tracker.dispatch();
        // Back sets navigationTarget to 2 rather than the 1 used by the mode buttons. It leaves
        // selectedMode as it was.
        AffichageModesDeJeu.navigationTarget = 2;
        // The target is set before the animation starts, so it is already in place while the
        // animation runs.
        AffichageModesDeJeu.retourView.startAnimation(AffichageModesDeJeu.boutonAnimation);
    }
}
