package roid.spikesroid.wifi_mouse_remote;

import android.view.View;

class ShowDesktopClickListener implements View.OnClickListener {

    private final MainActivity activity;

    ShowDesktopClickListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // A fresh RemoteCommandTask is assigned on every press, before sendCommand, so no earlier
        // task is reused.
        activity.settingCommandTask = new RemoteCommandTask(activity);
        activity.sendCommand ( "showdesktop", "showdesktop", "showdesktop");

        if (!AppSettings.vibrationSetting.equals("2")) {
            activity.vibrator.vibrate(80);
        }
    }
}
