// Stand-in for Google Mobile Ads' ad listener (an ad service, not rebuilt): since no ad loads, it is never called.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
