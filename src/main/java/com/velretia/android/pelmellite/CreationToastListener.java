package com.velretia.android.pelmellite;

import android.view.animation.Animation;
import android.widget.Toast;

/**
 * Show the database creation message at the end of the wait screen animation.
 */
final class CreationToastListener implements Animation.AnimationListener {

    /** The {@link Activity} object associated with the CreationToastListener. */
    final AffichageAttente waitScreen;

    /**
     * Build a new CreationToastListener.
     * @param act The {@link Activity} object associated with this listener.
     */
    CreationToastListener(final AffichageAttente act) {
        this.waitScreen = act;
    }

    /**
     * Notifies the start of the animation.
     * @param animation The started animation.
     */
    @Override
    public final void onAnimationStart(final Animation animation) {
        //Do nothing
    }

    /**
     * Notifies the repetition of the animation.
     * @param animation The animation which reached its start.
     */
    @Override
    public final void onAnimationRepeat(final Animation animation) {
        //Do nothing
    }

    /**
     * Notifies the end of the animation.
     * @param animation The ended animation.
     */
    @Override
    public final void onAnimationEnd(final Animation animation) {
        // Only a value of exactly 1 shows the toast. Any other value lets the animation end with
        // no message.
        if (AffichageAttente.dbCreated == 1) {
            // The wait screen is used as the context, so the long message is raised from that
            // activity when its animation ends.
            Toast.makeText
            (
                this.waitScreen,
                this.waitScreen.getString(R.string.creationbase),
                Toast.LENGTH_LONG).show();
        }
    }
}
