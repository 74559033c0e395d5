/*
 * Counts down once and then shows MainActivity's remote, unless an interstitial may still cover
 * it. With no interstitial object the page shows at once. Otherwise it shows only if it has not
 * shown yet and no ad has loaded. onCreate starts it for 5000 ms with 1000 ms ticks, which do
 * nothing.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.CountDownTimer;

public class HomePageTimer extends CountDownTimer {

    final MainActivity activity;

    /**
     * Both times are in milliseconds, and the tick interval matters only to onTick, which is
     * empty.
     */
    public HomePageTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    public void onFinish() {

        // Nothing happens once the activity is finishing.
        if(!activity.isFinishing()) {
            // interstitialAd stays null until MainActivity.loadAd runs, so an early network leaves
            // no ad to wait for.
            if (activity.interstitialAd == null) {
                activity.showHomePage();

            } else {

                // The home page shows only when homePageShown is not 1 and interstitialAd.isLoaded() is
                // false.
                if (activity.homePageShown != 1 && !activity.interstitialAd
                        .isLoaded()) {
                    // When an ad has loaded, the page is left to
                    // InterstitialShowListener.onAdClosed instead.
                    activity.showHomePage();

                }

            }

        }

    }


    public void onTick(long millisUntilFinished) {
    }

}
