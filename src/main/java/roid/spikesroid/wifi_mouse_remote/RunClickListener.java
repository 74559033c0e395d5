package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class RunClickListener implements View.OnClickListener {

    private final MainActivity activity;

    RunClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // A new RemoteCommandTask per press; the earlier one is no longer referenced from the
        // activity.
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "run", "run", "run");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
