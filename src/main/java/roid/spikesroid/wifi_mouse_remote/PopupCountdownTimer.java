package roid.spikesroid.wifi_mouse_remote;

import android.os.CountDownTimer;

public class PopupCountdownTimer extends CountDownTimer {

    final MainActivity activity;

    public PopupCountdownTimer(MainActivity mainactivity, long l, long l1) {
        super(l, l1);
        activity = mainactivity;
    }

    public void onFinish() {

        // Nothing happens once the activity is finishing.
        if(!activity.isFinishing()) {
            if (activity.interstitialAd == null) {
                activity.showHomePage();

            } else {

                // The home page shows only when homePageShown is not 1 and interstitialAd.isLoaded() is
                // false.
                if (activity.homePageShown != 1 && !activity.interstitialAd
                        .isLoaded()) {
                    activity.showHomePage();

                }

            }

        }

    }


    public void onTick(long l) {
    }

}
