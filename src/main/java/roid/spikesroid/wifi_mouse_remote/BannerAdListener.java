package roid.spikesroid.wifi_mouse_remote;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {
    final MainActivity activity;
    BannerAdListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded() {

        // The banner becomes visible and slides in from the top.
        activity.adView.setVisibility(View.VISIBLE);
        activity.adView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slip_from_up));

        super.onAdLoaded();
    }

    /**
     * Reloads the same adRequest while bannerFailCount stays within AppSettings.adRetryLimit and
     * getNetworkState() is non-zero.
     */
    public void onAdFailedToLoad(int errorCode) {
        activity.bannerFailCount++;

        if (activity.bannerFailCount <= AppSettings.adRetryLimit) {
            if (activity.getNetworkState() != 0) {

                activity.adView
                        .loadAd(activity.adRequest);

                return;
            }

        }
    }

}
