package com.velretia.android.pelmellite;

/**
 * This class stores the joueur row: the last player's name.
 */
public final class ItemRecord {

    /** The row id. */
    private int id;
    /** The player's name. */
    private String name;

    /**
     * Return the row id.
     * @return The row id.
     */
    public final int getId() {
        // This holder does no validation. The name stays null until setName is called, because
        // nothing initialises it.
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
     * Set the player's name.
     * @param value The player's name.
     */
    public final void setName(final String value) {
        this.name = value;
    }

    /**
     * Return the player's name.
     * @return The player's name.
     */
    public final String getName() {
        return this.name;
    }
}
