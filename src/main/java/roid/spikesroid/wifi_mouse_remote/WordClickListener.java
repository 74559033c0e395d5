/*
 * Word-processor launch button: sets a new RemoteCommandTask in settingCommandTask, sends its
 * command word as all three sendCommand arguments, then vibrates unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class WordClickListener implements View.OnClickListener {

    private final MainActivity activity;

    WordClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "winword", "winword", "winword");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
