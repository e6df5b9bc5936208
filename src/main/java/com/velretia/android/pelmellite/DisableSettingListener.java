package com.velretia.android.pelmellite;

import android.content.DialogInterface;

/**
 * Define the action when the button of the dialog that disables the setting is clicked.
 */
final class DisableSettingListener implements DialogInterface.OnClickListener {

    /** The {@link Activity} object associated with this listener. */
    final PelmelLite activity;

    /**
     * Build a new DisableSettingListener.
     * @param act The {@link Activity} object attached to the DisableSettingListener.
     */
    DisableSettingListener(final PelmelLite act) {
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
        PelmelLite.messageFlags.setRulesMessage(0);
        // A rules flag of 0 stops the rules introduction from showing at the end of the menu
        // animation. The record is written under its own id.
        this.activity.database.updateMessage
        (
            PelmelLite.messageFlags.getId(),
            PelmelLite.messageFlags
        );

        // The dialog closes only after the write call has returned.
        dialog.cancel();
    }
}
