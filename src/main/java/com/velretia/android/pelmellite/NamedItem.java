package com.velretia.android.pelmellite;

/**
 * This class stores an item with its index and its text.
 */
public final class NamedItem {

    /** The text of the item. */
    private String name;
    /** The index of the item. */
    private int index;

    /**
     * Return the text of the item.
     * @return The text of the item.
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Set the index of the item.
     * @param value The index of the item.
     */
    public final void setIndex(final int value) {
        // There is no getter for the index, so this value cannot be read back through this class.
        this.index = value;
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
