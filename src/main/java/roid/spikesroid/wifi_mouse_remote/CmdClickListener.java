/*
 * Button handler that puts a new RemoteCommandTask in the activity's settingCommandTask, sends
 * "cmd" as all three sendCommand arguments, then vibrates unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class CmdClickListener implements View.OnClickListener {

    private final MainActivity activity;

    CmdClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "cmd", "cmd", "cmd");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
