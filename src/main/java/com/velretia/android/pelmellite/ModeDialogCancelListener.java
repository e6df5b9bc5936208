package com.velretia.android.pelmellite;

import android.content.DialogInterface;

/**
 * Define the action when the later button is clicked in the mode screen's tip dialog.
 */
final class ModeDialogCancelListener implements DialogInterface.OnClickListener {

    /** The {@link Activity} object associated with this listener. */
    final AffichageModesDeJeu screen;

    /**
     * Build a new ModeDialogCancelListener.
     * @param activity The {@link Activity} object attached to the ModeDialogCancelListener.
     */
    ModeDialogCancelListener(final AffichageModesDeJeu activity) {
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
        // The button feedback follows the screen's static flags. Cancelling changes no stored
        // value.
        if (AffichageModesDeJeu.vibrateEnabled) {
            AffichageModesDeJeu.vibrator.vibrate(50);
        }
        if (AffichageModesDeJeu.soundEnabled) {
            this.screen.boutonSound.start();
        }
        // This only closes the dialog. The tip flag stays as it was.
        dialog.cancel();
    }
}
