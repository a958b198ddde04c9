/*
 * Wraps one AdSource as an AD_LOAD list entry so the list can render it as a loadable row; the
 * source is fixed at construction.
 */
package com.google.android.ads.mediationtestsuite.items;

import com.google.android.ads.mediationtestsuite.model.AdSource;

/**
 * A DisplayItem holding an AdSource, which can be loaded
 */
public class AdLoadItem implements DisplayItem {
    private final AdSource adSource;

    public AdLoadItem(AdSource adSource) {
        this.adSource = adSource;
    }

    public AdSource getAdSource() {
        return adSource;
    }

    @Override
    public ItemType getType() {
        return ItemType.AD_LOAD;
    }

}
