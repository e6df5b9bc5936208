/*
 * After optional vibration and click sound, logs a Retour click through googleTracker and
 * dispatches it at once. It then closes the dialog, opens the mode screen and finishes the grid
 * activity. The which argument is ignored.
 */
package com.velretia.android.pelmellite;

import static com.velretia.android.pelmellite.AffichageGrille.*;

import android.content.DialogInterface;
import android.content.Intent;

final class BackToModesListener implements DialogInterface.OnClickListener {
    final AffichageGrille grille;
    BackToModesListener(AffichageGrille g) {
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
        this.grille.googleTracker.trackEvent("Message : Meilleurs Scores", "Clic", "Retour", 0);
        this.grille.googleTracker.dispatch();
        dialog.cancel();
        Intent menuIntent = new Intent(this.grille, AffichageModesDeJeu.class);
        this.grille.startActivity(menuIntent);
        this.grille.finish();
    }

}
