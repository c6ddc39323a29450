package com.evnevel.common.adv;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Loads the banner ads of the screens.
 */
public class AdsWrapper {

    private AdsWrapper() {
    }

    public void requestBannerAd(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static class Builder {

        public Builder with(Context context) {
            return this;
        }

        public AdsWrapper build() {
            return new AdsWrapper();
        }
    }
}
