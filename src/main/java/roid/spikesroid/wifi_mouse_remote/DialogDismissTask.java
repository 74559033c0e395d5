/*
 * Waits four seconds off the UI thread and then dismisses the dialog on the UI thread. An
 * interrupted sleep ends the wait early, and the dialog is still dismissed.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.Dialog;
import android.os.AsyncTask;

class DialogDismissTask extends AsyncTask<Void, Void, Void> {

    final MainActivity activity;

    private final Dialog dialog;

    DialogDismissTask(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    protected Void doInBackground(Void... params) {
        try {
            Thread.sleep(4000L);

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return null;
    }

    protected void onPostExecute(Void result) {
        dialog.dismiss();
    }
}
