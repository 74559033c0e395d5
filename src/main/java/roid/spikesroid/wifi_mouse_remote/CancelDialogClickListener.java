/*
 * Cancel button of the screenshot dialog: gives an 80 ms vibration unless vibrationSetting is "2",
 * then closes the dialog in a way that depends on the API level.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.os.Build;
import android.view.View;

class CancelDialogClickListener implements View.OnClickListener {

    private final MainActivity activity;

    CancelDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // equals is called on the setting, so vibrationSetting must not be null here.
        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
        // On API 19 and up screenshotDialog is dismissed; older versions call runStepAnimation(3)
        // instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            activity.runStepAnimation(3);
        } else {
            activity.screenshotDialog.dismiss();
        }
    }
}
