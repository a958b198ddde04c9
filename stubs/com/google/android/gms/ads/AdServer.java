// Stand-in for the ads service that the mobile ads SDK asks. It answers on the main looper,
// later, as the real one does: an invalid request when the ad unit id is empty, else an ad.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class AdServer {
    private AdServer() {
    }

    /**
     * Ask for an ad that the listener's onAdLoaded receives.
     */
    static void request(String adUnitId, final AdListener listener) {
        request(adUnitId, listener, new Runnable() {
            @Override
            public void run() {
                listener.onAdLoaded();
            }
        });
    }

    static void request(final String adUnitId, final AdListener listener, final Runnable loaded) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Never answers with no fill or a network error, both of which the real service
                // can give.
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else {
                    loaded.run();
                }
            }
        });
    }
}
