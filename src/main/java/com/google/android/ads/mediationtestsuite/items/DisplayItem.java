package com.google.android.ads.mediationtestsuite.items;

/**
 * Represents an object which may be displayed in a list.
 */
public interface DisplayItem {
    /**
     * Get the type of item this item represents
     * @return ItemType
     */
    ItemType getType();

    /**
     * Display types for DisplayItem objects, representing varying
     * structures.
     */
    enum ItemType {
        /**
         * Display items which represent a section header
         */
        HEADER(1),

        /**
         * Display items which represent and hold info. Use this over DETAIL_ITEM
         * when the object is a leaf.
         */
        INFO_LABEL(2),

        /**
         * Display items which represent groups of info. This may include error,
         * warning, and status conditions.
         */
        DETAIL_ITEM(3),

        /**
         * Display items pointing to an AdSource which can be loaded.
         */
        AD_LOAD(4),
        /**
         * The lone semicolon ends the constant list.
         */
        ;

        /**
         * Values start at 1 and must stay unique, since fromValue returns the first match.
         */
        private final int value;
        ItemType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Convert a value to an ItemType.
         * @return ItemType, or null if no type has this value
         */
        public static ItemType fromValue(int value) {
            // A linear scan over four constants; an unknown value, such as 0, gives null, which
            // callers must check.
            for (ItemType item : ItemType.values()) {
                if (value == item.value) {
                    return item;
                }
            }
            return null;
        }
    }
}
