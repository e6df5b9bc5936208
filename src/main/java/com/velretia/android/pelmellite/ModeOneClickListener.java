package com.velretia.android.pelmellite;

import android.view.View;

/**
 * Define the action when the mode one button is clicked.
 */
final class ModeOneClickListener implements View.OnClickListener {

    /** The {@link Activity} object associated with this listener. */
    final AffichageModesDeJeu screen;

    /**
     * Build a new ModeOneClickListener.
     * @param activity The {@link Activity} object attached to the ModeOneClickListener.
     */
    ModeOneClickListener(final AffichageModesDeJeu activity) {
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
        this.screen.tracker.trackEvent("Bouton : Mode 1", "Clic", "Mode 1", 1);
        this.screen.tracker.dispatch();
        // Mode one stores 1. The other mode buttons store 2 and 3 but share navigationTarget 1,
        // while the back button sets 2.
        AffichageModesDeJeu.selectedMode = 1;
        AffichageModesDeJeu.navigationTarget = 1;
        // Both statics are assigned before the animation starts, so they already hold this choice
        // while it runs.
        AffichageModesDeJeu.modeUnView.startAnimation(AffichageModesDeJeu.boutonAnimation);
    }
}
