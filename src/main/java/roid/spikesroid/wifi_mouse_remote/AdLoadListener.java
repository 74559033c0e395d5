package roid.spikesroid.wifi_mouse_remote;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
	final ConnectionManager manager;

	AdLoadListener(ConnectionManager manager) {
		super();
		this.manager = manager;
	}

	@Override
	public void onAdLoaded() {
		// The view then slides in from below.
		manager.adView.setVisibility(View.VISIBLE);
		manager.adView.startAnimation(AnimationUtils.loadAnimation(manager, R.anim.slip_from_down));
		super.onAdLoaded();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Retries only while bannerFailCount stays at or below adRetryLimit and the network state is not 0.
		manager.bannerFailCount++;
		boolean retry = (!(manager.bannerFailCount > AppSettings.adRetryLimit)) && (!(manager.getNetworkState() == 0));
		if (retry)
			manager.adView.loadAd(manager.adRequest);
	}
}
