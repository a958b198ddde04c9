package com.google.android.ads.mediationtestsuite;

import com.google.android.ads.mediationtestsuite.loading.AdLoader;

/**
 * Receives the result of an ad load; each load ends in exactly one of these calls.
 */
public interface AdLoadListener {
    /**
     * Called once the SDK reports a loaded ad; the result is already recorded on the source unless
     * the load was cancelled.
     */
    void onAdLoaded(AdLoader loader);

    /**
     * errorCode is the SDK's AdRequest error code; AdStatus.fromErrorCode maps it to a status.
     */
    void onAdLoadFailed(AdLoader loader, int errorCode);
}
