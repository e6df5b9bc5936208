package com.velretia.android.pelmellite;

import android.content.DialogInterface;

/**
 * Define the action when the button of the dialog that enables the flag is clicked.
 */
final class EnableFlagListener implements DialogInterface.OnClickListener {

    /** The {@link Activity} object associated with this listener. */
    final PelmelLite activity;

    /**
     * Build a new EnableFlagListener.
     * @param act The {@link Activity} object attached to the EnableFlagListener.
     */
    EnableFlagListener(final PelmelLite act) {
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
        //Update the settings in the local database
        PelmelLite.messageFlags.setNewsMessage(1);
        // A news flag of 1 shows the news popup when the menu animation ends.
        // The record is written under its own id.
        this.activity.database.updateMessage
        (
            PelmelLite.messageFlags.getId(),
            PelmelLite.messageFlags
        );

        // The dialog closes only after the write call has returned.
        dialog.cancel();
    }
}
