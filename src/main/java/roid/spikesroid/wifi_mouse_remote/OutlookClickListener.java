/*
 * Mail-program launch button: sets a new RemoteCommandTask, sends its fixed command word in all
 * three sendCommand arguments, and vibrates unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class OutlookClickListener implements View.OnClickListener {

    private final MainActivity activity;

    OutlookClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "outlook", "outlook", "outlook");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
