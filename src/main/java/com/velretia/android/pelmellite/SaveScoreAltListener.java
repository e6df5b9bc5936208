/*
 * After optional vibration and sound, sets the third tip counter on the shared tipRecord to 0 and
 * writes the record back through territoryDatabase under its own id. It then closes the dialog and
 * restarts the chronometer. The write happens before the dialog closes, for any button.
 */
package com.velretia.android.pelmellite;

import static com.velretia.android.pelmellite.AffichageGrille.*;

import android.content.DialogInterface;

final class SaveScoreAltListener implements DialogInterface.OnClickListener {
    final AffichageGrille grille;
    SaveScoreAltListener(AffichageGrille g) {
        this.grille = g;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (vibrationEnabled == true) {
            vibrator.vibrate(50);
        }
        if(soundEnabled == true) {
            this.grille.buttonSound.start();
        }
        tipRecord.setThirdTipCounter(0);
        this.grille.territoryDatabase.updateTip(tipRecord.getId(), tipRecord);
        dialog.cancel();
        this.grille.chronometer.start();
    }

}
