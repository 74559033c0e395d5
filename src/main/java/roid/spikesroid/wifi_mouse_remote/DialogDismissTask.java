package roid.spikesroid.wifi_mouse_remote;

import android.app.Dialog;
import android.os.AsyncTask;

class DialogDismissTask extends AsyncTask {

    final MainActivity activity;

    private final Dialog dialog;

    DialogDismissTask(MainActivity mainactivity, Dialog dialog1) {
        activity = mainactivity;
        dialog = dialog1;
    }

    /**
     * Sleeps on the background thread, so the dialog closes four seconds later without blocking
     * the UI. An interrupt shortens the wait.
     */
    protected Void waitBeforeDismiss(Void avoid[]) {
        try {
            Thread.sleep(4000L);

        } catch (InterruptedException interruptedexception) {
            interruptedexception.printStackTrace();
        }
        return null;
    }

    /**
     * Runs on the UI thread, where the dialog is dismissed.
     */
    protected void onWaitFinished(Void void1) {
        dialog.dismiss();
    }

    protected Object doInBackground(Object aobj[]) {
        return waitBeforeDismiss((Void[]) aobj);
    }

    protected void onPostExecute(Object obj) {
        onWaitFinished((Void) obj);
    }
}
