// Stand-in for the ad service's listener; not the real library.
package com.google.android.gms.ads;

/** Ad events: loaded, failed with a code, closed. */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
