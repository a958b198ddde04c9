/*
 * Holds the icon and title resource ids for a section header row of type HEADER; ItemListBuilder
 * passes -1 as the icon when there are no ad units.
 */
package com.google.android.ads.mediationtestsuite.items;

/**
 * A DisplayItem to signal a header position
 */
public class HeaderItem implements DisplayItem {
    private final int iconRes;
    private final int titleRes;

    @Override
    public ItemType getType() {
        return ItemType.HEADER;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public HeaderItem(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
