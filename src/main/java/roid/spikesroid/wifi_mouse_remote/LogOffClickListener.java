/*
 * Log-off button: replaces settingCommandTask with a new RemoteCommandTask, sends "logoff" in all
 * three sendCommand arguments, and vibrates unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class LogOffClickListener implements View.OnClickListener {

    private final MainActivity activity;

    LogOffClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "logoff", "logoff", "logoff");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
