package com.velretia.android.pelmellite;

/**
 * This class stores an item with its id and its text.
 */
public final class NamedItem {

    /** The text of the item. */
    private String name;
    /** The row id of the item. */
    private int id;

    /**
     * Return the text of the item.
     * @return The text of the item.
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Set the row id of the item.
     * @param value The row id of the item.
     */
    public final void setId(final int value) {
        // There is no getter for the id, so this value cannot be read back through this class.
        this.id = value;
    }

    /**
     * Set the text of the item.
     * @param value The text of the item.
     */
    public final void setName(final String value) {
        this.name = value;
    }

    /**
     * Return the text that represents this object.
     * @return The text that represents this object.
     */
    @Override
    public final String toString() {
        // This returns the name itself, so adapters that rely on toString display it. It is null
        // until setName is called.
        return this.name;
    }
}
