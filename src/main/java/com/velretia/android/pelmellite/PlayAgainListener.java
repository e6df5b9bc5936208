/*
 * Clears the shared generatedLetters and gives optional vibration and sound. It then logs a Jouer
 * click with value 1 through googleTracker and dispatches it. Finally it closes the dialog,
 * launches a new AffichageGrille and finishes the current one, whichever button was pressed.
 */
package com.velretia.android.pelmellite;

import static com.velretia.android.pelmellite.AffichageGrille.*;

import android.content.DialogInterface;
import android.content.Intent;

final class PlayAgainListener implements DialogInterface.OnClickListener {
    final AffichageGrille grille;
    PlayAgainListener(AffichageGrille g) {
        this.grille = g;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        generatedLetters = "";
        if (vibrationEnabled == true) {
            vibrator.vibrate(50);
        }
        if (soundEnabled == true) {
            this.grille.buttonSound.start();
        }
        this.grille.googleTracker.trackEvent("Message : Meilleurs Scores", "Clic", "Jouer", 1);
        this.grille.googleTracker.dispatch();
        dialog.cancel();
        Intent grilleIntent = new Intent(this.grille, AffichageGrille.class);
        this.grille.startActivity(grilleIntent);
        this.grille.finish();
    }

}
