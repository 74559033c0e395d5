/*
 * Sets up and requests MainActivity's interstitial after a background step that does nothing. The
 * work therefore runs on the UI thread in onPostExecute. It reads and writes the activity's
 * interstitialAd, interstitialState and adRequestAlt. The listener it attaches keeps using
 * adRequestAlt for retries and for the next load. MainActivity.loadAd creates interstitialAd just
 * before starting this task, so the field is not null here.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.AsyncTask;

import com.google.android.gms.ads.AdRequest;

class InterstitialLoadTask extends AsyncTask<Void, Void, Void> {

    final MainActivity activity;

    InterstitialLoadTask(MainActivity activity) {

        this.activity = activity;
    }

    /**
     * Sleeps zero milliseconds and returns null; the ad setup below then runs on the UI thread.
     */
    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(0L);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onPostExecute(Void result) {

        // Nothing is touched once the activity is finishing, since the ad calls need a live
        // activity.
        if (!activity.isFinishing()) {

            // The unit id is set only while interstitialState is 0, and it then flips to 1, so
            // later runs skip it.
            if (activity.interstitialState == 0) {
                // The ad unit id comes from MainActivity.getInterId, and logAdUnitId logs the
                // change under appTag.
                activity.interstitialAd.setAdUnitId(activity.getInterId());
                activity.interstitialState = 1;
                activity.logAdUnitId(2);
            }

            // A new request object is built on each run and kept on the activity.
            // InterstitialShowListener and loadNextInterstitial reuse this same object, so they
            // need this step to have run first.
            activity.adRequestAlt = new AdRequest.Builder().build();
            activity.interstitialAd.loadAd(activity.adRequestAlt);

            // The listener is attached after the request is passed in.
            activity.interstitialAd.setAdListener(new InterstitialShowListener(this));
        }

    }

    protected void onPreExecute() {
    }
}
