/*
 * OK handler for messageDialog: vibrates unless vibrationSetting is "2", closes the dialog with
 * runStepAnimation(7) below API 19 or dismiss otherwise, and in mode 1 also opens the
 * ConnectionManager activity.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.content.Intent;
import android.os.Build;
import android.view.View;

class ConfirmDialogClickListener implements View.OnClickListener {

    private final int mode; //1 opens the connection manager after dismissing
    private final MainActivity activity;

    ConfirmDialogClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void onClick(View v) {
        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            activity.runStepAnimation(7);
        } else {
            activity.messageDialog.dismiss();
        }
        // Any other mode only closes the dialog. In mode 1 the close step runs first, then the new
        // screen starts from activity.context.
        if (this.mode == 1) {
            Intent intent = new Intent(activity.context, ConnectionManager.class);
            activity.context.startActivity(intent);
        }
    }
}
