package com.velretia.android.pelmellite;

import android.view.View;

/**
 * Buy the application via the Android Market.
 */
final class BuyClickListener implements View.OnClickListener {

    /** The {@link Activity} object associated with this listener. */
    final PelmelLite activity;

    /**
     * Build a new BuyClickListener.
     * @param act The {@link Activity} object attached to the BuyClickListener.
     */
    BuyClickListener(final PelmelLite act) {
        this.activity = act;
    }

    /** Called when a view has been clicked.
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        // Feedback follows the activity's static flags, like the other menu buttons.
        if (PelmelLite.vibrationEnabled) {
            PelmelLite.vibrator.vibrate(50);
        }
        if (PelmelLite.soundEnabled) {
            this.activity.buttonSound.start();
        }
        this.activity.tracker.trackEvent("Bouton : Acheter", "Clic", "Acheter", 1);
        this.activity.tracker.dispatch();
        // ActionAnimationListener maps 16 to opening the full game's store page and then finishing
        // the activity.
        PelmelLite.pendingValue = 16;
        PelmelLite.buyView.startAnimation
        (
            PelmelLite.buttonAnimation
        );
    }
}
