/*
 * Runs the follow-up action for a button once that button's animation finishes. It reads the
 * static clickedButton and paused values shared through AffichageGrille and ignores the Animation
 * it is given. Depending on the value, it leaves the grid for the mode screen, builds a new-game
 * confirmation dialog whose buttons receive this listener, switches every letter tile and the
 * words layout between pause and normal animations while stopping or starting the chronometer, or
 * hands off to the activity's add-word dialog. The pause switch rewrites paused and the static
 * animation fields, so any code that reads them afterwards sees the new state.
 */
package com.velretia.android.pelmellite;

import static com.velretia.android.pelmellite.AffichageGrille.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Reacts to the end of an animation, with clickedButton choosing what follows. 1 leaves for the
 * mode screen, 2 asks about a new game, 3 toggles pause and 4 opens the add-word dialog. The
 * checks are separate ifs, but each value matches only one.
 */
final class AnimationEndListener implements Animation.AnimationListener {
    /**
     * Activity that supplies the chronometer, sounds, string and layout resources and the add-word
     * dialog; the remaining state used here is static on AffichageGrille.
     */
    final AffichageGrille grille;

    AnimationEndListener(AffichageGrille g) {
        this.grille = g;
    }

    /**
     * The animation argument is never read, so the branch depends only on clickedButton as it
     * stands when the animation ends; a value outside 1 to 4 matches no branch and nothing
     * happens.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        //ferme l'activity lors de la fin de l'animation
        if (clickedButton == 1) {
            this.grille.chronometer.stop();
            Intent grilleIntent = new Intent(this.grille, AffichageModesDeJeu.class);
            this.grille.startActivity(grilleIntent);
            // finish removes the grid activity from the back stack, so pressing Back on the mode
            // screen does not return to this game.
            this.grille.finish();
        }
        if (clickedButton == 2) {
            // paused is set to 1 below, so the chronometer is stopped here only when not already
            // paused.
            if (paused == 0) {
                this.grille.chronometer.stop();
            }
            LayoutInflater layoutInflater = this.grille.getLayoutInflater();
            // With a non-null root, inflate attaches the new views to that root and returns the
            // root; with a null root it returns the inflated view unattached. Either way, the text
            // view is then looked up from whatever was returned.
            View layout = layoutInflater.inflate(R.layout.nouvelle,
                    (ViewGroup) this.grille.findViewById(R.id.nouvelle));
            TextView text = (TextView) layout.findViewById(R.id.nouvelle_texte);
            text.setText(this.grille.getString(R.string.textenouvellepartie));
            AlertDialog.Builder builder = new AlertDialog.Builder(this.grille);
            builder.setTitle(this.grille.getString(R.string.titrenouvellepartie));
            builder.setView(layout);
            builder.setIcon(R.drawable.nouvelle);
            // The string resource oui goes on the negative button and non on the positive one, and
            // both listeners are handed this AnimationEndListener rather than the activity.
            builder.setNegativeButton(this.grille.getString(R.string.oui), new GrilleRestartListener(this));
            builder.setPositiveButton(this.grille.getString(R.string.non), new GrilleCancelListener(this));
            // Nothing in this branch restarts the chronometer, so it stays stopped while the
            // dialog is shown unless something else starts it.
            builder.show();
        }
        // paused picks the direction: 0 pauses and 1 resumes. Each side reloads all 25 letter
        // animations, pause or normal variants, and restarts them. startAnimation replaces
        // whatever animation a view is running.
        if (clickedButton == 3) {
            // The transition sound plays on every press of the pause control, before paused is
            // checked.
            if ((soundEnabled == true)) {
                this.grille.transitionSound.start();
            }
            // Only 0 and 1 are handled; any other paused value leaves the chronometer, the button
            // image and the animations unchanged, so the sound is the only effect.
            if (paused == 0) {
                this.grille.chronometer.stop();
                paused = 1;
                // The button image swaps between the demarrage and pause drawables to match the
                // new value of paused.
                pauseButton.setImageResource(R.drawable.demarrage);
                Toast.makeText(this.grille, this.grille.getString(R.string.miseenpause), Toast.LENGTH_SHORT).show();
                // Each static letterAnimationN field gets a fresh Animation loaded from its pause
                // resource, replacing the previous object, so any later reader of these fields
                // gets the pause variants.
                letterAnimation1 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre1pause);
                letterAnimation2 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre2pause);
                letterAnimation3 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre3pause);
                letterAnimation4 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre4pause);
                letterAnimation5 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre5pause);
                letterAnimation6 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre6pause);
                letterAnimation7 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre7pause);
                letterAnimation8 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre8pause);
                letterAnimation9 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre9pause);
                letterAnimation10 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre10pause);
                letterAnimation11 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre11pause);
                letterAnimation12 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre12pause);
                letterAnimation13 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre13pause);
                letterAnimation14 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre14pause);
                letterAnimation15 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre15pause);
                letterAnimation16 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre16pause);
                letterAnimation17 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre17pause);
                letterAnimation18 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre18pause);
                letterAnimation19 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre19pause);
                letterAnimation20 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre20pause);
                letterAnimation21 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre21pause);
                letterAnimation22 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre22pause);
                letterAnimation23 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre23pause);
                letterAnimation24 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre24pause);
                letterAnimation25 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre25pause);
                // The paused layout animation goes into extraAnimation, while the resume branch
                // uses wordFoundLayoutAnimation instead.
                extraAnimation = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlayoutmottrouvepause);
                // Here the words layout starts first and the tiles run from 25 down to 1; the
                // resume side starts the tiles from 1 up to 25 and the words layout last.
                wordsLayout.startAnimation(extraAnimation);
                letterImage25.startAnimation(letterAnimation25);
                letterImage24.startAnimation(letterAnimation24);
                letterImage23.startAnimation(letterAnimation23);
                letterImage22.startAnimation(letterAnimation22);
                letterImage21.startAnimation(letterAnimation21);
                letterImage20.startAnimation(letterAnimation20);
                letterImage19.startAnimation(letterAnimation19);
                letterImage18.startAnimation(letterAnimation18);
                letterImage17.startAnimation(letterAnimation17);
                letterImage16.startAnimation(letterAnimation16);
                letterImage15.startAnimation(letterAnimation15);
                letterImage14.startAnimation(letterAnimation14);
                letterImage13.startAnimation(letterAnimation13);
                letterImage12.startAnimation(letterAnimation12);
                letterImage11.startAnimation(letterAnimation11);
                letterImage10.startAnimation(letterAnimation10);
                letterImage9.startAnimation(letterAnimation9);
                letterImage8.startAnimation(letterAnimation8);
                letterImage7.startAnimation(letterAnimation7);
                letterImage6.startAnimation(letterAnimation6);
                letterImage5.startAnimation(letterAnimation5);
                letterImage4.startAnimation(letterAnimation4);
                letterImage3.startAnimation(letterAnimation3);
                letterImage2.startAnimation(letterAnimation2);
                letterImage1.startAnimation(letterAnimation1);

            } else if (paused == 1) {
                this.grille.chronometer.start();
                // Setting paused back to 0 means the next press of the pause control takes the
                // pause side again.
                paused = 0;
                pauseButton.setImageResource(R.drawable.pause);
                Toast.makeText(this.grille, this.grille.getString(R.string.redemarrage), Toast.LENGTH_SHORT).show();
                letterAnimation1 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre1);
                letterAnimation2 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre2);
                letterAnimation3 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre3);
                letterAnimation4 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre4);
                letterAnimation5 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre5);
                letterAnimation6 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre6);
                letterAnimation7 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre7);
                letterAnimation8 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre8);
                letterAnimation9 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre9);
                letterAnimation10 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre10);
                letterAnimation11 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre11);
                letterAnimation12 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre12);
                letterAnimation13 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre13);
                letterAnimation14 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre14);
                letterAnimation15 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre15);
                letterAnimation16 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre16);
                letterAnimation17 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre17);
                letterAnimation18 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre18);
                letterAnimation19 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre19);
                letterAnimation20 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre20);
                letterAnimation21 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre21);
                letterAnimation22 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre22);
                letterAnimation23 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre23);
                letterAnimation24 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre24);
                letterAnimation25 = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlettre25);

                wordFoundLayoutAnimation = AnimationUtils.loadAnimation(this.grille.getBaseContext(), R.anim.animlayoutmottrouve);
                letterImage1.startAnimation(letterAnimation1);
                letterImage2.startAnimation(letterAnimation2);
                letterImage3.startAnimation(letterAnimation3);
                letterImage4.startAnimation(letterAnimation4);
                letterImage5.startAnimation(letterAnimation5);
                letterImage6.startAnimation(letterAnimation6);
                letterImage7.startAnimation(letterAnimation7);
                letterImage8.startAnimation(letterAnimation8);
                letterImage9.startAnimation(letterAnimation9);
                letterImage10.startAnimation(letterAnimation10);
                letterImage11.startAnimation(letterAnimation11);
                letterImage12.startAnimation(letterAnimation12);
                letterImage13.startAnimation(letterAnimation13);
                letterImage14.startAnimation(letterAnimation14);
                letterImage15.startAnimation(letterAnimation15);
                letterImage16.startAnimation(letterAnimation16);
                letterImage17.startAnimation(letterAnimation17);
                letterImage18.startAnimation(letterAnimation18);
                letterImage19.startAnimation(letterAnimation19);
                letterImage20.startAnimation(letterAnimation20);
                letterImage21.startAnimation(letterAnimation21);
                letterImage22.startAnimation(letterAnimation22);
                letterImage23.startAnimation(letterAnimation23);
                letterImage24.startAnimation(letterAnimation24);
                letterImage25.startAnimation(letterAnimation25);
                wordsLayout.startAnimation(wordFoundLayoutAnimation);
            }
        }
        // Only the activity's showAddWordDialog runs here; the chronometer and paused are left as
        // they are.
        if (clickedButton == 4) {
            this.grille.showAddWordDialog();
        }
    }

    /**
     * Repeats and starts need no handling; all work happens when an animation ends.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }


}
