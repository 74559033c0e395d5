/*
 * Restart button: puts a new RemoteCommandTask in settingCommandTask, sends "restart" in all three
 * sendCommand arguments, then vibrates unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class RestartClickListener implements View.OnClickListener {

    private final MainActivity activity;

    RestartClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "restart", "restart", "restart");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
