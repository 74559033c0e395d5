// Stand-in for the ad service's interstitial; not the real library.
package com.google.android.gms.ads;

import android.content.Context;

/** Full-screen ad. No ad fills, so it never loads and never shows. */
public class InterstitialAd implements NoFill.Target {

    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        NoFill.answer(this);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Always false, unlike the real one after a successful load.
     */
    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }

    public AdListener getAdListener() {
        return listener;
    }
}
