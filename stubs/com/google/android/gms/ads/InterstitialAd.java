// Stand-in for the ad network's full-screen ad. There is no ad network here: it loads as the
// stand-in banner does, so every load fails, and the ad never counts as loaded.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    private final AdView ad;

    public InterstitialAd(Context context) {
        ad = new AdView(context);
    }

    public void setAdUnitId(String adUnitId) {
        ad.setAdUnitId(adUnitId);
    }

    public void setAdListener(AdListener adListener) {
        ad.setAdListener(adListener);
    }

    public void loadAd(AdRequest request) {
        ad.loadAd(request);
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
