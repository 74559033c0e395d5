/*
 * Launch button that sends its fixed command word in all three sendCommand arguments after setting
 * a new RemoteCommandTask.
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class MozillaClickListener implements View.OnClickListener {

    private final MainActivity activity;

    MozillaClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Vibration comes before the command here, so the feedback does not wait on sendCommand.
        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "mozilla", "mozilla", "mozilla");
    }
}
