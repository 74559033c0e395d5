/*
 * Computer-folder button: replaces settingCommandTask with a new RemoteCommandTask, sends
 * "mycomputer" as all three sendCommand arguments, and vibrates afterwards unless vibrationSetting
 * is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class MyComputerClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MyComputerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "mycomputer", "mycomputer", "mycomputer");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
