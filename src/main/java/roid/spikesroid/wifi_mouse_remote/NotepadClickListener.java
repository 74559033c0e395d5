/*
 * Editor launch button: assigns a new RemoteCommandTask to settingCommandTask, sends its command
 * word as every sendCommand argument, then vibrates unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class NotepadClickListener implements View.OnClickListener {

    private final MainActivity activity;

    NotepadClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "notepad", "notepad", "notepad");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
