/*
 * After optional vibration and click sound, cancels the dialog and restarts the chronometer for
 * any button id. It touches no pause flag and writes no stored data.
 */
package com.velretia.android.pelmellite;

import static com.velretia.android.pelmellite.AffichageGrille.*;

import android.content.DialogInterface;

final class ResumeTimerListener implements DialogInterface.OnClickListener {
    final AffichageGrille grille;
    ResumeTimerListener(AffichageGrille g) {
        this.grille = g;
    }
    @Override
    public final void onClick(DialogInterface dialog, int id) {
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
