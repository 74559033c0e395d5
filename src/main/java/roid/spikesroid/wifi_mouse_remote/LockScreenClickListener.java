/*
 * Lock-screen button: sets a new RemoteCommandTask in settingCommandTask, passes "lockscreen1" as
 * every sendCommand argument, then vibrates for 80 ms unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class LockScreenClickListener implements View.OnClickListener {

    private final MainActivity activity;

    LockScreenClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "lockscreen1", "lockscreen1", "lockscreen1");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
