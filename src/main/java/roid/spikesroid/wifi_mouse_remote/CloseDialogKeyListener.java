/*
 * Back-key handler for openedWindowsDialog: on release of Back it vibrates unless vibrationSetting
 * is "2", then uses runStepAnimation(5) below API 19 or dismisses the dialog otherwise.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.DialogInterface;
import android.os.Build;
import android.view.KeyEvent;

class CloseDialogKeyListener implements DialogInterface.OnKeyListener {

    private final MainActivity activity;

    CloseDialogKeyListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Acting only on ACTION_UP keeps one press from firing twice.
        if( keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
        {
            if (!AppSettings.vibrationSetting.equals("2")) {
                activity.vibrator.vibrate(80);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                activity.runStepAnimation(5);
            } else {
                activity.openedWindowsDialog.dismiss();
            }
        }
        // Returns true for all keys, so the dialog never applies its own Back handling.
        return true;
    }
}
