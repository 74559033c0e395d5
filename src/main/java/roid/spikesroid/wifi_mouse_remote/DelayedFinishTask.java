/*
 * Waits about four seconds off the UI thread and then finishes MainActivity. onBackPressed starts
 * it right after showing a loaded interstitial, so the ad shows before the screen goes.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.AsyncTask;

class DelayedFinishTask extends AsyncTask<Void, Void, Void> {
    private final MainActivity activity;

    DelayedFinishTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Finishes the activity about 4000 ms after execute; an interrupt finishes it sooner.
     */
    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(4000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This runs on the UI thread once the wait ends, whether or not the ad is still open.
     */
    protected void onPostExecute(Void result) {
        activity.finish();
    }
}
