/*
 * Picks the loader class for each ad format: each constant overrides createAdLoader to build the
 * matching AdLoader with the given source and listener. AdUnit.getAdFormat reaches a constant by
 * upper-casing the configuration's format name, so "banner" gives BANNER, and a name without a
 * constant makes valueOf throw IllegalArgumentException.
 */
package com.google.android.ads.mediationtestsuite.model;

import com.google.android.ads.mediationtestsuite.AdLoadListener;
import com.google.android.ads.mediationtestsuite.loading.AdLoader;
import com.google.android.ads.mediationtestsuite.loading.AdViewLoader;
import com.google.android.ads.mediationtestsuite.loading.InterstitialAdLoader;
import com.google.android.ads.mediationtestsuite.loading.NativeAdLoader;

/**
 * The ad formats an ad unit can have, each with the loader for its ads.
 */
public enum AdFormat {
    BANNER {
        @Override
        public AdLoader createAdLoader(AdSource adSource, AdLoadListener listener) {
            return new AdViewLoader(adSource, listener);
        }
    },
    INTERSTITIAL {
        @Override
        public AdLoader createAdLoader(AdSource adSource, AdLoadListener listener) {
            return new InterstitialAdLoader(adSource, listener);
        }
    },
    NATIVE {
        @Override
        public AdLoader createAdLoader(AdSource adSource, AdLoadListener listener) {
            return new NativeAdLoader(adSource, listener);
        }
    };

    /**
     * Returns a new loader that has not started; the caller must call loadAd.
     */
    public abstract AdLoader createAdLoader(AdSource adSource, AdLoadListener listener);
}
