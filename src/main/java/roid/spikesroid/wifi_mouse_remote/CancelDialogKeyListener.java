/*
 * Back-key counterpart of CancelDialogClickListener for the screenshot dialog. On key release it
 * gives the same vibration check and step-3 or dismiss choice.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;

class CancelDialogKeyListener implements DialogInterface.OnKeyListener {

    private final MainActivity activity;

    CancelDialogKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_UP of Back acts, so one press runs once and not on both down and up.
        if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
        {
            if (!AppSettings.vibrationSetting.equals("2")) {
                activity.vibrator.vibrate(80);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                activity.runStepAnimation(3);
            } else {
                activity.screenshotDialog.dismiss();
            }
        }
        // Returning true for every key, Back or not, marks the event as consumed, so the dialog's
        // default key handling never runs.
        return true;
    }
}
