// Stand-in for the ad network's AdListener (com.google.android.gms:play-services-ads is not
// served here); it holds only the callbacks that the app overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
