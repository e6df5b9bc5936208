package com.velretia.android.pelmellite;

/**
 * This class stores a code and its text.
 */
public final class ItemRecord {

    /** The code of the item. */
    private int code;
    /** The text of the item. */
    private String label;

    /**
     * Return the code of the item.
     * @return The code of the item.
     */
    public final int getCode() {
        // This holder does no validation. The label stays null until setLabel is called, because
        // nothing initialises it.
        return this.code;
    }

    /**
     * Set the code of the item.
     * @param value The code of the item.
     */
    public final void setCode(final int value) {
        this.code = value;
    }

    /**
     * Set the text of the item.
     * @param value The text of the item.
     */
    public final void setLabel(final String value) {
        this.label = value;
    }

    /**
     * Return the text of the item.
     * @return The text of the item.
     */
    public final String getLabel() {
        return this.label;
    }
}
