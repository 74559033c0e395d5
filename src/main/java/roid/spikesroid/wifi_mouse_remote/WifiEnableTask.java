package roid.spikesroid.wifi_mouse_remote;

import android.net.wifi.WifiManager;
import android.os.AsyncTask;

class WifiEnableTask extends AsyncTask<Void, Void, Void> {

    final MainActivity activity;

    WifiEnableTask(MainActivity mainactivity) {
        activity = mainactivity;
    }

    protected Void doInBackground(Void... params) {

        WifiManager wifimanager1 = null;

        try {
            wifimanager1 = (WifiManager) activity.context
                    .getSystemService("wifi");

            boolean enabled = wifimanager1.isWifiEnabled();

            if (!enabled) {

                // Reset to 0 so the next DeviceStatusTask waits its extra 13 seconds for the new
                // connection.
                activity.wifiStarted = 0;

                wifimanager1.setWifiEnabled(true);

                // Wait until the connection is up or the activity closes
                do {

                    // Repeats until getNetworkState() is non-zero or the activity finishes,
                    // checking once per wifiPollDelay.
                    Thread.sleep(activity.wifiPollDelay);

                } while (activity.getNetworkState() == 0
                        && !activity.isFinishing());

            }
        } catch (InterruptedException interruptedexception) {
            interruptedexception.printStackTrace();
        }

        // Also reached at once when Wi-Fi is already on, so the ad load starts without delay.
        return null;
    }

    /**
     * Runs on the UI thread after the wait, and only if the activity is still open.
     */
    protected void onPostExecute(Void result) {

        if (!activity.isFinishing()) {
            activity.loadAd();
        }

    }
}
