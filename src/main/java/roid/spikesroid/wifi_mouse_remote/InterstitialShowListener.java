/*
 * Reacts to MainActivity's interstitial events. It shows the first loaded ad once, retries failed
 * loads a limited number of times, and on close shows the remote if it has not shown yet, then
 * asks for the next ad. All state lives in fields of the activity reached through the owning
 * InterstitialLoadTask.
 */
package roid.spikesroid.wifi_mouse_remote;

import com.google.android.gms.ads.AdListener;

class InterstitialShowListener extends AdListener {
    final InterstitialLoadTask owner;
    InterstitialShowListener(InterstitialLoadTask task) {
        owner = task;
    }


    public void onAdLoaded() {
        // Set on every load, including later ones, so code that waits on it sees any finished
        // load.
        owner.activity.waitState = 1;

        // Show the ad once, as soon as it is ready
        if(owner.activity.interstitialAd.isLoaded() && owner.activity.adShowing == 0
                && !owner.activity.isFinishing()) {
            // Set before show() is called, so a second callback cannot show the ad again.
            owner.activity.adShowing = 1;
            // This class never clears adShowing, so later loads are not shown here; they stay
            // ready for onBackPressed or showInterstitialWhenLoaded.
            owner.activity.interstitialAd.show();
        }
    }


    /**
     * Retries reuse adRequestAlt until newAdFailCount exceeds AppSettings.adRetryLimit or
     * getNetworkState() returns 0.
     */
    public void onAdFailedToLoad(int errorCode) {
        // The count never goes back to 0 in this class. With adRetryLimit 3, failures one to three
        // each retry once, and the fourth stops retrying for the rest of the activity's life.
        owner.activity.newAdFailCount++;
        if (owner.activity.newAdFailCount <= AppSettings.adRetryLimit) {
            if (owner.activity.getNetworkState() != 0) {
                if (!owner.activity.isFinishing()) {
                    owner.activity.interstitialAd
                            .loadAd(owner.activity.adRequestAlt);
                }
            }
        }
    }


    /**
     * On close the streak resets, and the home page appears if it has not been shown yet. The next
     * request is then made with adRequestAlt.
     */
    public void onAdClosed() {

        // adClosedStreak is only reset here.
        owner.activity.adClosedStreak = 0;
        if (owner.activity.homePageShown != 1) {
            owner.activity.showHomePage();
        }

        // With no network no request is made, so the next ad waits for a later call such as
        // loadNextInterstitial.
        if (owner.activity.getNetworkState() != 0) {

            if (!owner.activity.isFinishing()) {

                owner.activity.interstitialAd.loadAd(owner.activity.adRequestAlt);

                return;
            }

        }
    }

}
