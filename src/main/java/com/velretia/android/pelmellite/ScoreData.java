package com.velretia.android.pelmellite;

/**
 * This class stores the message row: which dialogs the screens show. The fifth column and
 * those after the sixth are read and written back but used nowhere.
 */
public final class ScoreData {

    /** The row id. */
    private int id;
    /** The rules flag: 1 shows the rules at the end of the menu animation. */
    private int rulesMessage;
    /** The news flag: 1 shows the news at the end of the menu animation. */
    private int newsMessage;
    /** The rating dialog counter: 0 stops it, else each visit to the modes adds 1. */
    private int ratingCounter;
    /** The other games promotion flag. */
    private int otherGamesPromotion;
    /** The agility. */
    private int agility;
    /** The featured game promotion flag. */
    private int featuredGamePromotion;
    /** The charisma. */
    private int charisma;
    /** The stamina. */
    private int stamina;
    /** The focus. */
    private int focus;
    /** The range. */
    private int range;

    /**
     * Return the row id.
     * @return The row id.
     */
    public final int getId() {
        // updateMessage writes this back to _id, and the screens pass it as the row to update.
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
     * Return the rules flag: 1 shows the rules at the end of the menu animation.
     * @return The rules flag: 1 shows the rules at the end of the menu animation.
     */
    public final int getRulesMessage() {
        // The menu code shows the rules only when this is exactly 1. The rules dialog's buttons
        // store 1 or 0.
        return this.rulesMessage;
    }

    /**
     * Set the rules flag: 1 shows the rules at the end of the menu animation.
     * @param value The rules flag: 1 shows the rules at the end of the menu animation.
     */
    public final void setRulesMessage(final int value) {
        this.rulesMessage = value;
    }

    /**
     * Return the news flag: 1 shows the news at the end of the menu animation.
     * @return The news flag: 1 shows the news at the end of the menu animation.
     */
    public final int getNewsMessage() {
        // Only exactly 1 shows the news dialog. Its buttons store 1 or 0.
        return this.newsMessage;
    }

    /**
     * Set the news flag: 1 shows the news at the end of the menu animation.
     * @param value The news flag: 1 shows the news at the end of the menu animation.
     */
    public final void setNewsMessage(final int value) {
        this.newsMessage = value;
    }

    /**
     * Return the rating dialog counter: 0 stops it, else each visit to the modes adds 1.
     * @return The rating dialog counter: 0 stops it, else each visit to the modes adds 1.
     */
    public final int getRatingCounter() {
        // The rating dialog shows when this is above 5.
        return this.ratingCounter;
    }

    /**
     * Set the rating dialog counter: 0 stops it, else each visit to the modes adds 1.
     * @param value The rating dialog counter: 0 stops it, else each visit to the modes adds 1.
     */
    public final void setRatingCounter(final int value) {
        // Rating the game stores 0, so the dialog never shows again; Later stores 1.
        this.ratingCounter = value;
    }

    /**
     * Return the other games promotion flag.
     * @return The other games promotion flag.
     */
    public final int getOtherGamesPromotion() {
        return this.otherGamesPromotion;
    }

    /**
     * Set the other games promotion flag.
     * @param value The other games promotion flag.
     */
    public final void setOtherGamesPromotion(final int value) {
        // Every other-game store link stores 0 here before it opens the store page.
        this.otherGamesPromotion = value;
    }

    /**
     * Return the agility.
     * @return The agility.
     */
    public final int getAgility() {
        return this.agility;
    }

    /**
     * Set the agility.
     * @param value The agility.
     */
    public final void setAgility(final int value) {
        this.agility = value;
    }

    /**
     * Return the featured game promotion flag.
     * @return The featured game promotion flag.
     */
    public final int getFeaturedGamePromotion() {
        return this.featuredGamePromotion;
    }

    /**
     * Set the featured game promotion flag.
     * @param value The featured game promotion flag.
     */
    public final void setFeaturedGamePromotion(final int value) {
        // Only the featured game's store link writes this, storing 0 together with the other games
        // flag.
        this.featuredGamePromotion = value;
    }

    /**
     * Return the Charisma.
     * @return The Charisma.
     */
    public final int getCharisma() {
        return this.charisma;
    }

    /**
     * Set the Charisma.
     * @param value The Charisma.
     */
    public final void setCharisma(final int value) {
        this.charisma = value;
    }

    /**
     * Return the stamina.
     * @return The stamina.
     */
    public final int getStamina() {
        return this.stamina;
    }

    /**
     * Set the stamina.
     * @param value The stamina.
     */
    public final void setStamina(final int value) {
        this.stamina = value;
    }

    /**
     * Return the focus.
     * @return The focus.
     */
    public final int getFocus() {
        return this.focus;
    }

    /**
     * Set the focus.
     * @param value The focus.
     */
    public final void setFocus(final int value) {
        this.focus = value;
    }

    /**
     * Return the range.
     * @return The range.
     */
    public final int getRange() {
        return this.range;
    }

    /**
     * Set the range.
     * @param value The range.
     */
    public final void setRange(final int value) {
        this.range = value;
    }
}
