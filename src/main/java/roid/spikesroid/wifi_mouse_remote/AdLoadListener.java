package roid.spikesroid.wifi_mouse_remote;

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
		// 0 is View.VISIBLE; the view then slides in from below.
		manager.adView.setVisibility(0);
		manager.adView.startAnimation(new AnimationUtils().loadAnimation(manager, R.anim.slip_from_down));
		super.onAdLoaded();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Retries only while vCount stays at or below adRetryLimit and the network state is not 0.
		manager.vCount++;
		boolean controlAds = (!(manager.vCount > AppSettings.adRetryLimit)) && (!(manager.getNetworkState() == 0));
		if (controlAds)
			manager.adView.loadAd(manager.adRequest);
	}
}
