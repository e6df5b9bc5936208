package com.velretia.android.pelmellite;

/**
 * This class stores local user's scores.
 */
public final class PlayerRecord {

    /** The mode of the score to memorize. */
    private int mode;
    /** The name of the player. */
    private String title;
    /** The score label. */
    private String label;
    /** The score value. */
    private int count;
    /** The time needed to achieve the score. */
    private long duration;
    /** The index of the score. */
    private int index;

    /**
     * Return the mode of the score to memorize: game mode or option.
     * @return The mode of the score to memorize.
     */
    public final int getMode() {
      // The reset dialog passes this as the key to updatePlayerRecord, so it selects which stored
      // record is overwritten.
      return this.mode;
    }

    /**
     * Set the mode of the score to memorize: game mode or option.
     * @param value The mode of the score to memorize.
     */
    public final void setMode(final int value) {
        this.mode = value;
    }

    /**
     * Set the time needed to achieve the score.
     * @param value The time needed to achieve the score.
     */
    public final void setDuration(final long value) {
        // Neither the sign nor the unit is checked; the value is stored as given.
        this.duration = value;
    }

    /**
     * Set the name of the player.
     * @param value The name of the player.
     */
    public final void setTitle(final String value) {
        this.title = value;
    }

    /**
     * Return the name of the player.
     * @return The name of the player.
     */
    public final String getTitle() {
        return this.title;
    }

    /**
     * Set the score label.
     * @param value The score label.
     */
    public final void setLabel(final String value) {
        this.label = value;
    }

    /**
     * Set the score value.
     * @param value The score value.
     */
    public final void setCount(final int value) {
        // This takes an int while getCount returns a long, so passing a read value back needs an
        // explicit narrowing cast.
        this.count = value;
    }

    /**
     * Return the time needed to achieve the score.
     * @return The time needed to achieve the score.
     */
    public final long getDuration() {
        return this.duration;
    }

    /**
     * Set the index of the score.
     * @param value The index of the score.
     */
    public final void setIndex(final int value) {
        this.index = value;
    }

    /**
     * Return the score label.
     * @return The score label.
     */
    public final String getLabel() {
        return this.label;
    }

    /**
     * Return the score value.
     * @return The score value.
     */
    public final long getCount() {
        // The int field is widened here, so the result always stays within int range.
        return this.count;
    }

    /**
     * Return the index of the score.
     * @return The index of the score.
     */
    public final int getIndex() {
        return this.index;
    }
}
