/*
 * Printer button: replaces settingCommandTask with a new RemoteCommandTask, sends "printer" as all
 * three sendCommand arguments, then vibrates for 80 ms unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class PrinterClickListener implements View.OnClickListener {

    private final MainActivity activity;

    PrinterClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "printer", "printer", "printer");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
