package com.google.android.ads.mediationtestsuite.loading.navigation;

import com.google.android.ads.mediationtestsuite.model.AdSource;

/**
 * An intent for the detail screen of an ad source.
 */
public class AdSourceIntent extends DetailIntent {
    public AdSourceIntent(AdSource adSource) {
        // Sets both extras: the ad unit's index and the source's index within that unit.
        super(adSource, Kind.AD_SOURCE);
    }
}
