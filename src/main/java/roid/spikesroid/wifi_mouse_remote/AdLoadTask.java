/*
 * Sleeps on a background thread. Then, on the UI thread and only while the ConnectionManager is
 * not finishing, it points the shared interstitialAd at a fixed ad unit, stores a new request in
 * secondAdRequest, starts loading, and attaches an InterstitialAdListener built from this task.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.AsyncTask;

import com.google.android.gms.ads.AdRequest;

/**
 * Waits manager.interstitialDelay ms in the background, then sets up the interstitial on the UI thread.
 */
class AdLoadTask extends AsyncTask<Void, Void, Void> {

    final ConnectionManager manager;

    AdLoadTask(ConnectionManager manager) {
        this.manager = manager;
    }

    protected void onPreExecute() { }

    protected Void doInBackground(Void... params) {
        try {
            // If the sleep is interrupted, the stack trace is printed and onPostExecute still runs
            // at once.
            Thread.sleep(manager.interstitialDelay);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        // The isFinishing check skips the ad setup when the screen is already closing.
        if (!manager.isFinishing()) {
            manager.interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            manager.secondAdRequest = new AdRequest.Builder().build();
            manager.interstitialAd.loadAd(manager.secondAdRequest);
            manager.interstitialAd.setAdListener(new InterstitialAdListener(this));
        }
    }
}
