package com.velretia.android.pelmellite;

/**
 * This class stores the astuce row: which tips the screens show. The columns after the third
 * are read and written back but used nowhere.
 */
public final class LevelProgress {

    /** The row id. */
    private int id;
    /** The mode screen's tip flag: 0 never shows the tip again. */
    private int modeTip;
    /** The grid's second tip flag: 1 shows the tip. */
    private int secondTip;
    /** The grid's third tip counter: 0 stops it, else each game adds 1. */
    private int thirdTipCounter;
    /** The number of lives user lost for the specified level. */
    private int lives;
    /** The number of seconds left to complete the level. */
    private int timeLeft;
    /** The number of combo obtained for the specified level. */
    private int combo;
    /** The number of good answers for the specified level. */
    private int hits;
    /** The number of bad answers for the specified level. */
    private int misses;
    /** The bonus for completing the level. */
    private int bonus;
    /** The next rank achievable by the user. */
    private int rank;

    /**
     * Return the row id.
     * @return The row id.
     */
    public final int getId() {
        // updateTip writes this back to _id, and the screens pass it as the row to update.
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
     * Return the mode screen's tip flag: 0 never shows the tip again.
     * @return The mode screen's tip flag: 0 never shows the tip again.
     */
    public final int getModeTip() {
        // The mode screen shows its tip while this is not 0.
        return this.modeTip;
    }

    /**
     * Set the mode screen's tip flag: 0 never shows the tip again.
     * @param value The mode screen's tip flag: 0 never shows the tip again.
     */
    public final void setModeTip(final int value) {
        this.modeTip = value;
    }

    /**
     * Return the grid's second tip flag: 1 shows the tip.
     * @return The grid's second tip flag: 1 shows the tip.
     */
    public final int getSecondTip() {
        return this.secondTip;
    }

    /**
     * Set the grid's second tip flag: 1 shows the tip.
     * @param value The grid's second tip flag: 1 shows the tip.
     */
    public final void setSecondTip(final int value) {
        this.secondTip = value;
    }

    /**
     * Return the grid's third tip counter: 0 stops it, else each game adds 1.
     * @return The grid's third tip counter: 0 stops it, else each game adds 1.
     */
    public final int getThirdTipCounter() {
        // The grid shows its third tip when this is above 5.
        return this.thirdTipCounter;
    }

    /**
     * Set the grid's third tip counter: 0 stops it, else each game adds 1.
     * @param value The grid's third tip counter: 0 stops it, else each game adds 1.
     */
    public final void setThirdTipCounter(final int value) {
        this.thirdTipCounter = value;
    }

    /**
     * Return the number of lives left by the user for the specified level.
     * @return The number of lives left by the user for the specified level.
     */
    public final int getLives() {
        return this.lives;
    }

    /**
     * Set the number of lives left by the user for the specified level.
     * @param value The number of lives left by the user for the specified level.
     */
    public final void setLives(final int value) {
        this.lives = value;
    }

    /**
     * Return the time left to complete the level.
     * @return The time left to complete the level.
     */
    public final int getTimeLeft() {
        return this.timeLeft;
    }

    /**
     * Set the time left to complete the level.
     * @param value The time left to complete the level.
     */
    public final void setTimeLeft(final int value) {
        this.timeLeft = value;
    }

    /**
     * Return the combo for the specified level.
     * @return The combo for the specified level.
     */
    public final int getCombo() {
        return this.combo;
    }

    /**
     * Set the combo for the specified level.
     * @param value The combo for the specified level.
     */
    public final void setCombo(final int value) {
        this.combo = value;
    }

    /**
     * Return the number of good answers for the specified level.
     * @return The number of good answers for the specified level.
     */
    public final int getHits() {
        return this.hits;
    }

    /**
     * Set the number of good answers for the specified level.
     * @param value The number of good answers for the specified level.
     */
    public final void setHits(final int value) {
        this.hits = value;
    }

    /**
     * Return the number of bad answers for the specified level.
     * @return The number of bad answers for the specified level.
     */
    public final int getMisses() {
        return this.misses;
    }

    /**
     * Set the number of bad answers for the specified level.
     * @param value The number of bad answers for the specified level.
     */
    public final void setMisses(final int value) {
        this.misses = value;
    }

    /**
     * Return the bonus for completing the level.
     * @return The bonus for completing the level.
     */
    public final int getBonus() {
        return this.bonus;
    }

    /**
     * Set the bonus for completing the level.
     * @param value The bonus for completing the level.
     */
    public final void setBonus(final int value) {
        this.bonus = value;
    }

    /**
     * Return the next rank achievable by the user.
     * @return The next rank achievable by the user.
     */
    public final int getRank() {
        return this.rank;
    }

    /**
     * Set the next rank achievable by the user.
     * @param value The next rank achievable by the user.
     */
    public final void setRank(final int value) {
        this.rank = value;
    }
}
