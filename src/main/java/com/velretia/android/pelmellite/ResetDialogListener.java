package com.velretia.android.pelmellite;

import android.content.DialogInterface;

/**
 * Define the action when the never button is clicked in the mode screen's tip dialog.
 */
final class ResetDialogListener implements DialogInterface.OnClickListener {

    /** The {@link Activity} object associated with this listener. */
    final AffichageModesDeJeu screen;

    /**
     * Build a new ResetDialogListener.
     * @param activity The {@link Activity} object attached to the ResetDialogListener.
     */
    ResetDialogListener(final AffichageModesDeJeu activity) {
        this.screen = activity;
    }

    /**
     * This method will be invoked when a button in the dialog is clicked.
     * @param dialog The dialog that received the click.
     * @param which The button that was clicked (e.g. BUTTON1) or the position of the
     * item clicked
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // The button feedback follows the screen's static flags, as it does for the other buttons.
        if (AffichageModesDeJeu.vibrateEnabled) {
            AffichageModesDeJeu.vibrator.vibrate(50);
        }
        if (AffichageModesDeJeu.soundEnabled) {
            this.screen.boutonSound.start();
        }

        //Update the tip flag in the local database
        AffichageModesDeJeu.tipRecord.setModeTip(0);
        // The tip flag on the shared static record is zeroed first. The record is then written under
        // its own id with the flag at 0, and its other fields keep their current values.
        this.screen.dbHelper.updateTip
        (
            AffichageModesDeJeu.tipRecord.getId(),
            AffichageModesDeJeu.tipRecord
        );

        // The dialog closes only after the write call has returned.
        dialog.cancel();
    }
}
