package com.velretia.android.pelmellite;

import android.content.DialogInterface;

/**
 * Define the action when the Ok button of the best scores dialog is clicked.
 */
final class ExitDialogCancelListener implements DialogInterface.OnClickListener {

    /** The {@link Activity} object associated with this listener. */
    final PelmelLite activity;

    /**
     * Build a new ExitDialogCancelListener.
     * @param act The {@link Activity} object attached to the ExitDialogCancelListener.
     */
    ExitDialogCancelListener(final PelmelLite act) {
        this.activity = act;
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     * @param dialog The dialog that received the click.
     * @param which The button that was clicked (e.g. BUTTON1) or the position of the
     * item clicked
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // Feedback follows the activity's static flags, as it does for the other buttons.
        if (PelmelLite.vibrationEnabled) {
            PelmelLite.vibrator.vibrate(50);
        }
        if (PelmelLite.soundEnabled) {
            this.activity.buttonSound.start();
        }
        // This only closes the dialog; no setting or stored value changes.
        dialog.cancel();
    }
}
