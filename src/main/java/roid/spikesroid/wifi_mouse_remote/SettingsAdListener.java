/*
 * Listens to the Settings banner: a load shows the hidden view with a slide-in animation, and a
 * failure may start another load with the same adRequest.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.android.gms.ads.AdListener;

/**
 * The Settings screen's banner listener, the twin of ConnectionManager's AdLoadListener.
 */
class SettingsAdListener extends AdListener {
	final FancySettings settings;

	SettingsAdListener(FancySettings settings) {
		this.settings = settings;
	}

	@Override
	public void onAdLoaded() {
		settings.adView.setVisibility(View.VISIBLE);
		settings.adView.startAnimation(AnimationUtils.loadAnimation(settings, R.anim.slip_from_down));
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Reloads while adFailCount stays within adRetryLimit and a network is up.
		settings.adFailCount++;
		// The count rises before the test, so a limit of 3 allows three reloads and the fourth
		// failure stops them; nothing here resets it.
		if (settings.adFailCount <= AppSettings.adRetryLimit && settings.getNetworkState() != 0)
			settings.adView.loadAd(settings.adRequest);
	}
}
