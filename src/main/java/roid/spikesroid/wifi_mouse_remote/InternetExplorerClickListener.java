/*
 * Launch button that stores a new RemoteCommandTask in settingCommandTask and sends its fixed
 * command word three times through sendCommand, vibrating afterwards unless vibrationSetting is
 * "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class InternetExplorerClickListener implements View.OnClickListener {

    private final MainActivity activity;

    InternetExplorerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "iexplore", "iexplore", "iexplore");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
