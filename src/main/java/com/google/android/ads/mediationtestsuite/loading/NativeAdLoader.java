/*
 * Requests a unified native ad for the source's ad unit ID through the SDK's builder. Success
 * arrives through the native-ad callback, which calls adLoaded to record the result and tell the
 * listener. Failures arrive through AdLoader's adListener, and the loaded ad itself is not kept.
 */
package com.google.android.ads.mediationtestsuite.loading;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.AdLoadListener;
import com.google.android.ads.mediationtestsuite.model.AdSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Loads a native ad; the SDK hands a loaded native ad to its own listener.
 */
public class NativeAdLoader extends AdLoader {

    public NativeAdLoader(AdSource adSource, AdLoadListener listener) {
        super(adSource, listener);
    }

    @Override
    public void loadAd(Context context) {
        // The SDK class is written out in full because this package's own AdLoader has the same
        // simple name.
        new com.google.android.gms.ads.AdLoader.Builder(context, getAdSource().getAdUnit().getId())
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                        adLoaded();
                    }
                })
                .withAdListener(adListener)
                .build()
                .loadAd(new AdRequest.Builder().build());
    }
}
