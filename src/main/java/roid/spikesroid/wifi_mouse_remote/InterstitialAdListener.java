package roid.spikesroid.wifi_mouse_remote;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {
    final AdLoadTask owner;

    InterstitialAdListener(AdLoadTask task) {
        owner = task;
    }


    public void onAdLoaded() {
        owner.manager.interstitialLoaded = 1;
    }


    /**
     * Retries stop once interstitialFailCount passes AppSettings.adRetryLimit; with a limit of 3 the
     * fourth failure ends them.
     */
    public void onAdFailedToLoad(int errorCode) {
        owner.manager.interstitialFailCount++;
        if (owner.manager.interstitialFailCount <= AppSettings.adRetryLimit) {

            // A zero network state skips the retry, as does a finishing activity.
            if (owner.manager.getNetworkState() != 0) {

                if (!owner.manager.isFinishing()) {
                    owner.manager.interstitialAd
                            .loadAd(owner.manager.secondAdRequest);
                }
            }
        }
    }

}
