/*
 * Back-key version of DialogDismissClickListener: on release of Back it vibrates unless
 * vibrationSetting is "2" and dismisses the stored dialog, or calls runStepAnimation(6) below API
 * 19.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;

class DialogDismissKeyListener implements DialogInterface.OnKeyListener {
    private final Dialog dialog;
    private final MainActivity activity;

    DialogDismissKeyListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (!AppSettings.vibrationSetting.equals("2")) {
                activity.vibrator.vibrate(80);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                activity.runStepAnimation(6);
            } else {
                this.dialog.dismiss();
            }
        }
        // true is returned for every key, consuming it even when nothing was done.
        return true;
    }
}
