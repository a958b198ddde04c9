package com.google.android.ads.mediationtestsuite.model;

import com.google.android.ads.mediationtestsuite.items.ItemStatus;

/**
 * The status of one ad source's adapter, shown as a caption on ad unit and ad source rows.
 */
public class AdConfiguration {
    private final NetworkAdapter component;
    private final ItemStatus status;

    /**
     * The status is ERROR or OK, taken from AdSource.hasError.
     */
    public AdConfiguration(NetworkAdapter component, ItemStatus status) {
        this.component = component;
        this.status = status;
    }

    public NetworkAdapter getComponent() {
        return component;
    }

    public ItemStatus getStatus() {
        return status;
    }
}
