/*
 * Launch button: a new RemoteCommandTask goes into settingCommandTask, its fixed command word
 * fills all three sendCommand arguments, then the phone vibrates unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class ExcelClickListener implements View.OnClickListener {

    private final MainActivity activity;

    ExcelClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "excel", "excel", "excel");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
