package com.velretia.android.pelmellite;

import static com.velretia.android.pelmellite.AffichageGrille.*;

import android.content.DialogInterface;

/**
 * Clears the first flag (tip 2) on tipRecord and writes the record back under its own id, then resumes the
 * chronometer.
 */
final class SaveScoreListener implements DialogInterface.OnClickListener {
    final AffichageGrille grille;
    SaveScoreListener(AffichageGrille g) {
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

        tipRecord.setSecondTip(0);
        this.grille.territoryDatabase.updateTip(tipRecord.getId(), tipRecord);
        dialog.cancel();
        this.grille.chronometer.start();
    }
}
