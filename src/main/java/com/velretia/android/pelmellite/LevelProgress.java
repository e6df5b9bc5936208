package com.velretia.android.pelmellite;

/**
 * This class stores the local user's performance for a specific level.
 */
public final class LevelProgress {

    /** The level zero-based index. */
    private int level;
    /** The best user score for the specified level. */
    private int bestScore;
    /** The number of coins offered the first time user completes this level. */
    private int coins;
    /** The number of stars offered the first time user completes this level. */
    private int stars;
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
     * Return the level zero-based index.
     * @return The level zero-based index.
     */
    public final int getLevel() {
        // The reset and flag dialogs pass this as the first argument of updateLevelProgress, so
        // changing it before a write sends the record to another entry.
        return this.level;
    }

    /**
     * Set the level zero-based index.
     * @param value The level zero-based index.
     */
    public final void setLevel(final int value) {
        this.level = value;
    }

    /**
     * Return the best user score for the specified level.
     * @return The best user score for the specified level.
     */
    public final int getBestScore() {
        // The menu code treats this as a flag: exactly 1 shows the rules introduction when the
        // menu animation ends. The setting dialogs only store 1 or 0.
        return this.bestScore;
    }

    /**
     * Set the best user score for the specified level.
     * @param value The best user score for the specified level.
     */
    public final void setBestScore(final int value) {
        // No range check is made. Any value other than 1 suppresses the rules introduction.
        this.bestScore = value;
    }

    /**
     * Return the number of coins user get for the first time completes the level.
     * @return Value The number of coins user get for the first time completes the
     * level.
     */
    public final int getCoins() {
        // This is also read as a flag: exactly 1 shows the news popup at the end of the menu
        // animation. The flag dialogs only store 1 or 0.
        return this.coins;
    }

    /**
     * Set the number of coins user get for the first time completes the level.
     * @param value The number of coins user get for the first time completes the
     * level.
     */
    public final void setCoins(final int value) {
        // No validation is made. Only exactly 1 triggers the popup.
        this.coins = value;
    }

    /**
     * Return the number of stars user get for the first time completes the level.
     * @return Value The number of stars user get for the first time completes the
     * level.
     */
    public final int getStars() {
        return this.stars;
    }

    /**
     * Set the number of stars user get for the first time completes the level.
     * @param value The number of stars user get for the first time completes the level.
     */
    public final void setStars(final int value) {
        this.stars = value;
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
        // The actions for the other games store 0 here before opening a store page and finishing
        // the activity.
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
        // Only one of the other-game actions writes this value, setting it to 0 together with
        // lives.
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
