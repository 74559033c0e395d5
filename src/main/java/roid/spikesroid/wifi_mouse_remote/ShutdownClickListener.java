/*
 * Shutdown button: replaces settingCommandTask with a new RemoteCommandTask, passes "shutdown" as
 * all three sendCommand arguments, and vibrates afterwards unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class ShutdownClickListener implements View.OnClickListener {

    private final MainActivity activity;

    ShutdownClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "shutdown", "shutdown", "shutdown");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
