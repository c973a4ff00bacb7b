// Stand-in for the ad network's AdRequest: an empty request, built by its Builder.
package com.google.android.gms.ads;

public final class AdRequest {
    /** No network is reached from this machine. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
