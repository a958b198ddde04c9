/*
 * Loads a standard banner-size ad into a new AdView for the source's ad unit ID. The adListener
 * shared from AdLoader receives the SDK's answer, so the result is recorded on the source and
 * reported to the listener. getAdView returns null until loadAd has run.
 */
package com.google.android.ads.mediationtestsuite.loading;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.AdLoadListener;
import com.google.android.ads.mediationtestsuite.model.AdSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Loads a banner into an AdView.
 */
public class AdViewLoader extends AdLoader {
    private AdView adView;

    public AdViewLoader(AdSource adSource, AdLoadListener listener) {
        super(adSource, listener);
    }

    @Override
    public void loadAd(Context context) {
        // Each call builds a new view, replacing any earlier one.
        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getAdSource().getAdUnit().getId());
        adView.setAdListener(adListener);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public AdView getAdView() {
        return adView;
    }
}
