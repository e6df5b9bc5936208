package com.velretia.android.pelmellite;

import android.view.View;

/**
 * Share the application via different types of medias.
 */
final class ShareClickListener implements View.OnClickListener {

    /** The {@link Activity} object associated with this listener. */
    final PelmelLite activity;

    /**
     * Build a new ShareClickListener.
     * @param act The {@link Activity} object attached to the ShareClickListener.
     */
    ShareClickListener(final PelmelLite act) {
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
        this.activity.tracker.trackEvent("Bouton : Partager", "Clic", "Partager", 1);
        this.activity.tracker.dispatch();
        // ActionAnimationListener maps 15 to a share chooser. The value is set before the
        // animation starts.
        PelmelLite.pendingValue = 15;
        PelmelLite.shareButton.startAnimation
        (
            PelmelLite.buttonAnimation
        );
    }
}
