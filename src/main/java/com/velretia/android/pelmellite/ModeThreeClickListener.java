package com.velretia.android.pelmellite;

import android.view.View;

/**
 * Define the action when the mode three button is clicked.
 */
final class ModeThreeClickListener implements View.OnClickListener {

    /** The {@link Activity} object associated with this listener. */
    final AffichageModesDeJeu screen;

    /**
     * Build a new ModeThreeClickListener.
     * @param activity The {@link Activity} object attached to the ModeThreeClickListener.
     */
    ModeThreeClickListener(final AffichageModesDeJeu activity) {
        this.screen = activity;
    }

    /**
     * Called when a view has been clicked.
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        // Feedback depends on the screen's static flags, so changing a flag affects every button
        // on this screen at once.
        if (AffichageModesDeJeu.vibrateEnabled) {
            AffichageModesDeJeu.vibrator.vibrate(50);
        }
        if (AffichageModesDeJeu.soundEnabled) {
            this.screen.boutonSound.start();
        }
        this.screen.tracker.trackEvent("Bouton : Mode 3", "Clic", "Mode 3", 1);
        this.screen.tracker.dispatch();
        // Mode three stores 3. Only selectedMode tells the three mode buttons apart, since all of
        // them set navigationTarget to 1.
        AffichageModesDeJeu.selectedMode = 3;
        AffichageModesDeJeu.navigationTarget = 1;
        // Both statics are assigned before the animation starts, so they already hold this choice
        // while it runs.
        AffichageModesDeJeu.modeTroisView.startAnimation(AffichageModesDeJeu.boutonAnimation);
    }
}
