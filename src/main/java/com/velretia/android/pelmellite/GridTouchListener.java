/*
 * Turns touches on the letter grid into words. On a touch while tilePositionsPending is 1, it
 * records the screen coordinates of all 25 tiles into the shared tilePositions table, and takes
 * the tile size from the first tile if no size is known yet. Presses and drags pass raw screen
 * coordinates to the activity's selectTileAt, which builds typedLetters. Lifting the finger checks
 * the word's length against modeLevel and 12 and either submits the word or shows a toast, then
 * resets the selection and bonus state held in static fields on AffichageGrille.
 */
package com.velretia.android.pelmellite;

import static com.velretia.android.pelmellite.AffichageGrille.*;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

final class GridTouchListener implements View.OnTouchListener {
    final AffichageGrille grille;

    GridTouchListener(AffichageGrille g) {
        this.grille = g;

    }


    /**
     * Returns true for down, move, up and cancel, so the view keeps receiving the rest of the
     * gesture; any other action returns false.
     */
    @Override
    public final boolean onTouch(View view, MotionEvent touchEvent) {
        // One buffer serves every tile: getLocationOnScreen overwrites both slots each time, and
        // the values are copied out at once. The capture runs before the action is examined, so
        // even an action that ends up returning false can trigger it.
        int[] pieceLocation = new int[2];

        // Positions des lettres à l'écran, relevées au premier contact
        if (tilePositionsPending == 1) {

            // Only tile 1 supplies the size, and only while both values are 0, so a size that is
            // already set is kept. If the view has not been laid out yet, both values stay 0 and a
            // later pending pass measures again.
            if ((tileWidth == 0) && (tileHeight == 0)) {
                tileWidth = letterImage1.getWidth();
                tileHeight = letterImage1.getHeight();
            }
            letterImage1.getLocationOnScreen(pieceLocation);
            // Row i of tilePositions holds letterImage(i+1): column 0 is the screen x of its
            // top-left corner and column 1 is the screen y. For example, letterImage3 goes into
            // row 2.
            tilePositions[0][0] = pieceLocation[0];
            tilePositions[0][1] = pieceLocation[1];
            letterImage2.getLocationOnScreen(pieceLocation);
            tilePositions[1][0] = pieceLocation[0];
            tilePositions[1][1] = pieceLocation[1];
            letterImage3.getLocationOnScreen(pieceLocation);
            tilePositions[2][0] = pieceLocation[0];
            tilePositions[2][1] = pieceLocation[1];
            letterImage4.getLocationOnScreen(pieceLocation);
            tilePositions[3][0] = pieceLocation[0];
            tilePositions[3][1] = pieceLocation[1];
            letterImage5.getLocationOnScreen(pieceLocation);
            tilePositions[4][0] = pieceLocation[0];
            tilePositions[4][1] = pieceLocation[1];
            letterImage6.getLocationOnScreen(pieceLocation);
            tilePositions[5][0] = pieceLocation[0];
            tilePositions[5][1] = pieceLocation[1];
            letterImage7.getLocationOnScreen(pieceLocation);
            tilePositions[6][0] = pieceLocation[0];
            tilePositions[6][1] = pieceLocation[1];
            letterImage8.getLocationOnScreen(pieceLocation);
            tilePositions[7][0] = pieceLocation[0];
            tilePositions[7][1] = pieceLocation[1];
            letterImage9.getLocationOnScreen(pieceLocation);
            tilePositions[8][0] = pieceLocation[0];
            tilePositions[8][1] = pieceLocation[1];
            letterImage10.getLocationOnScreen(pieceLocation);
            tilePositions[9][0] = pieceLocation[0];
            tilePositions[9][1] = pieceLocation[1];
            letterImage11.getLocationOnScreen(pieceLocation);
            tilePositions[10][0] = pieceLocation[0];
            tilePositions[10][1] = pieceLocation[1];
            letterImage12.getLocationOnScreen(pieceLocation);
            tilePositions[11][0] = pieceLocation[0];
            tilePositions[11][1] = pieceLocation[1];
            letterImage13.getLocationOnScreen(pieceLocation);
            tilePositions[12][0] = pieceLocation[0];
            tilePositions[12][1] = pieceLocation[1];
            letterImage14.getLocationOnScreen(pieceLocation);
            tilePositions[13][0] = pieceLocation[0];
            tilePositions[13][1] = pieceLocation[1];
            letterImage15.getLocationOnScreen(pieceLocation);
            tilePositions[14][0] = pieceLocation[0];
            tilePositions[14][1] = pieceLocation[1];
            letterImage16.getLocationOnScreen(pieceLocation);
            tilePositions[15][0] = pieceLocation[0];
            tilePositions[15][1] = pieceLocation[1];
            letterImage17.getLocationOnScreen(pieceLocation);
            tilePositions[16][0] = pieceLocation[0];
            tilePositions[16][1] = pieceLocation[1];
            letterImage18.getLocationOnScreen(pieceLocation);
            tilePositions[17][0] = pieceLocation[0];
            tilePositions[17][1] = pieceLocation[1];
            letterImage19.getLocationOnScreen(pieceLocation);
            tilePositions[18][0] = pieceLocation[0];
            tilePositions[18][1] = pieceLocation[1];
            letterImage20.getLocationOnScreen(pieceLocation);
            tilePositions[19][0] = pieceLocation[0];
            tilePositions[19][1] = pieceLocation[1];
            letterImage21.getLocationOnScreen(pieceLocation);
            tilePositions[20][0] = pieceLocation[0];
            tilePositions[20][1] = pieceLocation[1];
            letterImage22.getLocationOnScreen(pieceLocation);
            tilePositions[21][0] = pieceLocation[0];
            tilePositions[21][1] = pieceLocation[1];
            letterImage23.getLocationOnScreen(pieceLocation);
            tilePositions[22][0] = pieceLocation[0];
            tilePositions[22][1] = pieceLocation[1];
            letterImage24.getLocationOnScreen(pieceLocation);
            tilePositions[23][0] = pieceLocation[0];
            tilePositions[23][1] = pieceLocation[1];
            letterImage25.getLocationOnScreen(pieceLocation);
            tilePositions[24][0] = pieceLocation[0];
            tilePositions[24][1] = pieceLocation[1];
            // Clearing the flag means positions are captured once; later touches reuse them unless
            // tilePositionsPending is set back to 1.
            tilePositionsPending = 0;
        }

        // getAction is compared whole, not masked, so multi-touch actions that carry a pointer
        // index never equal these constants and fall through to return false.
        final int action = touchEvent.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            float x = touchEvent.getRawX();
            float y = touchEvent.getRawY();
            // Down and move both select the tile under the point, in screen coordinates like the
            // tile positions above, so dragging across tiles builds the word.
            this.grille.selectTileAt(x, y);
        } else {
            if (action == MotionEvent.ACTION_MOVE) {
                float x = touchEvent.getRawX();
                float y = touchEvent.getRawY();
                this.grille.selectTileAt(x, y);
            } else {
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // Up and cancel read getX and getY, which are relative to the touched view
                    // rather than the screen. The int copies truncate the value, so 123.7 becomes
                    // 123.
                    touchUpX = touchEvent.getX();
                    touchUpY = touchEvent.getY();
                    gridOriginX = (int) touchUpX;
                    gridOriginY = (int) touchUpY;
                    // With modeLevel 3, a 2-letter word shows the minimum toast, 3 to 12 letters
                    // are submitted, and 13 or more letters show the maximum toast.
                    int wordLength = typedLetters.length();
                    if (action == MotionEvent.ACTION_CANCEL) {
                        // A gesture that the system takes away submits nothing and shows no message.
                    } else if ((wordLength >= modeLevel) && (wordLength <= 12)) {
                        this.grille.submitWord(typedLetters);
                    } else if (wordLength < modeLevel) {
                        // The number comes first in the toast text: modeLevel 4 gives "4 "
                        // followed by the lettresminimum string.
                        Toast.makeText(this.grille, modeLevel + " " + this.grille.getString(R.string.lettresminimum), Toast.LENGTH_SHORT).show();
                    } else if (wordLength > 12) {
                        Toast.makeText(this.grille, 12 + " " + this.grille.getString(R.string.lettresmaximum), Toast.LENGTH_SHORT).show();
                    }
                    // Whatever the length, lifting or a cancelled gesture always clears the selection,
                    // the typed letters and the bonus flags, so the next press starts a fresh word.
                    this.grille.resetLetterImages();
                    this.grille.clearTypedLetters();
                    // Both tile trackers return to 0 alongside the reset bonus flags, so tile
                    // tracking for the next press starts from 0.
                    selectedTile = 0;
                    doubleActive = false;
                    plusTenActive = false;
                    previousTile = 0;
                } else {
                    // Actions other than down, move, up and cancel leave the typed letters and the
                    // selection untouched.
                    return false;
                }
            }
        }

        return true;
    }
}
