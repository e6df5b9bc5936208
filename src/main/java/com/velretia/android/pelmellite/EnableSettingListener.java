package com.velretia.android.pelmellite;

import android.content.DialogInterface;

/**
 * Define the action when the button of the dialog that enables the setting is clicked.
 */
final class EnableSettingListener implements DialogInterface.OnClickListener {

    /** The {@link Activity} object associated with this listener. */
    final PelmelLite activity;

    /**
     * Build a new EnableSettingListener.
     * @param act The {@link Activity} object attached to the EnableSettingListener.
     */
    EnableSettingListener(final PelmelLite act) {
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
        PelmelLite.messageFlags.setRulesMessage(1);
        // A rules flag of 1 shows the rules introduction when the menu
        // animation ends. The record is written under its own id.
        this.activity.database.updateMessage
        (
            PelmelLite.messageFlags.getId(),
            PelmelLite.messageFlags
        );

        // The dialog closes only after the write call has returned.
        dialog.cancel();
    }
}
