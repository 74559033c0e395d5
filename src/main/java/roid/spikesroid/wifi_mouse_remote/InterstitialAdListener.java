package roid.spikesroid.wifi_mouse_remote;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final AdLoadTask owner;

    InterstitialAdListener(AdLoadTask asyncs) {
        owner = asyncs;
    }


    public void onAdLoaded() {
        owner.manager.appInForeground = 1;
    }


    /**
     * Retries stop once interstitialFailCount passes AppSettings.adRetryLimit; with a limit of 3 the
     * fourth failure ends them.
     */
    public void onAdFailedToLoad(int i) {
        owner.manager.interstitialFailCount++;
        if (owner.manager.interstitialFailCount <= AppSettings.adRetryLimit) {

            int j = owner.manager.getNetworkState();

            // A zero result skips the retry, as does a finishing activity.
            if (j != 0) {

                if (!owner.manager.isFinishing()) {
                    owner.manager.interstitialAd
                            .loadAd(owner.manager.secondAdRequest);
                }
            }
        }
    }

}
