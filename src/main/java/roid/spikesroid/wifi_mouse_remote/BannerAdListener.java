package roid.spikesroid.wifi_mouse_remote;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final MainActivity activity;
    BannerAdListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    public void onAdLoaded() {

        // 0 is View.VISIBLE; the banner becomes visible and slides in from the top.
        activity.adView.setVisibility(0);
        new AnimationUtils();
        Animation animation1 = AnimationUtils.loadAnimation(activity, R.anim.slip_from_up);
        activity.adView.startAnimation(animation1);

        super.onAdLoaded();
    }

    /**
     * Reloads the same adRequest while bannerFailCount stays within AppSettings.adRetryLimit and
     * getNetworkState() is non-zero.
     */
    public void onAdFailedToLoad(int i) {
        activity.bannerFailCount++;

        if (activity.bannerFailCount <= AppSettings.adRetryLimit) {
            int j = activity.getNetworkState();

            if (j != 0) {

                activity.adView
                        .loadAd(activity.adRequest);

                return;
            }

        }
    }

}
