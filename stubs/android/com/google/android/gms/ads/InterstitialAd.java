// Stand-in for Google Mobile Ads' full-screen ad (an ad service, not rebuilt): no ad ever loads, so
// isLoaded stays false and show does nothing. There is no network.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
    }

    /** No ad loads or closes, so the listener is never called. */
    public void setAdListener(AdListener adListener) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
