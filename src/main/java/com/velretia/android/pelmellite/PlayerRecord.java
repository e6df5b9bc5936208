package com.velretia.android.pelmellite;

/**
 * This class stores the grille row: the game in progress.
 */
public final class PlayerRecord {

    /** The row id. */
    private int id;
    /** The letters of the grid. */
    private String letters;
    /** The words found, as listed on screen. */
    private String foundWords;
    /** Whether a game is in progress. */
    private int inProgress;
    /** The countdown. */
    private long countdown;
    /** The score. */
    private int score;

    /**
     * Return the row id.
     * @return The row id.
     */
    public final int getId() {
      // updateGrid writes this back to _id.
      return this.id;
    }

    /**
     * Set the row id.
     * @param value The row id.
     */
    public final void setId(final int value) {
        this.id = value;
    }

    /**
     * Set the countdown.
     * @param value The countdown.
     */
    public final void setCountdown(final long value) {
        // Neither the sign nor the unit is checked; the value is stored as given.
        this.countdown = value;
    }

    /**
     * Set the letters of the grid.
     * @param value The letters of the grid.
     */
    public final void setLetters(final String value) {
        this.letters = value;
    }

    /**
     * Return the letters of the grid.
     * @return The letters of the grid.
     */
    public final String getLetters() {
        return this.letters;
    }

    /**
     * Set the words found.
     * @param value The words found.
     */
    public final void setFoundWords(final String value) {
        this.foundWords = value;
    }

    /**
     * Set whether a game is in progress.
     * @param value Whether a game is in progress.
     */
    public final void setInProgress(final int value) {
        // This takes an int while getInProgress returns a long, so passing a read value back needs
        // an explicit narrowing cast.
        this.inProgress = value;
    }

    /**
     * Return the countdown.
     * @return The countdown.
     */
    public final long getCountdown() {
        return this.countdown;
    }

    /**
     * Set the score.
     * @param value The score.
     */
    public final void setScore(final int value) {
        this.score = value;
    }

    /**
     * Return the words found.
     * @return The words found.
     */
    public final String getFoundWords() {
        return this.foundWords;
    }

    /**
     * Return whether a game is in progress.
     * @return Whether a game is in progress.
     */
    public final long getInProgress() {
        // The int field is widened here, so the result always stays within int range.
        return this.inProgress;
    }

    /**
     * Return the score.
     * @return The score.
     */
    public final int getScore() {
        return this.score;
    }
}
