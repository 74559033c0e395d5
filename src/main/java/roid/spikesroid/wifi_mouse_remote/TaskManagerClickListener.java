/*
 * Task-manager button: sets a new RemoteCommandTask in settingCommandTask, passes "taskmgr" as
 * each sendCommand argument, then vibrates unless vibrationSetting is "2".
 */
package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class TaskManagerClickListener implements View.OnClickListener {

    private final MainActivity activity;

    TaskManagerClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "taskmgr", "taskmgr", "taskmgr");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
