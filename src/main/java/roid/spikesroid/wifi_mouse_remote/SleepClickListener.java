/*
 * Sleep button: stores a new RemoteCommandTask in settingCommandTask, sends "sleep" in all three
 * sendCommand arguments, then vibrates for 80 ms unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class SleepClickListener implements View.OnClickListener {

    private final MainActivity activity;

    SleepClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "sleep", "sleep", "sleep");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
