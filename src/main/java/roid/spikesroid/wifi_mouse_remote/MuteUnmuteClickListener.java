/*
 * Mute toggle button: stores a new RemoteCommandTask in settingCommandTask, passes "MuteUnmute" as
 * each sendCommand argument, then vibrates for 80 ms unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class MuteUnmuteClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MuteUnmuteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "MuteUnmute", "MuteUnmute", "MuteUnmute");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
