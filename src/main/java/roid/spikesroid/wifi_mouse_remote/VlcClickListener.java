/*
 * Player launch button: new RemoteCommandTask into settingCommandTask, its command word in all
 * three sendCommand arguments, then vibration unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class VlcClickListener implements View.OnClickListener {

    private final MainActivity activity;

    VlcClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "vlc", "vlc", "vlc");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
