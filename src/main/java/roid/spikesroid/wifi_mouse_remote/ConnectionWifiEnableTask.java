/*
 * Turns Wi-Fi on in the background when it is off, then polls until the owning ConnectionManager
 * reports a network or starts finishing. After that it starts ads on the UI thread. It shares
 * appContext, wifiPollDelay, getNetworkState and the finishing flag with that manager.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

class ConnectionWifiEnableTask extends AsyncTask<Void, Void, Void> {
	final ConnectionManager manager;

	ConnectionWifiEnableTask(ConnectionManager manager) {
		super();
		this.manager = manager;

	}

	@Override
	protected Void doInBackground(Void... params) {
		WifiManager wifiManager;

		try {
			// The application context is used, so the service lookup does not depend on the
			// activity window.
			wifiManager = (WifiManager) manager.appContext.getSystemService(
					Context.WIFI_SERVICE);

			// Polls every wifiPollDelay ms until getNetworkState is no longer 0 or the activity
			// is finishing; an interrupt ends the wait.
			if (!wifiManager.isWifiEnabled()) {
				// When Wi-Fi is already on, no wait happens and onPostExecute runs almost at once.
				// With wifiPollDelay 1000, a network that appears after 2.5 s ends the loop on the
				// third check.
				wifiManager.setWifiEnabled(true);
				do {
					Thread.sleep(manager.wifiPollDelay);
				} while ((manager.getNetworkState() == 0) && !manager.isFinishing());
			}
		} catch (InterruptedException e) {
			// After an interrupt the stack trace is printed and null is still returned, so
			// onPostExecute runs as usual.
			e.printStackTrace();
		}
		return null;

	}

	@Override
	protected void onPostExecute(Void unused) {
		// Ads are set up after the wait unless the activity is finishing.
		if (!manager.isFinishing()) {
			manager.initAds();
		}
	}
}
