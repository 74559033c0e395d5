/*
 * Polls in the background every delayMs until the activity is finishing or its waitState becomes
 * 1. Then, on the UI thread, it shows the shared interstitialAd if loaded, resets waitState to 0
 * and calls loadNextInterstitial.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.AsyncTask;

class WaitTask extends AsyncTask<Void, Void, Void> {

    private final MainActivity activity;
    private final int delayMs;

    WaitTask(MainActivity activity, int delayMs) {
        this.activity = activity;
        this.delayMs = delayMs;
    }

    protected void onPreExecute() {
    }

    protected Void doInBackground(Void... params) {
        try {
            // The do-while always sleeps at least once. For example, with delayMs 500 and
            // waitState set at 1.2 s, checks run at 0.5, 1.0 and 1.5 s, and the loop exits on the
            // third.
            do {
                Thread.sleep(delayMs);
            } while (!activity.isFinishing() && activity.waitState != 1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        // When finishing, waitState is left as is and no next interstitial is requested.
        if (!activity.isFinishing()) {
            if (activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
            }
            activity.waitState = 0;
            activity.loadNextInterstitial();
        }
    }
}
