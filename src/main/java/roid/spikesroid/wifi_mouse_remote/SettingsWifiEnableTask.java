/*
 * Runs off the UI thread to turn Wi-Fi on when needed, and once done hands control back to initAds
 * on the UI thread.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

/**
 * Settings' twin of ConnectionWifiEnableTask: switches Wi-Fi on when it is off and waits for a network, then
 * sets up the ads.
 */
class SettingsWifiEnableTask extends AsyncTask<Void, Void, Void> {
	final FancySettings settings;

	SettingsWifiEnableTask(FancySettings settings) {
		super();
		this.settings = settings;
	}

	@Override
	protected Void doInBackground(Void... params) {
		try {
			WifiManager wifiManager = (WifiManager) settings.adContext.getSystemService(Context.WIFI_SERVICE);
			// Polls every wifiPollDelay ms until getNetworkState is no longer 0 or Settings is
			// finishing; an interrupt ends the wait.
			if (!wifiManager.isWifiEnabled()) {
				wifiManager.setWifiEnabled(true);
				do {
					Thread.sleep(settings.wifiPollDelay);
				} while ((settings.getNetworkState() == 0) && !settings.isFinishing());
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void unused) {
		// If Settings began finishing during the wait, the ads are never set up.
		if (!settings.isFinishing()) {
			settings.initAds();
		}
	}
}
