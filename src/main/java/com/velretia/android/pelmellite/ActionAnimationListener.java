/*
 * Runs the action chosen by a button click once the button's animation ends. The click listeners
 * store a code in the static PelmelLite.pendingValue and then start PelmelLite.buttonAnimation.
 * onAnimationEnd reads that code and opens a screen, a web or store link, an e-mail or a share
 * chooser, or calls a dialog method on the activity. Nothing here resets the code, so it keeps its
 * last value until the next click overwrites it.
 */
package com.velretia.android.pelmellite;

import android.content.Intent;
import android.net.Uri;
import android.view.animation.Animation;

/**
 * Define the action when the animation of a clicked button ends.
 */
final class ActionAnimationListener implements Animation.AnimationListener {

    /** The {@link Activity} object associated with the ActionAnimationListener. */
    final PelmelLite activity;

    /**
     * Build a new ActionAnimationListener.
     * @param act The {@link Activity} object associated with this listener.
     */
    ActionAnimationListener(final PelmelLite act) {
        // The activity serves as the Context for every Intent and string lookup, and gives access
        // to its show methods and its database.
        this.activity = act;
    }

    /**
     * Notifies the start of the game action animation.
     * @param animation The started animation.
     */
    @Override
    public final void onAnimationStart(final Animation animation) {
        //Do nothing
    }

    /**
     * Notifies the repetition of the game action animation.
     * @param animation The animation which reached its start.
     */
    @Override
    public final void onAnimationRepeat(final Animation animation) {
        //Do nothing
    }

    /**
     * Notifies the end of the game action animation: launch the next screen or open a
     * URI.
     * @param animation The ended animation.
     */
    @Override
    public final void onAnimationEnd(final Animation animation) {
        // The checks are separate ifs, but nothing in this method changes pendingValue, so at most
        // one block runs. A value of 0 or above 16 does nothing.
        if (PelmelLite.pendingValue == 1) {
            final Intent intent =
                new Intent(this.activity, AffichageModesDeJeu.class);
            // Finishing after starting the modes screen removes the menu from the back stack.
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        if (PelmelLite.pendingValue == 2) {
            // Values 2 to 5 and 14 only call a method on the activity and leave it open.
            this.activity.showRules();
        }
        if (PelmelLite.pendingValue == 3) {
            this.activity.showPreferences();
        }
        if (PelmelLite.pendingValue == 4) {
            this.activity.showScores();
        }
        if (PelmelLite.pendingValue == 5) {
            this.activity.showInformations();
        }
        if (PelmelLite.pendingValue == 6) {
            // WebsiteClickListener stores 6.
            final Uri sitewebUri = Uri.parse
            (
                "http://www.gamestudio.example/"
            );
            final Intent intent =
                new Intent(Intent.ACTION_VIEW, sitewebUri);
            this.activity.startActivity(intent);
        }
        if (PelmelLite.pendingValue == 7) {
            // EmailClickListener stores 7. EXTRA_EMAIL takes a String array, so the single address
            // is wrapped in a one-element array, and the subject is the app name.
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra
            (
                Intent.EXTRA_EMAIL,
                new String[]
                {
                    "contact@gamestudio.example"
                }
            );
            intent.putExtra
            (
                Intent.EXTRA_SUBJECT,
                this.activity.getString(R.string.app_name)
            );
            this.activity.startActivity(intent);
        }
        if (PelmelLite.pendingValue == 8) {
            // MarketClickListener stores 8. It searches the store by publisher rather than opening
            // a single app page.
            final Uri mktUri = Uri.parse
            (
                "market://search?q=pub:\"Example Studio\""
            );
            final Intent intent =
                new Intent(Intent.ACTION_VIEW, mktUri);
            this.activity.startActivity(intent);
        }
        if (PelmelLite.pendingValue == 9) {
            // TwitterClickListener stores 9.
            final Uri twitterUri = Uri.parse
            (
                "http://twitter.com/ExampleStudio"
            );
            final Intent intent =
                new Intent(Intent.ACTION_VIEW, twitterUri);
            this.activity.startActivity(intent);
        }
        if (PelmelLite.pendingValue == 10) {
            // Values 10 and 11 clear the promotion flag of the message record first. They then leave for
            // the other game's store page and finish the activity.
            PelmelLite.messageFlags.setOtherGamesPromotion(0);
            // The row is written under the id of the shared messageFlags record, which
            // MenuAnimationListener reloads from the database at the end of the menu animation.
            this.activity.database.updateMessage
            (
                PelmelLite.messageFlags.getId(),
                PelmelLite.messageFlags
            );
            final Uri mktUri = Uri.parse
            (
                "market://details?id=com.velretia.android.momelslite"
            );
            final Intent intent =
                new Intent(Intent.ACTION_VIEW, mktUri);
            this.activity.startActivity(intent);
            // Finishing here closes the menu as the store opens, so Back does not return to it.
            this.activity.finish();
        }
        if (PelmelLite.pendingValue == 11) {
            PelmelLite.messageFlags.setOtherGamesPromotion(0);
            this.activity.database.updateMessage
            (
                PelmelLite.messageFlags.getId(),
                PelmelLite.messageFlags
            );
            final Uri mktUri = Uri.parse
            (
                "market://details?id=com.velretia.android.numberslite"
            );
            final Intent intent =
                new Intent(Intent.ACTION_VIEW, mktUri);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        if (PelmelLite.pendingValue == 12) {
            // Value 12 also clears the featured game flag before the record is written.
            PelmelLite.messageFlags.setFeaturedGamePromotion(0);
            // Both flags are zeroed before the single updateMessage call, so one write stores
            // both.
            PelmelLite.messageFlags.setOtherGamesPromotion(0);
            this.activity.database.updateMessage
            (
                PelmelLite.messageFlags.getId(),
                PelmelLite.messageFlags
            );
            final Uri mktUri = Uri.parse
            (
                "market://details?id=com.velretia.android.safelite"
            );
            final Intent intent =
                new Intent(Intent.ACTION_VIEW, mktUri);
            this.activity.startActivity(intent);
            this.activity.finish();
        }
        if (PelmelLite.pendingValue == 13) {
            // Value 13 only closes the activity.
            this.activity.finish();
        }
        if (PelmelLite.pendingValue == 14) {
        	this.activity.showOtherGames();
        }
        if (PelmelLite.pendingValue == 15) {
            // ShareClickListener stores 15. The intent carries only a subject and a text, with no
            // recipient.
            final Intent intent =
                new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra
            (
                Intent.EXTRA_SUBJECT,
                this.activity.getString(R.string.titrepartager)
            );
            intent.putExtra
            (
                Intent.EXTRA_TEXT,
                this.activity.getString(R.string.partagertexte)
            );
            // Wrapping the intent in createChooser makes the system show an app picker, titled
            // with partagerchoix, on each share.
            this.activity.startActivity
            (
                Intent.createChooser
                (
                    intent,
                    this.activity.getString(R.string.partagerchoix)
                )
            );
        }
        if (PelmelLite.pendingValue == 16) {
            // BuyClickListener stores 16. This opens the store page of the
            // com.velretia.android.pelmel package and then finishes the activity.
            final Uri mktUri = Uri.parse
            (
                "market://details?id=com.velretia.android.pelmel"
            );
            final Intent intent =
            new Intent(Intent.ACTION_VIEW, mktUri);
        this.activity.startActivity(intent);
        this.activity.finish();
        }
    }
}
