/*
 * Launch button for a player program: a new RemoteCommandTask goes into settingCommandTask, its
 * command word fills all three sendCommand arguments, then vibration follows unless
 * vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class MediaPlayerClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MediaPlayerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "wmplayer", "wmplayer", "wmplayer");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
