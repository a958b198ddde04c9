package com.google.android.ads.mediationtestsuite.items;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.model.AdConfiguration;

import java.util.List;

/**
 * A DisplayItem which groups multiple InfoItems into a list.
 */
public abstract class DetailItem implements DisplayItem {

    /**
     * Expanded state lives on the item, not the view, so it survives view recycling.
     */
    private boolean expanded;

    @Override
    public ItemType getType() {
        return ItemType.DETAIL_ITEM;
    }

    /**
     * Get the list of info items held by this DetailItem.
     * @return AdConfiguration list
     */
    public abstract List<AdConfiguration> getInfoItems();

    /**
     * Get a human-readable title to display the info item set
     * @return String
     */
    public abstract String getTitle(Context context);

    /**
     * Get a human-readable description of this detail item.
     * @return String
     */
    public abstract String getSubtitle(Context context);

    /**
     * Should the detail button be enabled?
     */
    public boolean isClickable() {
        return false;
    }

    /**
     * Does this detail item hold any error?
     * @return boolean
     * @see ItemStatus
     */
    public abstract boolean hasError();

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
