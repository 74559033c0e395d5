/*
 * Control panel button: replaces settingCommandTask with a new RemoteCommandTask, passes "control
 * panel" as all three sendCommand arguments, then vibrates unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class ControlPanelClickListener implements View.OnClickListener {

    private final MainActivity activity;

    ControlPanelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "control panel", "control panel", "control panel");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
