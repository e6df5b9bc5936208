package com.velretia.android.pelmellite;

import android.view.View;
import android.widget.ImageView;

/**
 * Define the action when the numbers lite image is clicked.
 */
final class NumbersLiteClickListener implements View.OnClickListener {

    /** The {@link Activity} object associated with this listener. */
    final PelmelLite activity;
    /** The {@link ImageView} object associated with this listener. */
    private final ImageView image;

    /**
     * Build a new NumbersLiteClickListener.
     * @param act The {@link Activity} object attached to the NumbersLiteClickListener.
     * @param img The {@link ImageView} object associated with this listener.
     */
    NumbersLiteClickListener(final PelmelLite act, final ImageView img) {
        this.activity = act;
        // The stored image is animated instead of the clicked view, so this listener can sit on
        // one view and animate another.
        this.image = img;
    }

    /** Called when a view has been clicked.
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(final View v) {
        if (PelmelLite.vibrationEnabled) {
            PelmelLite.vibrator.vibrate(50);
        }
        if (PelmelLite.soundEnabled) {
            this.activity.buttonSound.start();
        }
        // ActionAnimationListener maps 11 to clearing the promotion flag, opening that app's store page and
        // finishing. The value is set before the animation starts.
        PelmelLite.pendingValue = 11;
        this.image.startAnimation
        (
            PelmelLite.buttonAnimation
        );
    }
}
