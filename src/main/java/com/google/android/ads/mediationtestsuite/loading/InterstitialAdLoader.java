/*
 * Loads an interstitial for the source's ad unit ID and shows it on request. Load results arrive
 * through AdLoader's adListener. showAd uses the ad object that loadAd created, so loadAd must run
 * first or showAd throws a NullPointerException.
 */
package com.google.android.ads.mediationtestsuite.loading;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.AdLoadListener;
import com.google.android.ads.mediationtestsuite.model.AdSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads an interstitial ad, which showAd shows.
 */
public class InterstitialAdLoader extends AdLoader {
    private InterstitialAd interstitialAd;

    public InterstitialAdLoader(AdSource adSource, AdLoadListener listener) {
        super(adSource, listener);
    }

    @Override
    public void loadAd(Context context) {
        // A new ad object per load replaces the one that showAd would show.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getAdSource().getAdUnit().getId());
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void showAd() {
        interstitialAd.show();
    }
}
