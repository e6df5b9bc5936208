package com.velretia.android.pelmellite;

import android.view.animation.Animation;

/**
 * Define the action when the opening animation of the menu screen ends.
 */
final class MenuAnimationListener implements Animation.AnimationListener {

    /** The {@link Activity} object associated with the MenuAnimationListener. */
    final PelmelLite activity;

    /**
     * Build a new MenuAnimationListener.
     * @param act The {@link Activity} object associated with this listener.
     */
    MenuAnimationListener(final PelmelLite act) {
        this.activity = act;
    }

    /**
     * Notifies the start of the animation.
     * @param animation The started animation.
     */
    @Override
    public final void onAnimationStart(final Animation animation) {
        // Do nothing
    }

    /**
     * Notifies the repetition of the animation.
     * @param animation The animation which reached its start.
     */
    @Override
    public final void onAnimationRepeat(final Animation animation) {
        // Do nothing
    }

    /**
     * Notifies the end of the animation.
     * @param animation The ended animation.
     */
    @Override
    public final void onAnimationEnd(final Animation animation) {
        //Start the Go button animation
        PelmelLite.goButton.startAnimation
        (
            PelmelLite.waitAnimation
        );

        //Get the message flags
        PelmelLite.messageFlags = this.activity.database.getMessage();
        //Show the rules for the first time
        if (PelmelLite.messageFlags.getRulesMessage() == 1) {
            // Only exactly 1 shows the rules. The record is
            // reloaded from the database every time this animation ends.
            this.activity.showRulesIntro();
        }
        //Show the news popup if new
        if (PelmelLite.messageFlags.getNewsMessage() == 1) {
            // The news flag works the same way. The two checks are independent, so when both are
            // 1 the rules and the news are requested one after the other.
            this.activity.showNews();
        }
    }
}
