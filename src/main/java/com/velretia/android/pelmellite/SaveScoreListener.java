package com.velretia.android.pelmellite;

import static com.velretia.android.pelmellite.AffichageGrille.*;

import android.content.DialogInterface;

/**
 * Clears the first flag on letterSet and writes the record back under its own id, then resumes the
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

        letterSet.setFirstFlag(0);
        this.grille.database.update(letterSet.getId(), letterSet);
        dialog.cancel();
        this.grille.chronometer.start();
    }
}
