package com.velretia.android.pelmellite;

import android.content.DialogInterface;

/**
 * Define the action when the OK button is clicked.
 */
final class OptionsDialogListener implements DialogInterface.OnClickListener {

    /** The {@link Activity} object associated with this listener. */
    final PelmelLite activity;

    /**
     * Build a new OptionsDialogListener.
     * @param act The {@link Activity} object attached to the OptionsDialogListener.
     */
    OptionsDialogListener(final PelmelLite act) {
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
        //Update the settings in the local database
        if (PelmelLite.vibrationYesButton.isChecked()) {
            // Each yes/no pair is checked separately, so if neither button of a pair is checked,
            // the previous setting stays.
            PelmelLite.settings.setVibration(1);
            PelmelLite.vibrationEnabled = true;
        }
        if (PelmelLite.vibrationNoButton.isChecked()) {
            PelmelLite.settings.setVibration(0);
            PelmelLite.vibrationEnabled = false;
        }
        if (PelmelLite.soundYesButton.isChecked()) {
            PelmelLite.settings.setSound(1);
            // Sound is enabled only when both players exist, so later start calls always have a
            // player. The stored choice is still 1.
            if
            (
                this.activity.buttonSound != null
                &&
                this.activity.transitionSound != null
            ) {
                PelmelLite.soundEnabled = true;
            } else {
                PelmelLite.soundEnabled = false;
            }
        }
        if (PelmelLite.soundNoButton.isChecked()) {
            PelmelLite.settings.setSound(0);
            PelmelLite.soundEnabled = false;
        }
        // The feedback comes after the flags are updated, so it already reflects the newly chosen
        // settings.
        if (PelmelLite.vibrationEnabled) {
            PelmelLite.vibrator.vibrate(50);
        }
        if (PelmelLite.soundEnabled) {
            this.activity.buttonSound.start();
        }
        // The id is the key argument, and the whole settings object is written under it.
        this.activity.database.updatePreference
        (
            PelmelLite.settings.getId(),
            PelmelLite.settings
        );

        dialog.cancel();
    }
}
