package com.google.android.ads.mediationtestsuite.loading.navigation;

import android.content.Intent;

import com.google.android.ads.mediationtestsuite.items.DetailItem;
import com.google.android.ads.mediationtestsuite.model.AdSource;
import com.google.android.ads.mediationtestsuite.model.AdUnit;
import com.google.android.ads.mediationtestsuite.model.TestSuiteContext;

/**
 * An intent for the detail screen of an ad unit or an ad source. It carries the item's place in
 * TestSuiteContext, so the screen shows that same object.
 */
public class DetailIntent extends Intent {
    public static final String EXTRA_AD_UNIT = "ad_unit";
    public static final String EXTRA_AD_SOURCE = "ad_source";

    public enum Kind {
        AD_UNIT,
        AD_SOURCE
    }

    /**
     * Indexes are resolved now, so the target screen finds this object only while TestSuiteContext
     * keeps the same list.
     */
    public DetailIntent(DetailItem item, Kind kind) {
        // For AD_UNIT the item must be an AdUnit, otherwise an AdSource; any other item throws
        // ClassCastException.
        AdUnit adUnit = kind == Kind.AD_UNIT ? (AdUnit) item : ((AdSource) item).getAdUnit();
        putExtra(EXTRA_AD_UNIT, TestSuiteContext.getAdUnits().indexOf(adUnit));
        // Ad unit intents leave the source extra unset, and DetailActivity reads that as -1.
        if (kind == Kind.AD_SOURCE) {
            putExtra(EXTRA_AD_SOURCE, adUnit.getAdSources().indexOf(item));
        }
    }
}
