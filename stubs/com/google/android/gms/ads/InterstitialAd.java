// Stand-in for the mobile ads SDK's interstitial ad. It asks the stand-in ads service; showing
// the ad only logs that it was shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        AdServer.request(adUnitId, adListener);
    }

    public void show() {
        Log.i("InterstitialAd", "Interstitial ad shown for " + adUnitId);
    }
}
