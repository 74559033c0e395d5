/*
 * Close button bound to a given Dialog. After the vibration check, it dismisses that dialog on API
 * 19 and up; older versions call runStepAnimation(6), which gets no dialog argument.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    /**
     * The dialog to close; it is read only on the API 19+ path.
     */
    private final Dialog dialog;
    private final MainActivity activity;

    DialogDismissClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
        // Below API 19 runStepAnimation(6) animates macroDialog out and then dismisses it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            activity.runStepAnimation(6);
        } else {
            dialog.dismiss();
        }
    }
}
