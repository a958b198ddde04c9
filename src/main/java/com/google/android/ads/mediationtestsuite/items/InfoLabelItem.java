package com.google.android.ads.mediationtestsuite.items;

/**
 * A generic info item held by a DetailItem, containing a detail item's
 * key, value, and status.
 */
public class InfoLabelItem implements DisplayItem {
    private String title;
    private String value;
    private ItemStatus status;

    /**
     * Items without a status carry null, so users must handle a null status.
     */
    public InfoLabelItem(String title, String value) {
        this(title, value, null);
    }

    public InfoLabelItem(String title, String value, ItemStatus status) {
        this.title = title;
        this.value = value;
        this.status = status;
    }

    @Override
    public ItemType getType() {
        return ItemType.INFO_LABEL;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public ItemStatus getStatus() {
        return status;
    }
}
