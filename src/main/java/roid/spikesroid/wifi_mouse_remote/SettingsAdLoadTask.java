/*
 * Delays the interstitial setup off the UI thread, then builds a fresh request, keeps it in
 * pendingAdRequest and starts the load.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.AsyncTask;

import com.google.android.gms.ads.AdRequest;

/**
 * Settings' twin of AdLoadTask: waits shortTimeout ms in the background, then sets up the
 * interstitial on the UI thread.
 */
class SettingsAdLoadTask extends AsyncTask<Void, Void, Void> {
	final FancySettings settings;

	SettingsAdLoadTask(FancySettings settings) {
		this.settings = settings;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			Thread.sleep(settings.shortTimeout);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Skips the ad once Settings is closing, because the wait may outlast the screen.
		if (!settings.isFinishing()) {
			settings.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
			settings.pendingAdRequest = new AdRequest.Builder().build();
			settings.interstitialAd.loadAd(settings.pendingAdRequest);
		}
	}
}
