package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class PowerPointClickListener implements View.OnClickListener {

    private final MainActivity activity;

    PowerPointClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Same pattern as the other launch buttons: new RemoteCommandTask, then "powerpnt" in all
        // three arguments.
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "powerpnt", "powerpnt", "powerpnt");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
