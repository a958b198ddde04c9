package com.google.android.ads.mediationtestsuite.loading;

import android.content.Context;

import com.google.android.ads.mediationtestsuite.AdLoadListener;
import com.google.android.ads.mediationtestsuite.model.AdSource;
import com.google.android.ads.mediationtestsuite.model.AdStatus;
import com.google.android.gms.ads.AdListener;

/**
 * Loads one ad of an ad source's format through the mobile ads SDK. The result is recorded on the
 * source, then handed to the listener.
 */
public abstract class AdLoader {
    /**
     * Holds the last test result that the SDK callbacks set.
     */
    private final AdSource adSource;
    private final AdLoadListener listener;
    /**
     * Set by cancel; afterwards results are no longer written to the source, but the listener is
     * still called.
     */
    private boolean cancelled = false;

    /**
     * Receives the SDK's answer for this load.
     */
    protected final AdListener adListener = new AdListener() {
        // Every format's success path goes through adLoaded, so the cancel check lives in one
        // place.
        @Override
        public void onAdLoaded() {
            adLoaded();
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // A cancelled load leaves the source's last test result unchanged.
            if (!cancelled) {
                adSource.setLastTestResult(AdStatus.fromErrorCode(errorCode));
            }
            listener.onAdLoadFailed(AdLoader.this, errorCode);
        }
    };

    protected AdLoader(AdSource adSource, AdLoadListener listener) {
        this.adSource = adSource;
        this.listener = listener;
    }

    public AdSource getAdSource() {
        return adSource;
    }

    /**
     * Subclasses must route SDK results to adListener or adLoaded, or the listener is never
     * called.
     */
    public abstract void loadAd(Context context);

    /**
     * Show the loaded ad; only full-screen formats have one to show.
     */
    public void showAd() {
    }

    /**
     * The load still ends in one listener call, but its result is not recorded on the source.
     */
    public void cancel() {
        cancelled = true;
    }

    protected void adLoaded() {
        // Recorded before the listener runs, so a screen built in the callback already shows
        // SUCCESS.
        if (!cancelled) {
            adSource.setLastTestResult(AdStatus.SUCCESS);
        }
        listener.onAdLoaded(this);
    }
}
