/*
 * Turns Wi-Fi on if it is off, then polls until the activity reports a non-zero network state or
 * is finishing. Resetting wifiStarted to 0 makes the next DeviceStatusTask run wait once before
 * probing. Afterwards it loads the ad unless the activity is closing.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;

class WifiEnableTask extends AsyncTask<Void, Void, Void> {

    final MainActivity activity;

    WifiEnableTask(MainActivity activity) {
        this.activity = activity;
    }

    protected Void doInBackground(Void... params) {

        WifiManager wifiManager = null;

        try {
            wifiManager = (WifiManager) activity.context
                    .getSystemService(Context.WIFI_SERVICE);

            if (!wifiManager.isWifiEnabled()) {

                // Reset only when Wi-Fi was off; if it is already on, the flag is left as it is.
                activity.wifiStarted = 0;

                wifiManager.setWifiEnabled(true);

                // Wait until the connection is up or the activity closes
                do {

                    // Repeats until getNetworkState() is non-zero or the activity finishes,
                    // checking once per wifiPollDelay.
                    Thread.sleep(activity.wifiPollDelay);

                } while (activity.getNetworkState() == 0
                        && !activity.isFinishing());

            }
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, and onPostExecute still runs.
            e.printStackTrace();
        }

        return null;
    }

    protected void onPostExecute(Void result) {

        if (!activity.isFinishing()) {
            // Runs on the UI thread, so the ad load begins only after the wait above has ended.
            activity.loadAd();
        }

    }
}
