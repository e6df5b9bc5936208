package com.velretia.android.pelmellite;

/**
 * This class stores a set of integer values of the local user.
 */
public final class ScoreData {

    /** The strength. */
    private int strength;
    /** The speed. */
    private int speed;
    /** The armor. */
    private int armor;
    /** The luck. */
    private int luck;
    /** The magic. */
    private int magic;
    /** The agility. */
    private int agility;
    /** The wisdom. */
    private int wisdom;
    /** The charisma. */
    private int charisma;
    /** The stamina. */
    private int stamina;
    /** The focus. */
    private int focus;
    /** The range. */
    private int range;

    /**
     * Return the strength.
     * @return The strength.
     */
    public final int getStrength() {
        // The options dialog passes this as the key to updateScoreData, so it selects the stored
        // entry the settings are written to.
        return this.strength;
    }

    /**
     * Set the strength.
     * @param value The strength.
     */
    public final void setStrength(final int value) {
        this.strength = value;
    }

    /**
     * Return the speed.
     * @return The speed.
     */
    public final int getSpeed() {
        return this.speed;
    }

    /**
     * Set the speed.
     * @param value The speed.
     */
    public final void setSpeed(final int value) {
        this.speed = value;
    }

    /**
     * Return the armor.
     * @return The armor.
     */
    public final int getArmor() {
        return this.armor;
    }

    /**
     * Set the armor.
     * @param value The armor.
     */
    public final void setArmor(final int value) {
        this.armor = value;
    }

    /**
     * Return the luck.
     * @return The luck.
     */
    public final int getLuck() {
        // The options dialog uses this as the vibration setting: 1 when enabled, 0 when disabled.
        return this.luck;
    }

    /**
     * Set the luck.
     * @param value The luck.
     */
    public final void setLuck(final int value) {
        // No validation is made here; the options dialog only ever writes 0 or 1.
        this.luck = value;
    }

    /**
     * Return the magic.
     * @return The magic.
     */
    public final int getMagic() {
        return this.magic;
    }

    /**
     * Set the magic.
     * @param value The magic.
     */
    public final void setMagic(final int value) {
        this.magic = value;
    }

    /**
     * Return the agility.
     * @return The agility.
     */
    public final int getAgility() {
        // The options dialog stores the sound choice here as 1 or 0. It stores 1 even when sound
        // stays off because a player is missing.
        return this.agility;
    }

    /**
     * Set the agility.
     * @param value The agility.
     */
    public final void setAgility(final int value) {
        // No validation is made here; the options dialog only ever writes 0 or 1.
        this.agility = value;
    }

    /**
     * Return the wisdom.
     * @return The wisdom.
     */
    public final int getWisdom() {
        return this.wisdom;
    }

    /**
     * Set the wisdom.
     * @param value The wisdom.
     */
    public final void setWisdom(final int value) {
        this.wisdom = value;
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
