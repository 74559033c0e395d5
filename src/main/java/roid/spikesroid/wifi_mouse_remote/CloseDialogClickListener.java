package roid.spikesroid.wifi_mouse_remote;

import android.os.Build;
import android.view.View;

class CloseDialogClickListener implements View.OnClickListener {

    private final MainActivity activity;

    CloseDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
        // Below API 19 runStepAnimation(5) replaces the dismiss of openedWindowsDialog; the key
        // listener does the same.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            activity.runStepAnimation(5);
        } else {
            activity.openedWindowsDialog.dismiss();
        }
    }
}
