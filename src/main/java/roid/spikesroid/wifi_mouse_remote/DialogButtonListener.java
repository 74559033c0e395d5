/*
 * On click, dismisses its dialog; an exitCode of 1 then ends the whole process, and any other
 * value only closes the dialog.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.Dialog;
import android.view.View;

class DialogButtonListener implements View.OnClickListener   {
    final MainActivity activity;
    private final Dialog dialog;
    private final int exitCode;
    DialogButtonListener(MainActivity activity, Dialog dialog, int exitCode) {
        this.activity = activity;
        this.dialog = dialog;
        this.exitCode = exitCode;
    }

    public void onClick(View view) {
        dialog.dismiss();
        if(exitCode == 1) System.exit(0);
    }
}
