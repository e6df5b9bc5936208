/*
 * Closes the dialog after optional vibration and click sound, then restarts the chronometer. It
 * does not check which button was pressed and leaves paused unchanged.
 */
package com.velretia.android.pelmellite;

import static com.velretia.android.pelmellite.AffichageGrille.*;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final AffichageGrille grille;
    DismissDialogListener(AffichageGrille g) {
        this.grille = g;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (vibrationEnabled == true) {
            vibrator.vibrate(50);
        }
        if (soundEnabled == true) {
            this.grille.buttonSound.start();
        }
        dialog.cancel();
        this.grille.chronometer.start();
    }
}
